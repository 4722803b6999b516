/*
 * Shows a points leaderboard that can come from a platform-wide or an enterprise-wide ranking
 * endpoint, along with the viewer's own rank. `initView` reads the stored user type, binds the
 * adapter to the shared `rankList`, and shows the enterprise/platform toggle and rules icon only
 * for type "1". `initData` issues the first request, and the toggle issues later ones. Both fetch
 * methods refill the same list and rank label. They share the `rankRequestId` counter so that only
 * the newest request's response is applied.
 */
package com.talsanix.safety.ui.mine.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rxjava.rxlife.RxLife;
import com.talsanix.safety.R;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.IntegralRankWrapBean;
import com.talsanix.safety.bean.IntegralRankingBean;
import com.talsanix.safety.databinding.ActivityIntegralRankingBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.exam.activity.HtmlActivity;
import com.talsanix.safety.ui.mine.adapter.IntegralRankAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件名: IntegralRankingActivity
 * 描述: 积分排行榜
 */
public class IntegralRankingActivity extends BaseActivity<ActivityIntegralRankingBinding> {

    /**
     * User type read from storage: "1" enables the ranking toggle and the rules icon and starts on
     * the enterprise ranking; any other value sees only the platform ranking.
     */
    private String userType;

    private List<IntegralRankingBean> rankList = new ArrayList<>();
    private IntegralRankAdapter rankAdapter;
    /**
     * Counts ranking requests; each fetch takes the next value and its response is applied only if
     * no later fetch has started since.
     */
    private int rankRequestId;

    @Override
    public void initView() {
        // Falls back to "0" when nothing is stored, which takes the platform-only path.
        userType = getStorage().getString("userType", "0");
        binding.leftTextview.setTypeface(typeFace);
        binding.leftTextview.getPaint().setFakeBoldText(true);

        binding.integralRankRv.setNestedScrollingEnabled(false);
        binding.integralRankRv.setHasFixedSize(true);
        binding.integralRankRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on `rankList` itself, and both fetch methods mutate that same list,
        // so it must not be reassigned.
        rankAdapter = new IntegralRankAdapter(rankList);
        binding.integralRankRv.setAdapter(rankAdapter);

        if ("1".equals(userType)) {
            binding.rankPlatLayout.setVisibility(View.VISIBLE);
            binding.rightImageview.setVisibility(View.VISIBLE);
        }else {
            binding.rankPlatLayout.setVisibility(View.GONE);
            binding.rightImageview.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initListener() {

        binding.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.rightImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HtmlActivity.jumpActivity(IntegralRankingActivity.this,
                        "https://exam.example/examAPP/#/pages/activity/rules",
                        true,
                        "规则");
            }
        });

        // Every selection change starts a new request, so rapid toggling can leave several
        // requests in flight; the request-id check decides which one wins.
        binding.rankPlatLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.plat_enterprise:
                        getEnterpriseRanking();
                        break;
                    case R.id.plat_self:
                        getPlatRanking();
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    protected void initData() {
        // Picks the initial ranking by user type, matching the visibility chosen in `initView`.
        if ("1".equals(userType)) {
            getEnterpriseRanking();
        } else {
            getPlatRanking();
        }
    }


    /**
     * 获取平台排行
     */
    private void getPlatRanking() {
        // Claims this request's id before subscribing, so any earlier request that is still
        // pending becomes stale.
        final int requestId = ++rankRequestId;
        HttpHelper.getApi().getIntegralRankingPlatApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<IntegralRankWrapBean>>() {
                    @Override
                    public void accept(BaseResponse<IntegralRankWrapBean> dataResponse) throws Exception {
                        // Drops responses that have been superseded: for example, the enterprise
                        // fetch takes id 1, the user switches to platform (id 2), and the late
                        // enterprise reply sees 1 != 2 and returns without touching the list.
                        if (requestId != rankRequestId) {
                            return;
                        }
                        if (dataResponse.isSuccess()) {
                            // Replaces rather than appends, because each response is a full
                            // ranking.
                            rankList.clear();
                            rankList.addAll(dataResponse.getData().getRankVOList());
                            rankAdapter.setNewData(rankList);
                            // Concatenating with "" makes the rank a string, so the CharSequence
                            // overload of `setText` is used.
                            binding.myRanking.setText("" + dataResponse.getData().getRank());
                        } else {
                            // A not-logged-in response opens the login dialog and still shows the
                            // server message.
                            if (dataResponse.noLogin()) {
                                noLoginDialog.show();
                            }
                            showMsg(dataResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network errors leave the current list and rank as they were and only
                        // show a connection-failure message.
                        throwable.printStackTrace();
                        showMsg("网络连接失败");
                    }
                });
    }

    /**
     * 获取企业排行
     */
    private void getEnterpriseRanking() {
        // Same flow as `getPlatRanking`, but with the enterprise endpoint; it shares the counter
        // so that both kinds of request invalidate each other.
        final int requestId = ++rankRequestId;
        HttpHelper.getApi().getIntegralRankingEnterpriseApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<IntegralRankWrapBean>>() {
                    @Override
                    public void accept(BaseResponse<IntegralRankWrapBean> dataResponse) throws Exception {
                        // Stale-response guard; it shares the counter with the platform fetch.
                        if (requestId != rankRequestId) {
                            return;
                        }
                        if (dataResponse.isSuccess()) {
                            rankList.clear();
                            rankList.addAll(dataResponse.getData().getRankVOList());
                            rankAdapter.setNewData(rankList);
                            binding.myRanking.setText("" + dataResponse.getData().getRank());
                        } else {
                            if (dataResponse.noLogin()) {
                                noLoginDialog.show();
                            }
                            showMsg(dataResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg("网络连接失败");
                    }
                });
    }

    /**
     * Builds a centered, full-width rules dialog from a custom layout.
     */
    public void showRulesDialog() {
        AlertDialog dlg = new AlertDialog.Builder(IntegralRankingActivity.this).create();
        // `show()` runs before `setContentView` so that the custom layout replaces the content the
        // dialog installs when shown.
        dlg.show();
        // Not cancelable, so back or outside taps do not close it; only the confirm button
        // dismisses it.
        dlg.setCancelable(false);
        Window window = dlg.getWindow();
        // An empty drawable replaces the window's default background, so only the custom layout's
        // background is visible.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dialog_activity_rules_layout);
        TextView btnSure;
        btnSure = window.findViewById(R.id.btn_confirm);

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
    }

    /**
     * Starts this screen; it needs no extras because the user type comes from storage.
     */
    public static void jumpActivity(Context context) {
        Intent intent = new Intent(context, IntegralRankingActivity.class);
        context.startActivity(intent);
    }

}
