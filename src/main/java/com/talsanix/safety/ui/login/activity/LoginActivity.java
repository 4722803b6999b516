/*
 * Runs the password login screen. initView reads the "login_state" preferences and shows the
 * privacy dialog until it has been accepted once, and initData fills the fields with the phone
 * number and password saved there. initListener keeps the login button enabled only while both
 * fields hold text. A login click starts the skin-colour request alongside the login request. A
 * successful login saves the session values to storage, opens MainActivity and posts
 * "login_success", which closes this screen through loginRefresh.
 */
package com.talsanix.safety.ui.login.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.talsanix.safety.R;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.LoginBean;
import com.talsanix.safety.config.Constant;
import com.talsanix.safety.databinding.ActivityLoginBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.MainActivity;
import com.talsanix.safety.ui.exam.activity.Html2Activity;
import com.talsanix.safety.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * Turns the login parameter map into the JSON request body.
     */
    private Gson mGson = new Gson();

    /**
     * Holds the phone number and plain password from the last successful login. initData reads it
     * and the login callback writes it, so initView must assign it before either runs.
     */
    private SharedPreferences preferences;

    @Override
    public void initView() {
        // Needs to be assigned before initData reads it. The field text set there fires the
        // watchers below, so saved credentials also switch the login button on.
        preferences = getSharedPreferences("login_state", Context.MODE_PRIVATE);
        binding.titleBar.titleLayout.setVisibility(View.GONE);
        // This screen uses only the password form, so the SMS code row and the switch back to
        // password login are hidden.
        binding.verificationCodeLayout.setVisibility(View.GONE);
        binding.codeLine.setVisibility(View.GONE);
        binding.btnPasswordLogin.setVisibility(View.GONE);
        binding.passwordTitle.setText("  密码");
        // Starts unselected, which the show-password click treats as the masked state.
        binding.showPsd.setSelected(false);
        showPrivacy();
    }

    @Override
    protected void initListener() {
        binding.phoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Enables login only when the phone field is not empty and the password has text once
            // trimmed. The password watcher checks the same pair, so typing in either field
            // updates the button.
            @Override
            public void afterTextChanged(Editable s) {
                //显示账号清除按钮
                binding.btnAccountDelete.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                //更改登录按钮的状态
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(binding.password.getText().toString().trim())) {
                    binding.btnLogin.setEnabled(false);
                } else {
                    binding.btnLogin.setEnabled(true);
                }
            }
        });
        binding.btnAccountDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.phoneNum.setText("");
            }
        });

        binding.password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Hides the show-password toggle while the field is empty. It checks the pair the
            // other way round: the raw password against the trimmed phone number.
            @Override
            public void afterTextChanged(Editable s) {
                //显示密码按钮显隐
                binding.showPsd.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                //更改登录按钮的状态
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(binding.phoneNum.getText().toString().trim())) {
                    binding.btnLogin.setEnabled(false);
                } else {
                    binding.btnLogin.setEnabled(true);
                }
            }
        });

        //显示隐藏密码
        binding.showPsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected state records whether the password is shown in plain text, so each
                // click flips both the transformation and the flag.
                if (view.isSelected()) {  //隐藏密码
                    //更改密码显示形式(明文显示形式改成密文显示形式)
                    binding.password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    view.setSelected(false);
                } else {  //显示密码
                    //更改密码显示形式(密文显示形式改成明文显示形式)
                    binding.password.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    view.setSelected(true);
                }
                // Moves the cursor back to the end, because swapping the transformation method can
                // move it to the start of the field.
                binding.password.setSelection(binding.password.getText().length());
            }
        });


        //登录
        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs on its own alongside the login request, so the skin colour may arrive
                // before or after the login result.
                getSkinColor();
                passwordLogin();
            }
        });

        //注册
        binding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RegisterActivity.jumpActivity(LoginActivity.this);
            }
        });

        //忘记密码
        binding.btnForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ForgetPsdActivity.jumpActivity(LoginActivity.this);
            }
        });

        //短信登录
        binding.btnCodeLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginSmsActivity.jumpActivity(LoginActivity.this);
            }
        });


        //服务协议
        binding.services.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Html2Activity.jumpActivity(LoginActivity.this, "https://safety-study.example/examAPP/#/pages/protocol/service", true, "服务协议");
            }
        });

        //隐私政策
        binding.privates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Html2Activity.jumpActivity(LoginActivity.this, "https://safety-study.example/examAPP/#/pages/protocol/privacy", true, "隐私政策");
            }
        });
    }

    @Override
    protected void initData() {
        // An empty string is the default when nothing has been saved, which leaves both fields
        // blank and login disabled.
        String number = preferences.getString("name", "");
        String password = preferences.getString("password", "");
        binding.phoneNum.setText(number);
        binding.password.setText(password);
    }


    /**
     * 密码登录
     */
    private void passwordLogin() {
        // Runs before validation, so even a rejected attempt leaves no earlier token in storage.
        getStorage().removeValueForKey("token");
        String phoneStr = binding.phoneNum.getText().toString();
        String psdStr = binding.password.getText().toString();
        // Checks run in order (empty phone, phone format, empty password, length, agreement box).
        // The first failure shows its message and returns before the loading dialog opens.
        if (TextUtils.isEmpty(phoneStr)) {
            showMsg("请输入手机号！");
            return;
        }
        if (!StringUtil.isMobile(phoneStr)) {
            showMsg("请输入正确的手机号！");
            return;
        }
        if (TextUtils.isEmpty(psdStr)) {
            showMsg("请输入密码!");
            return;
        }
        // Counts characters only, so "12345" is rejected while any six characters, such as
        // "abcdef", pass this check.
        if (psdStr.length() < 6) {
            showMsg("您输入密码太短!");
            return;
        }
        if (!binding.select.isChecked()) {
            showMsg("请先阅读并同意协议后可进行下一步");
            return;
        }

        // Appends the fixed suffix to the typed password and Base64-encodes the bytes in the
        // platform default charset. NO_WRAP keeps the result on one line with no trailing newline,
        // so the JSON value carries no line breaks.
        String psd = Base64.encodeToString((psdStr + "emd5akAxMjM").getBytes(), Base64.NO_WRAP);
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("password", psd);
        params.put("username", phoneStr);
        params.put("clientId", "YOUR_CLIENT_ID");
        params.put("clientSecret", "YOUR_CLIENT_SECRET");
        // Sends the four values as a flat JSON object with the content type application/json.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"),
                mGson.toJson(params));
        // The request runs on the IO scheduler and its result arrives on the main thread. RxLife
        // ties the subscription to this activity's lifecycle, so the callbacks stop once the
        // activity is gone.
        HttpHelper.getApi()
                .loginPsdApi(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<LoginBean>>() {
                    @Override
                    public void accept(BaseResponse<LoginBean> loginBeanBaseResponse) throws Exception {
                        // Closed before the success check, so the dialog goes away whether the
                        // server accepts or rejects the login.
                        loadingDialog.dismiss();
                        if (loginBeanBaseResponse.isSuccess()) {
                            // Each value goes through its own editor and apply call. The password
                            // is saved exactly as typed, not in its encoded form.
                            preferences.edit().putString("name", phoneStr).apply();
                            preferences.edit().putString("password", psdStr).apply();
                            LoginBean loginBean = loginBeanBaseResponse.getData();
                            // Reads the user fields through getUserVo, so a successful response
                            // must carry a user object.
                            getStorage().putString("userType", loginBean.getUserVo().getUserType());
                            getStorage().putString("platform", loginBean.getUserVo().getPlatform());
                            getStorage().putString("token", loginBean.getAccessToken());
                            getStorage().putString("user_id", loginBean.getTenantUserId());
                            // Records the logged-in state together with the token and user id just
                            // stored.
                            getStorage().putBoolean(Constant.IS_LOGIN, true);
                            MainActivity.jumpActivity(LoginActivity.this);
                            // The empty payload matters only through its tag. Every registered
                            // loginRefresh, this screen's included, will finish its activity.
                            EventBus.getDefault().post("", "login_success");
                            finish();
                        } else {
                            // Shows the server's message and leaves the fields unchanged so the
                            // user can try again.
                            showMsg(loginBeanBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure of the request or of the success handler ends here with the
                        // same generic message.
                        throwable.printStackTrace();
                        loadingDialog.dismiss();
                        showMsg("网络连接失败");
                    }
                });
    }
    /**
     * Receives the "login_success" post, which closes this screen when a login completes.
     */
    @Subscriber(tag = "login_success")
    void loginRefresh(String data) {
        finish();
    }

    public static void jumpActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }


    /**
     * Writes the returned colour into the static Constant.SKIN_COLOR only when the response
     * reports success. Failures are printed and otherwise ignored.
     */
    private void getSkinColor() {
        HttpHelper.getApi().getSkinColorApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Integer>>() {
                    @Override
                    public void accept(BaseResponse<Integer> dataBean) throws Exception {
                        if (dataBean.isSuccess()) {
                            Constant.SKIN_COLOR = dataBean.getData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }


    /**
     * Returning true registers this activity with the event bus so loginRefresh can receive
     * "login_success".
     */
    @Override
    protected boolean openEventBus() {
        return true;
    }


    /**
     * 隐私政策弹框
     */
    public void showPrivacy() {
        // The flag defaults to false, so the dialog appears on every launch until the OK button
        // stores true.
        boolean isShowPrivacy = getStorage().getBoolean("is_show_privacy", false);
        if (!isShowPrivacy) {
            AlertDialog dlg = new AlertDialog.Builder(this).create();
            // Shown before the window is styled, so getWindow returns the dialog's live window and
            // setContentView replaces its default layout.
            dlg.show();
            Window window = dlg.getWindow();
            window.setBackgroundDrawable(new BitmapDrawable());
            window.setGravity(Gravity.CENTER_HORIZONTAL);
            window.setContentView(R.layout.popup_policy_layout);
            // The dialog cannot be closed by touching outside it or by pressing back, so one of
            // its two buttons has to be used.
            dlg.setCanceledOnTouchOutside(false);
            dlg.setCancelable(false);
            TextView textTitle = window.findViewById(R.id.title);
            TextView tvCancel = window.findViewById(R.id.cancel);
            TextView tvOk = window.findViewById(R.id.ok);
            TextView tvContent = window.findViewById(R.id.content);
            View divider = window.findViewById(R.id.divider);
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            spannableString.append("感谢您使用自贡学习强安APP，本应用尊重并保护所有用户的个人隐私权，在您使用本软件的过程中，我们可能会对您的部分个人信息进行收集、使用，为您提供更准确、更有个性化的服务。本应用会按照隐私政策的规定使用和披露您的个人信息。可阅读《服务协议》和《隐私政策》");
            ForegroundColorSpan colorSpanOne = new ForegroundColorSpan(Color.parseColor("#4364F8"));
            // Fixed offsets into the text above. Each range is six characters wide, the length of
            // a bracketed title such as 《服务协议》, so changing the wording means recomputing all four
            // setSpan calls. The same colour span object is set on both ranges.
            spannableString.setSpan(colorSpanOne, 113, 119, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorSpanOne, 120, 126, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan service = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Html2Activity.jumpActivity(LoginActivity.this, "https://safety-study.example/examAPP/#/pages/protocol/service", true, "服务协议");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#4364F8"));
                    ds.setUnderlineText(false);//去除下划线
                }
            };
            spannableString.setSpan(service, 113, 119, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ClickableSpan privates = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Html2Activity.jumpActivity(LoginActivity.this, "https://safety-study.example/examAPP/#/pages/protocol/privacy", true, "隐私政策");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#4364F8"));
                    ds.setUnderlineText(false);//去除下划线
                }
            };
            spannableString.setSpan(privates, 120, 126, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(spannableString);
            // Without this movement method the clickable spans would not receive taps.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());

            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saves acceptance, ticks the agreement box that passwordLogin checks, and
                    // only then authorizes and starts the push SDK.
                    getStorage().putBoolean("is_show_privacy", true);
                    binding.select.setChecked(true);
                    JPushInterface.setDebugMode(true);
                    JCollectionAuth.setAuth(LoginActivity.this, true);
                    JPushInterface.init(LoginActivity.this);
                    dlg.dismiss();
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining closes the dialog and the activity and then ends the whole
                    // process, so the app cannot be used without accepting.
                    dlg.dismiss();
                    finish();
                    System.exit(0);
                }
            });
        }
    }
}
