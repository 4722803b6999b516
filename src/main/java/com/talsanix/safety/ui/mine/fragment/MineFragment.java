package com.talsanix.safety.ui.mine.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.talsanix.safety.R;
import com.talsanix.safety.SafetyApplication;
import com.talsanix.safety.base.BaseFragment;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.ExamCreateInfoBean;
import com.talsanix.safety.bean.ProjectBean;
import com.talsanix.safety.bean.StudyIntegralBean;
import com.talsanix.safety.bean.UserDetailBean;
import com.talsanix.safety.databinding.FragmentMineBinding;
import com.talsanix.safety.network.ApiException;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.MainActivity;
import com.talsanix.safety.ui.exam.activity.ExamActivity;
import com.talsanix.safety.ui.exam.activity.HtmlActivity;
import com.talsanix.safety.ui.mine.activity.FeedbackActivity;
import com.talsanix.safety.ui.mine.activity.IntegralDetailActivity;
import com.talsanix.safety.ui.mine.activity.IntegralManageActivity;
import com.talsanix.safety.ui.mine.activity.IntegralRankingActivity;
import com.talsanix.safety.ui.mine.activity.MessageManageActivity;
import com.talsanix.safety.ui.mine.activity.MyCertificateActivity;
import com.talsanix.safety.ui.mine.activity.MyCertificateTwoActivity;
import com.talsanix.safety.ui.mine.activity.MyCollectionActivity;
import com.talsanix.safety.ui.mine.activity.MyPersonalProfileActivity;
import com.talsanix.safety.ui.mine.activity.PersonalInfoActivity;
import com.talsanix.safety.ui.mine.activity.RandomExamMakeActivity;
import com.talsanix.safety.ui.mine.activity.RandomExamViewActivity;
import com.talsanix.safety.ui.mine.activity.SecurityCodeActivity;
import com.talsanix.safety.ui.mine.activity.SpecialAnswerQuestionActivity;
import com.talsanix.safety.ui.mine.adapter.ProjectItemAdapter;
import com.talsanix.safety.ui.setting.activity.AboutActivity;
import com.talsanix.safety.ui.setting.activity.AccountSafeActivity;
import com.talsanix.safety.ui.setting.activity.GenericActivity;
import com.talsanix.safety.ui.setting.activity.MessageNoticeSettingActivity;
import com.talsanix.safety.ui.setting.activity.SettingActivity;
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

import org.simple.eventbus.Subscriber;

public class MineFragment extends BaseFragment<FragmentMineBinding, MainActivity> implements View.OnClickListener {
    private Gson mGson = new Gson();
    private List<ProjectBean> projectBeanList = new ArrayList<>();
    private List<ProjectBean> contentBeanList = new ArrayList<>();

    private ProjectItemAdapter projectItemAdapter;
    private ProjectItemAdapter contentItemAdapter;
    private String answerPaperId;
    private String userType;
    private ExamCreateInfoBean examCreateInfoBean;
    private String platform;

