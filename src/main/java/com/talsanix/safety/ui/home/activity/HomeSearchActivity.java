/*
 * A search screen that sends keywords, a category type and paging values to a search endpoint,
 * then shows paged results under category tabs, and drives an audio floating window through a
 * bound MusicService. initView binds the service and hands the shared lists tabList and totalList
 * to the two adapters. The search key, pull-to-refresh, load-more and tab clicks each set
 * currentPage, type or pageSize and then call getSearchResult, which replaces or extends totalList
 * and copies the service's playing state onto the items. A play click needs overlay permission and
 * a connected service before getAudios fetches links and then starts, toggles or switches
 * playback. Event-bus subscribers keep each item's playing flag in step with events from the
 * service.
 */
package com.talsanix.safety.ui.home.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.talsanix.safety.R;
import com.talsanix.safety.SafetyApplication;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.AudioLinkBean;
import com.talsanix.safety.bean.AudioWrapBean;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.InfoTitleBean;
import com.talsanix.safety.bean.LearningRecordsBeen;
import com.talsanix.safety.bean.TitleTabBean;
import com.talsanix.safety.databinding.ActivityHomeSearchBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.permission.PermissionUtils;
import com.talsanix.safety.service.MusicService;
import com.talsanix.safety.ui.exam.activity.HtmlActivity;
import com.talsanix.safety.ui.home.adapter.HomeSearchTabAdapter;
import com.talsanix.safety.ui.home.adapter.InfoListAdapter;
import com.talsanix.safety.ui.setting.activity.IdentityAuthenticationOneActivity;
import com.talsanix.safety.utils.CommonUtil;
import com.talsanix.safety.widget.CustomDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.Subscriber;

public class HomeSearchActivity extends BaseActivity<ActivityHomeSearchBinding> {
    private LinearLayoutManager infoLabManager;
    private Gson mGson = new Gson();
    private HomeSearchTabAdapter tabAdapter;
    /**
     * Empty until the first successful search response, which fills it with three fixed tabs whose
     * types 0, 1 and 2 are the values later sent as "type".
     */
    private List<TitleTabBean> tabList = new ArrayList<>();
    private InfoListAdapter listAdapter;
    /**
     * This same list object is given to listAdapter in initView and again through setNewData after
     * each response, so clearing or appending here changes what the adapter holds.
     */
    private List<InfoTitleBean.TitleBean> totalList = new ArrayList<>();
    /**
     * Page index starting at 1. It goes back to 1 on a new search, a refresh or a tab change, goes
     * up on load-more, and goes back down when a request fails.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Total result count reported by the server on the last success; load-more compares the loaded
     * size against it. It starts at 10, the same as pageSize.
     */
    private int totalAllNum = 10;
    /**
     * Category sent to the server. A new keyword search sets it to 0, and a tab click sets it to
     * that tab's type.
     */
    private int type = 0;
    /**
     * Stays null until onServiceConnected runs and is set back to null on disconnect, so every use
     * below is guarded by a null check.
     */
    public MusicService mservice;
    /**
     * Set only when the search key is pressed; refresh, load-more and tab clicks reuse the last
     * value.
     */
    private String keywords;
    private LearningRecordsBeen learningRecordsBeen;
    /**
     * True until a successful response builds the tabs. A new keyword search sets it to true
     * again, so the tabs are rebuilt with "all" selected.
     */
    private boolean first = true;
    private PermissionUtils mFloatPermission;

    @Override
    public void initView() {
        // BIND_AUTO_CREATE creates the service if needed. The connection arrives asynchronously,
        // so mservice can still be null when the user first taps play.
        mFloatPermission = new PermissionUtils();
        Intent intent = new Intent();
        intent.setClass(this, MusicService.class);
        intent.setType("search");
        bindService(intent, connection, BIND_AUTO_CREATE);
        //分类标签
        infoLabManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.titleTabRv.setLayoutManager(infoLabManager);
        // Starts with the empty tabList; tabs only appear once getSearchResult fills it.
        tabAdapter = new HomeSearchTabAdapter(tabList);
        binding.titleTabRv.setAdapter(tabAdapter);
        //搜索结果列表
        binding.listRecycler.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new InfoListAdapter(totalList);
        binding.listRecycler.setAdapter(listAdapter);
    }

