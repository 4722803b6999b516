/*
 * Shows a two-button confirmation dialog in R.style.CustomDialogStyle, filling an inflated view
 * binding from the strings given to the constructor. A null or empty title, cancel text or confirm
 * text hides that view, while the content text is always shown. Either button dismisses the dialog
 * first and then calls the listener: onCancle for cancel, onSelect for confirm; with a null
 * listener a button only dismisses.
 */
package com.talsanix.safety.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talsanix.safety.R;
import com.talsanix.safety.databinding.DialogCommonlyLayoutBinding;

/**
 * Confirmation dialog with a title, a text and two buttons; the listener hears which one was chosen.
 */
public class CustomDialog extends Dialog {

    public interface DialogListener {
        void onSelect();

        void onCancle();
    }

    private final String title;
    private final String content;
    private final String cancelText;
    private final String confirmText;
    private final DialogListener listener;

    public CustomDialog(Context context, String title, String content, String cancelText, String confirmText,
                        DialogListener listener) {
        super(context, R.style.CustomDialogStyle);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are filled once, in onCreate, from the constructor's final fields, so the
        // texts cannot change after creation.
        DialogCommonlyLayoutBinding binding = DialogCommonlyLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleTv.setText(title);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the title.
        binding.titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        binding.tvDialogContent.setText(content);
        binding.cancelTv.setText(cancelText);
        binding.confirmTv.setText(confirmText);
        binding.cancelTv.setVisibility(TextUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE);
        binding.confirmTv.setVisibility(TextUtils.isEmpty(confirmText) ? View.GONE : View.VISIBLE);
        binding.cancelTv.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancle();
            }
        });
        binding.confirmTv.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onSelect();
            }
        });
    }
}