    public static MineFragment getInstance() {
        MineFragment mineFragment = new MineFragment();
        Bundle bundle = new Bundle();
        mineFragment.setArguments(bundle);
        return mineFragment;
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    public void initView() {
        binding.listRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        binding.listRecycler.setNestedScrollingEnabled(false);
        projectItemAdapter = new ProjectItemAdapter(projectBeanList);
        binding.listRecycler.setAdapter(projectItemAdapter);
        binding.contentRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        binding.contentRecycler.setNestedScrollingEnabled(false);
        contentItemAdapter = new ProjectItemAdapter(contentBeanList);
        binding.contentRecycler.setAdapter(contentItemAdapter);
    }

    @Override
    protected void initListener() {
        binding.jumpMessage.setOnClickListener(this);
        binding.jumpSetting.setOnClickListener(this);
        binding.jumpSafeCode.setOnClickListener(this);
        binding.jumpMessage.setOnClickListener(this);
        binding.userInfoLayout.setOnClickListener(this);
        binding.headLayout.setOnClickListener(this);
        binding.studyIntegralLayout.setOnClickListener(this);
        binding.integralRankingLayout.setOnClickListener(this);
        binding.integralDetailLayout.setOnClickListener(this);
        binding.myCollectionLayout.setOnClickListener(this);
        binding.trainCertificateLayout.setOnClickListener(this);
        binding.textbookLayout.setOnClickListener(this);
        binding.holdCertificateLayout.setOnClickListener(this);
        binding.accountSecurityLayout.setOnClickListener(this);
        binding.pushPassageLayout.setOnClickListener(this);
        binding.commonLayout.setOnClickListener(this);
        binding.aboutLayout.setOnClickListener(this);
        binding.tvUserHead.setOnClickListener(this);
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            getUserDetail();
            getUnReadNum();
            getStudyTime();
        });
        projectItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (projectItemAdapter.getData().get(position).getType()) {
                    case 0:
                        createExam();
                        break;
                    case 1:
                        SpecialAnswerQuestionActivity.jumpActivity(mContext);
                        break;
                    case 2:
                        RandomExamViewActivity.jumpActivity(mContext);
                        break;
                    case 3:
                        //政府随机抽考
                        RandomExamMakeActivity.jumpActivity(mContext);
                        break;
                    case 4:
                        MyCertificateActivity.jumpActivity(mContext);
                        break;
                }
            }
        });
        contentItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (contentItemAdapter.getData().get(position).getType()) {
                    case 0:
                        MyCollectionActivity.jumpActivity(mContext);
                        break;
                    case 1:
                        MyCertificateActivity.jumpActivity(mContext);
                        break;
                    case 2:
                        MyPersonalProfileActivity.jumpActivity(mContext);
                        break;
                    case 3:
                        MyCertificateTwoActivity.jumpActivity(mContext);
                        break;
                    case 4:
                        AccountSafeActivity.jumpActivity(mContext);
                        break;
                    case 5:
                        MessageNoticeSettingActivity.jumpActivity(mContext);
                        break;
                    case 6:
                        GenericActivity.jumpActivity(mContext);
                        break;
                    case 7:
                        AboutActivity.jumpActivity(mContext);
                        break;
                    case 8:
                        FeedbackActivity.jumpActivity(mContext);
                        break;

                }
            }
        });
        binding.btnHelp.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getArguments();
        userType = getStorage().getString("userType", "0");
        platform = getStorage().getString("platform", "0");
        // 往列表列表中添加数据
        ProjectBean bean1 = new ProjectBean("每日答题", R.mipmap.daily_answer, 0);
        projectBeanList.add(bean1);

        ProjectBean bean2 = new ProjectBean("专项答题", R.mipmap.special_answer, 1);
        projectBeanList.add(bean2);
        if ("1".equals(userType)) {
            ProjectBean bean3 = new ProjectBean("随机抽考", R.mipmap.randomly_test, 2);
            projectBeanList.add(bean3);
        }
        // 政府账号显示
        if (platform.contains("TENANT")) {
            ProjectBean bean4 = new ProjectBean("随机抽考·政府", R.mipmap.randomly_test_gov, 3);
            projectBeanList.add(bean4);
        }

        projectItemAdapter.setNewData(projectBeanList);
        // 往列表列表中添加数据
        ProjectBean content1 = new ProjectBean("我的收藏", R.mipmap.my_collection, 0);
        contentBeanList.add(content1);
        if ("1".equals(userType)) {
            ProjectBean content2 = new ProjectBean("培训证书", R.mipmap.train_certificate, 1);
            contentBeanList.add(content2);
            ProjectBean content3 = new ProjectBean("三级教育", R.mipmap.textbook, 2);
            contentBeanList.add(content3);
            ProjectBean content4 = new ProjectBean("持证情况", R.mipmap.hold_certificate, 3);
            contentBeanList.add(content4);
        }

        ProjectBean content5 = new ProjectBean("账号安全", R.mipmap.account_security, 4);
        contentBeanList.add(content5);
        ProjectBean content6 = new ProjectBean("推送通知", R.mipmap.push_passage, 5);
        contentBeanList.add(content6);
        ProjectBean content7 = new ProjectBean("通用", R.mipmap.common_icon, 6);
        contentBeanList.add(content7);
        ProjectBean content8 = new ProjectBean("关于", R.mipmap.about_icon, 7);
        contentBeanList.add(content8);
        ProjectBean content9 = new ProjectBean("投诉建议", R.mipmap.feedback_icon, 8);
        contentBeanList.add(content9);
        contentItemAdapter.setNewData(contentBeanList);
        getUserDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        getUnReadNum();
        getStudyTime();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jump_safe_code: //跳转安全码
                SecurityCodeActivity.jumpActivity(getActivity());
                break;
            case R.id.jump_message:
            case R.id.push_passage_layout:
                MessageManageActivity.jumpActivity(mContext);
                break;
            case R.id.jump_setting://设置
                SettingActivity.jumpActivity(mContext);
                break;
            case R.id.study_integral_layout://学习时间/积分详情
                IntegralManageActivity.jumpActivity(getActivity());
                break;
            case R.id.integral_detail_layout://积分列表
                IntegralDetailActivity.jumpActivity(mContext);
                break;
            case R.id.integral_ranking_layout://积分排行
                IntegralRankingActivity.jumpActivity(mContext);
                break;
            case R.id.my_collection_layout://我的收藏
                MyCollectionActivity.jumpActivity(mContext);
                break;
            case R.id.train_certificate_layout://培训证书
                MyCertificateActivity.jumpActivity(mContext);
                break;
            case R.id.textbook_layout://三级教育
                MyPersonalProfileActivity.jumpActivity(mContext);
                break;
            case R.id.hold_certificate_layout://持证情况
                MyCertificateTwoActivity.jumpActivity(mContext);
                break;
            case R.id.account_security_layout://账号安全
                AccountSafeActivity.jumpActivity(mContext);
                break;
            case R.id.common_layout://通用
                GenericActivity.jumpActivity(mContext);
                break;
            case R.id.about_layout://关于
                AboutActivity.jumpActivity(mContext);
                break;
            case R.id.btn_help://帮助反馈
                FeedbackActivity.jumpActivity(mContext);
                break;
            case R.id.user_info_layout://个人信息
            case R.id.head_layout:
            case R.id.tv_user_head:
                PersonalInfoActivity.jumpActivity(mContext);
                break;
        }
    }

    @Subscriber(tag = "refresh_user_detail")
    void RefreshData(String event) {
        getUserDetail();
    }

    @Subscriber(tag = "Identity_success")
    void refreshUserData(String event) {
        getUserDetail();
    }


    private void getStudyTime() {
        HttpHelper.getApi().getStudyIntegralApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<StudyIntegralBean>>() {
                    @Override
                    public void accept(BaseResponse<StudyIntegralBean> studyIntegralBeanBaseResponse) throws Exception {
                        if (studyIntegralBeanBaseResponse.isSuccess()) {

                            if (TextUtils.isEmpty(studyIntegralBeanBaseResponse.getData().getHour()) || Float.valueOf(studyIntegralBeanBaseResponse.getData().getHour()) == 0) {
                                String timeString = studyIntegralBeanBaseResponse.getData().getMin() + "分钟";
                                SpannableString spannableString = new SpannableString(timeString);
                                spannableString.setSpan(new AbsoluteSizeSpan(25, true), 0, studyIntegralBeanBaseResponse.getData().getMin().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                binding.tvHour.setText(spannableString);
                            } else {
                                String timeString = studyIntegralBeanBaseResponse.getData().getHour() + "小时" + studyIntegralBeanBaseResponse.getData().getMin() + "分钟";
                                SpannableString spannableString = new SpannableString(timeString);
                                spannableString.setSpan(new AbsoluteSizeSpan(25, true), 0, studyIntegralBeanBaseResponse.getData().getHour().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(new AbsoluteSizeSpan(25, true), studyIntegralBeanBaseResponse.getData().getHour().length() + 2, studyIntegralBeanBaseResponse.getData().getHour().length() + 2 + studyIntegralBeanBaseResponse.getData().getMin().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                binding.tvHour.setText(spannableString);
                            }
                            binding.tvIntegral.setText(StringUtil.keepTwoSecimal22(studyIntegralBeanBaseResponse.getData().getIntegral()));

                        } else {
                            if (studyIntegralBeanBaseResponse.noLogin()) {
                                ((MainActivity) getActivity()).noLoginDialog.show();
                            }
                            showMsgSingle(studyIntegralBeanBaseResponse.getMsg());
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

    private void getUnReadNum() {
        HttpHelper.getApi().getUnReadNumApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Integer>>() {
                    @Override
                    public void accept(BaseResponse<Integer> integerBaseResponse) throws Exception {
                        if (integerBaseResponse.isSuccess()) {
                            if (integerBaseResponse.getData() != null && integerBaseResponse.getData() > 0) {
                                binding.messageCount.setVisibility(View.VISIBLE);
                                if (integerBaseResponse.getData() > 99) {
                                    binding.messageCount.setText("…");
                                } else {
                                    binding.messageCount.setText("" + String.valueOf(integerBaseResponse.getData()));
                                }
                            } else {
                                binding.messageCount.setVisibility(View.GONE);
                            }
                        } else {
                            if (integerBaseResponse.noLogin()) {
                                ((MainActivity) getActivity()).noLoginDialog.show();
                            }
                            showMsgSingle(integerBaseResponse.getMsg());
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

    private void getUserDetail() {
        HttpHelper.getApi().getUserDetailApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<UserDetailBean>>() {
                    @Override
                    public void accept(BaseResponse<UserDetailBean> userInfoBaseResponse) throws Exception {
                        if (userInfoBaseResponse.isSuccess()) {
                            UserDetailBean userDetail = userInfoBaseResponse.getData();
                            ((MainActivity) getActivity()).userDetail = userDetail;
                            SafetyApplication.getInstance().userDetailBean = userDetail;
                            updateUI(userDetail);
                        } else {
                            if (userInfoBaseResponse.noLogin()) {
                                ((MainActivity) getActivity()).noLoginDialog.show();
                            }
                            showMsgSingle(userInfoBaseResponse.getMsg());
                        }
                        binding.refresh.finishRefresh(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        binding.refresh.finishRefresh(true);
                        showMsgSingle("网络连接失败");
                    }
                });

    }

    public void updateUI(UserDetailBean userDetail) {

        if (TextUtils.isEmpty(userDetail.getIcon())) {
            binding.tvUserHead.setVisibility(View.VISIBLE);
            binding.profileImage.setVisibility(View.GONE);
            String nickName = userDetail.getNickName();
            if (TextUtils.isEmpty(nickName)) {
                nickName = userDetail.getName();
            }
            try {
                binding.tvUserHead.setText(nickName.substring(0, 1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            binding.tvUserHead.setVisibility(View.GONE);
            binding.profileImage.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(userDetail.getIcon())
                    .into(binding.profileImage);
        }
        SafetyApplication.getInstance().userDetailBean = userDetail;
        if (TextUtils.isEmpty(userDetail.getNickName())) {
            binding.userName.setText(userDetail.getName());
        } else {
            binding.userName.setText(userDetail.getNickName());
        }

        binding.userPhone.setText(userDetail.getPhone());
        if (TextUtils.isEmpty(userDetail.getDeptName())) {
            binding.userCompany.setVisibility(View.GONE);
        } else {
            binding.userCompany.setVisibility(View.VISIBLE);
            String str = userDetail.getDeptName();
            if (userDetail.getDeptName().length() > 9) {
                str = userDetail.getDeptName().substring(0, 9) + "...";
            }
            binding.userCompany.setText(str);
        }
        if (TextUtils.isEmpty(userDetail.getPostName())) {
            binding.userPost.setVisibility(View.GONE);
        } else {
            binding.userPost.setVisibility(View.VISIBLE);
            binding.userPost.setText(userDetail.getPostName());
        }
    }

    public void createExam() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "1");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), mGson.toJson(map));
        HttpHelper.getApi().createExamApi(requestBody)
                .flatMap(new Function<BaseResponse<ExamCreateInfoBean>, ObservableSource<BaseResponse<Object>>>() {
                    @Override
                    public ObservableSource<BaseResponse<Object>> apply(BaseResponse<ExamCreateInfoBean> examCreateInfoBeanBaseResponse) throws Exception {
                        if (!examCreateInfoBeanBaseResponse.isSuccess()) {
                            throw new ApiException(examCreateInfoBeanBaseResponse.getMsg());
                        }
                        examCreateInfoBean = examCreateInfoBeanBaseResponse.getData();
                        answerPaperId = examCreateInfoBean.getAnswerPaperId();
                        return HttpHelper.getApi().getQuestionListApi(answerPaperId, "1");
                    }
                })

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> getQuestionListBeanBaseResponse) throws Exception {
                        if (getQuestionListBeanBaseResponse.isSuccess()) {

                            if (!examCreateInfoBean.isHandPaper()) {
                                String websUrl = "https://exam.example/examAPP/#/pages/exam/index?type=1&id=" + answerPaperId;
                                ExamActivity.jumpActivity(mContext, websUrl, "1", "", answerPaperId, mGson.toJson(getQuestionListBeanBaseResponse.getData()));
                            } else {
                                String websUrl = "https://exam.example/examAPP/#/pages/exam/result?type=2&id=" + answerPaperId;
                                HtmlActivity.jumpActivity(mContext, websUrl, true);
                            }

                        } else {
                            if (getQuestionListBeanBaseResponse.noLogin()) {
                                ((MainActivity) getActivity()).noLoginDialog.show();
                            }
                            showMsgSingle(getQuestionListBeanBaseResponse.getMsg());
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (throwable instanceof ApiException) {
                            showMsgSingle(throwable.getMessage());
                        } else {
                            showMsgSingle("网络连接失败");
                        }
                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.e("TAG", "MineFragment>>>>>>>>>>>>>>>>>>>>onHiddenChanged :" + hidden);

    }
}
