/*
 * Searches special answer entries by keyword, lists them, and opens an exam for the entry the user
 * taps. The search button and pull-to-refresh both call getSpecialAnswer, which refills totalList,
 * the same list ExamListAdapter was built on. A tap on an entry's go button reaches createExam
 * through the adapter's listener. createExam chains two requests: it creates an exam paper, then
 * fetches that paper's question list. It stores the create result in examCreateInfoBean and
 * answerPaperId, and the success handler reads both to pick ExamActivity or HtmlActivity.
 */
package com.talsanix.safety.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.talsanix.safety.R;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.ExamCreateInfoBean;
import com.talsanix.safety.bean.IndustryBean;
import com.talsanix.safety.bean.SpecialAnswer;
import com.talsanix.safety.databinding.ActivitySpecialSearchBinding;
import com.talsanix.safety.network.ApiException;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.exam.activity.ExamActivity;
import com.talsanix.safety.ui.exam.activity.HtmlActivity;
import com.talsanix.safety.ui.mine.adapter.ExamListAdapter;
import com.talsanix.safety.utils.CommonUtil;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SpecialAnswerSearchActivity extends BaseActivity<ActivitySpecialSearchBinding> {

    /**
     * Backing list shared with listAdapter. getSpecialAnswer clears and refills this same instance
     * rather than swapping in a new list.
     */
    private List<SpecialAnswer> totalList = new ArrayList<>();
    private ExamListAdapter listAdapter;
    private LinearLayoutManager firstManager;

    private Gson mGson = new Gson();
    /**
     * Set inside createExam's flatMap and read by its success consumer to decide which page to
     * open. It holds the most recently created exam.
     */
    private ExamCreateInfoBean examCreateInfoBean;
    private int currentPage = 1, pageSize = 10, totalAllNum = 10;
    private IndustryBean currentIndustry;
    private IndustryBean.SubIndustryBean currentSubIndustry;
    /**
     * Last trimmed text accepted by the search button. Pull-to-refresh reuses this stored value.
     */
    private String keyword = "";
    /**
     * answerPaperId is the id of the most recently created paper. createExam uses it both in the
     * question list request and in the page route.
     */
    private String answerPaperId, userType;

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        binding.leftTextview.setTypeface(typeFace);
        binding.leftTextview.getPaint().setFakeBoldText(true);

        // listAdapter is created here because initListener calls setItemClickListener on it, so
        // this method must have run first.
        binding.listRecycler.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new ExamListAdapter(totalList);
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
        binding.etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit. Non-empty text shows the clear button. Empty text hides
                // it, and so does the setText("") performed by clearText, because that also passes
                // through this watcher.
                if (s.toString().length() > 0) {
                    binding.clearText.setVisibility(View.VISIBLE);
                } else {
                    binding.clearText.setVisibility(View.GONE);
                }
            }
        });
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyword is trimmed and stored before it is checked. Input of only spaces
                // becomes empty, shows a prompt and sends no request, but keyword is still
                // overwritten with the empty string.
                keyword = binding.etKeyword.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    showMsg("请输入要搜索的关键字");
                    return;
                }
                getSpecialAnswer(keyword);
            }
        });
        binding.clearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.etKeyword.setText("");
            }
        });
        listAdapter.setItemClickListener(new ExamListAdapter.ItemClickListener() {
            @Override
            public void onGoQuestion(SpecialAnswer titleBean) {
                // Passes the tapped entry's post id to createExam, which sends it as businessId.
                createExam(titleBean.getPostId());
            }
        });

        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // If the field is empty, the refresh only stops its animation and sends no
                // request. Otherwise it repeats the search with the stored keyword, not the
                // field's current text. For example, searching "fire", then typing "gas" and
                // pulling down, requests "fire" again.
                if (TextUtils.isEmpty(binding.etKeyword.getText().toString().trim())) {
                    binding.refresh.finishRefresh();
                } else {
                    getSpecialAnswer(keyword);
                }
            }
        });
    }

    /**
     * Sends the value as the second argument of getSpecialAnswerApi, with null as the first. The
     * request runs on the IO scheduler and results are handled on the main thread. RxLife.as(this)
     * binds the subscription to this activity's lifecycle.
     */
    private void getSpecialAnswer(String categoryId) {
        HttpHelper.getApi().getSpecialAnswerApi(null, categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<List<SpecialAnswer>>>() {
                    @Override
                    public void accept(BaseResponse<List<SpecialAnswer>> listBaseResponse) throws Exception {
                        // The loading dialog and the refresh animation are ended first in both
                        // consumers, so the spinner stops whatever the outcome.
                        loadingDialog.dismiss();
                        binding.refresh.finishRefresh();
                        if (listBaseResponse.isSuccess()) {
                            // On success the list is cleared and refilled with the response data.
                            // An empty result installs empty_layout as the adapter's empty view
                            // before setNewData. On failure the list is left unchanged. A no-login
                            // response also shows the login dialog before the message.
                            totalList.clear();
                            totalList.addAll(listBaseResponse.getData());
                            if (CommonUtil.isListEmpty(totalList)) {
                                listAdapter.setEmptyView(R.layout.empty_layout, binding.refresh);
                            }
                            listAdapter.setNewData(totalList);
                        } else {
                            if (listBaseResponse.noLogin()) noLoginDialog.show();
                            showMsg(listBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a transport error the stack trace is printed and a fixed
                        // network-failure message is shown. The list keeps its previous contents.
                        loadingDialog.dismiss();
                        binding.refresh.finishRefresh();
                        throwable.printStackTrace();
                        showMsg("网络连接失败");
                    }
                });
    }

    /**
     * Builds a JSON body with type "3" and, only when postId is non-empty, a businessId. For
     * postId "p1" the body holds businessId "p1" and type "3". For a null or empty postId it holds
     * only type.
     */
    public void createExam(String postId) {
        Map<String, Object> jsonParam = new HashMap<>();
        if (!TextUtils.isEmpty(postId))
            jsonParam.put("businessId", postId);
        jsonParam.put("type", "3");
        RequestBody requstBody = RequestBody.create(MediaType.parse("application/json"), mGson.toJson(jsonParam));
        // If the create call succeeds, the bean and paper id are stored, then the question list
        // for that paper is requested with "1". If it fails, an ApiException is thrown instead.
        // That skips the second request and goes straight to the error consumer.
        HttpHelper.getApi().createExamApi(requstBody)
                .flatMap(new Function<BaseResponse<ExamCreateInfoBean>, ObservableSource<BaseResponse<Object>>>() {
                    @Override
                    public ObservableSource<BaseResponse<Object>> apply(BaseResponse<ExamCreateInfoBean> initExamCreateBeanBaseResponse) throws Exception {
                        if (initExamCreateBeanBaseResponse.isSuccess()) {
                            examCreateInfoBean = initExamCreateBeanBaseResponse.getData();
                            answerPaperId = examCreateInfoBean.getAnswerPaperId();
                        } else {
                            throw new ApiException(initExamCreateBeanBaseResponse.getMsg());
                        }
                        return HttpHelper.getApi().getQuestionListApi(answerPaperId, "1");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> listBaseResponse) throws Exception {
                        if (listBaseResponse.isSuccess()) {
                            String route = "";
                            // A paper not yet handed in opens ExamActivity. It passes a type 3
                            // exam route, the post id, the paper id and the question list data
                            // re-serialised to JSON. A paper already handed in opens HtmlActivity
                            // on a type 2 result route for the same paper id.
                            if (!examCreateInfoBean.isHandPaper()) { //不是已提交状态才可以做题
                                route = "https://exam.example/examAPP/#/pages/exam/index?type=3&id=" + answerPaperId;
                                ExamActivity.jumpActivity(SpecialAnswerSearchActivity.this, route, "3", postId,
                                        answerPaperId, mGson.toJson(listBaseResponse.getData()));
                            } else {
                                route = "https://exam.example/examAPP/#/pages/exam/result?type=2&id=" + answerPaperId;
                                HtmlActivity.jumpActivity(SpecialAnswerSearchActivity.this, route);
                            }
                        } else {
                            if (listBaseResponse.noLogin()) noLoginDialog.show();
                            showMsg(listBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // An ApiException thrown by the create step shows the server's message.
                        // Any other error shows the generic network-failure message.
                        if (throwable instanceof ApiException) {
                            showMsg(throwable.getMessage());
                        } else showMsg("网络连接失败");
                    }
                });
    }

    /**
     * Starts the screen with no extras, so it opens with an empty list until a search is run.
     */
    public static void jumpActivity(Context context) {
        Intent intent = new Intent(context, SpecialAnswerSearchActivity.class);
        context.startActivity(intent);
    }
}
