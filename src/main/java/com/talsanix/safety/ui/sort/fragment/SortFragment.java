/*
 * Shows a filterable, paged course list driven by two category rows and a sort row. Loading
 * categories builds the first-level list with a leading all-categories entry, puts an aggregate
 * entry in front of each non-empty second level, selects the first entry and fetches page one of
 * courses. Each tap on a category or sort chip updates the shared selection fields and fetches
 * again from page one. Pull-to-refresh and load-more move currentPage, and the response either
 * replaces or extends courseList. getCourseList reads firstCategoryItem, which is only set after a
 * successful category load.
 */
package com.talsanix.safety.ui.sort.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.talsanix.safety.R;
import com.talsanix.safety.SafetyApplication;
import com.talsanix.safety.base.BaseFragment;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.CategoryBean;
import com.talsanix.safety.bean.CategoryParam;
import com.talsanix.safety.bean.CategoryScreen;
import com.talsanix.safety.bean.CourseWrapBean;
import com.talsanix.safety.bean.UserDetailBean;
import com.talsanix.safety.databinding.FragmentSortBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.MainActivity;
import com.talsanix.safety.ui.exam.activity.HtmlActivity;
import com.talsanix.safety.ui.setting.activity.IdentityAuthenticationOneActivity;
import com.talsanix.safety.ui.sort.adapter.CourseList2Adapter;
import com.talsanix.safety.ui.sort.adapter.FirstLevelAdapter;
import com.talsanix.safety.ui.sort.adapter.ScreenAdapter;
import com.talsanix.safety.ui.sort.adapter.SecondLevelAdapter;
import com.talsanix.safety.utils.CommonUtil;
import com.talsanix.safety.widget.CustomDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Hosted by MainActivity, whose userDetail and noLoginDialog it reaches by casting getActivity().
 */
public class SortFragment extends BaseFragment<FragmentSortBinding, MainActivity> {

    private FirstLevelAdapter firstLevelAdapter;
    /**
     * Backing list for the first-level row; after a category load, index 0 is the synthetic
     * all-categories entry with an empty id and an empty second level.
     */
    private List<CategoryBean> firstList = new ArrayList<>();
    /**
     * Currently selected first-level entry; it stays null until the first successful category
     * load, and getCourseList dereferences it.
     */
    private CategoryBean firstCategoryItem;

    private SecondLevelAdapter secondLevelAdapter;
    /**
     * Reused buffer that first-level taps refill with the tapped entry's second-level list.
     */
    private List<CategoryBean.SecondWrapBean> secondList = new ArrayList<>();
    /**
     * Selected second-level entry; null when the all-categories entry or a childless first level
     * is chosen, and null makes getCourseList send no second-level filter.
     */
    private CategoryBean.SecondWrapBean secondCategoryItem;

    private ScreenAdapter screenAdapter;
    private List<CategoryScreen> screenList = new ArrayList<>();
    /**
     * Selected sort option whose id is sent as the sort parameter; it starts as the first option
     * built in initView.
     */
    private CategoryScreen categoryScreen;

    private CourseList2Adapter courseListAdapter;
    /**
     * Course rows accumulated across pages; a page-one response replaces them and later pages
     * append.
     */
    private List<CourseWrapBean.CourseBean> courseList = new ArrayList<>();

    /**   当前页   */
    private int currentPage = 1;
    /**   每页数量   */
    private int pageSize = 10;
    /**   总课程数量   */
    private int totalAllNum = 10;

    private String sort = "1";

    private Gson mGson = new Gson();

    /**
     * Stays true until the first successful category load, so onResume does not call getCourseList
     * while firstCategoryItem is still null.
     */
    private boolean firstCome = true;

    public static SortFragment getInstance() {
        SortFragment sortFragment = new SortFragment();
        Bundle bundle = new Bundle();
        sortFragment.setArguments(bundle);

        return sortFragment;
    }

