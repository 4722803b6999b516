package com.talsanix.safety.widget;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * PopupWindow that darkens the screen behind it while it shows: the whole window, or after
 * darkBelow(anchor) only the part below the anchor. setDarkColor sets the shade (default #80000000),
 * setDarkStyle its entrance animation (-1 a short fade, 0 none, else an R.anim id),
 * resetDarkPosition goes back to the whole window.
 */
public class BackgroundDarkPopupWindow extends PopupWindow {
    private int darkColor = Color.parseColor("#80000000");
    private int darkStyle = -1;
    private View darkAnchor;
    private View darkView;

    public BackgroundDarkPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public void setDarkStyle(int style) {
        this.darkStyle = style;
    }

    public void setDarkColor(int color) {
        this.darkColor = color;
    }

    public void resetDarkPosition() {
        darkAnchor = null;
    }

    public void darkBelow(View anchor) {
        darkAnchor = anchor;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        showDark(anchor);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        showDark(parent);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        removeDark();
    }

    /**
     * The shade is a plain view on top of the activity's own views, under the popup's window.
     */
    private void showDark(View anyViewOfWindow) {
        removeDark();
        View root = anyViewOfWindow.getRootView();
        if (!(root instanceof ViewGroup)) {
            return;
        }
        int top = 0;
        if (darkAnchor != null) {
            Rect anchorRect = new Rect();
            Rect rootRect = new Rect();
            darkAnchor.getGlobalVisibleRect(anchorRect);
            root.getGlobalVisibleRect(rootRect);
            top = anchorRect.bottom - rootRect.top;
        }
        darkView = new View(root.getContext());
        darkView.setBackgroundColor(darkColor);
        // Touches on the shade go nowhere below it.
        darkView.setClickable(true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP);
        lp.topMargin = top;
        ((ViewGroup) root).addView(darkView, lp);
        if (darkStyle == -1) {
            AlphaAnimation fade = new AlphaAnimation(0f, 1f);
            fade.setDuration(200);
            darkView.startAnimation(fade);
        } else if (darkStyle != 0) {
            darkView.startAnimation(AnimationUtils.loadAnimation(root.getContext(), darkStyle));
        }
    }

    private void removeDark() {
        if (darkView != null && darkView.getParent() instanceof ViewGroup) {
            darkView.clearAnimation();
            ((ViewGroup) darkView.getParent()).removeView(darkView);
        }
        darkView = null;
    }
}
