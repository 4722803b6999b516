/*
 * Shows one page of exams, filtered by the state named in the fragment's title, and routes a
 * tapped exam to the matching screen. getRandomExam posts the page number, page size and state. It
 * then replaces or extends the shared examList and stores the server total that decides whether
 * more pages remain. onResume and pull-to-refresh both restart at page 1. A tap first asks the
 * server for the exam's current state, then either opens a result page or fetches the questions
 * and starts the exam screen. Each request runs on the IO scheduler, delivers on the main thread
 * and is tied to the fragment's lifecycle through RxLife.
 */
package com.talsanix.safety.ui.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.talsanix.safety.R;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.base.BaseFragment;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.ExamInfoWrapBean;
import com.talsanix.safety.bean.ExamStateBean;
import com.talsanix.safety.databinding.FragmentTrainItemBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.MainActivity;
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

public class ExamItemFragment extends BaseFragment<FragmentTrainItemBinding, MainActivity> {
    /**
     * Reused to build each request body and to re-serialize question data for ExamActivity.
     */
    private Gson mGson = new Gson();

    private String mTitle;
    /**
     * currentPage is 1-based and is rolled back when a later page fails. totalAllNum starts at 10
     * so the first load-more check has a bound before any response arrives. After each successful
     * page it is replaced by the server total.
     */
    private int currentPage = 1, pageSize = 10, totalAllNum = 10;
    /**
     * A single list shared with the adapter: page 1 clears it and later pages append to it.
     */
    private List<ExamInfoWrapBean.ExamInfoBean> examList = new ArrayList<>();
    private RandomExamListAdapter listAdapter;
    /**
     * Sent as postStatus in every list request. initData sets it from the title, and it stays 1
     * when the title is empty.
     */
    private int postStatus = 1;


    /**
     * initData reads back the title stored here, so the fragment must be created through this
     * method or getArguments() has nothing to read.
     */
    public static ExamItemFragment getInstance(String content) {
        ExamItemFragment examItemFragment = new ExamItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", content);
        examItemFragment.setArguments(bundle);
        return examItemFragment;
    }

    @Override
    public void initView() {
        binding.trainRcv.setLayoutManager(new LinearLayoutManager(mContext));
        // Always type 0, the state-text row arrangement.
        listAdapter = new RandomExamListAdapter(examList, 0);
        binding.trainRcv.setAdapter(listAdapter);
    }