    @Override
    protected void initListener() {
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //搜索框
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field holds text, so clearing it through
                // deleteImg hides the icon again through this callback.
                binding.deleteImg.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
        //搜索键监听
        binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled here. Returning false leaves the event to
                // the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = binding.searchEdit.getText().toString().trim();
                    // The text is checked after trimming, so input made only of spaces shows the
                    // prompt and sends no request.
                    if (TextUtils.isEmpty(keywords)) {
                        showMsg("请输入搜索文字");
                    } else {
                        // A new keyword starts over: page 1, type 0 (the "all" tab), and first set
                        // to true so the tabs are reset.
                        currentPage = 1;
                        type = 0;
                        first = true;
                        getSearchResult();
                        hideSoftInputView(binding.searchEdit);
                    }
                }
                return false;
            }
        });
        binding.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.searchEdit.setText("");
            }
        });
        //下拉刷新上拉加载更多监听
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            // A refresh keeps the current keywords and type and reloads only the first page.
            currentPage = 1;
            pageSize = 10;
            getSearchResult();
        });
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // More pages are asked for only while fewer items are loaded than the server
                // total. Example: a total of 23 with pages of 10 loads page 3 after 20 items. At
                // 23 items the message is shown and finishLoadMore stops the footer spinner, since
                // no request will end it.
                if (totalList.size() < totalAllNum) {
                    currentPage++;
                    getSearchResult();
                } else {
                    showMsg("没有更多数据了");
                    binding.refresh.finishLoadMore();
                }
            }
        });
        //分类标签
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TitleTabBean titleTabBean = tabAdapter.getData().get(position);
                // The tab switches only when a current tab exists and a tab with a different name
                // is clicked; clicking the tab already selected does nothing.
                if (tabAdapter.getCurrentTitleTabBean() != null && !tabAdapter.getCurrentTitleTabBean().getName().equals(titleTabBean.getName())) {
                    tabAdapter.getCurrentTitleTabBean().setSelected(false);
                    titleTabBean.setSelected(true);
                    // A full refresh redraws both the old and the new selection state.
                    tabAdapter.notifyDataSetChanged();
                    tabAdapter.setCurrentTitleTabBean(titleTabBean);
                    type = titleTabBean.getType();
                    currentPage = 1;
                    pageSize = 10;
                    getSearchResult();
                }
            }
        });
        //列表条目
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opening an item requires the real-name flag on the application-wide user detail.
                // Without it a dialog is shown whose confirm button opens identity authentication.
                if (!SafetyApplication.getInstance().userDetailBean.isMaterial()) {
                    new CustomDialog(HomeSearchActivity.this, "请先实名认证", "实名认证后才可继续查看", "取消", "去认证", new CustomDialog.DialogListener() {
                        @Override
                        public void onSelect() {
                            IdentityAuthenticationOneActivity.jumpActivity(HomeSearchActivity.this);
                        }

                        @Override
                        public void onCancle() {
                        }
                    }).show();
                } else {
                    InfoTitleBean.TitleBean data = (InfoTitleBean.TitleBean) listAdapter.getData().get(position);
                    // Items whose type is "1" open a fixed web page address in HtmlActivity with
                    // the item id appended; every other type opens InformationDetailActivity with
                    // the id.
                    if ("1".equals(data.getType())) {
                        String url = "https://training.example/examAPP/#/pages/training-detail/training-detail?id=" + data.getId();
                        HtmlActivity.jumpActivity(HomeSearchActivity.this, url);
                    } else {
                        InformationDetailActivity.jumpActivity(HomeSearchActivity.this, data.getId());
                    }
                }
            }
        });
        //播放
        listAdapter.setItemClickListener(new InfoListAdapter.OnItemClickListener() {
            @Override
            public void onPlayClick(InfoTitleBean.TitleBean bean, TextView tv) {
                // Overlay permission is checked first, because playback uses a floating window.
                // Without it, a dialog offers to open the permission settings.
                if (mFloatPermission.checkPermission(HomeSearchActivity.this)) {
                    // If the service is not connected yet, the click does nothing.
                    if (mservice != null) {
                        //当前浮窗已显示，判断当前查看的是同一条数据
                        if (mservice.isWindowShown()) {
                            // The same item is already in the shown window, so playback is toggled
                            // with no network call. The toggle follows the item's own isPlaying
                            // flag, not the service's state.
                            if (mservice.getInfoId().equals(bean.getId())) {
                                //是同一条数据，判断当前是否正在播放
                                if (bean.isPlaying()) {
                                    //正在播放，则暂停
                                    bean.setPlaying(false);
                                    mservice.pause();
                                } else {
                                    //没有播放，则播放
                                    bean.setPlaying(true);
                                    mservice.play();
                                }
                            } else {
                                //不是同一条数据，进行切换
                                getAudios(bean);
                            }
                        } else {
                            getAudios(bean);
                        }
                    }
                } else {
                    new CustomDialog(HomeSearchActivity.this, "提示", "‘自贡强安'需要申请悬浮窗权限，以便能够播放音频文件。拒绝或取消授权将影响以上功能，不影响使用其他服务", "", "去设置", new CustomDialog.DialogListener() {
                        @Override
                        public void onSelect() {
                            mFloatPermission.gotoPermission(HomeSearchActivity.this);
                        }

                        @Override
                        public void onCancle() {
                        }
                    }).show();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The keyboard is opened on the search field as soon as the screen loads.
        showSoftInputView(binding.searchEdit);
    }

    //播放开始
    @Subscriber(tag = "play_start")
    void playStat(String infoId) {
        //修改当前播放音频的在列表中的状态，其他的全部改为暂停状态
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            // Each item whose id matches is marked playing and every other item is cleared,
            // followed by one full redraw.
            InfoTitleBean.TitleBean bean = (InfoTitleBean.TitleBean) listAdapter.getData().get(i);
            if (bean.getId().equals(infoId)) {
                bean.setPlaying(true);
            } else {
                bean.setPlaying(false);
            }
        }
        listAdapter.notifyDataSetChanged();
    }

    //播放暂停
    @Subscriber(tag = "play_pause")
    void playPause(String infoId) {
        //修改当前播放音频的在列表中的状态，暂停
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            // Stops at the first matching id, and redraws only when a match is found.
            InfoTitleBean.TitleBean bean = (InfoTitleBean.TitleBean) listAdapter.getData().get(i);
            if (bean.getId().equals(infoId)) {
                bean.setPlaying(false);
                listAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    //播放完成
    @Subscriber(tag = "play_complete")
    void playComplete(String infoId) {
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            // Same handling as play_pause: the first matching item is marked not playing and
            // redrawn.
            InfoTitleBean.TitleBean bean = (InfoTitleBean.TitleBean) listAdapter.getData().get(i);
            if (bean.getId().equals(infoId)) {
                bean.setPlaying(false);
                listAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    //播放关闭
    @Subscriber(tag = "play_close")
    void playClose(String infoId) {
        //修改当前播放音频的在列表中的状态，改为未播放
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            // Same handling as play_pause: the first matching item is marked not playing and
            // redrawn.
            InfoTitleBean.TitleBean bean = (InfoTitleBean.TitleBean) listAdapter.getData().get(i);
            if (bean.getId().equals(infoId)) {
                bean.setPlaying(false);
                listAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 获取搜索结果
     */
    private void getSearchResult() {
        //封装数据
        Map<String, String> mapString = new HashMap<>();
        // Every value is sent as a string, for example
        // {"keywords":"fire","type":"0","current":"2","size":"10"}.
        mapString.put("keywords", keywords);
        mapString.put("type", type + "");
        mapString.put("current", currentPage + "");
        mapString.put("size", pageSize + "");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), mGson.toJson(mapString));
        // The request runs on the io scheduler and the result is handled on the main thread.
        // RxLife ties the subscription to this activity's lifecycle.
        HttpHelper.getApi().searchAllApi(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<InfoTitleBean>>() {
                    @Override
                    public void accept(BaseResponse<InfoTitleBean> bean) throws Exception {
                        // The loading dialog is dismissed in both the result and the error
                        // consumer.
                        loadingDialog.dismiss();
                        if (bean.isSuccess()) {
                            // Tabs are built only on the first successful response after a keyword
                            // search. The first tab is set as current so the name check in the tab
                            // click listener has something to compare against.
                            if (first) {
                                //分类标签
                                tabList.clear();
                                TitleTabBean allBean = new TitleTabBean(0, "全部");
                                tabList.add(allBean);
                                TitleTabBean lessonBean = new TitleTabBean(1, "课程");
                                tabList.add(lessonBean);
                                TitleTabBean informationBean = new TitleTabBean(2, "资讯");
                                tabList.add(informationBean);
                                binding.titleTabRv.setVisibility(View.VISIBLE);
                                tabList.get(0).setSelected(true);
                                tabAdapter.setCurrentTitleTabBean(tabList.get(0));
                                tabAdapter.setNewData(tabList);
                                //之后不再执行
                                first = false;
                            }
                            // Page 1 replaces the list; any later page appends to it.
                            if (currentPage == 1) {
                                //刷新完成
                                binding.refresh.finishRefresh(true);
                                totalList.clear();
                                totalList.addAll(bean.getData().getRecords());
                                // An empty first page still goes to the adapter, and the empty
                                // layout is shown inside the refresh layout.
                                if (CommonUtil.isListEmpty(totalList)) {
                                    listAdapter.setNewData(totalList);
                                    listAdapter.setEmptyView(R.layout.empty_layout, binding.refresh);
                                } else {
                                    for (int i = 0; i < totalList.size(); i++) {
                                        InfoTitleBean.TitleBean titleBean = totalList.get(i);
                                        // Every search result gets the industry flag, which makes
                                        // getAudios take the name and image url as the window's
                                        // title and picture.
                                        titleBean.setIndustry(true);
                                    }
                                    // When the floating window is showing and the service reports
                                    // playing, the matching item is marked playing, so the icon
                                    // stays right after the list is rebuilt.
                                    if (mservice != null) {
                                        if (mservice.isWindowShown()) {
                                            for (int i = 0; i < totalList.size(); i++) {
                                                InfoTitleBean.TitleBean titleBean = totalList.get(i);
                                                if (titleBean.getId().equals(mservice.getInfoId())) {
                                                    if (mservice.isPlaying()) {
                                                        titleBean.setPlaying(true);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    listAdapter.setNewData(totalList);
                                }
                            } else {
                                //加载更多完成
                                binding.refresh.finishLoadMore();
                                totalList.addAll(bean.getData().getRecords());
                                // This loop covers the whole list, including items from earlier
                                // pages, which are marked again.
                                for (int i = 0; i < totalList.size(); i++) {
                                    InfoTitleBean.TitleBean titleBean = totalList.get(i);
                                    titleBean.setIndustry(true);
                                }
                                if (mservice != null) {
                                    if (mservice.isWindowShown()) {
                                        for (int i = 0; i < totalList.size(); i++) {
                                            InfoTitleBean.TitleBean titleBean = totalList.get(i);
                                            if (titleBean.getId().equals(mservice.getInfoId())) {
                                                if (mservice.isPlaying()) {
                                                    titleBean.setPlaying(true);
                                                }
                                            }
                                        }
                                    }
                                }
                                listAdapter.setNewData(totalList);
                            }
                            //搜索结果总数量
                            totalAllNum = bean.getData().getTotal();
                            binding.listCount.setText(totalAllNum + "");
                        } else {
                            // The page is rolled back so the next load-more asks for the same page
                            // again; a failed page 3 goes back to 2, and the next pull asks for 3.
                            // Both finish calls are made because either gesture may have started
                            // the request.
                            if (currentPage > 1) {
                                currentPage--;
                            }
                            binding.refresh.finishRefresh();
                            binding.refresh.finishLoadMore();
                            // A not-logged-in response shows the login dialog as well as the
                            // server message.
                            if (bean.noLogin()) {
                                noLoginDialog.show();
                            }
                            showMsg(bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingDialog.dismiss();
                        // Same rollback and spinner stop as the unsuccessful-response branch, with
                        // a generic network error message.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        binding.refresh.finishRefresh();
                        binding.refresh.finishLoadMore();
                        throwable.printStackTrace();
                        showMsg("网络连接失败");
                    }
                });
    }

    /**
     * Holds the last fetched audio data; each success sets its type to 1.
     */
    private AudioWrapBean audioWrap;

    /**
     * 获取音频文件列表
     */
    private void getAudios(InfoTitleBean.TitleBean titleBean) {
        // Shown while fetching and dismissed in both consumers.
        loadingDialog.show();
        HttpHelper.getApi().getAudioApi(titleBean.getId(), "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<AudioWrapBean>>() {
                    @Override
                    public void accept(BaseResponse<AudioWrapBean> bean1) throws Exception {
                        loadingDialog.dismiss();
                        if (bean1.isSuccess()) {
                            audioWrap = bean1.getData();
                            // A failed response or null data changes nothing and shows no message.
                            if (audioWrap != null) {
                                audioWrap.setType(1);
                                List<AudioLinkBean> audios = audioWrap.getLinkUrl();
                                if (mservice != null) {
                                    //停止当前列表中其他项的播放状态
                                    for (int i = 0; i < listAdapter.getData().size(); i++) {
                                        InfoTitleBean.TitleBean bean = (InfoTitleBean.TitleBean) listAdapter.getData().get(i);
                                        // Every other item is cleared first, so only the item
                                        // being handled can end up marked playing.
                                        if (!bean.getId().equals(titleBean.getId())) {
                                            bean.setPlaying(false);
                                        }
                                    }
                                    listAdapter.notifyDataSetChanged();
                                    //根据数据类型取标题和图片
                                    String title = "";
                                    String path = "";
                                    // Search results always carry the industry flag, so for them
                                    // name and imageUrl are used and not title and informationUrl.
                                    if (titleBean.isIndustry()) {
                                        title = titleBean.getName();
                                        path = titleBean.getImageUrl();
                                    } else {
                                        title = titleBean.getTitle();
                                        path = titleBean.getInformationUrl();
                                    }
                                    // With no window shown, the service gets the title, image and
                                    // links, the window opens, and the item is marked playing.
                                    if (!mservice.isWindowShown()) {
                                        mservice.setTitleData(title, path);
                                        mservice.setInfoData(titleBean.getId(), "", 0, audios);
                                        mservice.showWindow();
                                        titleBean.setPlaying(true);
                                    } else {
                                        // With the window shown, the service's type and id decide
                                        // the action. The same item toggles according to the
                                        // service's real playing state; any other case loads the
                                        // new links into the visible window without calling
                                        // showWindow again.
                                        if ("1".equals(mservice.getType())) {
                                            if (mservice.getInfoId().equals(titleBean.getId())) {
                                                if (mservice.isPlaying()) {
                                                    mservice.pause();
                                                    titleBean.setPlaying(false);
                                                } else {
                                                    mservice.play();
                                                    titleBean.setPlaying(true);
                                                }
                                            } else {
                                                mservice.setTitleData(title, path);
                                                mservice.setInfoData(titleBean.getId(), "", 0, audios);
                                                titleBean.setPlaying(true);
                                            }
                                        } else {
                                            mservice.setTitleData(title, path);
                                            mservice.setInfoData(titleBean.getId(), "", 0, audios);
                                            titleBean.setPlaying(true);
                                        }
                                    }
                                }
                                // Redraws once more so the flag set on the clicked item shows up.
                                listAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingDialog.dismiss();
                        throwable.printStackTrace();
                        showMsg("网络连接失败");
                    }
                });
    }

    /**
     * 服务连接方式
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast expects the binder returned by MusicService to be its MyBinder.
            MusicService.MyBinder binder = (MusicService.MyBinder) iBinder;
            mservice = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // After a disconnect, play clicks do nothing until the service connects again.
            mservice = null;
        }
    };

    /**
     * Starts the screen with no extras; the search is driven entirely by what is typed.
     */
    public static void jumpActivity(Context context) {
        Intent intent = new Intent(context, HomeSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean openEventBus() {
        //开启EventBus
        return true;
    }
}
