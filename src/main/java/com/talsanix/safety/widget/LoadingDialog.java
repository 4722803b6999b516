/*
 * A dialog in the custom style that shows the loading layout, whose image runs a frame-by-frame
 * animation once the window's focus changes.
 */
package com.talsanix.safety.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.talsanix.safety.R;

public class LoadingDialog extends Dialog {

    private ImageView img;
    private Context context;

    public LoadingDialog(Context context) {
        super(context, R.style.CustomDialogStyle);

        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);

        img = view.findViewById(R.id.loading_img);

        setContentView(view);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        AnimationUtils.loadAnimation(context,
                R.anim.loading_animation);

        // The image's drawable must be an AnimationDrawable or this cast throws. start() runs on
        // every focus change, after the window exists.
        AnimationDrawable animationDrawable = (AnimationDrawable) img.getDrawable();
        animationDrawable.start();

    }
}
