/*
 * Lets the user define an exam paper through four sections (single choice, multiple choice,
 * true/false, subjective), each with a question count and a per-question score, and submits it to
 * the server to assemble the paper. Each section's commit label confirms the section: it copies
 * the two fields into instance fields, recomputes the totals over all four sections and marks
 * itself confirmed. Text watchers clear that mark and disable the start button when a confirmed
 * field stops matching its stored value. Sections can be prefilled from the paperInfo extra or
 * from the last paper fetched from the server. On a successful submit, the returned paper and a
 * PaperNumAndPointBean snapshot are handed back to the caller as the activity result.
 */
package com.talsanix.safety.ui.mine.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.talsanix.safety.R;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.EnterpriseBean;
import com.talsanix.safety.bean.ExaminationPaperBean;
import com.talsanix.safety.bean.MakePaperParam;
import com.talsanix.safety.bean.PaperNumAndPointBean;
import com.talsanix.safety.databinding.ActivityMakingTestPaperBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.exam.activity.HtmlActivity;
import com.talsanix.safety.widget.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.Subscriber;

/**
 * 组卷界面
 */
public class MakingTestPapersActivity extends BaseActivity<ActivityMakingTestPaperBinding> {


    /**
     * The number and point fields hold the last confirmed values, not the live text. They start at
     * 0 for any section that was never confirmed or prefilled, and they are what makeTestPaper
     * sends.
     */
    private int singleNumber;
    private float singlePoint;
    /**
     * Company and post chosen by the caller. makeTestPaper reads their id (and the company name),
     * so both extras must be present before submitting.
     */
    private EnterpriseBean.ChildrenBean companyChildren;
    private EnterpriseBean.ChildrenBean postChildren;
    /**
     * Success dialog built in makeTestPaper. The close_dialog event subscriber also dismisses it.
     */
    private AlertDialog dlg;
    /**
     * Non-cancelable progress dialog, shown only around the makeTestPaper request.
     */
    private LoadingDialog dialog;
    private int multiNumber;
    private float multiPoint;
    private int trueFalseNumber;
    private float trueFalsePoint;
    private int subjectiveNumber;
    private float subjectivePoint;
    /**
     * Totals derived from the four sections by the commit handlers, or copied as given when the
     * form is prefilled.
     */
    private int totalNumber;
    private float totalPoint;
    private Gson mGson = new Gson();
    private MakePaperParam currentPaper;
    /**
     * Count and score snapshot. It is read from the intent for prefilling and rebuilt after a
     * successful submit to return to the caller.
     */
    private PaperNumAndPointBean paperNumAndPointBean;

    @Override
    public void initView() {
        binding.leftTextview.setTypeface(typeFace);
        binding.leftTextview.getPaint().setFakeBoldText(true);

        Intent intent = getIntent();
        companyChildren = (EnterpriseBean.ChildrenBean) intent.getSerializableExtra("company");
        postChildren = (EnterpriseBean.ChildrenBean) intent.getSerializableExtra("post");
        // paperInfo may be absent. initData then leaves the form empty.
        paperNumAndPointBean = (PaperNumAndPointBean) intent.getSerializableExtra("paperInfo");

        dialog = new LoadingDialog(this);
        dialog.setCancelable(false);

        // Start stays disabled until every section is confirmed or the form is prefilled.
        binding.btnStart.setEnabled(false);
    }

