/*
 * Lists the courses and information items of one training, and lets the user open them or start a
 * practice exam. getInstance stores the training in the arguments. initView builds the list and an
 * inflated footer, initData reads the training back and attaches the footer only when the training
 * has a positive question count, and initListener wires up the taps. The list is fetched from the
 * server on each onResume, on pull-to-refresh and on a "records_complete" event. The footer button
 * creates an exam, fetches its questions and opens the exam screen with both.
 */
package com.talsanix.safety.ui.train.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.talsanix.safety.R;
import com.talsanix.safety.base.BaseFragment;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.ExamCreateInfoBean;
import com.talsanix.safety.bean.LearningRecordsBeen;
import com.talsanix.safety.bean.TrainCourseBean;
import com.talsanix.safety.bean.TrainWrapBean;
import com.talsanix.safety.databinding.FragmentTrainContentBinding;
import com.talsanix.safety.network.ApiException;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.MainActivity;
import com.talsanix.safety.ui.exam.activity.ExamActivity;
import com.talsanix.safety.ui.exam.activity.HtmlActivity;
import com.talsanix.safety.ui.home.activity.InformationDetailActivity;
import com.talsanix.safety.ui.train.activity.TrainIntroductionActivity;
import com.talsanix.safety.ui.train.adapter.TrainCourseAdapter;
import com.talsanix.safety.utils.TimeUtil;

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

import org.simple.eventbus.Subscriber;

public class TrainContentFragment extends BaseFragment<FragmentTrainContentBinding, TrainIntroductionActivity> {
    /**
     * Backing list shared with the adapter; each successful fetch clears and refills it in place.
     */
    private List<TrainCourseBean> courseList = new ArrayList<>();
    private TrainCourseAdapter trainCourseAdapter;
    private Gson mGson = new Gson();
    private String trainId;
    /**
     * Set during createExam's first step and read when its second response arrives, so it always
     * describes the most recently created exam.
     */
    private ExamCreateInfoBean examCreateInfoBean;
    private String answerPaperId;

    /**
     * Built once in initView; it shows in the list only if initData attaches it.
     */
    private View footerView;
    private ImageView btn_jump_practice;
    private TextView practice_num;
    /**
     * Training from the arguments; read in initData and checked on every item tap.
     */
    private TrainWrapBean.TrainBean traindata;
    /**
     * Stores the training in the arguments under "traindata", the same key initData reads, so it
     * survives when the fragment is re-created.
     */
    public static TrainContentFragment getInstance(TrainWrapBean.TrainBean traindata) {
        TrainContentFragment trainFragment = new TrainContentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("traindata",traindata);
        trainFragment.setArguments(bundle);
        return trainFragment;
    }

    @Override
    public void initView() {
        binding.trainRcv.setLayoutManager(new LinearLayoutManager(mContext));
        trainCourseAdapter = new TrainCourseAdapter(courseList);
        binding.trainRcv.setAdapter(trainCourseAdapter);
        // Inflated with no parent, so it gets layout params only when the adapter adds it as a
        // footer.
        footerView = View.inflate(mContext, R.layout.layout_course_practice,null);
        btn_jump_practice = footerView.findViewById(R.id.btn_jump_practice);
        practice_num = footerView.findViewById(R.id.practice_num);
    }