    @Override
    public void initView() {
        // Clearing first keeps repeated initView calls from duplicating the four sort options.
        screenList.clear();

        // Each option's id is sent unchanged as the sort parameter; option "1" is marked selected
        // to match the initial categoryScreen.
        categoryScreen = new CategoryScreen("1", "最新");
        categoryScreen.setSelected(true);
        screenList.add(categoryScreen);
        screenList.add(new CategoryScreen("4", "好评优先"));
        screenList.add(new CategoryScreen("3", "学习人数"));
        screenList.add(new CategoryScreen("2", "收藏量"));

        //一级分类
        binding.firstLevelRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        firstLevelAdapter = new FirstLevelAdapter(firstList);
        binding.firstLevelRv.setAdapter(firstLevelAdapter);

        //二级分类
        binding.secondLevelRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        secondLevelAdapter = new SecondLevelAdapter(secondList);
        binding.secondLevelRv.setAdapter(secondLevelAdapter);

        //排序
        binding.screenRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        screenAdapter = new ScreenAdapter(screenList);
        binding.screenRv.setAdapter(screenAdapter);
        // Position 0 matches the option selected above, and the tap handler only acts while a
        // current position other than -1 is set.
        screenAdapter.setCurrentPosition(0);

        //列表
        binding.listRv.setLayoutManager(new LinearLayoutManager(mContext));
        courseListAdapter = new CourseList2Adapter(courseList);
        binding.listRv.setAdapter(courseListAdapter);

    }

