package com.talsanix.safety.utils;

import android.app.Activity;

import com.talsanix.safety.widget.CustomDialog;

public class DialogManager {

    /**
     * Shows the confirmation dialog for clearing the cache: confirmText on the button that calls
     * listener.onSelect(), cancelText on the one that calls listener.onCancle().
     */
    public static void showClearCacheDialog(Activity activity, String title, String content, String confirmText,
                                            String cancelText, CustomDialog.DialogListener listener) {
        new CustomDialog(activity, title, content, cancelText, confirmText, listener).show();
    }
}
