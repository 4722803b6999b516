/*
 * Runs a five-step form for publishing an exam: pick a company, a post, the persons, make the
 * paper, then complete the time and pass-line info. Each step opens another screen, and its result
 * comes back through onActivityResult under request codes 2001 to 2005. That result is stored in a
 * field and written into a label. A TextWatcher on each label enables the next step only while the
 * label is non-empty, so clearing a label locks every step after it. publishExamTask then sends
 * all the stored fields as one JSON body.
 */
package com.talsanix.safety.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.EnterpriseBean;
import com.talsanix.safety.bean.ExamMakeParam;
import com.talsanix.safety.bean.ExaminationPaperBean;
import com.talsanix.safety.bean.PaperNumAndPointBean;
import com.talsanix.safety.databinding.ActivityRandomExamMakeBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.utils.CommonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RandomExamMakeActivity extends BaseActivity<ActivityRandomExamMakeBinding> {
    /**
     * Serializes the ExamMakeParam into the request body in publishExamTask.
     */
    private Gson mGson = new Gson();
    /**
     * Company chosen in step one (request 2001); its id is needed to open steps two and three.
     */
    private EnterpriseBean.ChildrenBean companyChildren;
    /**
     * Post chosen in step two (request 2002); reset to null whenever the company changes.
     */
    private EnterpriseBean.ChildrenBean postChildren;
    /**
     * Persons chosen in step three; request 2003 replaces this object, and it is sent as the users
     * of the exam.
     */
    private List<EnterpriseBean.ChildrenBean> personList = new ArrayList<>();
    /**
     * Paper returned under request 2004; its total point feeds step five and its id is sent on
     * publish.
     */
    private ExaminationPaperBean examinationPaperBean;
    private PaperNumAndPointBean paperNumAndPointBean;
    /**
     * The next four values come back together under request 2005 and are only read by step five
     * and publishExamTask.
     */
    private String timeYear;
    private String timeHour;
    private String passLine;
    private String duration;

    @Override
    public void initView() {
        binding.leftTextview.setTypeface(typeFace);
        binding.leftTextview.getPaint().setFakeBoldText(true);
    }

    @Override
    protected void initListener() {
        binding.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RandomExamRecordsActivity.jumpActivity(RandomExamMakeActivity.this);
            }
        });
        binding.companyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 asks the chooser for a company; the current choice goes along as
                // "children".
                Intent intent = new Intent(RandomExamMakeActivity.this, ChooseEnterpriseActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("children", companyChildren);
                // The request code must match case 2001 in onActivityResult, or the choice is
                // dropped.
                startActivityForResult(intent, 2001);
            }
        });
        binding.postLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 asks for a post under the chosen company. companyChildren cannot be null
                // here, because postLayout is enabled only once companyName holds text, and that
                // text is set only in case 2001.
                Intent intent = new Intent(RandomExamMakeActivity.this, ChooseEnterpriseActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("deptId", companyChildren.getId());
                intent.putExtra("children", postChildren);
                startActivityForResult(intent, 2002);
            }
        });
        binding.choosePersonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the person chooser for the chosen company and post, passing the current
                // selection so it can be shown.
                Intent intent = new Intent(RandomExamMakeActivity.this, ChoosePersonActivity.class);
                intent.putExtra("deptId", companyChildren.getId());
                intent.putExtra("postId", postChildren.getId());
                // The cast is needed because List is not statically Serializable; the object here
                // is either the initial ArrayList or the list returned under 2003.
                intent.putExtra("personList", (Serializable) personList);
                startActivityForResult(intent, 2003);
            }
        });
        binding.makeExamLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // paperNumAndPointBean stays null until the first 2004 result arrives.
                MakingTestPapersActivity.jumpActivity(RandomExamMakeActivity.this, companyChildren, postChildren, paperNumAndPointBean);
            }
        });
        binding.completeInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // examinationPaperBean is non-null here: this layout is enabled only while
                // examName holds text, and case 2004 writes text only when the paper is non-null.
                CompletePaperInfoActivity.jumpActivity(RandomExamMakeActivity.this, examinationPaperBean.getTotalPoint(), timeYear, timeHour, passLine, duration);
            }
        });
        binding.btnPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that CommonUtil.isFastClick flags is ignored, so a burst of taps does
                // not send several publish requests.
                if (CommonUtil.isFastClick(v)) {
                    return;
                }
                publishExamTask();
            }
        });

        binding.companyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Step two (the post) is usable only while a company name is shown.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    binding.secondStepTitle.setEnabled(true);
                    binding.postLayout.setEnabled(true);
                } else {
                    binding.secondStepTitle.setEnabled(false);
                    binding.postLayout.setEnabled(false);
                }
            }
        });
        binding.postName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Step three (the persons) is usable only while a post name is shown.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    binding.thirdStepTitle.setEnabled(true);
                    binding.choosePersonLayout.setEnabled(true);
                } else {
                    binding.thirdStepTitle.setEnabled(false);
                    binding.choosePersonLayout.setEnabled(false);
                }
            }
        });
        binding.personName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Step four (make paper) is usable only while at least one person name is shown.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    binding.fourthStepTitle.setEnabled(true);
                    binding.makeExamLayout.setEnabled(true);
                } else {
                    binding.fourthStepTitle.setEnabled(false);
                    binding.makeExamLayout.setEnabled(false);
                }
            }
        });
        binding.examName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Step five (complete info) is usable only while the paper label is non-empty.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    binding.fifthStepTitle.setEnabled(true);
                    binding.completeInfoLayout.setEnabled(true);
                } else {
                    binding.fifthStepTitle.setEnabled(false);
                    binding.completeInfoLayout.setEnabled(false);
                }
            }
        });
        binding.infoState.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Publishing is possible only after step five has filled infoState.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    binding.btnPublish.setEnabled(true);
                } else {
                    binding.btnPublish.setEnabled(false);
                }
            }
        });
        // The watchers fire only on text changes, so the later steps are disabled here for the
        // starting state.
        binding.postLayout.setEnabled(false);
        binding.choosePersonLayout.setEnabled(false);
        binding.makeExamLayout.setEnabled(false);
        binding.completeInfoLayout.setEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing. On RESULT_OK, data is read without a null check.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2001:
                    // For example, after a post, persons and info are set, picking a new company
                    // clears postName, examName, infoState and personName. That chain disables
                    // steps three to five and the publish button.
                    companyChildren = (EnterpriseBean.ChildrenBean) data.getSerializableExtra("dataValue");
                    binding.companyName.setText(companyChildren.getName());

                    // A new company invalidates the post, the persons, the paper and the info.
                    // Clearing their labels makes the watchers lock the later steps again.
                    postChildren = null;
                    binding.postName.setText("");
                    binding.examName.setText("");
                    binding.infoState.setText("");
                    if (!CommonUtil.isListEmpty(personList)) {
                        personList.clear();
                    }
                    binding.personName.setText("");
                    break;
                // A new post keeps the company but clears the paper, info and person labels, so
                // steps four and five and publishing lock again.
                case 2002:
                    postChildren = (EnterpriseBean.ChildrenBean) data.getSerializableExtra("dataValue");
                    binding.postName.setText(postChildren.getName());
                    binding.examName.setText("");
                    binding.infoState.setText("");

                    if (!CommonUtil.isListEmpty(personList)) {
                        personList.clear();
                    }
                    binding.personName.setText("");
                    break;
                case 2003:
                    // Replaces the whole list with the returned one. If the result is empty, the
                    // label and the info state are cleared.
                    personList = (List<EnterpriseBean.ChildrenBean>) data.getSerializableExtra("personList");
                    if (!CommonUtil.isListEmpty(personList)) {
                        // Builds the label as ",A,B" for persons A and B, then removes the first
                        // comma to get "A,B".
                        String personName = "";
                        for (int i = 0; i < personList.size(); i++) {
                            personName += "," + personList.get(i).getName();
                        }
                        binding.personName.setText(personName.replaceFirst(",", ""));
                    } else {
                        binding.personName.setText("");
                        binding.infoState.setText("");
                    }

                    break;
                case 2004:
                    // Both extras are read from the same result; only the paper decides whether
                    // the label, and with it step five, is enabled.
                    examinationPaperBean = (ExaminationPaperBean) data.getSerializableExtra("examinationPaper");
                    paperNumAndPointBean = (PaperNumAndPointBean) data.getSerializableExtra("paperInfo");
                    if (examinationPaperBean != null) {
                        binding.examName.setText("已制作");
                    } else {
                        binding.examName.setText("");
                    }
                    break;
                case 2005:
                    timeYear = data.getStringExtra("timeYear");
                    timeHour = data.getStringExtra("timeHour");
                    passLine = data.getStringExtra("passLine");
                    duration = data.getStringExtra("duration");
                    // Setting this label enables the publish button through its watcher.
                    binding.infoState.setText("已完善");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 发布考试
     */
    public void publishExamTask() {
        // The dialog is dismissed in both the success and the error callback.
        loadingDialog.show();
        ExamMakeParam param = new ExamMakeParam();
        // The company, post and paper fields are non-null here only because the label chain
        // enables publishing after every earlier step.
        param.setDeptId(companyChildren.getId());
        param.setDeptName(companyChildren.getName());
        param.setPostId(postChildren.getId());
        param.setPostName(postChildren.getName());
        param.setBaseScore(passLine);
        param.setAnswerDurationTime(duration);
        // The date and time parts from step five are joined by a space, and ":00" is appended
        // after timeHour.
        param.setExamOpenTime(timeYear + " " + timeHour + ":00");
        param.setExaminationPaperId(examinationPaperBean.getId());
        param.setUsers(personList);
        MediaType JSON = MediaType.parse("application/json");
        // The whole param, including the users list, is serialized with Gson and sent as an
        // application/json body.
        RequestBody body = RequestBody.create(JSON, mGson.toJson(param));
        // The request runs on the io scheduler and the callbacks on the main thread, so they can
        // touch views. RxLife ties the subscription to this activity's lifecycle.
        HttpHelper.getApi().publishExamTaskApi(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> baseResponse) throws Exception {
                        loadingDialog.dismiss();
                        if (baseResponse.isSuccess()) {
                            showMsg("派发成功");
                            // On success it opens the records screen and finishes this one, so the
                            // filled form is not returned to.
                            RandomExamRecordsActivity.jumpActivity(RandomExamMakeActivity.this);
                            finish();
                        } else {
                            // A not-logged-in response also shows the login dialog before the
                            // server message.
                            if (baseResponse.noLogin()) {
                                noLoginDialog.show();
                            }
                            showMsg(baseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingDialog.dismiss();
                        throwable.printStackTrace();
                        // Any transport failure is reported with one generic network message.
                        showMsg("网络连接失败");
                    }
                });
    }

    @Override
    protected void initData() {

    }

    /**
     * 跳转当前的activity
     *
     * @param from 调用方上下文
     */
    public static void jumpActivity(Context from) {
        // Takes no extras; the form always starts empty.
        Intent intent = new Intent(from, RandomExamMakeActivity.class);
        from.startActivity(intent);
    }
}
