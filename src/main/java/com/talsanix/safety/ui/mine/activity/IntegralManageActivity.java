/*
 * Lists the user's points tasks with total and today's points, and sends the user off to finish a
 * task they tap. Tasks that map to a tab return an index in the result Intent and close the
 * screen; the request code 1012 comes from jumpActivity. Other tasks open the special-answer
 * screen or create a daily exam. initData reads userType from storage before the first task load,
 * and getTaskList uses it to drop tasks whose type contains "培训" when it is "0". createExam chains
 * an exam-creation request into a question-list request, storing the created exam and its paper id
 * in fields that the final subscriber reads.
 */
package com.talsanix.safety.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextPaint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.ExamCreateInfoBean;
import com.talsanix.safety.bean.IntegralTaskBean;
import com.talsanix.safety.bean.IntegralWrapBean;
import com.talsanix.safety.databinding.ActivityIntegralManageBinding;
import com.talsanix.safety.network.ApiException;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.exam.activity.ExamActivity;
import com.talsanix.safety.ui.exam.activity.HtmlActivity;
import com.talsanix.safety.ui.mine.adapter.IntegralTaskAdapter;
import com.talsanix.safety.utils.CommonUtil;
import com.talsanix.safety.utils.StringUtil;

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

public class IntegralManageActivity extends BaseActivity<ActivityIntegralManageBinding> {

    private List<IntegralTaskBean> taskList = new ArrayList<>();
    private IntegralTaskAdapter integralTaskAdapter;
    /**
     * Read from storage in initData, with a default of "0", before getTaskList first filters by
     * it.
     */
    private String userType;

    /**
     * Set inside createExam's flatMap when creation succeeds and read in the subscriber to choose
     * between the exam page and the result page.
     */
    private ExamCreateInfoBean examCreateInfoBean;
    private String answerPaperId;
    private Gson mGson = new Gson();

    @Override
    public void initView() {
        binding.leftTextview.setTypeface(typeFace);
        TextPaint paint = binding.leftTextview.getPaint();
        paint.setFakeBoldText(true);

        // The history total uses the italic typeface and a fake-bold paint.
        binding.historyIntegral.setTypeface(typeFaceItalic);
        TextPaint paint2 = binding.historyIntegral.getPaint();
        paint2.setFakeBoldText(true);

        binding.integralTaskRv.setNestedScrollingEnabled(false);
        binding.integralTaskRv.setHasFixedSize(true);
        binding.integralTaskRv.setLayoutManager(new LinearLayoutManager(this));
        integralTaskAdapter = new IntegralTaskAdapter(taskList);
        binding.integralTaskRv.setAdapter(integralTaskAdapter);
    }

