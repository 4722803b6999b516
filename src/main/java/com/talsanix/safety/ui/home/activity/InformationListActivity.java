/*
 * Shows information categories as horizontal tabs above a paged list of items for the selected
 * category, and plays item audio through a bound MusicService. initData loads the channels, then
 * the first channel's category is fetched page by page through getInfoTitle. Tab clicks and
 * pull-to-refresh reset currentPage to 1, while load-more advances it until totalList reaches the
 * server total. A play tap either toggles the service's current audio or fetches new links with
 * getAudios. Tagged event-bus handlers keep each row's playing flag in step with the service, and
 * totalList is shared between the paging code and listAdapter.
 */
package com.talsanix.safety.ui.home.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.View;
import android.widget.TextView;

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
import com.talsanix.safety.bean.InfoChannelBean;
import com.talsanix.safety.bean.InfoTitleBean;
import com.talsanix.safety.bean.LearningRecordsBeen;
import com.talsanix.safety.bean.UserDetailBean;
import com.talsanix.safety.databinding.ActivityInfomationListBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.permission.PermissionUtils;
import com.talsanix.safety.service.MusicService;
import com.talsanix.safety.ui.home.adapter.InfoListAdapter;
import com.talsanix.safety.ui.home.adapter.InfoTitleAdapter;
import com.talsanix.safety.ui.setting.activity.IdentityAuthenticationOneActivity;
import com.talsanix.safety.utils.CommonUtil;
import com.talsanix.safety.widget.CustomDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class InformationListActivity extends BaseActivity<ActivityInfomationListBinding> {
    private Gson mGson = new Gson();
    private InfoTitleAdapter infoTitleAdapter;
    private InfoListAdapter listAdapter;
    /**
     * Backs the tab adapter. Each successful channel response clears and refills it.
     */
    private List<InfoChannelBean> infoTitleList = new ArrayList<>();
    /**
     * Accumulates records across pages: cleared when page 1 arrives and appended to for later
     * pages. The same list is handed to listAdapter, so the subscribers that read getData()
     * iterate these objects.
     */
    private List<InfoTitleBean.TitleBean> totalList = new ArrayList<>();
    /**
     * Holds the last successful audio response; only getAudios reads it.
     */
    private AudioWrapBean audioWrap;
    private LinearLayoutManager infoLabManager;
    /**
     * Comes from the first channel or the clicked tab. It stays null until channels load, so a
     * refresh before then requests a null category.
     */
    private String currentCategoryId;
    /**
     * Pages are 1-based. Page 1 replaces the list and any higher page appends to it.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Starts at 10, so load-more is allowed before the first response, and each success replaces
     * it with the server total. With a total of 23 the list grows 10 → 20 → 23, and then the next
     * load-more shows the "no more data" message.
     */
    private int totalAllNum = 10;
    private PermissionUtils mFloatPermission;
    private LearningRecordsBeen learningRecordsBeen;

    @Override
    public void initView() {
        mFloatPermission = new PermissionUtils();
        Intent intent = new Intent();
        intent.setClass(this, MusicService.class);
        // BIND_AUTO_CREATE creates the service if needed. mservice is only set later, in the
        // connection callback, so a play tap that arrives before then does nothing.
        intent.setType("info");
        bindService(intent, connection, Context.BIND_AUTO_CREATE);


        // Kept in a field because scrollToMiddleW needs findFirstVisibleItemPosition from it.
        infoLabManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.infoTitleRv.setLayoutManager(infoLabManager);
        infoTitleAdapter = new InfoTitleAdapter(infoTitleList);
        binding.infoTitleRv.setAdapter(infoTitleAdapter);

        binding.listRecycler.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new InfoListAdapter(totalList);
        binding.listRecycler.setAdapter(listAdapter);
    }

    @Override
    protected void initListener() {
        binding.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.rightImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InformationSearchActivity.jumpActivity(InformationListActivity.this);
            }
        });
        // Tab click: highlight the tab, centre it, restart paging at page 1, and load the new
        // category. The loading dialog shown here is dismissed by getInfoTitle's callbacks.
        infoTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                infoTitleAdapter.setSelectPosition(position);
                scrollToMiddleW(view, position);
                currentPage = 1;
                InfoChannelBean bean = (InfoChannelBean) infoTitleAdapter.getData().get(position);
                currentCategoryId = bean.getCategoryId();
                loadingDialog.show();
                getInfoTitle(currentCategoryId);
            }
        });
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Nothing happens while the user detail has not been loaded. A user without
                // real-name verification (isMaterial false) gets a dialog that offers the
                // verification screen. Otherwise the detail screen opens with the row's id.
                SafetyApplication application = SafetyApplication.getInstance();
                UserDetailBean userDetail = application.userDetailBean;
                if (userDetail == null) {
                    return;
                }
                if (!userDetail.isMaterial()) {
                    //未实名认证
                    CustomDialog dialog = new CustomDialog(InformationListActivity.this, "请先实名认证", "实名认证后才可继续查看",
                            "取消", "去认证", new CustomDialog.DialogListener() {
                        @Override
                        public void onSelect() {
                            IdentityAuthenticationOneActivity.jumpActivity(InformationListActivity.this);
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                    dialog.show();
                } else {
                    InfoTitleBean.TitleBean titleBean = (InfoTitleBean.TitleBean) listAdapter.getData().get(position);
                    InformationDetailActivity.jumpActivity(InformationListActivity.this, titleBean.getId());
                }
            }
        });
        listAdapter.setItemClickListener(new InfoListAdapter.OnItemClickListener() {
            @Override
            public void onPlayClick(InfoTitleBean.TitleBean data, TextView tv) {
                // The permission check gates all playback. Without it, only a dialog is shown that
                // offers to open the settings; the dialog text describes it as the floating-window
                // permission.
                if (mFloatPermission.checkPermission(InformationListActivity.this)) {
                    //有悬浮窗权限
                    if (mservice != null) {
                        // If the window is already showing this same item, playback is toggled
                        // here from the row's own isPlaying flag, not from the service's state.
                        // Any other case fetches links through getAudios.
                        if (mservice.isWindowShown()) {
                            if (mservice.getInfoId().equals(data.getId())) {
                                if (data.isPlaying()) {
                                    data.setPlaying(false);
                                    mservice.pause();
                                } else {
                                    data.setPlaying(true);
                                    mservice.play();
                                }

                            } else {
                                //获取链接
                                getAudios(data);
                            }
                        } else {
                            //获取链接
                            getAudios(data);
                        }
                    }
                } else {
                    //没有悬浮窗权限，去开启悬浮窗权限
                    CustomDialog dialog = new CustomDialog(InformationListActivity.this, "提示", "‘自贡强安'需要申请悬浮窗权限，以便能够播放音频文件。拒绝或取消授权将影响以上功能，不影响使用其他服务", "", "去设置", new CustomDialog.DialogListener() {
                        @Override
                        public void onSelect() {
                            mFloatPermission.gotoPermission(InformationListActivity.this);
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                    dialog.show();
                }
            }
        });
        // getInfoTitle calls finishRefresh on success and on failure, so the refresh indicator
        // stops either way.
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            currentPage = 1;
            getInfoTitle(currentCategoryId);
        });
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pages are only requested while fewer rows are held than the last reported total.
                // Otherwise the footer is closed straight away.
                if (totalList.size() < totalAllNum) {
                    currentPage++;
                    getInfoTitle(currentCategoryId);
                } else {
                    showMsg("没有更多数据了");
                    binding.refresh.finishLoadMore();
                }
            }
        });
    }


    /**
     * Stores the service from MusicService's binder, and clears it on disconnect. Every playback
     * path checks mservice for null first.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MusicService.MyBinder myBinder = (MusicService.MyBinder) service;
            mservice = myBinder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mservice=null;
        }
    };

    @Override
    protected void initData() {
        // Loading starts with the channels; the first page of items is only requested once they
        // arrive.
        getInfoChannel();
    }

    @Subscriber(tag = "play_start")
    void playStat(String infoId) {
        // Marks exactly the matching row as playing and clears every other row, then refreshes the
        // list once.
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            InfoTitleBean.TitleBean data = (InfoTitleBean.TitleBean) listAdapter.getData().get(i);
            if (data.getId().equals(infoId)) {
                data.setPlaying(true);
            } else {
                data.setPlaying(false);
            }
        }
        listAdapter.notifyDataSetChanged();
    }

    @Subscriber(tag = "play_pause")
    void playPause(String infoId) {
        // Clears the flag on the first row whose id matches, then stops scanning. Rows with other
        // ids keep their state.
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            InfoTitleBean.TitleBean data = (InfoTitleBean.TitleBean) listAdapter.getData().get(i);
            if (data.getId().equals(infoId)) {
                data.setPlaying(false);
                listAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscriber(tag = "play_complete")
    void playComplete(String infoId) {
        // Same handling as play_pause: only the matching row stops showing as playing.
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            InfoTitleBean.TitleBean data = (InfoTitleBean.TitleBean) listAdapter.getData().get(i);
            if (data.getId().equals(infoId)) {
                data.setPlaying(false);
                listAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscriber(tag = "play_close")
    void playClose(String infoId) {
        // Closing the player clears the matching row's flag the same way.
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            InfoTitleBean.TitleBean data = (InfoTitleBean.TitleBean) listAdapter.getData().get(i);
            if (data.getId().equals(infoId)) {
                data.setPlaying(false);
                listAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Scrolls the tab strip so that the clicked tab ends up centred.
     */
    private void scrollToMiddleW(View view, int index) {
        int i = view.getWidth();
        Rect rect = new Rect();
        binding.infoTitleRv.getGlobalVisibleRect(rect);
        // Uses the visible width of the strip.
        int i1 = rect.right - rect.left;//得到recycleview的实际宽度
        // Subtracting the item width and halving gives the left offset the item needs to be
        // centred.
        int width = i1 - i;//recyclerview的实际宽度减去一个item的宽度
        int firstVisibleItem = infoLabManager.findFirstVisibleItemPosition();
        // Children exist only for visible items, so the adapter position is turned into a child
        // index by subtracting the first visible position. With a strip 1000 wide and a tab 200
        // wide, the target left edge is 400, so a tab at left 700 scrolls by 300.
        int scrollD = binding.infoTitleRv.getChildAt(index - firstVisibleItem).getLeft() - width / 2;
        binding.infoTitleRv.smoothScrollBy(scrollD, 0);
    }

    /**
     * Null until the service connects and again after a disconnect.
     */
    public MusicService mservice;

    /*
     * 数据请求
     * */
    private void getInfoChannel() {
        // When channels exist, the dialog is dismissed by the getInfoTitle call chained below.
        // Otherwise it is dismissed here.
        loadingDialog.show();
        HttpHelper.getApi().getInfoChannelApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<List<InfoChannelBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<InfoChannelBean>> response) throws Exception {
                        if (response.isSuccess()) {
                            infoTitleList.clear();
                            infoTitleList.addAll(response.getData());
                            if (!CommonUtil.isListEmpty(infoTitleList)) {
                                // The first channel becomes the active category, matching the tab
                                // selected at index 0 below.
                                currentCategoryId = infoTitleList.get(0).getCategoryId();
                                getInfoTitle(currentCategoryId);
                            } else {
                                loadingDialog.dismiss();
                            }
                            // Index 0 is selected even when the list is empty.
                            infoTitleAdapter.setSelectPosition(0);
                            infoTitleAdapter.setNewData(infoTitleList);
                        } else {
                            loadingDialog.dismiss();
                            // A response flagged noLogin also shows the login dialog, and the
                            // server message is shown in every failure case.
                            if (response.noLogin()) {
                                noLoginDialog.show();
                            }
                            showMsg(response.getMsg());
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
     * Requests page currentPage of the given category. The subscription is tied to this activity's
     * lifecycle through RxLife, and the result is delivered on the main thread.
     */
    private void getInfoTitle(String categoryId) {
        HttpHelper.getApi().getInfoTitleApi(categoryId, currentPage, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<InfoTitleBean>>() {
                    @Override
                    public void accept(BaseResponse<InfoTitleBean> response) throws Exception {
                        loadingDialog.dismiss();
                        if (response.isSuccess()) {
                            // A first page replaces the rows and shows the empty layout when it
                            // has no records. Later pages close the load-more footer and append.
                            if (currentPage == 1) {
                                totalList.clear();
                                totalList.addAll(response.getData().getRecords());
                                if (CommonUtil.isListEmpty(totalList)) {
                                    listAdapter.setEmptyView(R.layout.empty_layout, binding.refresh);
                                }
                            } else {
                                binding.refresh.finishLoadMore();
                                totalList.addAll(response.getData().getRecords());
                            }
                            //根据正在播放音频的infoId改变播放状态
                            if (mservice != null) {
                                if (mservice.isWindowShown()) {
                                    for (int i = 0; i < totalList.size(); i++) {
                                        InfoTitleBean.TitleBean data = (InfoTitleBean.TitleBean) totalList.get(i);
                                        if (data.getId().equals(mservice.getInfoId())) {
                                            if (mservice.isPlaying()) {
                                                data.setPlaying(true);
                                            }
                                        }
                                    }
                                }
                            }
                            // The adapter gets the same totalList instance, so its data and this
                            // list stay identical.
                            listAdapter.setNewData(totalList);
                            totalAllNum = response.getData().getTotal();
                            binding.refresh.finishRefresh(true);
                        } else {
                            // Undoes the increment made by load-more, so the next attempt asks for
                            // the same page again. For example, a failed page 3 goes back to 2,
                            // and the next load-more requests 3 again.
                            if (currentPage > 1) {
                                currentPage--;
                            }
                            binding.refresh.finishRefresh();
                            binding.refresh.finishLoadMore();
                            if (response.noLogin()) {
                                noLoginDialog.show();
                            }
                            showMsg(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingDialog.dismiss();
                        // A network error rolls back the page the same way as a failed response.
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
     * Fetches the audio links for one item and either starts a new playback in the service or
     * toggles the current one. The loading dialog is dismissed whatever the outcome.
     */
    private void getAudios(InfoTitleBean.TitleBean data) {
        loadingDialog.show();
        HttpHelper.getApi().getAudioApi(data.getId(), "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<AudioWrapBean>>() {
                    @Override
                    public void accept(BaseResponse<AudioWrapBean> response) throws Exception {
                        loadingDialog.dismiss();
                        if (response.isSuccess()) {
                            audioWrap = response.getData();
                            if (audioWrap != null) {
                                //设置为资讯播放
                                audioWrap.setType(1);
                                List<AudioLinkBean> linkUrl = audioWrap.getLinkUrl();
                                if (mservice != null) {
                                    // Every other row stops showing as playing before the new
                                    // state is applied.
                                    for (int i = 0; i < listAdapter.getData().size(); i++) {
                                        InfoTitleBean.TitleBean bean = (InfoTitleBean.TitleBean) listAdapter.getData().get(i);
                                        if (!bean.getId().equals(data.getId())) {
                                            bean.setPlaying(false);
                                        }
                                    }
                                    listAdapter.notifyDataSetChanged();
                                    String title;
                                    String url;
                                    // Industry items pass name and imageUrl as the title and url
                                    // for the service. Other items pass title and informationUrl.
                                    if (data.isIndustry()) {
                                        title = data.getName();
                                        url = data.getImageUrl();
                                    } else {
                                        title = data.getTitle();
                                        url = data.getInformationUrl();
                                    }
                                    // With no window shown, the service gets the title and links,
                                    // its window is opened, and the row is marked as playing.
                                    if (!mservice.isWindowShown()) {
                                        mservice.setTitleData(title, url);
                                        mservice.setInfoData(data.getId(),"", 0, linkUrl);
                                        mservice.showWindow();
                                        data.setPlaying(true);
                                    } else {
                                        // Only when the service reports type "1" and holds this
                                        // same id is playback toggled from the service's
                                        // isPlaying. A different id or any other type loads the
                                        // new links instead.
                                        if("1".equals(mservice.getType())){
                                            if (mservice.getInfoId().equals(data.getId())) {
                                                if (mservice.isPlaying()) {
                                                    mservice.pause();
                                                    data.setPlaying(false);
                                                } else {
                                                    mservice.play();
                                                    data.setPlaying(true);
                                                }
                                            } else {
                                                mservice.setTitleData(title, url);
                                                mservice.setInfoData(data.getId(), "", 0, linkUrl);
                                                data.setPlaying(true);
                                            }
                                        }else {
                                            mservice.setTitleData(title, url);
                                            mservice.setInfoData(data.getId(), "", 0, linkUrl);
                                            data.setPlaying(true);
                                        }

                                    }
                                }
                                // Applies the row flag set in the branches above.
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
     * Starts this screen from any Context.
     */
    public static void jumpActivity(Context context) {
        Intent intent = new Intent(context, InformationListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }
}
