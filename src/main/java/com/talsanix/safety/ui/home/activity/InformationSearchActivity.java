/*
 * Searches information items by keyword, shows the paged server results in a list with
 * pull-to-refresh and load-more, and controls audio playback of items through a bound
 * MusicService. The search button, the keyboard search action and pull-to-refresh reset the page
 * to 1 and call getSearchResult; load-more bumps the page. Each response either replaces or
 * extends totalList, which is the same list the adapter displays. A play tap checks the overlay
 * permission, then either toggles the service directly or fetches audio links through getAudios.
 * The event-bus subscribers keep each item's playing flag in step with the service, and mservice
 * stays null until the service connection delivers it.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.talsanix.safety.databinding.ActivityInfomationSearchBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.permission.PermissionUtils;
import com.talsanix.safety.service.MusicService;
import com.talsanix.safety.ui.home.adapter.InfoSearchAdapter;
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

/**
 * Holds the paging counters, the current keywords and the service reference across callbacks, so
 * every request and play action reads the same shared fields.
 */
public class InformationSearchActivity extends BaseActivity<ActivityInfomationSearchBinding> {
    /**
     * Serializes the request parameter map into the JSON body sent by getSearchResult.
     */
    private Gson mGson = new Gson();
    private String keywords;

    /**
     * Passed to the adapter in initView and again through setNewData, so clearing or appending
     * here changes what the list shows.
     */
    private List<InfoTitleBean.TitleBean> totalList = new ArrayList<>();
    private InfoSearchAdapter listAdapter;
    private LearningRecordsBeen learningRecordsBeen;
    /**
     * currentPage is 1-based and is sent as "current", and pageSize is sent as "size". totalAllNum
     * starts at 10 so that load-more is allowed before any response has arrived, and it is then
     * overwritten with the server total.
     */
    private int currentPage = 1, pageSize = 10, totalAllNum = 10;

    @Override
    public void initView() {
        // Created before the listeners are wired, because each play tap checks the overlay
        // permission through it.
        mFloatPermission = new PermissionUtils();
        Intent service = new Intent();
        service.setClass(this, MusicService.class);
        service.setType("search");
        // BIND_AUTO_CREATE creates the service if it is not running. The binding completes
        // asynchronously, so mservice is null until onServiceConnected runs.
        bindService(service, connection, Context.BIND_AUTO_CREATE);
        binding.listRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is handed totalList itself rather than a copy, so later changes to totalList
        // show up in the list.
        listAdapter = new InfoSearchAdapter(totalList);
        binding.listRecycler.setAdapter(listAdapter);
        binding.searchIcon.setImageDrawable(getDrawable(R.mipmap.home_search_mirror));
    }

