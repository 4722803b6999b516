/*
 * Alert dialog showing a LineCentreProView inflated from its own layout. Values set before the
 * view exists, or while the dialog is stopped, are kept in fields and replayed later. Once
 * started, each progress update goes to the view directly and again through a Handler message.
 * setMessage stores the text in mMessage without calling the AlertDialog version.
 */
package com.talsanix.safety.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AlertDialog;

import com.liys.view.LineCentreProView;
import com.talsanix.safety.R;

import java.text.NumberFormat;

/**
 * Max set before the view exists is stored and applied in onCreate; stored progress is applied in onStart.
 */
public class UpdateProgressDialog extends AlertDialog{
    /**
     * Last requested progress, kept across stop and start; only positive values are replayed.
     */
    private int mProgressVal;
    /**
     * Used only before onCreate; after that, getMax and setMax go to the view, and this field is
     * left unchanged.
     */
    private int mMax;
    private CharSequence mMessage;
    private LineCentreProView centerProView;
    private NumberFormat mProgressPercentFormat;
    private String mProgressNumberFormat;
    private Handler mViewUpdateHandler;
    private boolean mHasStarted;

    public UpdateProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_progress_dialog);
        centerProView = (LineCentreProView) findViewById(R.id.center_pro_view);
        // The no-argument Handler binds to the looper of the thread running onCreate, so queued
        // progress values are applied on that thread.
        mViewUpdateHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int progress = msg.arg1;
                centerProView.setProgress(progress);
            }
        };
        if (mMessage != null) {
            setMessage(mMessage);
        }
        // A max of 0 or less is not replayed, and the view keeps its own default.
        if (mMax > 0) {
            setMax(mMax);
        }
        // onCreate runs before onStart, so mHasStarted is false here and this only stores the
        // value again; onStart applies it.
        if (mProgressVal > 0) {
            setProgress(mProgressVal);
        }
    }

    private void onProgressChanged(int progress) {
        // Queues the value so the view is set a second time when the handler runs, after the
        // direct call in setProgress.
        Message msg = mViewUpdateHandler.obtainMessage();
        msg.arg1 = progress;
        mViewUpdateHandler.sendMessage(msg);
    }

    public int getMax() {
        if (centerProView != null) {
            return (int)centerProView.getMaxProgress();
        }
        return mMax;
    }

    public void setMax(int max) {
        if (centerProView != null) {
            centerProView.setMaxProgress(max);
        } else {
            mMax = max;
        }
    }

    public void setProgress(int value) {
        // The view is touched only between onStart and onStop. centerProView is non-null then
        // because onCreate precedes onStart.
        if (mHasStarted) {
            mProgressVal = value;
            centerProView.setProgress(value);
            onProgressChanged(value);
        } else {
            mProgressVal = value;
        }
    }

    @Override
    public void setMessage(CharSequence message) {
        mMessage = message;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mHasStarted = true;
        if (mProgressVal > 0) {
            setProgress(mProgressVal);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Progress set after this is only stored, and onStart replays it if positive.
        mHasStarted = false;
    }
}
