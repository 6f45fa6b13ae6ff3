/*
 * Shows a full-screen loading dialog that Back cannot dismiss, with a tips line, a percent label
 * and a progress bar that the caller drives. It rotates the tips it is given by re-posting one
 * Runnable on the tips view every three seconds. setTips restarts the rotation from the first tip.
 * dismissSplash removes the pending post before closing, so no tip change stays queued.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Full-screen loading screen shown over the game until JS calls hideSplash. The tips take turns,
 * one every few seconds.
 */
public class SplashDialog extends Dialog {
    /**
     * Milliseconds between tip changes.
     */
    private static final int TIP_INTERVAL = 3000;
    private final View mRoot;
    private final TextView mTipsView;
    private final ProgressBar mProgressBar;
    private final TextView mPercentView;
    /**
     * Starts empty so the runnable does nothing until setTips supplies a list.
     */
    private String[] mTips = new String[0];
    private int mTipIndex = 0;

    private final Runnable mNextTip = new Runnable() {
        @Override
        public void run() {
            // An empty array would make the modulo below divide by zero; returning without
            // re-posting also ends the rotation.
            if (mTips.length == 0) {
                return;
            }
            // The index only grows and is reduced modulo the length: with 3 tips, indexes 0, 1, 2,
            // 3 show tips 0, 1, 2, 0.
            mTipsView.setText(mTips[mTipIndex % mTips.length]);
            mTipIndex++;
            mTipsView.postDelayed(this, TIP_INTERVAL);
        }
    };

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setContentView(R.layout.splash_dialog);
        // Back cannot close it; only dismissSplash does.
        setCancelable(false);
        mRoot = findViewById(R.id.splash_root);
        mTipsView = findViewById(R.id.splash_tips);
        mProgressBar = findViewById(R.id.splash_progress);
        mPercentView = findViewById(R.id.splash_percent);
    }

    public void showSplash() {
        show();
    }

    public void dismissSplash() {
        mTipsView.removeCallbacks(mNextTip);
        dismiss();
    }

    public void setFontColor(int color) {
        mTipsView.setTextColor(color);
        mPercentView.setTextColor(color);
    }

    public void setTips(String[] tips) {
        mTips = tips;
        mTipIndex = 0;
        // The pending post is removed first so two rotation chains never run at once; run() then
        // shows the first tip at once and schedules the next.
        mTipsView.removeCallbacks(mNextTip);
        mNextTip.run();
    }

    public void setBackgroundColor(int color) {
        mRoot.setBackgroundColor(color);
    }

    public void setPercent(int percent) {
        mProgressBar.setProgress(percent);
        // E.g. 42 moves the bar to 42 and shows "42%".
        mPercentView.setText(percent + "%");
    }

    public void showTextInfo(boolean isShow) {
        // INVISIBLE, not GONE, keeps the hidden views' space, so the layout does not shift when
        // they return.
        int visibility = isShow ? View.VISIBLE : View.INVISIBLE;
        mTipsView.setVisibility(visibility);
        mPercentView.setVisibility(visibility);
    }
}
