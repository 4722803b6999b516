/*
 * Gives each screen a view binding found by reflection, a loading dialog, a non-cancelable
 * expired-login dialog, the default MMKV store and toast and keyboard helpers. onCreate adds the
 * screen to SafetyApplication's list and onDestroy removes it, so exit() reaches only screens that
 * have not been destroyed. EventBus registration is opt-in through openEventBus, which both
 * onCreate and onDestroy call, so it must return the same value at both points or register and
 * unregister fall out of step.
 */
package com.talsanix.safety.base;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.talsanix.safety.SafetyApplication;
import com.talsanix.safety.config.Constant;
import com.talsanix.safety.ui.login.activity.LoginActivity;
import com.talsanix.safety.widget.LoadingDialog;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.simple.eventbus.EventBus;

/**
 * Base of every screen: inflates the view binding named by the type argument, then runs
 * saveState, dealIntent, initStatusBar, initView, initListener and initData in that order.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    protected VB binding;
    public LoadingDialog loadingDialog;
    public AlertDialog noLoginDialog;
    protected Typeface typeFace;
    protected Typeface typeFaceItalic;
    private Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before anything else so SafetyApplication.exit() can finish this screen even
        // while it is still initialising; onDestroy removes it again.
        SafetyApplication.getInstance().addActivity(this);
        // getClass() is the concrete subclass, so the search starts there; if no ViewBinding type
        // argument exists, IllegalStateException aborts onCreate before any hook runs.
        binding = inflateBinding(getClass(), getLayoutInflater());
        typeFace = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        typeFaceItalic = Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC);
        loadingDialog = new LoadingDialog(this);
        // Built here but not shown; whoever detects an expired login must call show(). Being
        // non-cancelable, back cannot dismiss it, so the only way out is the button below.
        noLoginDialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("登录已失效，请重新登录")
                .setCancelable(false)
                .setPositiveButton("去登录", (dialog, which) -> {
                    // Clears the stored token and the login flag before leaving, so the next
                    // screen to read storage sees a logged-out state.
                    getStorage().removeValueForKey("token");
                    getStorage().putBoolean(Constant.IS_LOGIN, false);
                    // Posted with the tag "login_out", so only subscribers declared for that tag
                    // receive it; the empty string is just a payload.
                    EventBus.getDefault().post("", "login_out");
                    LoginActivity.jumpActivity(this);
                    finish();
                })
                .create();
        // Registered before the init hooks so subscriber methods can already receive events posted
        // while they run.
        if (openEventBus()) {
            EventBus.getDefault().register(this);
        }
        // savedInstanceState is null on a first launch and holds the saved bundle after
        // recreation.
        saveState(savedInstanceState);
        dealIntent();
        // A screen's initStatusBar may request window features, which must come before the content view.
        initStatusBar();
        setContentView(binding.getRoot());
        // Runs after setContentView, so views in the binding are attached to the window when
        // initView touches them.
        initView();
        initListener();
        initData();
    }

    /**
     * Finds the ViewBinding type argument along the class chain and calls its static inflate(LayoutInflater).
     */
    @SuppressWarnings("unchecked")
    static <B extends ViewBinding> B inflateBinding(Class<?> type, LayoutInflater inflater) {
        // Walks up the class chain so a screen that extends another BaseActivity subclass still
        // finds a binding. Example: for class A extends BaseActivity<ABinding>, the first pass
        // reads BaseActivity<ABinding>, finds ABinding and calls ABinding.inflate(inflater); the
        // nearest declared binding wins.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) superType).getActualTypeArguments()) {
                    // Type variables are not Class instances and are skipped, since no static
                    // method can be called on them.
                    if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                        try {
                            // The receiver is null because inflate must be a public static method
                            // taking only a LayoutInflater.
                            return (B) ((Class<?>) arg).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                        } catch (ReflectiveOperationException e) {
                            // Covers both a missing inflate method and an exception thrown inside
                            // it, keeping the original as the cause.
                            throw new IllegalStateException("Cannot inflate " + arg, e);
                        }
                    }
                }
            }
        }
        throw new IllegalStateException(type + " names no ViewBinding");
    }

    /**
     * Empty by default; runs after the binding exists but before the content view is set.
     */
    protected void saveState(Bundle savedInstanceState) {
    }

    public void dealIntent() {
    }

    /**
     * Default gives dark status bar icons; an override replaces this entirely.
     */
    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    public abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    /**
     * False unless overridden, so screens are not EventBus subscribers by default.
     */
    protected boolean openEventBus() {
        return false;
    }

    /**
     * Every screen shares the one default MMKV instance, the same one SafetyApplication reads at
     * start-up.
     */
    public MMKV getStorage() {
        return MMKV.defaultMMKV();
    }

    public void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows msg in one toast that replaces the previous one instead of queueing behind it.
     */
    public void showMsgSingle(String msg) {
        // Cancels the earlier toast first, so rapid calls show only the latest message.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void showSoftInputView(View view) {
        // Focus comes first because the input method attaches to the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideSoftInputView(View view) {
        // Uses the view's window token, so any view in the window works, focused or not.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        if (openEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed here.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Removed before super.onDestroy, so exit() cannot later call finish() on this screen.
        SafetyApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