    @Override
    protected void initListener() {
        binding.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //下拉刷新
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            // Resetting to page 1 makes the response handler clear and replace the list instead of
            // appending to it.
            currentPage = 1;
            getSearchResult();
        });
        //加载更多
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Loads the next page only while fewer items are held than the server total.
                // Example: with a total of 23, the list holds 20 after two pages, so page 3 is
                // requested; after that it holds 23 and the else branch runs.
                if (totalList.size() < totalAllNum) {
                    currentPage++;
                    getSearchResult();
                } else {
                    showMsg("没有更多数据了");
                    // No request is made here, so the footer must be closed by hand or its loading
                    // indicator stays visible.
                    binding.refresh.finishLoadMore();
                }
            }
        });
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the field has text.
                binding.deleteImg.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
        binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The trimmed text is stored in the field so that later refreshes and
                    // load-more requests reuse the same keywords.
                    keywords = binding.searchEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(keywords)) {
                        showMsg("请输入搜索文字");
                    } else {
                        currentPage = 1;
                        getSearchResult();
                        hideSoftInputView(binding.searchEdit);
                    }
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keywords = binding.searchEdit.getText().toString().trim();
                if (TextUtils.isEmpty(keywords)) {
                    showMsg("请输入搜索文字");
                } else {
                    currentPage = 1;
                    getSearchResult();
                    hideSoftInputView(binding.searchEdit);
                }
            }
        });
        binding.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.searchEdit.setText("");
            }
        });
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Details open only when the user detail bean reports isMaterial. Otherwise a
                // dialog offers a jump to identity authentication.
                if (!(SafetyApplication.getInstance().userDetailBean.isMaterial())) {
                    CustomDialog dialog = new CustomDialog(InformationSearchActivity.this, "请先实名认证", "实名认证后才可继续查看", "取消", "去认证", new CustomDialog.DialogListener() {
                        @Override
                        public void onSelect() {
                            IdentityAuthenticationOneActivity.jumpActivity(InformationSearchActivity.this);
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                    dialog.show();
                } else {
                    // Position indexes the adapter's data, which is totalList.
                    InfoTitleBean.TitleBean infoBeen = listAdapter.getData().get(position);
                    InformationDetailActivity.jumpActivity(InformationSearchActivity.this, infoBeen.getId());
                }
            }
        });
        listAdapter.setItemClickListener(new InfoSearchAdapter.OnItemClickListener() {
            @Override
            public void onPlayClick(InfoTitleBean.TitleBean infoBeen, TextView playTime) {
                // Playback uses a floating window, so without overlay permission a dialog leads to
                // the permission settings instead.
                if (mFloatPermission.checkPermission(InformationSearchActivity.this)) {
                    // If the service is not bound yet, the tap does nothing.
                    if (mservice != null) {
                        if (mservice.isWindowShown()) {
                            // When the window already holds this item, the item's flag is flipped
                            // and the service is paused or resumed locally. Any other item, or no
                            // window at all, goes through getAudios to load its links.
                            if (mservice.getInfoId().equals(infoBeen.getId())) {
                                if (infoBeen.isPlaying()) {
                                    infoBeen.setPlaying(false);
                                    mservice.pause();
                                } else {
                                    infoBeen.setPlaying(true);
                                    mservice.play();
                                }
                            } else {
                                getAudios(infoBeen);
                            }
                        } else {
                            getAudios(infoBeen);
                        }
                    }
                } else {
                    CustomDialog dialog = new CustomDialog(InformationSearchActivity.this, "提示", "‘自贡强安'需要申请悬浮窗权限，以便能够播放音频文件。拒绝或取消授权将影响以上功能，不影响使用其他服务", "", "去设置", new CustomDialog.DialogListener() {
                        @Override
                        public void onSelect() {
                            mFloatPermission.gotoPermission(InformationSearchActivity.this);
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                    dialog.show();
                }

            }
        });
    }

    /**
     * Marks items whose id matches the started one as playing and clears the flag on every other
     * item, so the list reflects the single item the service reports.
     */
    @Subscriber(tag = "play_start")
    void playStat(String infoId) {
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            InfoTitleBean.TitleBean infoBean = listAdapter.getData().get(i);
            if (infoBean.getId().equals(infoId)) {
                infoBean.setPlaying(true);
            } else {
                infoBean.setPlaying(false);
            }
        }
        listAdapter.notifyDataSetChanged();
    }

    @Subscriber(tag = "play_pause")
    void playPause(String infoId) {
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            InfoTitleBean.TitleBean infoBean = listAdapter.getData().get(i);
            if (infoBean.getId().equals(infoId)) {
                infoBean.setPlaying(false);
                listAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscriber(tag = "play_complete")
    void playComplete(String infoId) {
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            InfoTitleBean.TitleBean infoBean = listAdapter.getData().get(i);
            if (infoBean.getId().equals(infoId)) {
                infoBean.setPlaying(false);
                listAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscriber(tag = "play_close")
    void playClose(String infoId) {
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            InfoTitleBean.TitleBean infoBean = listAdapter.getData().get(i);
            if (infoBean.getId().equals(infoId)) {
                infoBean.setPlaying(false);
                listAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Sends keywords, type, current and size as string values, for example current "2" and size
     * "10", in a JSON body. The response is then applied according to currentPage.
     */
    private void getSearchResult() {
        Map<String, String> map = new HashMap<>();
        map.put("keywords", keywords);
        map.put("type", "2");
        map.put("current", currentPage + "");
        map.put("size", pageSize + "");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), mGson.toJson(map));
        HttpHelper.getApi().searchAllApi(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<InfoTitleBean>>() {
                    @Override
                    public void accept(BaseResponse<InfoTitleBean> listResponse) throws Exception {
                        loadingDialog.dismiss();
                        if (listResponse.isSuccess()) {
                            // Page 1 comes from a new search or a refresh, so the old results are
                            // dropped before the new records are added.
                            if (currentPage == 1) {
                                binding.refresh.finishRefresh(true);
                                totalList.clear();
                                totalList.addAll(listResponse.getData().getRecords());
                                if (CommonUtil.isListEmpty(totalList)) {
                                    listAdapter.setNewData(totalList);
                                    // The empty layout is attached to the refresh container when
                                    // the first page has no records.
                                    listAdapter.setEmptyView(R.layout.empty_layout, binding.refresh);
                                } else {
                                    // Fresh records are marked playing when their id matches the
                                    // item the service is currently playing in its window, so the
                                    // play state survives a new search.
                                    if (mservice != null && mservice.isWindowShown()) {
                                        for (int i = 0; i < totalList.size(); i++) {
                                            InfoTitleBean.TitleBean info = totalList.get(i);
                                            if (info.getId().equals(mservice.getInfoId()) && mservice.isPlaying()) {
                                                info.setPlaying(true);
                                            }
                                        }
                                    }
                                    listAdapter.setNewData(totalList);
                                }
                            } else {
                                // Later pages append to totalList, and setNewData re-binds the
                                // same grown list.
                                binding.refresh.finishLoadMore();
                                totalList.addAll(listResponse.getData().getRecords());
                                listAdapter.setNewData(totalList);
                            }
                            // Stored on every success so that the load-more check compares against
                            // the latest server total.
                            totalAllNum = listResponse.getData().getTotal();
                        } else {
                            // Rolls back the failed page so the next load-more asks for it again.
                            // Example: page 3 fails, currentPage returns to 2, and the next
                            // load-more requests page 3 again. Page 1 is never decremented.
                            if (currentPage > 1) {
                                currentPage--;
                            }
                            // Both indicators are closed because the failed request may have come
                            // from either a refresh or a load-more.
                            binding.refresh.finishRefresh();
                            binding.refresh.finishLoadMore();
                            // A not-logged-in response also shows the login dialog, in addition to
                            // the message.
                            if (listResponse.noLogin()) {
                                noLoginDialog.show();
                            }

                            showMsg(listResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingDialog.dismiss();
                        // Network errors use the same rollback and indicator cleanup as an
                        // unsuccessful response.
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
     * Fetches the audio links for one item and hands them to the service. Depending on the window
     * state, it shows the window, toggles playback, or swaps the loaded item.
     */
    private void getAudios(InfoTitleBean.TitleBean info) {
        loadingDialog.show();
        HttpHelper.getApi()
                .getAudioApi(info.getId(), "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<AudioWrapBean>>() {
                    @Override
                    public void accept(BaseResponse<AudioWrapBean> response) throws Exception {
                        loadingDialog.dismiss();
                        // An unsuccessful response or a null body only dismisses the loading
                        // dialog, and no message is shown.
                        if (response.isSuccess()) {
                            audioWrap = response.getData();
                            if (audioWrap != null) {
                                audioWrap.setType(1);
                                List<AudioLinkBean> audioLinks = audioWrap.getLinkUrl();
                                if (mservice != null) {
                                    // Clears the playing flag on every other item before this one
                                    // is started, so at most this item is flagged by this path.
                                    for (int i = 0; i < listAdapter.getData().size(); i++) {
                                        InfoTitleBean.TitleBean titleBean = listAdapter.getData().get(i);
                                        if (!titleBean.getId().equals(info.getId())) {
                                            titleBean.setPlaying(false);
                                        }
                                    }
                                    listAdapter.notifyDataSetChanged();
                                    String title = "", imageUtl = "";
                                    // Industry items take their title and image from name and
                                    // imageUrl; all other items use title and informationUrl.
                                    if (info.isIndustry()) {
                                        title = info.getName();
                                        imageUtl = info.getImageUrl();
                                    } else {
                                        title = info.getTitle();
                                        imageUtl = info.getInformationUrl();
                                    }
                                    // With no window open, the item's data is loaded into the
                                    // service, the window is shown and the item is marked playing.
                                    if (!mservice.isWindowShown()) {
                                        mservice.setTitleData(title, imageUtl);
                                        mservice.setInfoData(info.getId(), "", 0, audioLinks);
                                        mservice.showWindow();
                                        info.setPlaying(true);
                                    } else {
                                        // With the window open and the service type "1", the same
                                        // item toggles between pause and play, while a different
                                        // item replaces the loaded data. For any other service
                                        // type, the data is always replaced.
                                        if ("1".equals(mservice.getType())) {
                                            if (mservice.getInfoId().equals(info.getId())) {
                                                if (mservice.isPlaying()) {
                                                    mservice.pause();
                                                    info.setPlaying(false);
                                                } else {
                                                    mservice.play();
                                                    info.setPlaying(true);
                                                }
                                            } else {
                                                mservice.setTitleData(title, imageUtl);
                                                mservice.setInfoData(info.getId(), "", 0, audioLinks);
                                                info.setPlaying(true);
                                            }
                                        } else {
                                            mservice.setTitleData(title, imageUtl);
                                            mservice.setInfoData(info.getId(), "", 0, audioLinks);
                                            info.setPlaying(true);
                                        }
                                    }
                                }
                                // Runs after the branches above so that the flag just set on info
                                // is drawn.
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

    @Override
    protected void initData() {
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Starts this screen from any Context without extras; keywords come only from the search
     * field.
     */
    public static void jumpActivity(Context context) {
        Intent intent = new Intent(context, InformationSearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * Supplies mservice once binding completes. Every playback path checks it for null because
     * taps can arrive before this callback.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MusicService.MyBinder binder = (MusicService.MyBinder) service;
            mservice = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared on disconnect so the null checks skip service calls after the connection is
            // lost.
            mservice = null;
        }
    };
    public MusicService mservice;
    /**
     * Holds the most recent audio response, with its type set before its links are passed to the
     * service.
     */
    private AudioWrapBean audioWrap;
    private PermissionUtils mFloatPermission;

    @Override
    protected boolean openEventBus() {
        return true;
    }
}
