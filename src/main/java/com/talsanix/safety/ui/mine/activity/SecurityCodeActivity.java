/*
 * Shows the signed-in user's avatar and name alongside a status code image fetched from the
 * server. The user can leave by the back arrow or by a button that reports RESULT_OK to the
 * caller. initData starts two independent requests whose order of arrival is not fixed; each runs
 * on the io scheduler, delivers on the main thread and is bound to the activity lifecycle through
 * RxLife. The user request fills the header and also writes its bean to the application object,
 * while the status request keeps its bean in a field and hands it to updateUi. The info icon opens
 * a small popup anchored below itself.
 */
package com.talsanix.safety.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rxjava.rxlife.RxLife;
import com.talsanix.safety.R;
import com.talsanix.safety.SafetyApplication;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.SecurityInfoBean;
import com.talsanix.safety.bean.UserDetailBean;
import com.talsanix.safety.databinding.ActivitySecurityCodeBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.utils.SystemUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 安全码页面
 */
public class SecurityCodeActivity extends BaseActivity<ActivitySecurityCodeBinding> {

    private PopupWindow tipsPopupWindow;
    /**
     * Latest status bean from getSecurityInfo; it stays null until that request succeeds, and
     * updateUi checks for that before drawing.
     */
    private SecurityInfoBean securityInfoBean;

    @Override
    public void initView() {
    }

    @Override
    protected void initListener() {
        binding.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The back arrow finishes without setting a result, so the caller sees RESULT_CANCELED;
        // only this button reports RESULT_OK, which lets the caller tell the two exits apart.
        binding.jumpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        binding.infoTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty string keeps whatever text the popup layout already holds, since
                // showTipsPop only replaces the text when content is non-empty.
                showTipsPop("", v);
            }
        });
    }

    @Override
    protected void initData() {
        getUserDetail();
        getSecurityInfo();
    }

    private void getUserDetail() {
        HttpHelper.getApi().getUserDetailApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<UserDetailBean>>() {
                    @Override
                    public void accept(BaseResponse<UserDetailBean> userDetailBeanBaseResponse) throws Exception {
                        if (userDetailBeanBaseResponse.isSuccess()) {
                            UserDetailBean userDetailBean = userDetailBeanBaseResponse.getData();
                            // The fetched bean is also written to the application singleton's
                            // userDetailBean field, replacing any earlier value there.
                            SafetyApplication.getInstance().userDetailBean = userDetailBean;
                            // With no icon URL the text badge replaces the image, filled with the
                            // first character of the nickname, or of the name when the nickname is
                            // empty; for example nickname "" and name "Lin" give "L".
                            if (TextUtils.isEmpty(userDetailBean.getIcon())) { // 头像为空显示用户名第一位
                                binding.tvUserHead.setVisibility(View.VISIBLE);
                                binding.userHead.setVisibility(View.GONE);
                                String nickName = userDetailBean.getNickName();
                                if (TextUtils.isEmpty(nickName)) {
                                    nickName = userDetailBean.getName();
                                }
                                binding.tvUserHead.setText(nickName.substring(0, 1));
                            } else {
                                binding.tvUserHead.setVisibility(View.GONE);
                                binding.userHead.setVisibility(View.VISIBLE);
                                Glide.with(SecurityCodeActivity.this).load(userDetailBean.getIcon()).into(binding.userHead);
                            }
                            // The display name uses the same nickname-then-name fallback as the
                            // badge, so both come from the same field.
                            String nickName = userDetailBean.getNickName();
                            if (TextUtils.isEmpty(nickName)) {
                                nickName = userDetailBean.getName();
                            }
                            binding.userName.setText(nickName);
                        } else {
                            // A not-logged-in response opens the login dialog and still shows the
                            // server message.
                            if (userDetailBeanBaseResponse.noLogin()) {
                                noLoginDialog.show();
                            }
                            showMsg(userDetailBeanBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request errors here are only logged, unlike getSecurityInfo, which also
                        // tells the user the connection failed.
                        throwable.printStackTrace();
                    }
                });
    }

    private void getSecurityInfo() {
        HttpHelper.getApi().getSecurityInfoApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<SecurityInfoBean>>() {
                    @Override
                    public void accept(BaseResponse<SecurityInfoBean> securityInfoBeanBaseResponse) throws Exception {
                        if (securityInfoBeanBaseResponse.isSuccess()) {
                            securityInfoBean = securityInfoBeanBaseResponse.getData();
                            updateUi();
                        } else {
                            if (securityInfoBeanBaseResponse.noLogin()) {
                                noLoginDialog.show();
                            }
                            // This request reports through showMsgSingle rather than showMsg, both
                            // for server errors and for the network failure below.
                            showMsgSingle(securityInfoBeanBaseResponse.getMsg());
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

    public void updateUi() {
        if (securityInfoBean == null)
            return;
        // The status arrives as a string: "0" uninitialised, "1" green, "2" red; any other value
        // matches no case and leaves the views as the layout defines them.
        String codingStatus = securityInfoBean.getCodingStatus(); //0-未初始化、1-绿码、2-红码
        switch (codingStatus) {
            case "0":
                binding.codeTips.setText("学习后更新");
                binding.codeImage.setImageResource(R.mipmap.no_code);
                // Only the uninitialised case wraps the cycle time in a sentence; the green and
                // red cases show the raw string.
                binding.refreshTime.setText("将于" + securityInfoBean.getCycleTimeStr() + "更新，请注意查看");
                break;
            case "1":
                binding.codeTips.setText("学习计划正常，请保持");
                binding.codeImage.setImageResource(R.mipmap.green_code);
                binding.refreshTime.setText(securityInfoBean.getCycleTimeStr());
                break;
            case "2":
                // For red status the tip text comes from the server's coding types, with each
                // occurrence of "积分" replaced by "能量" before display.
                binding.codeTips.setText(securityInfoBean.getCodingTypes().replace("积分", "能量"));
                binding.codeImage.setImageResource(R.mipmap.red_code);
                // The red case also swaps the jump button background and recolours the tip text;
                // the other cases never set these, so they keep the layout defaults.
                binding.jumpLayout.setBackgroundResource(R.mipmap.go_btn_red_bg);
                binding.codeTips.setTextColor(Color.parseColor("#ED6753"));
                binding.refreshTime.setText(securityInfoBean.getCycleTimeStr());
                break;
        }
    }

    public void showTipsPop(String content, View rightImageview) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_safe_code_info, null, false);
        // A new popup is built on each tap, sized to its content, and replaces the field
        // reference.
        tipsPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView infoContent = contentView.findViewById(R.id.info_content);
        if (!TextUtils.isEmpty(content))
            infoContent.setText(content);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it; focusable also lets the back key close it.
        tipsPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        tipsPopupWindow.setFocusable(true);
        tipsPopupWindow.setTouchable(true);
        tipsPopupWindow.setOutsideTouchable(true);
        // The popup drops below the anchor, shifted 56dp left and 1dp down, with both offsets
        // converted to pixels for the screen density.
        tipsPopupWindow.showAsDropDown(rightImageview, -SystemUtil.dp2px(56), SystemUtil.dp2px(1));
    }

    public static void jumpActivity(Activity activity) {
        Intent intent = new Intent(activity, SecurityCodeActivity.class);
        // Request code 1011 identifies this screen's result in the caller's onActivityResult.
        activity.startActivityForResult(intent, 1011);
    }
}
