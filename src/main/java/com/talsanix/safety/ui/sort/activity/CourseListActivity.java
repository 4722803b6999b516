/*
 * Shows a paged list of courses for one second-level category and lets the user switch category,
 * change the sort order and page through results. The category and the full category tree arrive
 * through the launching intent; dealIntent settles which first- and second-level items are
 * current, and initData then loads page one. Every fetch goes through getCourseList, which reads
 * the shared fields categoryId, sort and currentPage, so each filter or sort change sets those
 * fields first, resets currentPage to 1 and then calls it. Both popups are rebuilt on every open,
 * but they change the same category objects and fields, so a selection persists between openings.
 */
package com.talsanix.safety.ui.sort.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.CategoryBean;
import com.talsanix.safety.bean.CourseWrapBean;
import com.talsanix.safety.databinding.ActivityCourseListBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.exam.activity.HtmlActivity;
import com.talsanix.safety.ui.setting.activity.IdentityAuthenticationOneActivity;
import com.talsanix.safety.ui.sort.adapter.CourseListAdapter;
import com.talsanix.safety.ui.sort.adapter.RightCategoryAdapter;
import com.talsanix.safety.ui.sort.adapter.leftCategoryAdapter;
import com.talsanix.safety.utils.CommonUtil;
import com.talsanix.safety.widget.BackgroundDarkPopupWindow;
import com.talsanix.safety.widget.CustomDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseListActivity extends BaseActivity<ActivityCourseListBinding> {
    /**
     * Starts as the category passed in the intent and is then replaced by whichever item in
     * rightList is flagged selected; it is also the item the category popup highlights.
     */
    private CategoryBean.SecondWrapBean currentSecondCategory;
    private CategoryBean currentFirstCategory;
    /**
     * The id is the filter sent with every course request and the name is the title shown in the
     * header; both change only when a second-level item is picked in the popup.
     */
    private String categoryId,categoryName;
    private CourseListAdapter courseListAdapter;
    private Gson mGson=new Gson();
    /**
     * One list instance backs the adapter for the whole activity: page one replaces its contents
     * and later pages append to it.
     */
    private List<CourseWrapBean.CourseBean> courseList=new ArrayList<>();
    private List<CategoryBean> leftList=new ArrayList<>();
    /**
     * Kept as fields so the item and option click handlers can dismiss the popup that created
     * them.
     */
    private BackgroundDarkPopupWindow categoryDialog;
    private BackgroundDarkPopupWindow sortDialog;
    private List<CategoryBean.SecondWrapBean> rightList=new ArrayList<>();
    /**
     * The page number requested next; it is reset to 1 for a refresh, a new filter or a new sort,
     * and moved back by one if a later page fails.
     */
    private int currentPage=1;
    private int pageSize=10;
    /**
     * Starts at 10 and is overwritten with the server's total after each successful response;
     * load-more compares the list size against it.
     */
    private int totalAllNum=10;
    /**
     * Sort code sent with each request, one of "1" to "4", each tied to one option in the sort
     * popup.
     */
    private String sort="1";

    @Override
    public void dealIntent() {
        // Both extras are read without checks; jumpActivity puts them in, and the list must hold
        // at least one category because of the fallback below.
        currentSecondCategory= (CategoryBean.SecondWrapBean) getIntent().getSerializableExtra("category");
        leftList= (List<CategoryBean>) getIntent().getSerializableExtra("categoryList");
        // The id and name are read before the loops below run, so the query and title use the
        // passed-in category even if a different item in the tree is flagged selected.
        categoryId=currentSecondCategory.getId();
        categoryName=currentSecondCategory.getName();
        // Picks the first first-level category flagged selected; if none is flagged, the first one
        // in the list becomes current.
        for (int i = 0; i < leftList.size(); i++) {
            if (leftList.get(i).isSelected()){
                currentFirstCategory=leftList.get(i);
                break;
            }
        }
        if (null==currentFirstCategory){
            currentFirstCategory=leftList.get(0);
        }
      // The right-hand list is the secondary list of the current first-level category, and the
      // loop moves currentSecondCategory onto its selected item if one is flagged.
      rightList= currentFirstCategory.getSecondary();
      for (int i = 0; i < rightList.size(); i++) {
          if (rightList.get(i).isSelected()){
              currentSecondCategory=rightList.get(i);
              break;
          }
      }
        if (null==currentSecondCategory){
            currentSecondCategory=rightList.get(0);
        }
    }

    @Override
    public void initView() {
        // Shows the name of the category taken from the intent; the popup handler updates this
        // text later.
        binding.leftTextview.setText(categoryName);

        binding.listRecycler.setLayoutManager(new LinearLayoutManager(this));

        // Gets the same list object that getCourseList fills, so later setNewData calls pass the
        // adapter the list it already holds.
        courseListAdapter=new CourseListAdapter(courseList);
        binding.listRecycler.setAdapter(courseListAdapter);

    }

    @Override
    protected void initListener() {
        binding.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.leftMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showCategoryDialog(binding.typeMenuLayout);
            }
        });

        binding.btnSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSortDialog(binding.typeMenuLayout);
            }
        });

        // Opening a course requires the user's material flag; without it a dialog offers to go to
        // identity authentication and nothing opens. Otherwise the course id at the tapped
        // position is added to a detail-page address and shown in HtmlActivity.
        courseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!SafetyApplication.getInstance().userDetailBean.isMaterial()){
                    new CustomDialog(CourseListActivity.this, "请先实名认证","实名认证后才可继续查看", "取消", "去认证", new CustomDialog.DialogListener() {
                        @Override
                        public void onSelect() {
                            IdentityAuthenticationOneActivity.jumpActivity(CourseListActivity.this);
                        }

                        @Override
                        public void onCancle() {

                        }
                    }).show();
                    return;
                }

                String url="https://training.example/examAPP/#/pages/training-detail/training-detail?id="+ courseListAdapter.getData().get(position).getId();
                HtmlActivity.jumpActivity(CourseListActivity.this,url);
            }
        });

        // Pull-to-refresh goes back to page one, so the success handler clears the list instead of
        // appending to it.
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            currentPage=1;
            getCourseList();
        });

        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Loads another page only while fewer items are held than the server total. With a
                // total of 25 and a page size of 10, pages 2 and 3 load, and at 25 items the next
                // pull shows the no-more-data message.
                if (courseList.size()<totalAllNum){//可以加载
                    currentPage++;
                    getCourseList();
                }else {
                    showMsg("没有更多数据了");
                    binding.refresh.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void initData() {
        getCourseList();

    }

    /**
     * Requests one page for the current category, sort and page, runs the call on the io scheduler
     * and delivers the result on the main thread, and binds the subscription to this activity's
     * lifecycle through RxLife. The loading dialog is shown at the start and dismissed in both the
     * success and error paths.
     */
    private void getCourseList() {
        loadingDialog.show();
        HttpHelper.getApi()
                .getCourseApi(categoryId, sort,""+currentPage,""+pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<CourseWrapBean>>() {
                    @Override
                    public void accept(BaseResponse<CourseWrapBean> baseResponse) throws Exception {
                        loadingDialog.dismiss();
                        binding.refresh.finishRefresh();
                        if (baseResponse.isSuccess()){
                            // Page one replaces the list and shows the empty layout if nothing
                            // came back; later pages append and end the load-more state.
                            if (currentPage==1){
                                courseList.clear();
                                courseList.addAll(baseResponse.getData().getRecords());
                                if (CommonUtil.isListEmpty(courseList)){
                                    courseListAdapter.setEmptyView(R.layout.empty_layout,binding.refresh);
                                }
                            }else {
                                courseList.addAll(baseResponse.getData().getRecords());
                                binding.refresh.finishLoadMore();
                            }
                            courseListAdapter.setNewData(courseList);

                            // The server total is stored after every success, so the load-more
                            // check always uses the latest count for the current filter.
                            totalAllNum=baseResponse.getData().getTotal();
                        }else {
                            // A failed response shows its message, and the not-logged-in case also
                            // opens the login dialog. The page counter moves back so the next
                            // load-more asks for the same page again.
                            if (baseResponse.noLogin()){
                                noLoginDialog.show();
                            }
                            showMsg(baseResponse.getMsg());
                            if (currentPage>1){
                                currentPage--;
                            }
                            binding.refresh.finishLoadMore();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a network error the page counter is rolled back in the same way, and
                        // both refresh and load-more states are ended, because the failed call
                        // could have come from either one.
                        loadingDialog.dismiss();
                        throwable.printStackTrace();
                        showMsg("网络连接失败");
                        if (currentPage>1){
                            currentPage--;
                        }
                        binding.refresh.finishRefresh();
                        binding.refresh.finishLoadMore();
                    }
                });
    }

    /**
     * Builds a two-column category picker each time it opens, anchored under the given view.
     * Picking a left item only swaps the right column; the list reloads only when a right item is
     * picked.
     */
    public void showCategoryDialog(View view) {
        View content = LayoutInflater.from(this).inflate(R.layout.dialog_category_lv, null);
        RecyclerView left = content.findViewById(R.id.rlv_left);
        RecyclerView right = content.findViewById(R.id.rlv_right);
        left.setLayoutManager(new LinearLayoutManager(this));
        right.setLayoutManager(new LinearLayoutManager(this));

        leftCategoryAdapter leftAdapter=new leftCategoryAdapter(leftList);
        // Highlights the current items so the popup opens on the category the list is showing.
        leftAdapter.setCurrentItem(currentFirstCategory);
        RightCategoryAdapter rightAdapter=new RightCategoryAdapter(rightList);
        rightAdapter.setCurrentItem(currentSecondCategory);

        left.setAdapter(leftAdapter);
        right.setAdapter(rightAdapter);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Clears the selected flag on the previous item before flagging the new one, so at
                // most one first-level item stays flagged in leftList for dealIntent-style lookups
                // and the next popup.
                leftAdapter.getCurrentItem().setSelected(false);
                currentFirstCategory=leftAdapter.getData().get(position);
                currentFirstCategory.setSelected(true);
                leftAdapter.setCurrentItem(currentFirstCategory);

                // Replaces rightList with the new category's secondary list; currentSecondCategory
                // keeps its old value until a right-hand item is picked.
                rightList=currentFirstCategory.getSecondary();
                rightAdapter.setNewData(rightList);
            }
        });

        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                rightAdapter.getCurrentItem().setSelected(false);
                currentSecondCategory=rightAdapter.getData().get(position);
                currentSecondCategory.setSelected(true);
                rightAdapter.setCurrentItem(currentSecondCategory);

                // The picked item becomes the filter and the title, and the list restarts from
                // page one before the popup closes.
                categoryId=currentSecondCategory.getId();
                categoryName=currentSecondCategory.getName();
                binding.leftTextview.setText(categoryName);
                currentPage=1;
                getCourseList();
                categoryDialog.dismiss();
            }
        });

        // Full width and wrap-content height, with touch and focus enabled and outside touches
        // allowed so tapping away closes the popup.
        categoryDialog = new BackgroundDarkPopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        categoryDialog.setTouchable(true);
        categoryDialog.setOutsideTouchable(true);
        categoryDialog.setFocusable(true);
        categoryDialog.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        categoryDialog.setDarkStyle(-1);
        //可自定义背景色
        categoryDialog.setDarkColor(Color.parseColor("#80000000"));
        categoryDialog.resetDarkPosition();
        // The dark layer is positioned below the anchor view, and the popup then drops down from
        // that same view.
        categoryDialog.darkBelow(view);
        categoryDialog.showAsDropDown(view);

    }


    /**
     * Builds a four-option sort popup, marks the option whose code matches the current sort, and
     * anchors it under the given view.
     */
    public void showSortDialog(View view) {
        View content = LayoutInflater.from(this).inflate(R.layout.dialog_category_sort, null);
        LinearLayout default_sort_layout = content.findViewById(R.id.default_sort_layout);
        LinearLayout collection_sort_layout = content.findViewById(R.id.collection_sort_layout);
        LinearLayout person_sort_layout = content.findViewById(R.id.person_sort_layout);
        LinearLayout score_sort_layout = content.findViewById(R.id.score_sort_layout);
        // Exactly one layout is marked selected for a known code; any other value of sort would
        // leave all four unmarked.
        if ("1".equals(sort)){
            default_sort_layout.setSelected(true);
            collection_sort_layout.setSelected(false);
            person_sort_layout.setSelected(false);
            score_sort_layout.setSelected(false);
        }else if ("2".equals(sort)){
            default_sort_layout.setSelected(false);
            collection_sort_layout.setSelected(true);
            person_sort_layout.setSelected(false);
            score_sort_layout.setSelected(false);
        }else if ("3".equals(sort)){
            default_sort_layout.setSelected(false);
            collection_sort_layout.setSelected(false);
            person_sort_layout.setSelected(true);
            score_sort_layout.setSelected(false);
        }else if ("4".equals(sort)){
            default_sort_layout.setSelected(false);
            collection_sort_layout.setSelected(false);
            person_sort_layout.setSelected(false);
            score_sort_layout.setSelected(true);
        }

        // Each option stores its code, moves the selected mark to itself, sets the matching button
        // label, and reloads from page one before closing the popup; the other three handlers
        // follow the same pattern with codes 2, 3 and 4.
        default_sort_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sort="1";
                default_sort_layout.setSelected(true);
                collection_sort_layout.setSelected(false);
                person_sort_layout.setSelected(false);
                score_sort_layout.setSelected(false);
                binding.btnSort.setText("默认排序");
                currentPage=1;
                getCourseList();
                sortDialog.dismiss();
            }
        });
        collection_sort_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sort="2";
                default_sort_layout.setSelected(false);
                collection_sort_layout.setSelected(true);
                person_sort_layout.setSelected(false);
                score_sort_layout.setSelected(false);
                binding.btnSort.setText("按收藏数量");
                currentPage=1;
                getCourseList();
                sortDialog.dismiss();
            }
        });
        person_sort_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sort="3";
                default_sort_layout.setSelected(false);
                collection_sort_layout.setSelected(false);
                person_sort_layout.setSelected(true);
                score_sort_layout.setSelected(false);
                binding.btnSort.setText("按学习人数");
                currentPage=1;
                getCourseList();
                sortDialog.dismiss();
            }
        });
        score_sort_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sort="4";
                default_sort_layout.setSelected(false);
                collection_sort_layout.setSelected(false);
                person_sort_layout.setSelected(false);
                score_sort_layout.setSelected(true);
                binding.btnSort.setText("按评分");
                currentPage=1;
                getCourseList();
                sortDialog.dismiss();
            }
        });

        // Configured the same way as the category popup, so both drop down from the same menu row.
        sortDialog = new BackgroundDarkPopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sortDialog.setTouchable(true);
        sortDialog.setOutsideTouchable(true);
        sortDialog.setFocusable(true);
        sortDialog.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        sortDialog.setDarkStyle(-1);
        //可自定义背景色
        sortDialog.setDarkColor(Color.parseColor("#80000000"));
        sortDialog.resetDarkPosition();
        sortDialog.darkBelow(view);
        sortDialog.showAsDropDown(view);

    }

    /**
     * Starts this screen with the chosen second-level category and the whole category tree. The
     * list is cast to Serializable, so the caller must pass a list type that implements it, such
     * as ArrayList, or the cast throws ClassCastException.
     */
    public static void jumpActivity(Context context, CategoryBean.SecondWrapBean currentSecondCategory, List<CategoryBean> categoryList) {
        Intent intent=new Intent(context,CourseListActivity.class);
        intent.putExtra("category",currentSecondCategory);
        intent.putExtra("categoryList", (Serializable) categoryList);
        context.startActivity(intent);
    }
}