    @Override
    protected void initListener() {
        binding.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.btnRanking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntegralRankingActivity.jumpActivity(IntegralManageActivity.this);
            }
        });

        // Pull-to-refresh reloads the whole task list and points totals.
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            getTaskList();
        });

        integralTaskAdapter.setItemClickListener(new IntegralTaskAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(IntegralTaskBean item) {
                // A task whose finished count equals its required count is complete, so tapping it
                // does nothing; for example, 3 of 3 returns early and 2 of 3 goes on.
                if (item.getFinishNum() == item.getParamNumber()) {
                    return;
                }

                // The match is on the exact server type text; any type not listed falls to default
                // and is ignored.
                switch (item.getParamType()) {
                    case "选读资讯文章":
                        // Index 0 goes back to the caller with RESULT_OK, and this screen closes.
                        Intent intent = new Intent();
                        intent.putExtra("index", 0);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;

                    // These three course and practice types share index 1.
                    case "完成音视频课程":
                    case "完成图文课程":
                    case  "课后练习":
                        Intent intent2 = new Intent();
                        intent2.putExtra("index", 1);
                        setResult(RESULT_OK, intent2);
                        finish();
                        break;

                    case "完成培训任务":
                        Intent intent3 = new Intent();
                        intent3.putExtra("index", 2);
                        setResult(RESULT_OK, intent3);
                        finish();
                        break;

                    // This case and the next one stay on this screen and open further screens on
                    // top of it.
                    case "专项答题":
                        SpecialAnswerQuestionActivity.jumpActivity(IntegralManageActivity.this);
                        break;

                    case "每日答题":
                        createExam();
                        break;

                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Must run before getTaskList so the training filter sees the stored user type.
        userType = getStorage().getString("userType", "0");
        getTaskList();
    }

    private void getTaskList() {
        HttpHelper.getApi().getIntegralTaskApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<IntegralWrapBean>>() {
                    @Override
                    public void accept(BaseResponse<IntegralWrapBean> response) throws Exception {
                        // Ends the refresh animation before branching, so it stops whether the
                        // call succeeds or fails.
                        binding.refresh.finishRefresh();

                        if (response.isSuccess()) {
                            binding.historyIntegral.setText(
                                    StringUtil.keepTwoSecimal22(response.getData().getTotalIntegral()));
                            binding.todayIntegral.setText(
                                    StringUtil.keepTwoSecimal22(response.getData().getDayIntegral()));
                            taskList.clear();
                            // The list is cleared and refilled in place because the adapter holds
                            // this same instance.
                            taskList.addAll(response.getData().getAidList());
                            // userType 为 "0" 时不展示培训类任务
                            if (!CommonUtil.isListEmpty(taskList)) {
                                if ("0".equals(userType)) {
                                    // Walks from the end so each removal only shifts rows already
                                    // checked; for example, with types A, training, B, index 2
                                    // keeps B, index 1 removes the training task, and index 0
                                    // keeps A.
                                    for (int i = taskList.size() - 1; i >= 0; i--) {
                                        IntegralTaskBean item = taskList.get(i);
                                        if (item.getParamType().contains("培训")) {
                                            taskList.remove(item);
                                        }
                                    }
                                }
                            }
                            // Refreshes the adapter with the filtered list; on failure the
                            // previous rows stay on screen.
                            integralTaskAdapter.setNewData(taskList);
                        } else {
                            if (response.noLogin()) {
                                noLoginDialog.show();
                            }
                            showMsg(response.getMsg());
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        binding.refresh.finishRefresh();

                        throwable.printStackTrace();
                        showMsg("网络连接失败");
                    }
                });
    }

    public void createExam() {
        // The body is the JSON object with "type" set to "1", sent with an application/json media
        // type.
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), mGson.toJson(map));

        HttpHelper.getApi().createExamApi(requestBody)
                .flatMap(new Function<BaseResponse<ExamCreateInfoBean>, ObservableSource<BaseResponse<Object>>>() {
                    @Override
                    public ObservableSource<BaseResponse<Object>> apply(BaseResponse<ExamCreateInfoBean> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new ApiException(response.getMsg());
                        } else {
                            examCreateInfoBean = response.getData();
                            // Saved so that the question-list request and both page URLs use the
                            // same paper id.
                            answerPaperId = examCreateInfoBean.getAnswerPaperId();
                            return HttpHelper.getApi().getQuestionListApi(answerPaperId, "1");
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> response) throws Exception {
                        if (response.isSuccess()) {
                            // If the paper has not been handed in, the exam page opens with the
                            // question data serialized as JSON; otherwise the result page for this
                            // paper opens.
                            if (!examCreateInfoBean.isHandPaper()) {
                                String answerUrl = "https://exam.example/examAPP/#/pages/exam/index?type=1&id=" + answerPaperId;
                                ExamActivity.jumpActivity(IntegralManageActivity.this, answerUrl, "1", "", answerPaperId, mGson.toJson(response.getData()));
                            } else {
                                String resultUrl = "https://exam.example/examAPP/#/pages/exam/result?type=2&id=" + answerPaperId;
                                HtmlActivity.jumpActivity(IntegralManageActivity.this, resultUrl, true);
                            }
                        } else {
                            if (response.noLogin()) {
                                noLoginDialog.show();
                            }
                            // Failures of the question-list request land here, while failures of
                            // the creation step arrive as ApiException in the error consumer.
                            showMsgSingle(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // An ApiException holds the creation step's server message; any other
                        // throwable is treated as a network failure.
                        if (throwable instanceof ApiException) {
                            showMsgSingle(throwable.getMessage());
                        } else {
                            showMsgSingle("网络连接失败");
                        }
                    }
                });
    }

    /**
     * Started for a result with request code 1012, so the caller receives the "index" extra when a
     * tab-mapped task is tapped.
     */
    public static void jumpActivity(Activity activity) {
        Intent intent = new Intent(activity, IntegralManageActivity.class);
        activity.startActivityForResult(intent, 1012);
    }
}