    @Override
    protected void initListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getTrainCourse();
            }
        });
        trainCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TrainCourseBean trainCourseBean = trainCourseAdapter.getData().get(position);
                // A training with no start time has no time window, so every item opens directly,
                // with no expiry or start check.
                if(TextUtils.isEmpty(traindata.getStartTrainTime())){
                    // DataType "1" is a course, opened as a web page whose address carries the
                    // course id and the training id; any other item opens in the information
                    // detail screen.
                    if("1".equals(trainCourseBean.getDataType())){
                        String url = "https://exam.example/examAPP/#/pages/training-detail/training-detail?id=" + trainCourseBean.getCourseId()+"&trainId="+trainId;
                        HtmlActivity.jumpActivity(mContext,url,trainId);
                    }else{
                        InformationDetailActivity.jumpActivity(getActivity(),trainCourseBean.getCourseId(),trainId);
                    }
                    return;
                }
                // With a time window, courses still open with no checks; only information items go
                // through the checks below.
                if("1".equals(trainCourseBean.getDataType())){
                    String url = "https://exam.example/examAPP/#/pages/training-detail/training-detail?id=" + trainCourseBean.getCourseId()+"&trainId="+trainId;
                    HtmlActivity.jumpActivity(mContext,url,trainId);
                }else{
                    // Sign status 3 is the state TrainAdapter labels as expired, so information
                    // items can't be opened.
                    if(traindata.getSignStatus() == 3){
                        showMsg("培训已过期,无法观看");
                        return;
                    }
                    // A result of 1 is taken to mean the start time isn't reached yet, and it
                    // blocks opening with a not-started message.
                    if(TimeUtil.compareTime(traindata.getStartTrainTime()) == 1){
                        showMsg("当前培训还未开始");
                        return;
                    }
                    InformationDetailActivity.jumpActivity(getActivity(),trainCourseBean.getCourseId(),trainId);
                }
            }
        });
        btn_jump_practice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createExam();
            }
        });
    }

    @Override
    protected void initData() {
        // Needs the arguments set by getInstance; the trainId taken here is used by every request
        // and link.
        traindata = (TrainWrapBean.TrainBean) getArguments().getSerializable("traindata");
        trainId = traindata.getId();
        // The host must be a TrainIntroductionActivity; its trainBean is the same training it
        // passed into getInstance.
        TrainWrapBean.TrainBean trainBean = ((TrainIntroductionActivity) getActivity()).trainBean;
        // For example, a question count of "12" attaches the footer and shows the total as 12
        // questions; an empty count or "0" leaves the list with no footer.
        if(!TextUtils.isEmpty(trainBean.getQuestionsNum()) && Integer.parseInt(trainBean.getQuestionsNum())>0){
            trainCourseAdapter.setFooterView(footerView);
            practice_num.setText("共"+trainBean.getQuestionsNum()+"道题目");
        }
    }

    @Override
    public void onResume() {
        // Fetching in onResume reloads the learning states after the user comes back from a course
        // or exam screen.
        getTrainCourse();
        super.onResume();
    }

    /**
     * Also reloads when a "records_complete" event is posted. The record payload is ignored.
     */
    @Subscriber(tag = "records_complete")
    void dataRefresh(LearningRecordsBeen provinceDTO) {
        getTrainCourse();
    }
    @Override
    protected boolean openEventBus() {
        return true;//支持EventBus
    }

    /**
     * Requests the course list for trainId on an IO thread and handles the result on the main
     * thread; RxLife ties the subscription to this fragment's lifecycle, so the callbacks stop
     * once the fragment ends.
     */
    private void getTrainCourse() {
        HttpHelper.getApi()
                .getTrainCourseApi(trainId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<List<TrainCourseBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<TrainCourseBean>> response) throws Exception {
                        // The refresh indicator stops on any server answer, whether it succeeded
                        // or not.
                        binding.refresh.finishRefresh();
                        if (response.isSuccess()) {
                            // Clearing and refilling in place keeps the adapter and this field
                            // pointing at the same list.
                            courseList.clear();
                            courseList.addAll(response.getData());
                            trainCourseAdapter.setNewData(courseList);
                        } else {
                            // The login prompt shows only when the host is MainActivity; in any
                            // other host only the message appears.
                            if (response.noLogin() && getActivity() instanceof MainActivity) {
                                ((MainActivity)getActivity()).noLoginDialog.show();
                            }
                            showMsgSingle(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Shows a network connection failure message.
                        showMsgSingle("网络连接失败");
                    }
                });
    }

    /**
     * Chains two calls: it creates an exam of type "2" for this training, then loads that exam's
     * question list using answerPaperId and "1". A failed create throws ApiException inside
     * flatMap, so the second call is skipped and the error consumer shows the server's message.
     * Other errors show the network failure text. The loading dialog is dismissed on both the
     * success path and the error path.
     */
    public void createExam() {
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        // With no trainId, the request is sent with only the type field.
        if (!TextUtils.isEmpty(trainId)) {
            map.put("businessId", trainId);
        }
        map.put("type", "2");
        // Sent as JSON, for example {"businessId":"<trainId>","type":"2"}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), mGson.toJson(map));
        HttpHelper.getApi()
                .createExamApi(body)
                .flatMap(new Function<BaseResponse<ExamCreateInfoBean>, ObservableSource<BaseResponse<Object>>>() {
                    @Override
                    public ObservableSource<BaseResponse<Object>> apply(BaseResponse<ExamCreateInfoBean> examCreateInfoBeanBaseResponse) throws Exception {
                        if (examCreateInfoBeanBaseResponse.isSuccess()) {
                            examCreateInfoBean = examCreateInfoBeanBaseResponse.getData();
                            // Kept in a field because the final consumer needs it for the exam
                            // address and for the exam screen.
                            answerPaperId = examCreateInfoBean.getAnswerPaperId();
                            return HttpHelper.getApi()
                                    .getQuestionListApi(answerPaperId, "1");
                        } else {
                            throw new ApiException(examCreateInfoBeanBaseResponse.getMsg());
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                        loadingDialog.dismiss();
                        if (objectBaseResponse.isSuccess()) {
                            String url = "https://exam.example/examAPP/#/pages/exam/index?type=2&id=" + answerPaperId;
                            // The question list data is serialized back to JSON and passed to the
                            // exam screen with the training and paper ids.
                            ExamActivity.jumpActivity(mContext, url, "2", trainId, answerPaperId, mGson.toJson(objectBaseResponse.getData()));
                        } else {
                            if (objectBaseResponse.noLogin() && getActivity() instanceof MainActivity) {
                                ((MainActivity)getActivity()).noLoginDialog.show();
                            }
                            showMsgSingle(objectBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingDialog.dismiss();
                        throwable.printStackTrace();
                        // An ApiException here comes from the failed create step and carries the
                        // server's message.
                        if (throwable instanceof ApiException) {
                            showMsgSingle(throwable.getMessage());
                        } else {
                            showMsgSingle("网络连接失败");
                        }
                    }
                });
    }
}
