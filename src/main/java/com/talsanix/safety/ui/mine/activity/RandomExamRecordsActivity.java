/*
 * Shows a paged list of the user's exam records, with the total count above it. `getRecordsList`
 * posts the current page number and page size as JSON. On page 1 it replaces the contents of
 * `recordsList`; on later pages it appends to it. The adapter always holds that same list.
 * Pull-to-refresh resets `currentPage` to 1, and load-more advances it; a failed or empty later
 * page steps it back, so the next load-more asks for the same page again. Tapping a record opens
 * `ScoreRankActivity` with that record's id. `getExamQuestion` fetches question data and then
 * opens either an HTML result page or `ExamActivity`, depending on the record's `postStatus`.
 */
package com.talsanix.safety.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.talsanix.safety.R;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.ExamInfoWrapBean;
import com.talsanix.safety.bean.ListDataWrapBean;
import com.talsanix.safety.databinding.ActivityMessageListBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.exam.activity.ExamActivity;
import com.talsanix.safety.ui.exam.activity.HtmlActivity;
import com.talsanix.safety.ui.mine.adapter.RandomExamListAdapter;
import com.talsanix.safety.utils.CommonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RandomExamRecordsActivity extends BaseActivity<ActivityMessageListBinding> {

    /**
     * Built in `initView` and dereferenced in `initListener`, so listeners can only be attached
     * after the view has been initialised.
     */
    private RandomExamListAdapter listAdapter;
    /**
     * Page numbers start at 1 and are sent as the "current" field; pull-to-refresh resets this to
     * 1.
     */
    private int currentPage = 1;
    /**
     * Used both as the request's "size" field and as the load-more threshold in `onLoadMore`.
     */
    private int pageSize = 10;
    private int totalAllNum = 10;
    private Gson mGson = new Gson();
    /**
     * The one list instance shared with the adapter; page 1 clears and refills it, and later pages
     * append to it.
     */
    private List<ExamInfoWrapBean.ExamInfoBean> recordsList = new ArrayList<>();

    @Override
    public void initView() {
        binding.leftTextview.setTypeface(typeFace);
        binding.leftTextview.getPaint().setFakeBoldText(true);
        binding.listRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the same list that `getRecordsList` mutates, so `setNewData` later
        // hands back this same reference.
        listAdapter = new RandomExamListAdapter(recordsList, 1);
        binding.listRecycler.setAdapter(listAdapter);
        // The count view starts hidden in the layout path and is filled with the server's total
        // once a page arrives.
        binding.listCount.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        binding.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.refresh.setOnRefreshListener(refreshLayout -> {
            // Going back to page 1 makes the response branch replace the list instead of appending
            // to it.
            currentPage = 1;
            getRecordsList();
        });

        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // This checks the size of the whole accumulated list, not of the last page. With 7
                // records nothing is requested. With 10 or more, the next page is requested; if
                // that page comes back empty, the response handler rolls `currentPage` back.
                if (recordsList.size() < pageSize) {
                    showMsg("没有更多数据了");
                    // No request is sent here, so the load-more indicator has to be closed
                    // directly.
                    binding.refresh.finishLoadMore();
                } else {
                    currentPage += 1;
                    getRecordsList();
                }
            }
        });

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter is used as a raw type, so each item needs a cast back to the record
                // bean.
                ExamInfoWrapBean.ExamInfoBean bean = (ExamInfoWrapBean.ExamInfoBean) listAdapter.getData().get(position);
                ScoreRankActivity.jumpActivity(RandomExamRecordsActivity.this, bean.getId());
            }
        });

        // The adapter's own callback leads to the same ranking screen as tapping the row.
        listAdapter.setItemClickListener(new RandomExamListAdapter.ItemClickListener() {
            @Override
            public void jumpExam(ExamInfoWrapBean.ExamInfoBean bean) {
                ScoreRankActivity.jumpActivity(RandomExamRecordsActivity.this, bean.getId());
            }
        });
    }

    @Override
    protected void initData() {
        getRecordsList();
    }

    private void getRecordsList() {
        // Dismissed in both the success and the error consumer, so every request closes it.
        loadingDialog.show();
        // Both values are sent as strings; page 2 produces the body {"current":"2","size":"10"},
        // in whatever key order `HashMap` gives.
        Map<String, String> map = new HashMap<>();
        map.put("current", currentPage + "");
        map.put("size", pageSize + "");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), mGson.toJson(map));

        // The request runs on the IO scheduler and the result is delivered on the main thread.
        // `RxLife` ties the subscription to this activity's lifecycle.
        HttpHelper.getApi().getExamRecordsApi(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<ListDataWrapBean<ExamInfoWrapBean.ExamInfoBean>>>() {
                    @Override
                    public void accept(BaseResponse<ListDataWrapBean<ExamInfoWrapBean.ExamInfoBean>> response) throws Exception {
                        loadingDialog.dismiss();
                        // Refresh is finished on any server response. Load-more is finished on
                        // any response for a page after the first.
                        binding.refresh.finishRefresh();
                        if (response.isSuccess()) {
                            // The count shows the server's total, not the number of records loaded
                            // so far.
                            binding.listCount.setText("共" + response.getData().getTotal() + "条记录");
                            if (currentPage == 1) {
                                // A first-page response replaces the list; this covers both the
                                // initial load and pull-to-refresh.
                                recordsList.clear();
                                recordsList.addAll(response.getData().getRecords());
                                // The empty view is only set when the first page itself has no
                                // records.
                                if (CommonUtil.isListEmpty(recordsList)) {
                                    listAdapter.setEmptyView(R.layout.empty_layout, binding.refresh);
                                }
                            } else {
                                if (CommonUtil.isListEmpty(response.getData().getRecords())) {
                                    // An empty later page undoes the increment. If page 3 is
                                    // empty, `currentPage` goes back to 2, so the next load-more
                                    // asks for page 3 again.
                                    currentPage -= 1;
                                    showMsg("没有更多数据了");
                                }
                                // Appending an empty page leaves the list unchanged.
                                recordsList.addAll(response.getData().getRecords());
                                binding.refresh.finishLoadMore();
                            }
                            listAdapter.setNewData(recordsList);
                        } else {
                            // A rejected later page steps the counter back and closes load-more.
                            // On page 1 only the refresh indicator, already finished above, was
                            // active.
                            if (currentPage > 1) {
                                currentPage -= 1;
                                binding.refresh.finishLoadMore();
                            }
                            // A not-logged-in response also shows the login dialog, in addition to
                            // the server's message.
                            if (response.noLogin()) {
                                noLoginDialog.show();
                            }
                            showMsg(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        loadingDialog.dismiss();
                        // The error handler can't tell whether a refresh or a load-more started
                        // the request, so it closes both indicators.
                        binding.refresh.finishRefresh();
                        binding.refresh.finishLoadMore();
                        // This rollback mirrors the one in the failure branch, so a retried
                        // load-more asks for the page that failed.
                        if (currentPage > 1) {
                            currentPage -= 1;
                        }
                        e.printStackTrace();
                        showMsg("网络连接失败");
                    }
                });
    }

    /**
     * Fetches the exam's question data, and only on success decides where to go. A `postStatus` of
     * "1" opens the type=1 result page. "2" opens `ExamActivity` in type 5 with the fetched data.
     * Any other value, including null, opens the type=5 result page.
     */
    private void getExamQuestion(ExamInfoWrapBean.ExamInfoBean examBean) {
        HttpHelper.getApi().getExamQuestionApi(examBean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> response) throws Exception {
                        if (response.isSuccess()) {
                            if ("1".equals(examBean.getPostStatus())) {
                                String url1 = "https://exam.example/examAPP/#/pages/exam/result?type=1&id=" + examBean.getId();
                                HtmlActivity.jumpActivity(RandomExamRecordsActivity.this, url1, true);
                            } else if ("2".equals(examBean.getPostStatus())) {
                                String url = "https://exam.example/examAPP/#/pages/exam/index?type=5&id=" + examBean.getId();
                                // The question data is turned back into a JSON string so it can be
                                // passed on as an extra.
                                ExamActivity.jumpActivity(RandomExamRecordsActivity.this, url, "5", "", examBean.getId(), mGson.toJson(response.getData()));
                            } else {
                                String url = "https://exam.example/examAPP/#/pages/exam/result?type=5&id=" + examBean.getId();
                                HtmlActivity.jumpActivity(RandomExamRecordsActivity.this, url, true);
                            }
                        } else {
                            if (response.noLogin()) {
                                noLoginDialog.show();
                            }
                            showMsg(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        e.printStackTrace();
                        showMsg("网络连接失败");
                    }
                });
    }

    /**
     * Launches with no extras; the list always starts from page 1.
     */
    public static void jumpActivity(Context context) {
        context.startActivity(new Intent(context, RandomExamRecordsActivity.class));
    }
}
