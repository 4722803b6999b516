/*
 * Drives the home tab: a horizontal channel bar switches the page between a fixed recommended
 * layout and a paged list of information and course titles. The recommended layout, tied to the
 * locally built channel with id "001", holds a banner, a guide advert (an image or a muted video),
 * self-rotating information tabs and a paged two-column course grid; any other channel shows a
 * title list, optionally filtered by second-level sub-channels. Every request runs on the IO
 * scheduler, delivers on the main thread and is bound to the fragment lifecycle through RxLife.
 * currentChannelBean and currentSubChannel decide which loader the refresh, load-more and resume
 * paths call, while current and currentPage are the page counters those loaders read. Audio for
 * list items plays through the host activity's MusicService, and event-bus messages keep each
 * item's playing flag in step with that service.
 */
package com.talsanix.safety.ui.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.talsanix.safety.R;
import com.talsanix.safety.base.BaseFragment;
import com.talsanix.safety.bean.AudioLinkBean;
import com.talsanix.safety.bean.AudioWrapBean;
import com.talsanix.safety.bean.BannerBean;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.ChannelBean;
import com.talsanix.safety.bean.GuideAdBean;
import com.talsanix.safety.bean.InfoChannelBean;
import com.talsanix.safety.bean.InfoCourseParam;
import com.talsanix.safety.bean.InfoTitleBean;
import com.talsanix.safety.bean.LearningRecordsBeen;
import com.talsanix.safety.bean.RecommendCourseBean;
import com.talsanix.safety.bean.UserDetailBean;
import com.talsanix.safety.databinding.FragmentHomeBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.permission.PermissionUtils;
import com.talsanix.safety.service.MusicService;
import com.talsanix.safety.ui.MainActivity;
import com.talsanix.safety.ui.exam.activity.HtmlActivity;
import com.talsanix.safety.ui.home.activity.ChannelEditActivity;
import com.talsanix.safety.ui.home.activity.HomeSearchActivity;
import com.talsanix.safety.ui.home.activity.InformationDetailActivity;
import com.talsanix.safety.ui.home.activity.InformationListActivity;
import com.talsanix.safety.ui.home.adapter.ChannelSecondLevelAdapter;
import com.talsanix.safety.ui.home.adapter.HomeInfoContentAdapter;
import com.talsanix.safety.ui.home.adapter.HomeInfoTitleAdapter;
import com.talsanix.safety.ui.home.adapter.InfoListAdapter;
import com.talsanix.safety.ui.home.adapter.MyHomeChannelAdapter;
import com.talsanix.safety.ui.home.adapter.RecommendCourseAdapter;
import com.talsanix.safety.ui.home.adapter.StaggeredDividerDecoration;
import com.talsanix.safety.ui.setting.activity.IdentityAuthenticationOneActivity;
import com.talsanix.safety.utils.CommonUtil;
import com.talsanix.safety.utils.SystemUtil;
import com.talsanix.safety.widget.CustomDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.Subscriber;

import xyz.doikki.videocontroller.StandardVideoController;

