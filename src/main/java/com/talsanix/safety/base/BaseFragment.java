/*
 * Fragment base that inflates its binding by reflection in onCreateView, then in onViewCreated
 * creates the loading dialog, optionally registers with EventBus and runs the three init hooks.
 * mContext is set in onAttach, so it is available before the view exists. Registration follows the
 * view, not the fragment: it starts in onViewCreated and ends in onDestroyView, so a fragment
 * whose view is rebuilt registers again each time.
 */
package com.talsanix.safety.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.talsanix.safety.widget.LoadingDialog;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.simple.eventbus.EventBus;

/**
 * Base of the fragments: inflates the binding named by the first type argument; A is the activity
 * that hosts the fragment. Runs initView, initListener and initData once the view exists.
 */
public abstract class BaseFragment<VB extends ViewBinding, A extends Activity> extends Fragment {

    protected VB binding;
    protected Context mContext;
    protected LoadingDialog loadingDialog;
    private Toast toast;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Type superType = getClass().getGenericSuperclass();
        // Only the direct superclass is read, so the concrete fragment must extend BaseFragment
        // itself with a concrete binding class as the first argument; otherwise the cast or the
        // reflection lookup fails.
        Class<VB> type = (Class<VB>) ((ParameterizedType) superType).getActualTypeArguments()[0];
        try {
            // Uses the three-argument inflate with attachToParent false, because the fragment
            // manager adds the returned root to the container itself.
            binding = (VB) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + type, e);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here rather than in onAttach, so loadingDialog is null until the view exists;
        // onDestroyView depends on it being set.
        loadingDialog = new LoadingDialog(mContext);
        if (openEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView();
        initListener();
        initData();
    }

    public abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    protected boolean openEventBus() {
        return false;
    }

    public MMKV getStorage() {
        return MMKV.defaultMMKV();
    }

    public void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void showMsgSingle(String msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onDestroyView() {
        if (openEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // Dismissed with the view, since a dialog still showing after its host is gone leaks its
        // window.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroyView();
    }
}