    @Override
    protected void initListener() {
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            currentPage = 1;
            getRandomExam();
        });
        // Loads another page only while fewer items are held than the server total; otherwise it
        // ends the load-more spinner at once. Example with a total of 23 and pages of 10: sizes 10
        // and 20 allow pages 2 and 3, then 23 stops further loading.
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (examList.size() < totalAllNum) {
                    currentPage++;
                    getRandomExam();
                } else {
                    showMsgSingle("没有更多数据了");
                    binding.refresh.finishLoadMore();
                }
            }
        });
        // Uses listAdapter, so initView must have created it before this runs.
        listAdapter.setItemClickListener(new RandomExamListAdapter.ItemClickListener() {
            @Override
            public void jumpExam(ExamInfoWrapBean.ExamInfoBean bean) {
                getExamState(bean);
            }
        });
    }

    @Override
    protected void initData() {
        // Maps the title to the server state: not started is 1, in progress is 2, ended is 3, and
        // any other non-empty title is 0.
        mTitle = getArguments().getString("title");
        if (!TextUtils.isEmpty(mTitle)) {
            switch (mTitle) {
                case "未开始":
                    postStatus = 1;
                    break;
                case "进行中":
                    postStatus = 2;
                    break;
                case "已结束":
                    postStatus = 3;
                    break;
                default:
                    postStatus = 0;
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page each time the fragment resumes, so state changes made in
        // other screens appear on return.
        currentPage = 1;
        getRandomExam();
    }

    /**
     * The body is a JSON object with the keys current, size and postStatus, all sent as strings,
     * for example page "2" of size "10".
     */
    private void getRandomExam() {
        Map<String, String> params = new HashMap<>();
        params.put("current", currentPage + "");
        params.put("size", pageSize + "");
        params.put("postStatus", postStatus + "");
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), mGson.toJson(params));
        HttpHelper.getApi().getRandomExamApi(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<ExamInfoWrapBean>>() {
                    @Override
                    public void accept(BaseResponse<ExamInfoWrapBean> testDataBeanBaseResponse) throws Exception {
                        if (testDataBeanBaseResponse.isSuccess()) {
                            // Page 1 replaces the list. The empty view is attached only when that
                            // first page comes back with no records.
                            if (currentPage == 1) {
                                examList.clear();
                                examList.addAll(testDataBeanBaseResponse.getData().getRecords());
                                if (CommonUtil.isListEmpty(examList)) {
                                    listAdapter.setEmptyView(R.layout.empty_layout, binding.refresh);
                                }
                            } else {
                                // Later pages end the load-more spinner, then append their
                                // records.
                                binding.refresh.finishLoadMore();
                                examList.addAll(testDataBeanBaseResponse.getData().getRecords());
                            }
                            // The adapter is handed the same list object it already holds, after
                            // that list has been changed in place.
                            listAdapter.setNewData(examList);
                            totalAllNum = testDataBeanBaseResponse.getData().getTotal();
                            // Also runs after a load-more page, ending any refresh spinner that is
                            // open.
                            binding.refresh.finishRefresh(true);
                        } else {
                            // A not-logged-in response shows the host activity's login dialog; the
                            // cast expects the host to be a BaseActivity.
                            if (testDataBeanBaseResponse.noLogin()) {
                                ((BaseActivity<?>) getActivity()).noLoginDialog.show();
                            }
                            showMsgSingle(testDataBeanBaseResponse.getMsg());
                            // Rolls back the page that failed so the next load-more requests it
                            // again. Page 1 is left as it is.
                            if (currentPage > 1) {
                                currentPage--;
                            }
                            binding.refresh.finishLoadMore(false);
                            binding.refresh.finishRefresh(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsgSingle("网络连接失败");
                        // Same rollback as a failed response, so a network error on page 3 leaves
                        // currentPage at 2.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        binding.refresh.finishLoadMore(false);
                        binding.refresh.finishRefresh(false);
                    }
                });
    }

    /**
     * The loading dialog is dismissed in both the success consumer and the error consumer.
     */
    private void getExamState(ExamInfoWrapBean.ExamInfoBean examBean) {
        loadingDialog.show();
        HttpHelper.getApi().getExamStateApi(examBean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<ExamStateBean>>() {
                    @Override
                    public void accept(BaseResponse<ExamStateBean> baseResponse) throws Exception {
                        loadingDialog.dismiss();
                        if (baseResponse.isSuccess()) {
                            // Decides from the server's current state, not the list row loaded
                            // earlier. "1" opens a result page. "2" fetches the questions unless
                            // isExam is "1". Anything else opens a result page.
                            if ("1".equals(baseResponse.getData().getPostStatus())) {
                                String webUrl = "https://exam.example/examAPP/#/pages/exam/result?type=1&id=" + examBean.getId();
                                HtmlActivity.jumpActivity(mContext, webUrl, true);
                            } else if ("2".equals(baseResponse.getData().getPostStatus())) {
                                if (!"1".equals(baseResponse.getData().getIsExam())) {
                                    // The loading dialog has already been dismissed, so the
                                    // question request runs without it.
                                    getExamQuestion(examBean, baseResponse.getData().getPostStatus());
                                } else {
                                    String webUrl = "https://exam.example/examAPP/#/pages/exam/result?type=5&id=" + examBean.getId();
                                    HtmlActivity.jumpActivity(mContext, webUrl, true);
                                }
                            } else {
                                String webUrl = "https://exam.example/examAPP/#/pages/exam/result?type=5&id=" + examBean.getId();
                                HtmlActivity.jumpActivity(mContext, webUrl, true);
                            }
                        } else {
                            if (baseResponse.noLogin()) {
                                ((BaseActivity<?>) getActivity()).noLoginDialog.show();
                            }
                            showMsgSingle(baseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingDialog.dismiss();
                        throwable.printStackTrace();
                        showMsgSingle("网络连接失败");
                    }
                });
    }

    /**
     * Branches on the server state that getExamState passes in. Only "2" opens ExamActivity, passing the
     * question data serialized back to JSON. Other values open a result page.
     */
    private void getExamQuestion(ExamInfoWrapBean.ExamInfoBean examBean, String examPostStatus) {
        HttpHelper.getApi().getExamQuestionApi(examBean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> baseResponse) throws Exception {
                        if (baseResponse.isSuccess()) {
                            if ("1".equals(examPostStatus)) {
                                String webUrl = "https://exam.example/examAPP/#/pages/exam/result?type=1&id=" + examBean.getId();
                                HtmlActivity.jumpActivity(mContext, webUrl, true);
                            } else if ("2".equals(examPostStatus)) {
                                String webUrl = "https://exam.example/examAPP/#/pages/exam/index?type=5&id=" + examBean.getId();
                                // Hands ExamActivity the literal "5", an empty string, the exam id
                                // and the question payload. That payload arrives as an untyped
                                // Object and Gson turns it back into JSON text.
                                ExamActivity.jumpActivity(mContext, webUrl, "5", "", examBean.getId(), mGson.toJson(baseResponse.getData()));
                            } else {
                                String webUrl = "https://exam.example/examAPP/#/pages/exam/result?type=5&id=" + examBean.getId();
                                HtmlActivity.jumpActivity(mContext, webUrl, true);
                            }
                        } else {
                            // As in the other requests, a not-logged-in response also shows the
                            // host's login dialog before the message.
                            if (baseResponse.noLogin()) {
                                ((BaseActivity<?>) getActivity()).noLoginDialog.show();
                            }
                            showMsgSingle(baseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // No dialog is dismissed here, because it was closed before this request
                        // started.
                        throwable.printStackTrace();
                        showMsgSingle("网络连接失败");
                    }
                });
    }
}