/**
 * The host activity's userDetail, mservice and noLoginDialog fields are read by casting
 * getActivity() to MainActivity, both in click handlers and in network callbacks, so each of those
 * paths assumes the fragment is still attached when it runs.
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding, MainActivity> {

    /**
     * Draws each BannerBean in bannerList by loading its image URL with Glide; banner clicks are
     * resolved against bannerList by the same position.
     */
    private BannerImageAdapter homeBannerAdapter;
    /**
     * Banner click handling indexes into this list, and getBanner swaps in the response list as
     * the new reference while handing that same list to the adapter, so click positions line up
     * with what is drawn.
     */
    private List<BannerBean> bannerList = new ArrayList<>();
    /**
     * Channels from the server with recommendChannel inserted at index 0 by getMyChannel; the
     * channel adapter holds this list, so positions in the bar are positions in it.
     */
    private List<ChannelBean> myChannelList = new ArrayList<>();
    private MyHomeChannelAdapter myHomeChannelAdapter;
    /**
     * Built once in initView with id "001"; that id is the test used throughout to choose the
     * recommended layout and loaders over the title-list path.
     */
    private ChannelBean recommendChannel;
    /**
     * Kept as a field because scrollToMiddleW needs the first visible position in the channel bar.
     */
    private LinearLayoutManager channelManager;
    /**
     * Sub-channels of the selected channel, filled from that channel's subsetChannels, so it holds
     * the same bean objects and their select flags survive switching away and back.
     */
    private List<ChannelBean.subChannelBean> secondLevelList = new ArrayList<>();
    private ChannelSecondLevelAdapter secondLevelAdapter;
    /**
     * Information tabs shown above the content list; the clicked tab and the handler's rotation
     * both select within this list by currentPosition.
     */
    private List<InfoChannelBean> infoTitleList = new ArrayList<>();
    /**
     * Titles of the selected information tab, rebuilt from that tab's title list on each click or
     * rotation step.
     */
    private List<InfoChannelBean.TitleBean> infoContentList = new ArrayList<>();
    /**
     * Accumulated pages for a non-recommended channel; both getInfoTitle and getCourseInfoTitle
     * write into it, and load-more compares its size with totalNum.
     */
    private List<InfoTitleBean.TitleBean> totalList = new ArrayList<>();
    private HomeInfoTitleAdapter homeInfoTitleAdapter;
    private HomeInfoContentAdapter homeInfoContentAdapter;
    private InfoListAdapter infoListAdapter;
    /**
     * Accumulated pages of the recommended course grid; load-more compares its size with
     * totalAllNum.
     */
    private List<RecommendCourseBean.CourseBean> recommendList = new ArrayList<>();
    private RecommendCourseAdapter recommendAdapter;
    /**
     * Last audio wrapper returned by getAudios; its link list is handed to the music service.
     */
    private AudioWrapBean audioWrap;
    private LearningRecordsBeen learningRecordsBeen;
    /**
     * True while the guide video is muted; the horn button flips it together with the icon and the
     * player's mute state, and getGuideAdvert sets it back to true when it starts a new video
     * muted.
     */
    boolean hornOff = true;
    boolean open = false;
    /**
     * Page number for the recommended courses: reset to 1 on refresh and in initData, incremented
     * by load-more and stepped back by one when a later page fails.
     */
    private int current = 1;
    /**
     * Recommended courses are requested six per page, so two pages give twelve grid items.
     */
    private int size = 6;
    private int type = 0;

    /**
     * Server total for the recommended courses; starting at 10 lets a load-more before any
     * response go ahead, since the list is still shorter than that.
     */
    private int totalAllNum = 10;
    private Gson mGson = new Gson();
    /**
     * Page number for the title list of non-recommended channels, with the same reset, increment
     * and rollback rules as current.
     */
    private int currentPage = 1;
    /**
     * Title pages are requested ten at a time; getCourseInfoTitle sends this as the size field of
     * its JSON body.
     */
    private int pageSize = 10;
    /**
     * Server total for the title list, updated from each successful page; load-more stops once
     * totalList reaches it.
     */
    private int totalNum = 10;
    /**
     * Index of the selected information tab; a tab click sets it, so the next rotation step moves
     * on from the clicked tab rather than from the previous automatic one.
     */
    private int currentPosition = 0;
    /**
     * Checks the floating-window permission that the play button requires, and opens the system
     * setting for it when the user agrees.
     */
    private PermissionUtils mFloatPermission;
    /**
     * Created in initView and used only by banner clicks with link mode 3 to open a mini program.
     */
    private IWXAPI wxapi;
    /**
     * Stays true until the first successful getInfoChannel; while true, onResume does not reload
     * the title list.
     */
    private boolean firstCome = true;
    /**
     * Selected second-level entry, or null when the channel has no sub-channels or the recommended
     * channel is shown; a "-1" id means the synthetic entry covering all siblings.
     */
    private ChannelBean.subChannelBean currentSubChannel;
    private ChannelBean currentChannelBean;

    /**
     * Creates the fragment with an empty argument Bundle; nothing in this class reads any
     * arguments back.
     */
    public static HomeFragment getInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // Registers the app with the WeChat SDK so that wxapi.sendReq can launch a mini program
        // from a banner.
        wxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", false);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        mFloatPermission = new PermissionUtils();
        learningRecordsBeen = new LearningRecordsBeen();
        // The recommended channel ("推荐", recommended) is created locally rather than fetched and
        // starts selected, because getMyChannel puts it first and selects index 0 on its first
        // success.
        recommendChannel = new ChannelBean();
        recommendChannel.setCategoryId("001");
        recommendChannel.setCategoryType(3);
        recommendChannel.setSelect(true);
        recommendChannel.setCategoryName("推荐");

        homeBannerAdapter = new BannerImageAdapter<BannerBean>(bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                // FIT_XY stretches each banner image to fill the slot, ignoring its aspect ratio.
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(holder.imageView)
                        .load(data.getImageUrl())
                        .into(holder.imageView);
            }
        };
        // Passes the fragment as lifecycle owner to the banner before attaching the circle
        // indicator and the adapter.
        binding.banner.addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(mContext))
                .setAdapter(homeBannerAdapter);

        // Horizontal channel bar; channelManager is kept so the tapped channel can be centered
        // afterwards.
        channelManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.myChannelRv.setLayoutManager(channelManager);
        myHomeChannelAdapter = new MyHomeChannelAdapter(myChannelList);
        binding.myChannelRv.setAdapter(myHomeChannelAdapter);

        LinearLayoutManager secondManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.classTwoRv.setLayoutManager(secondManager);
        secondLevelAdapter = new ChannelSecondLevelAdapter(secondLevelList);
        binding.classTwoRv.setAdapter(secondLevelAdapter);

        // Vertical list for non-recommended channels, backed by totalList.
        binding.informationRv.setLayoutManager(new LinearLayoutManager(mContext));
        infoListAdapter = new InfoListAdapter(totalList);
        binding.informationRv.setAdapter(infoListAdapter);

        LinearLayoutManager managerRoll = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.infoLabRv.setLayoutManager(managerRoll);
        homeInfoTitleAdapter = new HomeInfoTitleAdapter(infoTitleList);
        binding.infoLabRv.setAdapter(homeInfoTitleAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        binding.infoContentRv.setLayoutManager(manager);
        homeInfoContentAdapter = new HomeInfoContentAdapter(infoContentList);
        binding.infoContentRv.setAdapter(homeInfoContentAdapter);

        // Two-column staggered grid for recommended courses; nested scrolling is turned off so the
        // outer NestedScrollView scrolls the grid with the rest of the page, and the decoration
        // gets a spacing value of 20.
        StaggeredGridLayoutManager manager2 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recommendRv.setLayoutManager(manager2);
        binding.recommendRv.setNestedScrollingEnabled(false);
        binding.recommendRv.addItemDecoration(new StaggeredDividerDecoration(mContext,20));
        recommendAdapter = new RecommendCourseAdapter(recommendList);
        binding.recommendRv.setAdapter(recommendAdapter);
    }

    @Override
    protected void initListener() {
        binding.searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeSearchActivity.jumpActivity(mContext);
            }
        });

        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeSearchActivity.jumpActivity(mContext);
            }
        });

        // A pull on the recommended channel reloads all five recommended sections from page 1,
        // while on any other channel it reloads page 1 of the title list for the selected
        // sub-channel or, without one, for the channel itself.
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            // No channel is current until getMyChannel succeeds. Until then, a pull only closes
            // the refresh indicator.
            if (currentChannelBean == null){
                refreshLayout.finishRefresh(false);
                return;
            }
            if ("001".equals(currentChannelBean.getCategoryId())) {
                current = 1;
                getMyChannel();
                getBanner();
                getGuideAdvert();
                getInfoChannel();
                getRemCourse();
            } else {
                currentPage = 1;
                if (currentSubChannel != null) {
                    // A "-1" id is the "全部" (all) entry that getMyChannel adds; its categoryIds
                    // holds every sibling's id, so one request covers the whole channel.
                    if ("-1".equals(currentSubChannel.getCategoryId())) {
                        getCourseInfoTitle(currentSubChannel.getCategoryIds());
                    } else {
                        List<String> ids = new ArrayList<>();
                        ids.add(currentSubChannel.getCategoryId());
                        getCourseInfoTitle(ids);
                    }
                } else {
                    getInfoTitle(currentChannelBean.getCategoryId());
                }
            }
        });

        // Load-more pages whichever list the current channel shows; a failed page lowers the
        // counter again in its error callback so the next pull retries the same page.
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (currentChannelBean == null) return;
                if ("001".equals(currentChannelBean.getCategoryId())) {
                    // Example: totalAllNum 14 with 12 courses loaded, so current goes to 3 and a
                    // third page of six is requested; once 14 are loaded the user gets "没有更多数据了"
                    // (no more data) and the footer is closed.
                    if (recommendList.size() < totalAllNum) {
                        current++;
                        getRemCourse();
                    } else {
                        showMsg("没有更多数据了");
                        binding.refresh.finishLoadMore();
                    }
                } else {
                    // Example: totalNum 23 with 20 titles loaded, so page 3 of ten is requested;
                    // with all 23 loaded the footer is closed with the no-more-data message.
                    if (totalList.size() < totalNum) {
                        currentPage++;
                        if (currentSubChannel != null) {
                            if ("-1".equals(currentSubChannel.getCategoryId())) {
                                getCourseInfoTitle(currentSubChannel.getCategoryIds());
                            } else {
                                List<String> ids = new ArrayList<>();
                                ids.add(currentSubChannel.getCategoryId());
                                getCourseInfoTitle(ids);
                            }
                        } else {
                            getInfoTitle(currentChannelBean.getCategoryId());
                        }
                    } else {
                        showMsg("没有更多数据了");
                        binding.refresh.finishLoadMore();
                    }
                }
            }
        });

        // The back-to-top button follows the scroll offset only on the recommended channel:
        // visible once the page has scrolled past one screen height, hidden above it; switching to
        // another channel hides it directly.
        binding.scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (currentChannelBean != null && "001".equals(currentChannelBean.getCategoryId())) {

                    if (scrollY > SystemUtil.getInstance().getScreenHeight()) {
                        binding.btnPullUp.setVisibility(View.VISIBLE);
                    } else {
                        binding.btnPullUp.setVisibility(View.GONE);
                    }
                }
            }
            
        });

        // Closing pauses and releases the player and hides the whole video block; only the next
        // getGuideAdvert makes it visible again.
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.player.pause();
                binding.player.release();
                binding.videoLayout.setVisibility(View.GONE);
            }
        });

        //广播声音打开或静音
        binding.btnHorn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hornOff true means muted, so a tap unmutes and shows horn_on; the next tap mutes
                // again and shows horn_off.
                if (hornOff) {
                    binding.btnHorn.setImageResource(R.mipmap.horn_on);
                    binding.player.setMute(false);
                    hornOff = false;
                } else {
                    binding.btnHorn.setImageResource(R.mipmap.horn_off);
                    binding.player.setMute(true);
                    hornOff = true;
                }
            }
        });

        // The banner's link mode picks the action: 1 opens the link URL in an external viewer, 2
        // opens an in-app page after a real-name check, 3 launches a mini program, and any other
        // mode opens the link in HtmlActivity only when it starts with "http".
        binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                if (CommonUtil.isListEmpty(bannerList)) {
                    return;
                }
                // The position given by the banner is used directly as an index into bannerList.
                BannerBean bannerBean = bannerList.get(position);
                if (bannerBean.getLinkMode() == 1) {
                    // 外部链接
                    if (!TextUtils.isEmpty(bannerBean.getLinkUrl())) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(bannerBean.getLinkUrl()));
                        startActivity(intent);
                    }
                } else if (bannerBean.getLinkMode() == 2) {//内部跳转
                    // Internal targets need the host activity's user details; without them only a
                    // message is shown.
                    UserDetailBean info = ((MainActivity) getActivity()).userDetail;
                    if (info == null) {
                        showMsg("未获取到用户详情信息");
                        return;
                    }
                    // Unverified users get a dialog whose confirm button opens identity
                    // authentication; cancelling does nothing, and the target page is not opened
                    // either way.
                    if (!info.isMaterial()) {
                        new CustomDialog(mContext, "请先实名认证",
                                "实名认证后才可继续查看", "取消", "去认证", new CustomDialog.DialogListener() {
                            @Override
                            public void onSelect() {
                                IdentityAuthenticationOneActivity.jumpActivity(mContext);
                            }

                            @Override
                            public void onCancle() {
                            }
                        }).show();
                    } else {
                        // Message type "资讯" (information) opens the information detail screen and
                        // "课程" (course) opens the training-detail web page with the message id
                        // appended; any other type does nothing.
                        if ("资讯".equals(bannerBean.getMessageType())) {
                            InformationDetailActivity.jumpActivity(getActivity(), bannerBean.getMessageId());
                        } else if ("课程".equals(bannerBean.getMessageType())) {
                            String url1 = "https://training.example/examAPP/#/pages/training-detail/training-detail?id=" + bannerBean.getMessageId();
                            HtmlActivity.jumpActivity(mContext, url1);
                        }
                    }
                } else if (bannerBean.getLinkMode() == 3) {
                    // The mini-program id is taken from the banner's link URL, with an empty path
                    // and the release build type.
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = bannerBean.getLinkUrl(); // 填小程序原始id
                    req.path = "";    //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    wxapi.sendReq(
                            req);
                } else if (!TextUtils.isEmpty(bannerBean.getLinkUrl()) && bannerBean.getLinkUrl().startsWith("http")) {
                    HtmlActivity.jumpActivity(mContext, bannerBean.getLinkUrl());
                }
            }
        });


        // Selecting a channel swaps the layout: the recommended channel shows its fixed modules
        // without reloading them, and any other channel hides them and loads page 1 of its title
        // list.
        myHomeChannelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChannelBean channelBean = (ChannelBean) myHomeChannelAdapter.getData().get(position);
                myHomeChannelAdapter.setSelectPosition(position);
                // Centers the tapped channel; the view passed in is the tapped item itself.
                scrollToMiddleW(view, position);
                currentChannelBean = channelBean;
                if ("001".equals(currentChannelBean.getCategoryId())) {
                    binding.informationRv.setVisibility(View.GONE);
                    //推荐固定模块
                    binding.banner.setVisibility(View.VISIBLE);
                    binding.infoModuleLayout.setVisibility(View.VISIBLE);
                    binding.videoLayout.setVisibility(View.VISIBLE);
                    binding.recommendCourseLayout.setVisibility(View.VISIBLE);
                    binding.classTwoRv.setVisibility(View.GONE);
                    // Clearing the sub-channel keeps refresh and load-more on the recommended
                    // path.
                    currentSubChannel = null;
                } else {
                    binding.btnPullUp.setVisibility(View.GONE);
                    binding.informationRv.setVisibility(View.VISIBLE);
                    binding.banner.setVisibility(View.GONE);
                    binding.infoModuleLayout.setVisibility(View.GONE);
                    binding.videoLayout.setVisibility(View.GONE);
                    binding.recommendCourseLayout.setVisibility(View.GONE);
                    // The sub-channel bar is rebuilt from the tapped channel's own list, so a
                    // sub-channel chosen earlier in that channel is still flagged as selected.
                    secondLevelList.clear();
                    if (!CommonUtil.isListEmpty(channelBean.getSubsetChannels())) {
                        binding.classTwoRv.setVisibility(View.VISIBLE);
                        secondLevelList.addAll(channelBean.getSubsetChannels());
                        boolean isCurrentSecondExist = false;
                        // The first entry flagged as selected is restored; if none is, the first
                        // entry is chosen and flagged, which is the "全部" entry whenever
                        // getMyChannel added one.
                        for (int i = 0; i < secondLevelList.size(); i++) {
                            if (secondLevelList.get(i).isSelect()) {
                                currentSubChannel = secondLevelList.get(i);
                                isCurrentSecondExist = true;
                                break;
                            }
                        }
                        if (!isCurrentSecondExist) {
                            currentSubChannel = secondLevelList.get(0);
                            currentSubChannel.setSelect(true);
                        }
                        secondLevelAdapter.setNewData(secondLevelList);
                        currentPage = 1;
                        if ("-1".equals(currentSubChannel.getCategoryId())) {
                            getCourseInfoTitle(currentSubChannel.getCategoryIds());
                        } else {
                            List<String> ids = new ArrayList<>();
                            ids.add(currentSubChannel.getCategoryId());
                            getCourseInfoTitle(ids);
                        }
                    } else {
                        // Without sub-channels the bar is hidden, the now empty list is handed to
                        // its adapter, and titles are loaded by the channel's own id.
                        currentPage = 1;
                        currentSubChannel = null;
                        binding.classTwoRv.setVisibility(View.GONE);
                        secondLevelAdapter.setNewData(secondLevelList);
                        getInfoTitle(channelBean.getCategoryId());
                    }

                }

            }
        });

        // Only one sub-channel stays selected: every flag is cleared before the tapped entry is
        // set, then page 1 is loaded for it.
        secondLevelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                for (int i = 0; i < secondLevelList.size(); i++) {
                    if (secondLevelList.get(i).isSelect()) {
                        secondLevelList.get(i).setSelect(false);
                    }
                }

                currentSubChannel = (ChannelBean.subChannelBean) secondLevelAdapter.getData().get(position);
                currentSubChannel.setSelect(true);
                secondLevelAdapter.notifyDataSetChanged();

                currentPage = 1;
                if ("-1".equals(currentSubChannel.getCategoryId())) {
                    getCourseInfoTitle(currentSubChannel.getCategoryIds());
                } else {
                    List<String> ids = new ArrayList<>();
                    ids.add(currentSubChannel.getCategoryId());
                    getCourseInfoTitle(ids);
                }
            }
        });


        binding.moreChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChannelEditActivity.jumpActivity(mContext);
            }
        });


        // Moves the selection from the adapter's current tab to the tapped one and shows that
        // tab's titles; setting currentPosition makes the rotation continue from here.
        homeInfoTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentPosition = position;
                InfoChannelBean data = (InfoChannelBean) homeInfoTitleAdapter.getData().get(position);
                homeInfoTitleAdapter.getCurrentChannelBean().setSelected(false);
                data.setSelected(true);
                homeInfoTitleAdapter.setCurrentChannelBean(data);
                homeInfoTitleAdapter.notifyDataSetChanged();
                // The content list is emptied first, so a tab without titles shows an empty list
                // rather than the previous tab's titles.
                infoContentList.clear();
                if (!CommonUtil.isListEmpty(data.getTitleList())) {
                    infoContentList.addAll(data.getTitleList());
                }
                homeInfoContentAdapter.setNewData(infoContentList);
            }
        });


        // Opening a content item needs user details and real-name verification, as for banner
        // links; the detail screen gets the item's id.
        homeInfoContentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserDetailBean info = ((MainActivity) getActivity()).userDetail;
                if (info == null) {
                    showMsg("未获取到用户详情信息");
                    return;
                }
                if (!info.isMaterial()) {
                    new CustomDialog(mContext, "请先实名认证",
                            "实名认证后才可继续查看", "取消", "去认证", new CustomDialog.DialogListener() {
                        @Override
                        public void onSelect() {
                            IdentityAuthenticationOneActivity.jumpActivity(mContext);
                        }

                        @Override
                        public void onCancle() {
                        }
                    }).show();
                } else {
                    InfoChannelBean.TitleBean data = (InfoChannelBean.TitleBean) homeInfoContentAdapter.getData().get(position);
                    InformationDetailActivity.jumpActivity(getActivity(), data.getId());
                }
            }
        });

        // List items with type "1" open the training-detail web page with their id, and any other
        // type opens the information detail screen.
        infoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserDetailBean info = ((MainActivity) getActivity()).userDetail;
                if (info == null) {
                    showMsg("未获取到用户详情信息");
                    return;
                }
                if (!info.isMaterial()) {
                    new CustomDialog(mContext, "请先实名认证",
                            "实名认证后才可继续查看", "取消", "去认证", new CustomDialog.DialogListener() {
                        @Override
                        public void onSelect() {
                            IdentityAuthenticationOneActivity.jumpActivity(mContext);
                        }

                        @Override
                        public void onCancle() {
                        }
                    }).show();
                } else {
                    InfoTitleBean.TitleBean data = (InfoTitleBean.TitleBean) infoListAdapter.getData().get(position);
                    if ("1".equals(data.getType())) {
                        String url = "https://training.example/examAPP/#/pages/training-detail/training-detail?id=" + data.getId();
                        HtmlActivity.jumpActivity(mContext, url);
                    } else {
                        InformationDetailActivity.jumpActivity(getActivity(), data.getId());
                    }
                }
            }
        });

        // Audio needs the floating-window permission first; without it a dialog offers to open the
        // permission setting and nothing plays.
        infoListAdapter.setItemClickListener(new InfoListAdapter.OnItemClickListener() {
            @Override
            public void onPlayClick(InfoTitleBean.TitleBean data, TextView btnPlay) {
                if (mFloatPermission.checkPermission(mContext)) {
                    MainActivity mainActivity = (MainActivity) getActivity();
                    UserDetailBean info = mainActivity.userDetail;
                    if (info == null) {
                        showMsg("未获取到用户详情信息");
                        return;
                    }
                    if (!info.isMaterial()) {
                        new CustomDialog(mContext, "请先实名认证",
                                "实名认证后才可继续查看", "取消", "去认证", new CustomDialog.DialogListener() {
                            @Override
                            public void onSelect() {
                                IdentityAuthenticationOneActivity.jumpActivity(mContext);
                            }

                            @Override
                            public void onCancle() {
                            }
                        }).show();
                    } else {
                        // Nothing happens while the host activity has no music service.
                        if (mainActivity.mservice != null) {
                            MusicService mservice = mainActivity.mservice;
                            // When the player window is already showing this item's audio, the tap
                            // toggles play and pause locally and flips the item's flag; otherwise
                            // getAudios fetches the links and starts it.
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
                                    getAudios(data);
                                }
                            } else {
                                getAudios(data);
                            }
                        }
                    }
                } else {
                    new CustomDialog(mContext, "提示",
                            "‘自贡强安'需要申请悬浮窗权限，以便能够播放音频文件。拒绝或取消授权将影响以上功能，不影响使用其他服务", "", "去设置", new CustomDialog.DialogListener() {
                        @Override
                        public void onSelect() {
                            mFloatPermission.gotoPermission(mContext);
                        }

                        @Override
                        public void onCancle() {
                        }
                    }).show();
                }
            }
        });


        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserDetailBean info = ((MainActivity) getActivity()).userDetail;
                if (info == null) {
                    showMsg("未获取到用户详情信息");
                    return;
                }
                if (!info.isMaterial()) {
                    new CustomDialog(mContext, "请先实名认证",
                            "实名认证后才可继续查看", "取消", "去认证", new CustomDialog.DialogListener() {
                        @Override
                        public void onSelect() {
                            IdentityAuthenticationOneActivity.jumpActivity(mContext);
                        }

                        @Override
                        public void onCancle() {
                        }
                    }).show();
                } else {
                    RecommendCourseBean.CourseBean courseBean = (RecommendCourseBean.CourseBean) recommendAdapter.getData().get(position);
                    String url = "https://training.example/examAPP/#/pages/training-detail/training-detail?id=" + courseBean.getId();
                    HtmlActivity.jumpActivity(mContext, url);
                }
            }
        });

        binding.btnMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InformationListActivity.jumpActivity(mContext);
            }
        });

        binding.btnPullUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.scrollview.smoothScrollTo(0,0);
            }
        });
    }

    /**
     * Scrolls the channel bar so the tapped item ends up centered. Example: visible width 1080 and
     * item width 200 give offset 440; with the tapped item's left edge at 700 the bar scrolls 260
     * pixels, leaving that edge at 440 and the item centered.
     */
    private void scrollToMiddleW(View view, int position) {
        // 获取子项宽度
        int itemWidth = view.getWidth();

        // 获取 RecyclerView 的可见宽度
        Rect parentRect = new Rect();
        // Only the visible part of the bar is measured, so its width is the width the item is
        // centered within.
        binding.myChannelRv.getGlobalVisibleRect(parentRect);
        int recyclerViewWidth = parentRect.right - parentRect.left;

        // 计算目标位置居中时的滚动偏移
        int offset = (recyclerViewWidth - itemWidth) / 2;

        // 先计算出 RecyclerView 中第一个可见项的位置
        int firstVisibleItemPosition = channelManager.findFirstVisibleItemPosition();
        // Child views are indexed from the first visible item, so position minus that index is the
        // tapped item's child: position 5 with item 3 first visible gives child 2.
        View firstVisibleItem = binding.myChannelRv.getChildAt(position - firstVisibleItemPosition);
        int firstItemLeft = firstVisibleItem.getLeft();

        // 计算最终滚动距离，将选中项滚动到中间
        int scrollDistance = firstItemLeft - offset;

        // 滚动 RecyclerView 到计算出的距离
        binding.myChannelRv.smoothScrollBy(scrollDistance, 0);
    }

    @Override
    protected void initData() {
        getArguments();
        // Loads every recommended section; onHiddenChanged calls this again each time the fragment
        // is shown.
        getMyChannel();
        getBanner();
        getGuideAdvert();
        getInfoChannel();
        // Resets the course page before the request so the grid reloads from page 1 instead of
        // appending.
        current = 1;
        getRemCourse();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the guide video while the fragment is not in the foreground; onResume resumes it.
        binding.player.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.player.resume();
        // After the first information tabs have loaded, returning to a non-recommended channel
        // reloads its title list from page 1, using the same sub-channel rules as a refresh.
        if (!firstCome) {
            if (currentChannelBean != null && !"001".equals(currentChannelBean.getCategoryId())) {
                currentPage = 1;
                if (currentSubChannel != null) {
                    if ("-1".equals(currentSubChannel.getCategoryId())) {
                        getCourseInfoTitle(currentSubChannel.getCategoryIds());
                    } else {
                        List<String> ids = new ArrayList<>();
                        ids.add(currentSubChannel.getCategoryId());
                        getCourseInfoTitle(ids);
                    }
                } else {
                    getInfoTitle(currentChannelBean.getCategoryId());
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending rotation messages so the handler stops touching the binding and lists
        // after destruction.
        mHandler.removeCallbacksAndMessages(null);
        binding.player.release();
    }

    /**
     * Reloads the channel bar when the "refresh_channel" event arrives; the payload is ignored,
     * and getMyChannel keeps the selected channel by matching its id.
     */
    @Subscriber(tag = "refresh_channel")
    void channelRefresh(String id) {
        getMyChannel();
    }

    /**
     * Marks only the list item whose id matches as playing and clears every other flag, then
     * redraws once.
     */
    @Subscriber(tag = "play_start")
    void playStat(String id) {
        for (int i = 0; i < infoListAdapter.getData().size(); i++) {
            InfoTitleBean.TitleBean data = (InfoTitleBean.TitleBean) infoListAdapter.getData().get(i);
            if (data.getId().equals(id)) {
                data.setPlaying(true);
            } else {
                data.setPlaying(false);
            }
        }
        infoListAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the playing flag of the first item whose id matches the paused audio; a miss leaves
     * the list unchanged and not redrawn.
     */
    @Subscriber(tag = "play_pause")
    void playPause(String id) {
        for (int i = 0; i < infoListAdapter.getData().size(); i++) {
            InfoTitleBean.TitleBean data = (InfoTitleBean.TitleBean) infoListAdapter.getData().get(i);
            if (data.getId().equals(id)) {
                data.setPlaying(false);
                infoListAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Handles a finished playback the same way as a pause, so the matching item shows as stopped.
     */
    @Subscriber(tag = "play_complete")
    void playComplete(String id) {
        for (int i = 0; i < infoListAdapter.getData().size(); i++) {
            InfoTitleBean.TitleBean data = (InfoTitleBean.TitleBean) infoListAdapter.getData().get(i);
            if (data.getId().equals(id)) {
                data.setPlaying(false);
                infoListAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Closing the player window also clears the matching item's playing flag.
     */
    @Subscriber(tag = "play_close")
    void playClose(String id) {
        for (int i = 0; i < infoListAdapter.getData().size(); i++) {
            InfoTitleBean.TitleBean data = (InfoTitleBean.TitleBean) infoListAdapter.getData().get(i);
            if (data.getId().equals(id)) {
                data.setPlaying(false);
                infoListAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Loads the user's channels, prepends the recommended channel and adds an "all" entry to each
     * non-empty sub-channel list before binding them to the bar.
     */
    private void getMyChannel() {
        HttpHelper.getApi().getMyChannelApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(HomeFragment.this))
                .subscribe(new Consumer<BaseResponse<List<ChannelBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<ChannelBean>> baseResponse) throws Exception {
                        if (baseResponse.isSuccess()) {
                            myChannelList.clear();
                            myChannelList.addAll(baseResponse.getData());
                            // Inserted after the server list is added, so the recommended channel
                            // is at index 0 and the list holds at least one entry after a success.
                            myChannelList.add(0, recommendChannel);
                            if (!CommonUtil.isListEmpty(myChannelList)) {
                                for (int i = 0; i < myChannelList.size(); i++) {
                                    ChannelBean bean = myChannelList.get(i);

                                    List<ChannelBean.subChannelBean> subsetChannels = bean.getSubsetChannels();
                                    if (!CommonUtil.isListEmpty(subsetChannels)) {
                                        // The synthetic "全部" entry gets id "-1" and the ids of
                                        // every sibling, and is placed first so it is the default
                                        // pick when nothing else is selected.
                                        List<String> ids = new ArrayList<>();
                                        for (int j = 0; j < subsetChannels.size(); j++) {
                                            ids.add(subsetChannels.get(j).getCategoryId());
                                        }

                                        ChannelBean.subChannelBean last = new ChannelBean.subChannelBean();
                                        last.setCategoryName("全部");
                                        last.setCategoryType(2);
                                        last.setCategoryId("-1");
                                        last.setCategoryIds(ids);
                                        subsetChannels.add(0, last);
                                    }

                                }
                            }

                            myHomeChannelAdapter.setNewData(myChannelList);
                            // On a reload the selected channel is found again by id and replaced
                            // with its fresh bean; if no id matches, the old bean stays current
                            // and the bar selection is not moved.
                            if (currentChannelBean != null) {
                                for (int i = 0; i < myChannelList.size(); i++) {
                                    ChannelBean bean = myChannelList.get(i);
                                    if (bean.getCategoryId().equals(currentChannelBean.getCategoryId())) {
                                        myHomeChannelAdapter.setSelectPosition(i);
                                        currentChannelBean = myChannelList.get(i);
                                        break;
                                    }
                                }
                            } else {
                                // On the first load the recommended channel at index 0 becomes
                                // selected and current.
                                myHomeChannelAdapter.setSelectPosition(0);
                                currentChannelBean = myChannelList.get(0);
                            }
                            // The sub-channel list is filled from the first channel only when that
                            // channel has sub-channels.
                            if (!CommonUtil.isListEmpty(myChannelList.get(0).getSubsetChannels())) {
                                secondLevelList.clear();
                                secondLevelList.addAll(myChannelList.get(0).getSubsetChannels());
                                secondLevelAdapter.setNewData(secondLevelList);
                            }


                        } else {
                            // A response that says the user is not logged in also shows the
                            // activity's login dialog; the server message is shown for every
                            // failed response.
                            if (baseResponse.noLogin()) {
                                ((MainActivity) getActivity()).noLoginDialog.show();
                            }
                            showMsgSingle(baseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsgSingle("网络连接失败");
                    }
                });
    }


    private void getBanner() {
        HttpHelper.getApi().getBannerApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(HomeFragment.this))
                .subscribe(new Consumer<BaseResponse<List<BannerBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<BannerBean>> baseResponse) throws Exception {
                        if (baseResponse.isSuccess()) {
                            bannerList.clear();
                            // The response list becomes bannerList and is also given to the
                            // adapter, so clicks and the drawn images use one list.
                            bannerList = baseResponse.getData();
                            homeBannerAdapter.setDatas(baseResponse.getData());
                        } else {
                            if (baseResponse.noLogin()) {
                                ((MainActivity) getActivity()).noLoginDialog.show();
                            }
                            showMsgSingle(baseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsgSingle("网络连接失败");
                    }
                });
    }


    /**
     * Shows the guide advert as an image or a video depending on its URL; an empty value leaves
     * the block as it is.
     */
    private void getGuideAdvert() {
        HttpHelper.getApi().getHomeVideoApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(HomeFragment.this))
                .subscribe(new Consumer<BaseResponse<GuideAdBean>>() {
                    @Override
                    public void accept(BaseResponse<GuideAdBean> baseResponse) throws Exception {
                        if (baseResponse.isSuccess()) {
                            GuideAdBean guideAdBean = baseResponse.getData();
                            if (!TextUtils.isEmpty(guideAdBean.getParamValue())) {
                                try {
                                    // The type test is a case-insensitive substring check anywhere
                                    // in the value: "…/ad.PNG" counts as an image, while a URL
                                    // with none of jpg, jpeg or png is played as a video.
                                    if (guideAdBean.getParamValue().toLowerCase().contains("jpg")
                                            || guideAdBean.getParamValue().toLowerCase().contains("jpeg")
                                            || guideAdBean.getParamValue().toLowerCase().contains("png")) {
                                        binding.videoLayout.setVisibility(View.VISIBLE);
                                        binding.adImage.setVisibility(View.VISIBLE);
                                        binding.btnHorn.setVisibility(View.GONE);
                                        binding.player.setVisibility(View.GONE);
                                        Glide.with((Context) mContext)
                                                .load(guideAdBean.getParamValue())
                                                .into(binding.adImage);
                                    } else {
                                        binding.videoLayout.setVisibility(View.VISIBLE);
                                        binding.adImage.setVisibility(View.GONE);

                                        binding.btnHorn.setVisibility(View.VISIBLE);
                                        binding.btnClose.setVisibility(View.VISIBLE);
                                        binding.player.setVisibility(View.VISIBLE);
                                        // The previous video is released before the new URL is
                                        // set, then playback starts muted with hornOff set to
                                        // match.
                                        binding.player.release();
                                        binding.player.setUrl(guideAdBean.getParamValue());
                                        StandardVideoController controller = new StandardVideoController(mContext);
                                        controller.addDefaultControlComponent("", false);
                                        binding.player.setVideoController(controller);
                                        binding.player.start();
                                        binding.player.setMute(true);
                                        hornOff = true;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            if (baseResponse.noLogin()) {
                                ((MainActivity) getActivity()).noLoginDialog.show();
                            }
                            showMsgSingle(baseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsgSingle("网络连接失败");
                    }
                });
    }


    private void getInfoChannel() {
        // Removes any queued rotation message before the request so the handler does not step
        // through a tab list about to be replaced.
        mHandler.removeCallbacksAndMessages(null);
        HttpHelper.getApi().getInfoChannelApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(HomeFragment.this))
                .subscribe(new Consumer<BaseResponse<List<InfoChannelBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<InfoChannelBean>> baseResponse) throws Exception {
                        if (baseResponse.isSuccess()) {
                            // Reaching a successful response is what lets onResume start reloading
                            // title lists.
                            firstCome = false;
                            infoTitleList.clear();
                            infoTitleList.addAll(baseResponse.getData());
                            homeInfoTitleAdapter.setNewData(infoTitleList);
                            if (!CommonUtil.isListEmpty(infoTitleList)) {
                                // The first tab is selected, and the content list shows its titles
                                // only if it has any; otherwise the content list is left
                                // untouched.
                                infoTitleList.get(0).setSelected(true);
                                homeInfoTitleAdapter.setCurrentChannelBean(infoTitleList.get(0));

                                if (!CommonUtil.isListEmpty(infoTitleList.get(0).getTitleList())) {
                                    infoContentList.clear();
                                    infoContentList.addAll(infoTitleList.get(0).getTitleList());
                                    homeInfoContentAdapter.setNewData(infoContentList);
                                }

                                // Rotation restarts from the first tab, and the tab bar is
                                // scrolled back to it.
                                currentPosition = 0;
                                binding.infoLabRv.scrollToPosition(0);
                                // The first rotation step runs 10 seconds (10000 ms) after the
                                // tabs load; a step queued by a load answered earlier is dropped.
                                mHandler.removeMessages(2110);
                                mHandler.sendEmptyMessageDelayed(2110, 10000);
                            }
                        } else {
                            if (baseResponse.noLogin()) {
                                ((MainActivity) getActivity()).noLoginDialog.show();
                            }
                            showMsgSingle(baseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsgSingle("网络连接失败");
                    }
                });
    }


    /**
     * Loads one page of titles for a channel by id: page 1 replaces totalList and later pages
     * append and close the load-more footer. Items that the music service has in its shown window
     * and is playing are flagged as playing before binding.
     */
    private void getInfoTitle(String channelId) {
        HttpHelper.getApi().getInfoTitleApi(channelId, currentPage, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(HomeFragment.this))
                .subscribe(new Consumer<BaseResponse<InfoTitleBean>>() {
                    @Override
                    public void accept(BaseResponse<InfoTitleBean> baseResponse) throws Exception {
                        if (baseResponse.isSuccess()) {
                            if (currentPage == 1) {
                                totalList.clear();
                                totalList.addAll(baseResponse.getData().getRecords());
                            } else {
                                binding.refresh.finishLoadMore();
                                totalList.addAll(baseResponse.getData().getRecords());
                            }

                            MainActivity main = (MainActivity) getActivity();
                            if (main.mservice != null) {
                                MusicService mservice = main.mservice;
                                if (mservice.isWindowShown()) {
                                    for (int i = 0; i < totalList.size(); i++) {
                                        InfoTitleBean.TitleBean data = totalList.get(i);
                                        if (data.getId().equals(mservice.getInfoId())
                                                && mservice.isPlaying()) {
                                            data.setPlaying(true);
                                        }
                                    }
                                }
                            }

                            infoListAdapter.setNewData(totalList);
                            // An empty result shows the empty layout inside the course and
                            // information area.
                            if (CommonUtil.isListEmpty(totalList)) {
                                infoListAdapter.setEmptyView(R.layout.empty_layout, binding.courseInfoLayout);
                            }
                            // Storing the server total here is what load-more checks against.
                            totalNum = baseResponse.getData().getTotal();
                            binding.refresh.finishRefresh(true);
                        } else {
                            if (baseResponse.noLogin()) {
                                ((MainActivity) getActivity()).noLoginDialog.show();
                            }
                            showMsgSingle(baseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // A failed later page steps the counter back so the next load-more asks
                        // for the same page: page 3 failing leaves currentPage at 2. Both the
                        // refresh and the load-more indicators are closed as failed.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        binding.refresh.finishRefresh(false);
                        binding.refresh.finishLoadMore(false);
                        showMsgSingle("网络连接失败");
                    }
                });
    }

    // 课程/资讯
    private void getCourseInfoTitle(List<String> ids) {
        InfoCourseParam courseParam = new InfoCourseParam();
        courseParam.setCurrent(currentPage);
        courseParam.setSize(pageSize);
        courseParam.setCategoryIds(ids);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), mGson.toJson(courseParam));
        HttpHelper.getApi().getCurseOrInfoApi(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(HomeFragment.this))
                .subscribe(new Consumer<BaseResponse<InfoTitleBean>>() {
                    @Override
                    public void accept(BaseResponse<InfoTitleBean> baseResponse) throws Exception {
                        if (baseResponse.isSuccess()) {
                            if (currentPage == 1) {
                                totalList.clear();
                                totalList.addAll(baseResponse.getData().getRecords());
                            } else {
                                binding.refresh.finishLoadMore();
                                totalList.addAll(baseResponse.getData().getRecords());
                            }
                            // Every item is flagged as industry, which makes getAudios use its
                            // name and image URL instead of its title and information URL.
                            for (int i = 0; i < totalList.size(); i++) {
                                InfoTitleBean.TitleBean data = totalList.get(i);
                                data.setIndustry(true);
                            }

                            MainActivity main = (MainActivity) getActivity();
                            if (main.mservice != null) {
                                MusicService mservice = main.mservice;
                                if (mservice.isWindowShown()) {
                                    for (int i = 0; i < totalList.size(); i++) {
                                        InfoTitleBean.TitleBean data = totalList.get(i);
                                        if (data.getId().equals(mservice.getInfoId())
                                                && mservice.isPlaying()) {
                                            data.setPlaying(true);
                                        }
                                    }
                                }
                            }

                            infoListAdapter.setNewData(totalList);
                            if (CommonUtil.isListEmpty(totalList)) {
                                infoListAdapter.setEmptyView(R.layout.empty_layout,binding.courseInfoLayout);
                            }
                            totalNum = baseResponse.getData().getTotal();
                            binding.refresh.finishRefresh(true);
                        } else {
                            if (baseResponse.noLogin()) {
                                ((MainActivity) getActivity()).noLoginDialog.show();
                            }
                            showMsgSingle(baseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        binding.refresh.finishRefresh(false);
                        binding.refresh.finishLoadMore(false);
                        showMsgSingle("网络连接失败");
                    }
                });
    }


    /**
     * Loads one page of recommended courses using current, size and type; page 1 replaces the grid
     * and later pages append and close the load-more footer.
     */
    private void getRemCourse() {
        HttpHelper.getApi().getCourseApi(current, size, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(HomeFragment.this))
                .subscribe(new Consumer<BaseResponse<RecommendCourseBean>>() {
                    @Override
                    public void accept(BaseResponse<RecommendCourseBean> baseResponse) throws Exception {
                        if (baseResponse.isSuccess()) {
                            if (current == 1) {
                                recommendList.clear();
                                recommendList.addAll(baseResponse.getData().getRecords());
                            } else {
                                binding.refresh.finishLoadMore();
                                recommendList.addAll(baseResponse.getData().getRecords());
                            }
                            // The server total replaces the starting value of 10 and bounds
                            // further load-more requests.
                            totalAllNum = baseResponse.getData().getTotal();
                            recommendAdapter.setNewData(recommendList);
                            binding.refresh.finishRefresh(true);
                        } else {
                            if (baseResponse.noLogin()) {
                                ((MainActivity) getActivity()).noLoginDialog.show();
                            }
                            showMsgSingle(baseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // As with the title list, a failed later page steps current back by one so
                        // the same page is retried.
                        if (current > 1) {
                            current--;
                        }
                        binding.refresh.finishRefresh(false);
                        binding.refresh.finishLoadMore(false);
                        showMsgSingle("网络连接失败");
                    }
                });
    }


    /**
     * Fetches the audio links for one list item and starts, toggles or switches playback in the
     * host activity's music service. The loading dialog is dismissed on success and on failure; a
     * response that is not a success only dismisses it.
     */
    private void getAudios(InfoTitleBean.TitleBean titleBean) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        HttpHelper.getApi().getAudioApi(titleBean.getId(), "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(HomeFragment.this))
                .subscribe(new Consumer<BaseResponse<AudioWrapBean>>() {
                    @Override
                    public void accept(BaseResponse<AudioWrapBean> baseResponse) throws Exception {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (baseResponse.isSuccess()) {
                            audioWrap = baseResponse.getData();
                            if (audioWrap != null) {
                                // Marks the learning record's medium type "1" and the wrapper's
                                // type 1 before the links are handed on.
                                learningRecordsBeen.setMediumType("1");
                                audioWrap.setType(1);

                                List<AudioLinkBean> links = audioWrap.getLinkUrl();
                                MainActivity main = (MainActivity) getActivity();
                                if (main.mservice != null) {
                                    // Every other item's playing flag is cleared first, so at most
                                    // the requested item can show as playing.
                                    for (int i = 0; i < infoListAdapter.getData().size(); i++) {
                                        InfoTitleBean.TitleBean bean = (InfoTitleBean.TitleBean) infoListAdapter.getData().get(i);
                                        if (!bean.getId().equals(titleBean.getId())) {
                                            bean.setPlaying(false);
                                        }
                                    }
                                    infoListAdapter.notifyDataSetChanged();

                                    MusicService mservice = main.mservice;
                                    String title = "";
                                    String pic = "";
                                    // Course items from getCourseInfoTitle carry a name and image
                                    // URL; information items carry a title and information URL.
                                    if (titleBean.isIndustry()) {
                                        title = titleBean.getName();
                                        pic = titleBean.getImageUrl();
                                    } else {
                                        title = titleBean.getTitle();
                                        pic = titleBean.getInformationUrl();
                                    }
                                    // With no window shown, the service gets the title, picture
                                    // and links and its window is opened. With a window shown and
                                    // service type "1", the same item toggles play and pause; a
                                    // different item, or any other service type, just loads the
                                    // new item's data.
                                    if (!mservice.isWindowShown()) {
                                        mservice.setTitleData(title, pic);
                                        mservice.setInfoData(titleBean.getId(), "", 0, links);
                                        mservice.showWindow();
                                        titleBean.setPlaying(true);
                                    } else {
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
                                                mservice.setTitleData(title, pic);
                                                mservice.setInfoData(titleBean.getId(), "", 0, links);
                                                titleBean.setPlaying(true);
                                            }
                                        } else {
                                            mservice.setTitleData(title, pic);
                                            mservice.setInfoData(titleBean.getId(), "", 0, links);
                                            titleBean.setPlaying(true);
                                        }
                                    }
                                }

                                // Redraws again because the requested item's flag was changed
                                // after the first redraw.
                                infoListAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        throwable.printStackTrace();
                        showMsg("网络连接失败");
                    }
                });
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.e("TAG", "HomeFragment>>>>>>>>>>>>>>>>>>>>onHiddenChanged :" + hidden);
        if (!hidden) {
            initData();
        }
    }


    // 每 10 秒轮换一次资讯栏目
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2110) {
                // A step reschedules itself only when tabs exist, so an empty tab list ends the
                // rotation until getInfoChannel queues a new first step.
                if (!CommonUtil.isListEmpty(infoTitleList)) {
                    InfoChannelBean old = infoTitleList.get(currentPosition);
                    old.setSelected(false);

                    currentPosition++;
                    if (currentPosition == infoTitleList.size()) {
                        currentPosition = 0;
                    }

                    binding.infoLabRv.smoothScrollToPosition(currentPosition);

                    InfoChannelBean bean = infoTitleList.get(currentPosition);
                    bean.setSelected(true);

                    homeInfoTitleAdapter.setCurrentChannelBean(bean);


                    homeInfoTitleAdapter.notifyDataSetChanged();
                    infoContentList.clear();
                    if (!CommonUtil.isListEmpty(bean.getTitleList())) {
                        infoContentList.addAll(bean.getTitleList());
                    }
                    homeInfoContentAdapter.setNewData(infoContentList);

                    // Queues the next step ten seconds later.
                    mHandler.sendEmptyMessageDelayed(2110, 10000);
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected boolean openEventBus() {
        return true;
    }

}