    @Override
    protected void initListener() {
        // A refresh always restarts from page one, so the response handler replaces courseList.
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            currentPage = 1;
            getCourseList();
        });

        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // totalAllNum holds the total from the last response. Example: with 10 per page
                // and a total of 23, list sizes 10 and 20 fetch pages 2 and 3; at size 23 the
                // check fails and the no-more-data message shows.
                if (courseList.size() < totalAllNum) {
                    // Incremented before the request; both failure paths decrement it again, so a
                    // retry asks for the same page.
                    currentPage++;
                    getCourseList();
                } else {
                    showMsg("没有更多数据了");
                    binding.refresh.finishLoadMore();
                }
            }
        });

        firstLevelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps do nothing while no first-level entry is current, which holds until a
                // category load sets position 0.
                if (firstLevelAdapter.getCurrentPosition() != -1) {
                    // Clears the old highlight before marking the tapped entry, so one first-level
                    // chip stays selected.
                    firstLevelAdapter.getData().get(firstLevelAdapter.getCurrentPosition()).setSelected(false);

                    firstCategoryItem = firstLevelAdapter.getData().get(position);
                    firstCategoryItem.setSelected(true);
                    firstLevelAdapter.setCurrentPosition(position);

                    // The previous second-level highlight is cleared only when that row has data
                    // and a current position.
                    if (CommonUtil.isListEmpty(secondLevelAdapter.getData()))  {}
                    else {
                        if (secondLevelAdapter.getCurrentPosition() == -1) {}
                        else {
                            secondLevelAdapter.getData().get(secondLevelAdapter.getCurrentPosition()).setSelected(false);

                        }
                    }
                    secondList.clear();
                    // When non-empty, the tapped entry's second level already starts with the
                    // aggregate entry added by getCAllCategory.
                    secondList.addAll(firstCategoryItem.getSecondary());

                    // The all-categories entry has an empty second level, so no second-level
                    // choice is kept.
                    if ("全部分类".equals(firstCategoryItem.getName())) {
                        secondCategoryItem = null;
                        secondLevelAdapter.setNewData(secondList);
                    } else {
                        if (CommonUtil.isListEmpty(secondList)) {
                            secondCategoryItem = null;

                            secondLevelAdapter.setNewData(secondList);
                        } else {
                            // Selects index 0, the aggregate entry, so the first fetch for a new
                            // first level covers all of its children.
                            secondCategoryItem = secondList.get(0);
                            secondCategoryItem.setSelected(true);
                            secondLevelAdapter.setCurrentPosition(0);

                            secondLevelAdapter.setNewData(secondList);
                        }
                    }
                    secondLevelAdapter.notifyDataSetChanged();
                    firstLevelAdapter.notifyDataSetChanged();

                    // Any change of filter restarts paging, and the page-one response replaces the
                    // list.
                    currentPage = 1;
                    getCourseList();
                }
            }
        });

        secondLevelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (secondLevelAdapter.getCurrentPosition() != -1) {
                    secondLevelAdapter.getData().get(secondLevelAdapter.getCurrentPosition()).setSelected(false);

                    // The first-level choice is kept; only the second-level id filter changes.
                    secondCategoryItem = secondLevelAdapter.getData().get(position);
                    secondLevelAdapter.setCurrentPosition(position);

                    secondCategoryItem.setSelected(true);
                    secondLevelAdapter.notifyDataSetChanged();

                    currentPage = 1;
                    getCourseList();
                }
            }
        });

        screenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the same single-highlight pattern as the category rows; the new
                // categoryScreen id becomes the sort parameter.
                if (screenAdapter.getCurrentPosition() != -1) {
                    screenAdapter.getData().get(screenAdapter.getCurrentPosition()).setSelected(false);

                    categoryScreen = screenAdapter.getData().get(position);
                    categoryScreen.setSelected(true);
                    screenAdapter.setCurrentPosition(position);
                    screenAdapter.notifyDataSetChanged();

                    currentPage = 1;
                    getCourseList();
                }
            }
        });

        courseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserDetailBean userDetailBean;
                // Prefers the application-wide user detail and falls back to the one held by
                // MainActivity.
                if(SafetyApplication.getInstance().userDetailBean!=null){
                    userDetailBean = SafetyApplication.getInstance().userDetailBean;
                }else {
                    userDetailBean = ((MainActivity)getActivity()).userDetail;
                }
                // The course page opens only for a user whose isMaterial flag is true; the tapped
                // course id is appended as the id query parameter.
                if (userDetailBean!=null&&userDetailBean.isMaterial()){
                    String webUrl="https://training.example/examAPP/#/pages/training-detail/training-detail?id="+courseListAdapter.getData().get(position).getId();
                    HtmlActivity.jumpActivity(mContext,webUrl);

                }else {
                    // Otherwise a dialog offers to start identity verification, and cancelling
                    // just closes it.
                    CustomDialog customDialog = new CustomDialog(mContext, "请先实名认证", "实名认证后才可继续查看", "取消", "去认证", new CustomDialog.DialogListener() {
                        @Override
                        public void onSelect() {
                            IdentityAuthenticationOneActivity.jumpActivity(mContext);
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                    customDialog.show();
                }

            }
        });
    }

    @Override
    protected void initData() {
        // The returned bundle is not used; loading categories comes first because its success
        // triggers the first course fetch.
        getArguments();
        getCAllCategory();
    }

    private void getCourseList() {
        // Builds a JSON body from the current selection and page. Example: if first level X has
        // children a and b and its aggregate entry is selected, categoryId2 is [a, b]; choosing
        // child b alone sends [b].
        CategoryParam param = new CategoryParam();
        param.setCategoryId1(firstCategoryItem.getId());
        // For the all-categories entry, categoryId1 is the empty id set in getCAllCategory and no
        // second-level filter is sent.
        if ("全部分类".equals(firstCategoryItem.getName())) {
            param.setCategoryId2(null);
        } else {
            if (secondCategoryItem == null) {
                param.setCategoryId2(null);
            } else {
                if (secondCategoryItem.isAll()) {
                    param.setCategoryId2(secondCategoryItem.getIds());
                } else {
                    List<String> tempCategoryId2 = new ArrayList<>();
                    tempCategoryId2.add(secondCategoryItem.getId());
                    param.setCategoryId2(tempCategoryId2);
                }
            }
        }

        param.setSort(categoryScreen.getId());
        // Page number and page size go as strings, so page 2 with size 10 sends "2" and "10".
        param.setCurrent("" + currentPage);
        param.setSize("" + pageSize);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), mGson.toJson(param));
        // The request runs on the io scheduler and results arrive on the main thread; RxLife binds
        // the subscription to this fragment's lifecycle.
        HttpHelper.getApi()
                .getCourseApi2(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<CourseWrapBean>>() {
            @Override
            public void accept(BaseResponse<CourseWrapBean> baseResponse) throws Exception {
                // Finishing refresh on every response ends the spinner whether a pull or a filter
                // change started the fetch.
                binding.refresh.finishRefresh();
                if (baseResponse.isSuccess()) {
                    if (currentPage == 1) {
                        courseList.clear();
                        courseList.addAll(baseResponse.getData().getRecords());
                        // The empty view is set only on page one, when the filter matches no
                        // courses.
                        if (CommonUtil.isListEmpty(courseList)) {
                            courseListAdapter.setEmptyView(R.layout.empty_layout, binding.refresh);
                        }
                    } else {
                        courseList.addAll(baseResponse.getData().getRecords());
                        binding.refresh.finishLoadMore();
                    }
                    courseListAdapter.setNewData(courseList);

                    // Stored after each success so the load-more check compares against the newest
                    // total.
                    totalAllNum = baseResponse.getData().getTotal();
                } else {
                    // Its result is not checked here, and the server message is shown in every
                    // case.
                    baseResponse.noLogin();
                    showMsg(baseResponse.getMsg());
                    // Undoes the increment made in onLoadMore so the next load-more asks for the
                    // same page again.
                    if (currentPage > 1) {
                        currentPage--;
                        binding.refresh.finishLoadMore();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Both indicators are closed because the failed request may have come from either
                // gesture.
                binding.refresh.finishRefresh();
                binding.refresh.finishLoadMore();
                if (currentPage > 1) {
                    currentPage--;
                }
                loadingDialog.dismiss();
                throwable.printStackTrace();
                showMsg("网络连接失败");
            }
        });
    }

    private void getCAllCategory() {
        HttpHelper.getApi()
                .getCategoryApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<List<CategoryBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<CategoryBean>> listBaseResponse) throws Exception {
                        if (listBaseResponse.isSuccess()) {
                            // Marks the categories as loaded, so onResume may fetch courses from
                            // now on.
                            firstCome = false;
                            firstList.clear();
                            // Synthetic first entry whose empty id means no first-level filter.
                            CategoryBean allBean = new CategoryBean();
                            allBean.setId("");
                            allBean.setName("全部分类");
                            firstList.add(allBean);
                            firstList.addAll(listBaseResponse.getData());
                            firstList.get(0).setSelected(true);
                            firstLevelAdapter.setNewData(firstList);
                            firstLevelAdapter.setCurrentPosition(0);

                            // Normalises every second level. The all-categories entry and
                            // childless entries get an empty list, and the others get an aggregate
                            // entry at index 0 holding every child id. Example: children with ids
                            // a and b produce an entry marked all with ids [a, b].
                            for (int i = 0; i < firstList.size(); i++) {
                                CategoryBean categoryBean = firstList.get(i);

                                if ("全部分类".equals(categoryBean.getName())) {
                                    categoryBean.setSecondary(new ArrayList<>());
                                } else {
                                    if (CommonUtil.isListEmpty(categoryBean.getSecondary())) {
                                        categoryBean.setSecondary(new ArrayList<>());
                                    } else {
                                        List<String> tempIds = new ArrayList<>();
                                        for (int j = 0; j < categoryBean.getSecondary().size(); j++) {
                                            tempIds.add(categoryBean.getSecondary().get(j).getId());
                                        }

                                        CategoryBean.SecondWrapBean allSecond = new CategoryBean.SecondWrapBean();
                                        allSecond.setName("全部分类");
                                        allSecond.setAll(true);
                                        allSecond.setIds(tempIds);
                                        // Inserted after the ids are collected, so the aggregate
                                        // entry is not counted among them.
                                        categoryBean.getSecondary().add(0, allSecond);
                                    }
                                }
                            }

                            // Each load resets to the default selection, so earlier category
                            // choices are dropped.
                            firstCategoryItem = firstList.get(0);
                            secondCategoryItem = null;

                            // Hands the adapter the first entry's own list rather than secondList,
                            // which later first-level taps refill.
                            secondLevelAdapter.setNewData(firstCategoryItem.getSecondary());
                            currentPage = 1;

                            getCourseList();
                        } else {
                            // The activity's login dialog appears only when the response reports
                            // no login, but the message shows in every case.
                            if (listBaseResponse.noLogin()){
                                ((MainActivity)getActivity()).noLoginDialog.show();
                            }
                            showMsgSingle(listBaseResponse.getMsg());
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

    @Override
    public void onResume() {
        super.onResume();
        // Once categories exist, each return fetches page one again and keeps the current filters.
        if (!firstCome) {
            currentPage = 1;
            getCourseList();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.e("TAG", "SortFragment>>>>>>>>>>>>>>>>>>>>onHiddenChanged :" + hidden);
        // Becoming visible reloads categories, which resets the selection and then fetches page
        // one of courses.
        if (!hidden) {
            getCAllCategory();
        }
    }

}
