/*
 * Shows the score ranking for one exam record. The record id arrives as the "examInfoId" intent
 * extra, and the ranking is loaded once in `initData`. `dealData` sets pass/fail and pass-line
 * flags on the returned entries, and the adapter's all-pass state, before the list goes to the
 * adapter. Tapping an entry opens the HTML result page for that exam.
 */
package com.talsanix.safety.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.ScoreRankBean;
import com.talsanix.safety.databinding.ActivityScoreRankBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.exam.activity.HtmlActivity;
import com.talsanix.safety.ui.mine.adapter.ScoreRankAdapter;
import com.talsanix.safety.utils.CommonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ScoreRankActivity extends BaseActivity<ActivityScoreRankBinding> {

    private Gson mGson = new Gson();
    private List<ScoreRankBean> rankList = new ArrayList<>();
    /**
     * `examInfoId` comes from the launching intent and is null if the extra is missing; `userId`
     * comes from storage, with an empty-string default.
     */
    private String examInfoId,userId;
    private ScoreRankAdapter rankAdapter;

    @Override
    public void dealIntent() {
        examInfoId = getIntent().getStringExtra("examInfoId");
        // Storage is read here, before `initListener` builds the result URL from `userId`.
        userId = getStorage().getString("user_id","");
    }

    @Override
    public void initView() {
        binding.leftTextview.setTypeface(typeFace);
        binding.leftTextview.getPaint().setFakeBoldText(true);
        binding.scoreRankRv.setNestedScrollingEnabled(false);
        binding.scoreRankRv.setHasFixedSize(true);
        binding.scoreRankRv.setLayoutManager(new LinearLayoutManager(this));
        rankAdapter = new ScoreRankAdapter(rankList);
        binding.scoreRankRv.setAdapter(rankAdapter);
    }

    @Override
    protected void initListener() {
        binding.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rankAdapter.setItemClickListener(new ScoreRankAdapter.ItemClickListener() {
            @Override
            public void jumpViewExam(ScoreRankBean rankBean) {
                // `memberId` is the stored `user_id`, not a field of the tapped entry.
                String url1 = "https://exam.example/examAPP/#/pages/exam/result?type=5&id=" + rankBean.getExamInfoId() + "&memberId=" + userId;
                HtmlActivity.jumpActivity(ScoreRankActivity.this, url1, true);
            }
        });
    }

    @Override
    protected void initData() {
        getScoreRanking();
    }

    private void getScoreRanking() {
        HttpHelper.getApi().getScoreRankApi(examInfoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<List<ScoreRankBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<ScoreRankBean>> response) throws Exception {
                        if (response.isSuccess()) {
                            // The list is replaced on each successful load.
                            rankList.clear();
                            rankList.addAll(response.getData());
                            // Must run before `setNewData`, because it sets per-entry flags and
                            // the adapter's all-pass state that the rows read.
                            dealData();
                            rankAdapter.setNewData(rankList);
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

    // Marks entries below the pass score and the first entry where the pass line is drawn
    public void dealData(){
        if(!CommonUtil.isListEmpty(rankList)){
            boolean isAllPass = false;
            // The pass score comes from the first entry's `baseScore`, with 0 if it is empty. A
            // non-numeric score makes `parseFloat` throw; RxJava passes that to the error
            // consumer, which shows the network-failure message.
            Float passScore = TextUtils.isEmpty(rankList.get(0).getBaseScore())?0f:Float.parseFloat(rankList.get(0).getBaseScore());
            if(passScore!=null){
                isAllPass = true;
                // An entry with no score, or with a score below the pass score, is marked
                // `notPass` and clears `isAllPass`. With `baseScore` "60" and scores 90, 75, 58
                // and empty, the last two are marked.
                for (int i = 0; i < rankList.size(); i++) {
                    ScoreRankBean bean = rankList.get(i);
                    if(TextUtils.isEmpty(bean.getTestScores())){
                        bean.setNotPass(true);
                        isAllPass = false;
                    }else if(Float.parseFloat(bean.getTestScores())<passScore){
                        bean.setNotPass(true);
                        isAllPass = false;
                    }
                }
                if(isAllPass){
                    // When no entry failed, the last entry is still given `notPass`, and the
                    // adapter receives `isAllPass` = true.
                    rankList.get(rankList.size()-1).setNotPass(true);
                }
                // Only the first entry in list order whose score is below the pass score gets the
                // pass line; entries without a score are skipped. In the example above, that is
                // the 58 entry. When every entry passed, no entry gets a line.
                for (int i = 0; i < rankList.size(); i++) {
                    ScoreRankBean bean = rankList.get(i);
                    if(!TextUtils.isEmpty(bean.getTestScores())){
                        if(Float.parseFloat(bean.getTestScores())<passScore){
                            bean.setShowPassLine(true);
                            break;
                        }
                    }
                }
            }
            // Skipped entirely for an empty list, so the adapter keeps whatever all-pass state it
            // had before.
            rankAdapter.setAllPass(isAllPass);
        }
    }

    /**
     * `dealIntent` reads the "examInfoId" extra set here.
     */
    public static void jumpActivity(Context context, String examInfoId) {
        Intent intent = new Intent(context, ScoreRankActivity.class);
        intent.putExtra("examInfoId", examInfoId);
        context.startActivity(intent);
    }
}
