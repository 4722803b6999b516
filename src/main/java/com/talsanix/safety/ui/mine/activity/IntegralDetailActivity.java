/*
 * Shows the user's points detail: an avatar or initial with the name, a calendar of daily points,
 * and the points and earned items for one chosen day. initData fills the header, labels the
 * current date in two formats, loads the calendar's daily list once and loads today's detail.
 * Picking a day in the calendar formats it as yyyy-MM-dd, rewrites both labels and reloads the
 * detail for that day. Both requests run on the io scheduler, deliver on the main thread and are
 * bound to the activity's lifecycle through RxLife. signList is shared with IntegralSignAdapter
 * and is refilled on each detail response.
 */
package com.talsanix.safety.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.rxjava.rxlife.RxLife;
import com.talsanix.safety.SafetyApplication;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.DailyIntegralBean;
import com.talsanix.safety.bean.IntegralTaskBean;
import com.talsanix.safety.bean.IntegralWrapBean;
import com.talsanix.safety.bean.UserDetailBean;
import com.talsanix.safety.databinding.ActivityIntegralDetailBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.mine.adapter.IntegralSignAdapter;
import com.talsanix.safety.utils.CommonUtil;
import com.talsanix.safety.utils.StringUtil;
import com.talsanix.safety.utils.TimeUtil;
import com.talsanix.safety.widget.calendar.listener.CalendarListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IntegralDetailActivity extends BaseActivity<ActivityIntegralDetailBinding> {

    /**
     * Turns a picked calendar Date into the yyyy-MM-dd string that both the detail request and the
     * signTime2 label use; it is only used inside the calendar listener.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private IntegralSignAdapter signAdapter;
    /**
     * Owned jointly with signAdapter; getDayDetail clears and refills it in place.
     */
    private List<IntegralTaskBean> signList = new ArrayList<>();

    @Override
    public void initView() {
        binding.leftTextview.setTypeface(typeFace);
        TextPaint paint = binding.leftTextview.getPaint();
        paint.setFakeBoldText(true);

        // Nested scrolling is off so the list scrolls with its parent layout instead of on its
        // own.
        binding.integralSignRv.setNestedScrollingEnabled(false);
        binding.integralSignRv.setHasFixedSize(true);
        binding.integralSignRv.setLayoutManager(new LinearLayoutManager(this));
        signAdapter = new IntegralSignAdapter(signList);
        binding.integralSignRv.setAdapter(signAdapter);
    }

    @Override
    protected void initListener() {
        binding.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.defaultCalendarViewpager.setCalendarListener(new CalendarListener() {
            @Override
            public void onDateSelected(Date date) {
                // Same yyyy-MM-dd format as the startup label, so picking a day shows the same
                // shape of text as the default.
                String dateTime = format.format(date);
                binding.signTime.setText(TimeUtil.getSpecifiedTime(dateTime, "yyyy.MM.dd EEEE"));
                binding.signTime2.setText(dateTime);
                getDayDetail(dateTime);
            }
        });
    }

    @Override
    protected void initData() {
        UserDetailBean userDetailBean = SafetyApplication.getInstance().userDetailBean;
        // The header is left untouched when the application holds no user detail.
        if (userDetailBean != null) {
            UserDetailBean data = userDetailBean;
            // With no icon URL, a text avatar showing the first character of the nickname replaces
            // the image view; the name is used when the nickname is empty.
            if (TextUtils.isEmpty(data.getIcon())) {
                binding.tvUserHead.setVisibility(View.VISIBLE);
                binding.userHead.setVisibility(View.GONE);
                String userName = data.getNickName();
                if (TextUtils.isEmpty(userName)) {
                    userName = data.getName();
                }
                binding.tvUserHead.setText(userName.substring(0, 1));
            } else {
                binding.tvUserHead.setVisibility(View.GONE);
                binding.userHead.setVisibility(View.VISIBLE);

                // Glide loads the icon URL into the image avatar, tied to this activity's
                // lifecycle.
                Glide.with(IntegralDetailActivity.this)
                        .load(data.getIcon())
                        .into(binding.userHead);
            }

            binding.userName.setText(SafetyApplication.getInstance().userDetailBean.getNickName());
        }

        // Initial labels use the current date in the same two formats that onDateSelected writes.
        binding.signTime.setText(TimeUtil.getSpecifiedTime("yyyy.MM.dd EEEE"));
        binding.signTime2.setText(TimeUtil.getSpecifiedTime("yyyy-MM-dd"));
        // The calendar list and today's detail load independently; only the calendar request shows
        // the loading dialog.
        getDailyInteg();
        getDayDetail(TimeUtil.getSpecifiedTime("yyyy-MM-dd"));
    }

    private void getDailyInteg() {
        // The dialog is dismissed in every branch: success, server failure and network error.
        loadingDialog.show();
        HttpHelper.getApi().getDailyIntegralApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<List<DailyIntegralBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<DailyIntegralBean>> response) throws Exception {
                        if (response.isSuccess()) {
                            loadingDialog.dismiss();
                            // Hands the whole list of daily points to the calendar view to
                            // display.
                            binding.defaultCalendarViewpager.setDailyIntegralList(response.getData());
                        } else {
                            loadingDialog.dismiss();
                            // When the response reports a lost login, the login dialog is shown
                            // and the server message is still displayed.
                            if (response.noLogin()) {
                                noLoginDialog.show();
                            }
                            showMsg(response.getMsg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingDialog.dismiss();
                        throwable.printStackTrace();
                        showMsg("网络连接失败");
                    }
                });
    }

    private void getDayDetail(String date) {
        HttpHelper.getApi().getIntegralDayDetailApi(date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<IntegralWrapBean>>() {
                    @Override
                    public void accept(BaseResponse<IntegralWrapBean> response) throws Exception {
                        if (response.isSuccess()) {
                            // Both totals pass through StringUtil.keepTwoSecimal22 and get the "分"
                            // suffix.
                            binding.yearIntegral.setText(StringUtil.keepTwoSecimal22(response.getData().getTotalIntegral()) + "分");
                            binding.todayIntegral.setText(StringUtil.keepTwoSecimal22(response.getData().getDayIntegral()) + "分");

                            // Clearing first makes the list hold only the selected day's items; an
                            // empty or null list from the server leaves it empty.
                            signList.clear();
                            if (!CommonUtil.isListEmpty(response.getData().getAidList())) {
                                signList.addAll(response.getData().getAidList());
                            }

                            // With no items for the day, the whole daily section is hidden instead
                            // of showing an empty list.
                            if (CommonUtil.isListEmpty(signList)) {
                                binding.dailyLayout.setVisibility(View.GONE);
                            } else {
                                binding.dailyLayout.setVisibility(View.VISIBLE);

                            }
                            // Passes the same list instance the adapter was built with, so the
                            // adapter redraws from the refilled contents.
                            signAdapter.setNewData(signList);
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
                        // No loading dialog is open for this request, so the error path only logs
                        // and shows the message.
                        throwable.printStackTrace();
                        showMsg("网络连接失败");
                    }
                });
    }

    /**
     * Plain start with no extras; the screen reads all its data from the application and the
     * network.
     */
    public static void jumpActivity(Context context) {
        Intent intent = new Intent(context, IntegralDetailActivity.class);
        context.startActivity(intent);
    }
}