    @Override
    protected void initListener() {
        //设置返回键点击事件
        binding.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The section's confirmed state is kept in its label text: "已确定" means confirmed, "点击确定"
        // means not yet confirmed. Editing a confirmed count back to the stored value leaves it
        // confirmed; any other value resets it. For example, with 10 stored, deleting one
        // character leaves "1", which differs from 10, so the section must be confirmed again.
        binding.singleChoiceNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String oldStatus = binding.singleChoiceCommit.getText().toString();
                String newNumber = s.toString().trim();
                if ("已确定".equals(oldStatus)) {
                    // An empty field also counts as a change, so clearing the field always
                    // unconfirms the section and disables start.
                    if (TextUtils.isEmpty(newNumber) || Integer.parseInt(newNumber) != singleNumber) {
                        binding.singleChoiceCommit.setText("点击确定");
                        binding.singleChoiceCommit.setSelected(false);
                        binding.btnStart.setEnabled(false);
                    }
                }
            }
        });

        binding.singleChoicePoint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String oldStatus = binding.singleChoiceCommit.getText().toString();
                String newPoint = s.toString().trim();
                if ("已确定".equals(oldStatus) ) {
                    // The comparison is by parsed value, so with 2.0 stored, typing "2" keeps the
                    // section confirmed while "2.5" resets it.
                    if (TextUtils.isEmpty(newPoint) || Float.parseFloat(newPoint) != singlePoint) {
                        binding.singleChoiceCommit.setText("点击确定");
                        binding.singleChoiceCommit.setSelected(false);
                        binding.btnStart.setEnabled(false);
                    }
                }
            }
        });

        // Same reset rule as the single-choice watchers, applied to the multiple-choice section's
        // label.
        binding.multiChoiceNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String oldStatus = binding.multiChoiceCommit.getText().toString();
                String newNumber = s.toString().trim();
                if ("已确定".equals(oldStatus) ) {
                    if (TextUtils.isEmpty(newNumber) || Integer.parseInt(newNumber) != multiNumber) {
                        binding.multiChoiceCommit.setText("点击确定");
                        binding.multiChoiceCommit.setSelected(false);
                        binding.btnStart.setEnabled(false);
                    }
                }
            }
        });

        binding.multiChoicePoint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String oldStatus = binding.multiChoiceCommit.getText().toString();
                String newPoint = s.toString().trim();
                if ("已确定".equals(oldStatus) ) {
                    if (TextUtils.isEmpty(newPoint) || Float.parseFloat(newPoint) != multiPoint) {
                        binding.multiChoiceCommit.setText("点击确定");
                        binding.multiChoiceCommit.setSelected(false);
                        binding.btnStart.setEnabled(false);
                    }
                }
            }
        });

        // Same reset rule for the true/false section.
        binding.trueFalseNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String oldStatus = binding.trueFalseCommit.getText().toString();
                String newNumber = s.toString().trim();
                if ("已确定".equals(oldStatus)) {
                    if (TextUtils.isEmpty(newNumber) || Integer.parseInt(newNumber) != trueFalseNumber) {
                        binding.trueFalseCommit.setText("点击确定");
                        binding.trueFalseCommit.setSelected(false);
                        binding.btnStart.setEnabled(false);
                    }
                }
            }
        });

        binding.trueFalsePoint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String oldStatus = binding.trueFalseCommit.getText().toString();
                String newPoint = s.toString().trim();
                if ("已确定".equals(oldStatus) ) {
                    if (TextUtils.isEmpty(newPoint) || Float.parseFloat(newPoint) != trueFalsePoint) {
                        binding.trueFalseCommit.setText("点击确定");
                        binding.trueFalseCommit.setSelected(false);
                        binding.btnStart.setEnabled(false);
                    }
                }
            }
        });


        // Same reset rule for the subjective section.
        binding.subjectiveQuestionNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String oldStatus = binding.subjectiveQuestionCommit.getText().toString();
                String newNumber = s.toString().trim();
                if ("已确定".equals(oldStatus)) {
                    if (TextUtils.isEmpty(newNumber) || Integer.parseInt(newNumber) != subjectiveNumber) {
                        binding.subjectiveQuestionCommit.setText("点击确定");
                        binding.subjectiveQuestionCommit.setSelected(false);
                        binding.btnStart.setEnabled(false);
                    }
                }
            }
        });

        binding.subjectiveQuestionPoint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String oldStatus = binding.subjectiveQuestionCommit.getText().toString();
                String newPoint = s.toString().trim();
                if ("已确定".equals(oldStatus) ) {
                    if (TextUtils.isEmpty(newPoint) || Float.parseFloat(newPoint) != subjectivePoint) {
                        binding.subjectiveQuestionCommit.setText("点击确定");
                        binding.subjectiveQuestionCommit.setSelected(false);
                        binding.btnStart.setEnabled(false);
                    }
                }
            }
        });

        // Confirms the single-choice section. Both fields must be non-empty; "0" is accepted, so a
        // section can contribute no questions.
        binding.singleChoiceCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String s = binding.singleChoiceNumber.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    showMsg("请输入题目数量！");
                    return;
                }
                s = binding.singleChoicePoint.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    showMsg("请输入题目分值！");
                    return;
                }

                // The values are stored before the label turns confirmed, so later edits are
                // compared against exactly what was confirmed here.
                singleNumber = Integer.parseInt(binding.singleChoiceNumber.getText().toString().trim());
                singlePoint = Float.parseFloat(binding.singleChoicePoint.getText().toString().trim());

                // Totals always cover all four sections from their stored values. Sections not yet
                // confirmed contribute 0, or their prefilled values.
                totalNumber = singleNumber + multiNumber + trueFalseNumber + subjectiveNumber;
                // Each product is turned into its decimal string and summed in BigDecimal before
                // converting back to float. Example: 10×2.0, 5×3.0, 10×1.0 and 2×5.5 give 20.0 +
                // 15.0 + 10.0 + 11.0 = 56.0, displayed as "56.0".
                totalPoint = new BigDecimal("" + singleNumber * singlePoint)
                        .add(new BigDecimal("" + multiNumber * multiPoint))
                        .add(new BigDecimal("" + trueFalseNumber * trueFalsePoint))
                        .add(new BigDecimal("" + subjectiveNumber * subjectivePoint))
                        .floatValue();

                binding.totalNumber.setText("" + totalNumber);
                binding.totalPoint.setText("" + totalPoint);

                // Moves the cursor to the next section's count field so the sections can be filled
                // in order.
                binding.multiChoiceNumber.requestFocus();

                binding.singleChoiceCommit.setSelected(true);
                binding.singleChoiceCommit.setText("已确定");

                // Start is enabled here only if the other three sections are already confirmed.
                // Disabling happens only in the text watchers.
                judgeConfirmBtn();

            }
        });

        // Confirms the multiple-choice section with the same validation, total recalculation and
        // label update as the single-choice handler.
        binding.multiChoiceCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = binding.multiChoiceNumber.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    showMsg("请输入题目数量！");
                    return;
                }
                s = binding.multiChoicePoint.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    showMsg("请输入题目分值！");
                    return;
                }

                multiNumber = Integer.parseInt(binding.multiChoiceNumber.getText().toString().trim());
                multiPoint = Float.parseFloat(binding.multiChoicePoint.getText().toString().trim());

                totalNumber = singleNumber + multiNumber + trueFalseNumber + subjectiveNumber;
                totalPoint = new BigDecimal("" + singleNumber * singlePoint)
                        .add(new BigDecimal("" + multiNumber * multiPoint))
                        .add(new BigDecimal("" + trueFalseNumber * trueFalsePoint))
                        .add(new BigDecimal("" + subjectiveNumber * subjectivePoint))
                        .floatValue();

                binding.totalNumber.setText("" + totalNumber);
                binding.totalPoint.setText("" + totalPoint);

                binding.trueFalseNumber.requestFocus();

                binding.multiChoiceCommit.setSelected(true);
                binding.multiChoiceCommit.setText("已确定");

                judgeConfirmBtn();

            }
        });

        // Confirms the true/false section the same way, then focuses the subjective count.
        binding.trueFalseCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String s = binding.trueFalseNumber.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    showMsg("请输入题目数量！");
                    return;
                }
                s = binding.trueFalsePoint.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    showMsg("请输入题目分值！");
                    return;
                }

                trueFalseNumber = Integer.parseInt(binding.trueFalseNumber.getText().toString().trim());
                trueFalsePoint = Float.parseFloat(binding.trueFalsePoint.getText().toString().trim());

                totalNumber = singleNumber + multiNumber + trueFalseNumber + subjectiveNumber;
                totalPoint = new BigDecimal("" + singleNumber * singlePoint)
                        .add(new BigDecimal("" + multiNumber * multiPoint))
                        .add(new BigDecimal("" + trueFalseNumber * trueFalsePoint))
                        .add(new BigDecimal("" + subjectiveNumber * subjectivePoint))
                        .floatValue();

                binding.totalNumber.setText("" + totalNumber);
                binding.totalPoint.setText("" + totalPoint);

                binding.subjectiveQuestionNumber.requestFocus();

                binding.trueFalseCommit.setSelected(true);
                binding.trueFalseCommit.setText("已确定");

                judgeConfirmBtn();

            }
        });

        // Confirms the subjective section. As the last section, it keeps focus within its own
        // fields.
        binding.subjectiveQuestionCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String s = binding.subjectiveQuestionNumber.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    showMsg("请输入题目数量！");
                    return;
                }
                s = binding.subjectiveQuestionPoint.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    showMsg("请输入题目分值！");
                    return;
                }

                subjectiveNumber = Integer.parseInt(binding.subjectiveQuestionNumber.getText().toString().trim());
                subjectivePoint = Float.parseFloat(binding.subjectiveQuestionPoint.getText().toString().trim());

                totalNumber = singleNumber + multiNumber + trueFalseNumber + subjectiveNumber;
                totalPoint = new BigDecimal("" + singleNumber * singlePoint)
                        .add(new BigDecimal("" + multiNumber * multiPoint))
                        .add(new BigDecimal("" + trueFalseNumber * trueFalsePoint))
                        .add(new BigDecimal("" + subjectiveNumber * subjectivePoint))
                        .floatValue();

                binding.totalNumber.setText("" + totalNumber);
                binding.totalPoint.setText("" + totalPoint);

                binding.subjectiveQuestionPoint.requestFocus();

                binding.subjectiveQuestionCommit.setSelected(true);
                binding.subjectiveQuestionCommit.setText("已确定");

                judgeConfirmBtn();

            }
        });

        // Replaces the form contents with the last paper the server returns for this user.
        binding.useOldLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getLastPaper();

            }
        });

        // Only reachable once start is enabled, which implies every section was confirmed or
        // prefilled.
        binding.btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeTestPaper();
            }
        });
    }

    @Override
    protected void initData() {

        // Fields are filled before the labels are switched to confirmed, so the final state is all
        // confirmed whatever the watchers did during these setText calls. The totals are taken
        // from the bean as given, not recomputed.
        if(paperNumAndPointBean != null) {
            binding.singleChoiceNumber.setText("" + paperNumAndPointBean.getSingleNumber());
            singleNumber = paperNumAndPointBean.getSingleNumber();
            binding.singleChoicePoint.setText("" + paperNumAndPointBean.getSinglePoint());
            singlePoint = paperNumAndPointBean.getSinglePoint();

            binding.multiChoiceNumber.setText("" + paperNumAndPointBean.getMultiNumber());
            multiNumber = paperNumAndPointBean.getMultiNumber();
            binding.multiChoicePoint.setText("" + paperNumAndPointBean.getMultiPoint());
            multiPoint = paperNumAndPointBean.getMultiPoint();

            binding.trueFalseNumber.setText("" + paperNumAndPointBean.getTrueFalseNumber());
            trueFalseNumber = paperNumAndPointBean.getTrueFalseNumber();
            binding.trueFalsePoint.setText("" + paperNumAndPointBean.getTrueFalsePoint());
            trueFalsePoint = paperNumAndPointBean.getTrueFalsePoint();

            binding.subjectiveQuestionNumber.setText("" + paperNumAndPointBean.getSubjectiveNumber());
            subjectiveNumber = paperNumAndPointBean.getSubjectiveNumber();
            binding.subjectiveQuestionPoint.setText("" + paperNumAndPointBean.getSubjectivePoint());
            subjectivePoint = paperNumAndPointBean.getSubjectivePoint();

            binding.totalNumber.setText("" + paperNumAndPointBean.getTotalNumber());
            totalNumber = paperNumAndPointBean.getTotalNumber();
            binding.totalPoint.setText("" + paperNumAndPointBean.getTotalPoint());
            totalPoint = paperNumAndPointBean.getTotalPoint();


            binding.singleChoiceCommit.setSelected(true);
            binding.singleChoiceCommit.setText("已确定");

            binding.multiChoiceCommit.setSelected(true);
            binding.multiChoiceCommit.setText("已确定");

            binding.trueFalseCommit.setSelected(true);
            binding.trueFalseCommit.setText("已确定");

            binding.subjectiveQuestionCommit.setSelected(true);
            binding.subjectiveQuestionCommit.setText("已确定");

            // Enabled directly rather than through judgeConfirmBtn, since all four labels were
            // just marked.
            binding.btnStart.setEnabled(true);

        }

    }

    /**
     * Checks the selected state of each commit label, which the commit handlers and prefill paths
     * set together with the "已确定" text.
     */
    public void judgeConfirmBtn() {
        if (binding.singleChoiceCommit.isSelected() && binding.singleChoiceCommit.isSelected() && binding.multiChoiceCommit.isSelected() &&
                binding.trueFalseCommit.isSelected() && binding.subjectiveQuestionCommit.isSelected()) {
            binding.btnStart.setEnabled(true);
        }
    }

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread, bound to
     * this activity's lifecycle through RxLife.
     */
    private void getLastPaper() {
        HttpHelper.getApi().getLastPaperApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<MakePaperParam>>() {
                    @Override
                    public void accept(BaseResponse<MakePaperParam> response) throws Exception {
                        loadingDialog.dismiss();


                        if (response.isSuccess()) {

                            MakePaperParam param = response.getData();
                            if (param != null) {

                                // Only non-empty values overwrite a field, so a section the server
                                // leaves blank keeps its current text and stored value.
                                if (!TextUtils.isEmpty(param.getMcSize())) {
                                    binding.singleChoiceNumber.setText(param.getMcSize());
                                    // A watcher fired by the setText above compares against the
                                    // previous stored value and may reset a confirmed section. The
                                    // labels and start button are set again below, so the end
                                    // state is confirmed.
                                    singleNumber = Integer.parseInt(param.getMcSize());
                                }
                                if (!TextUtils.isEmpty(param.getMcScores())) {
                                    binding.singleChoicePoint.setText(param.getMcScores());
                                    singlePoint = Float.parseFloat(param.getMcScores());
                                }

                                if (!TextUtils.isEmpty(param.getMcqSize())) {
                                    binding.multiChoiceNumber.setText(param.getMcqSize());
                                    multiNumber = Integer.parseInt(param.getMcqSize());
                                }
                                if (!TextUtils.isEmpty(param.getMcqScores())) {
                                    binding.multiChoicePoint.setText(param.getMcqScores());
                                    multiPoint = Float.parseFloat(param.getMcqScores());
                                }


                                if (!TextUtils.isEmpty(param.getTofSize())) {
                                    binding.trueFalseNumber.setText(param.getTofSize());
                                    trueFalseNumber = Integer.parseInt(param.getTofSize());
                                }
                                if (!TextUtils.isEmpty(param.getTofScores())) {
                                    binding.trueFalsePoint.setText(param.getTofScores());
                                    trueFalsePoint = Float.parseFloat(param.getTofScores());
                                }

                                if (!TextUtils.isEmpty(param.getZgSize())) {
                                    binding.subjectiveQuestionNumber.setText(param.getZgSize());
                                    subjectiveNumber = Integer.parseInt(param.getZgSize());
                                }
                                if (!TextUtils.isEmpty(param.getZgScores())) {
                                    binding.subjectiveQuestionPoint.setText(param.getZgScores());
                                    subjectivePoint = Float.parseFloat(param.getZgScores());
                                }

                                // Total count and score come straight from the response rather
                                // than from the section values.
                                if (!TextUtils.isEmpty(param.getTotalSize())) {
                                    binding.totalNumber.setText(param.getTotalSize());
                                    totalNumber = Integer.parseInt(param.getTotalSize());
                                }
                                if (!TextUtils.isEmpty(param.getTestScores())) {
                                    binding.totalPoint.setText(param.getTestScores());
                                    totalPoint = Float.parseFloat(param.getTestScores());
                                }

                                binding.singleChoiceCommit.setSelected(true);
                                binding.singleChoiceCommit.setText("已确定");

                                binding.multiChoiceCommit.setSelected(true);
                                binding.multiChoiceCommit.setText("已确定");

                                binding.trueFalseCommit.setSelected(true);
                                binding.trueFalseCommit.setText("已确定");

                                binding.subjectiveQuestionCommit.setSelected(true);
                                binding.subjectiveQuestionCommit.setText("已确定");

                                // Enabled even if some values were blank in the response, since
                                // every label has just been marked confirmed.
                                binding.btnStart.setEnabled(true);
                            } else {
                                showMsg("未获取到上次试题");
                            }

                        } else {
                            // A no-login response also shows the login dialog, then falls through
                            // to display the server message.
                            if (response.noLogin()) {
                                noLoginDialog.show();
                            }

                            showMsg(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error handler displays a generic network-failure message for any
                        // throwable.
                        loadingDialog.dismiss();
                        throwable.printStackTrace();

                        showMsg("网络连接失败");
                    }
                });
    }

    /**
     * 开始组卷
     */
    private void makeTestPaper() {
        // The dialog is dismissed in both the success and error callbacks.
        dialog.show();

        // Built entirely from the stored confirmed fields; text typed after the last confirmation
        // is not sent.
        MakePaperParam param = new MakePaperParam();
        param.setDeptId(companyChildren.getId());
        param.setDeptName(companyChildren.getName());
        param.setPostId(postChildren.getId());

        // Numbers are sent as strings produced by Java's default conversion, e.g. a point of 2
        // becomes "2.0" and a count of 10 becomes "10".
        param.setMcScores(singlePoint + "");
        param.setMcSize(singleNumber + "");

        param.setMcqScores(multiPoint + "");
        param.setMcqSize(multiNumber + "");

        param.setTofScores(trueFalsePoint + "");
        param.setTofSize(trueFalseNumber + "");

        param.setZgScores(subjectivePoint + "");
        param.setZgSize(subjectiveNumber + "");

        param.setTestScores(totalPoint + "");
        param.setTotalSize(totalNumber + "");

        MediaType mediaType = MediaType.parse("application/json");
        // The param is serialized with Gson and posted as an application/json body.
        RequestBody body = RequestBody.create(mediaType, mGson.toJson(param));

        HttpHelper.getApi().makeTestPaperApi(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<ExaminationPaperBean>>() {
                    @Override
                    public void accept(BaseResponse<ExaminationPaperBean> response) throws Exception {
                        dialog.dismiss();
                        if (response.isSuccess()) {
                            ExaminationPaperBean paperInfo = response.getData();
                            // The locally computed totals are copied onto the returned paper so
                            // the caller sees the values that were submitted.
                            paperInfo.setTotalPoint(totalPoint + "");
                            paperInfo.setTotalNumber(totalNumber);

                            // The snapshot carries the new paper id and every count and score.
                            // Passing it back through jumpActivity later prefills this form.
                            paperNumAndPointBean = new PaperNumAndPointBean();
                            paperNumAndPointBean.setPaperId(paperInfo.getId());
                            paperNumAndPointBean.setSingleNumber(singleNumber);
                            paperNumAndPointBean.setSinglePoint(singlePoint);
                            paperNumAndPointBean.setMultiNumber(multiNumber);
                            paperNumAndPointBean.setMultiPoint(multiPoint);
                            paperNumAndPointBean.setTrueFalseNumber(trueFalseNumber);
                            paperNumAndPointBean.setTrueFalsePoint(trueFalsePoint);
                            paperNumAndPointBean.setSubjectiveNumber(subjectiveNumber);
                            paperNumAndPointBean.setSubjectivePoint(subjectivePoint);
                            paperNumAndPointBean.setTotalNumber(totalNumber);
                            paperNumAndPointBean.setTotalPoint(totalPoint);
                            // The window is configured after show(), with a transparent
                            // background, centered, full width and custom content.
                            dlg = new AlertDialog.Builder(MakingTestPapersActivity.this).create();
                            dlg.show();
                            dlg.setCancelable(false);
                            Window window = dlg.getWindow();
                            window.setBackgroundDrawable(new BitmapDrawable());
                            window.setGravity(Gravity.CENTER);
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            window.setContentView(R.layout.dialog_commonly_layout);
                            TextView textView = window.findViewById(R.id.tv_dialog_content);
                            TextView cancel = window.findViewById(R.id.cancel_tv);
                            TextView confrim = window.findViewById(R.id.confirm_tv);
                            TextView title = window.findViewById(R.id.title_tv);
                            title.setText("组卷成功");
                            textView.setText("组卷成功，预览试卷可以再次编辑，点击确定继续下一步。");
                            confrim.setText("确定");
                            cancel.setText("预览试卷");
                            textView.setFocusable(false);
                            // Confirm hands the paper and snapshot back as RESULT_OK and closes
                            // this screen.
                            confrim.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent();
                                    intent.putExtra("examinationPaper", paperInfo);
                                    intent.putExtra("paperInfo", paperNumAndPointBean);
                                    setResult(Activity.RESULT_OK, intent);

                                    dlg.dismiss();
                                    finish();
                                }
                            });

                            // Preview opens the paper's results page in HtmlActivity for this
                            // paper id and records the same result, but keeps this activity and
                            // the dialog open.
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String url = "https://exam.example/examAPP/#/pages/exam/result?type=1&id=" + paperInfo.getId();
                                    HtmlActivity.jumpActivity(MakingTestPapersActivity.this, url, true, true);

                                    Intent intent = new Intent();
                                    intent.putExtra("examinationPaper", paperInfo);
                                    intent.putExtra("paperInfo", paperNumAndPointBean);
                                    setResult(Activity.RESULT_OK, intent);
                                }
                            });
                        } else {
                            // A no-login response also shows the login dialog before the server
                            // message.
                            if (response.noLogin()) {
                                noLoginDialog.show();
                            }

                            showMsg(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dialog.dismiss();
                        throwable.printStackTrace();

                        showMsg("网络连接失败");
                    }
                });
    }

    /**
     * Starts the form for a result with request code 2004, so the caller's onActivityResult
     * receives the examinationPaper and paperInfo extras. A null paperInfo opens an empty form.
     */
    static public void jumpActivity(Activity confrimExamActivity, EnterpriseBean.ChildrenBean companyChildren, EnterpriseBean.ChildrenBean postChildren, PaperNumAndPointBean paperInfo) {
        Intent intent = new Intent(confrimExamActivity, MakingTestPapersActivity.class);
        intent.putExtra("company", companyChildren);
        intent.putExtra("post", postChildren);
        intent.putExtra("paperInfo", paperInfo);
        confrimExamActivity.startActivityForResult(intent, 2004);
    }

    /**
     * The close_dialog subscriber below depends on this returning true.
     */
    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * Closes the success dialog and sets an OK result with an empty Intent. Because the latest
     * setResult call wins, the caller then receives no extras, and the activity stays open.
     */
    @Subscriber(tag = "close_dialog")
    void loginRefresh(String tag) {
        dlg.dismiss();
        setResult(RESULT_OK, new Intent());
    }
}
