/*
 * Built entirely in code: a row of three play icons above a white seconds label. setForward turns
 * the icons 180 degrees for backward seeks. start runs a chain of 150 ms animators, each passing a
 * step type from STEPS to SecondsViewAnimatorListener and starting the next one when it ends, so
 * the cycle repeats until stop cancels it and clears the icons.
 */
package com.lanrinor.statussaver.savevideos.downloader.dtpv.youtube.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.animation.SecondsViewAnimatorListener;

/**
 * The seek hint of the double-tap overlay: three arrow icons that light up one after another,
 * and the number of seconds skipped. The arrows point forward or backward.
 */
public class SecondsView extends LinearLayout {
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final TextView textView;
    public boolean isForward = true;
    public int seconds;
    /**
     * The animator now playing; cancelling it through stop also ends the chain.
     */
    private ValueAnimator running;
    /** The listener types in playing order: first in, second in, third in while first fades,
     * second out, third out. */
    private static final int[] STEPS = {0, 3, 2, 4, 1};

    public SecondsView(Context context) {
        this(context, null);
    }

    public SecondsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LinearLayout icons = new LinearLayout(context);
        icons.setOrientation(HORIZONTAL);
        icon1 = newIcon(context, icons);
        icon2 = newIcon(context, icons);
        icon3 = newIcon(context, icons);
        addView(icons);
        textView = new TextView(context);
        textView.setTextColor(0xFFFFFFFF);
        textView.setGravity(Gravity.CENTER);
        addView(textView);
    }

    private static ImageView newIcon(Context context, LinearLayout parent) {
        ImageView icon = new ImageView(context);
        icon.setImageResource(android.R.drawable.ic_media_play);
        // Icons start invisible, and only the animation fades them in.
        icon.setAlpha(0f);
        parent.addView(icon);
        return icon;
    }

    public final void setForward(boolean forward) {
        isForward = forward;
        float rotation = forward ? 0f : 180f;
        icon1.setRotation(rotation);
        icon2.setRotation(rotation);
        icon3.setRotation(rotation);
    }

    public final void setSeconds(int seconds) {
        this.seconds = seconds;
        // For example, 20 is shown as "20 s".
        textView.setText(seconds + " s");
    }

    /**
     * Lights the arrows in turn (first, second, third, then fading out), over and over until
     * stop().
     */
    public final void start() {
        // Cancels any running cycle first, so calling start again, as each tap does, never runs
        // two chains at once.
        stop();
        step(0);
    }

    private void step(final int index) {
        int type = STEPS[index];
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(150L);
        animator.addUpdateListener(new SecondsViewAnimatorListener(this, type));
        animator.addListener(new AnimatorListenerAdapter() {
            // Needed per animator because cancel() also triggers onAnimationEnd; without this
            // flag, a stopped animator would start the next step.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    // Wraps from the last step back to the first, so after index 4 comes 0 and the
                    // five steps loop.
                    step((index + 1) % STEPS.length);
                }
            }
        });
        // Kept so stop can cancel the newest link of the chain.
        running = animator;
        animator.start();
    }

    public final void stop() {
        if (running != null) {
            running.cancel();
            running = null;
        }
        icon1.setAlpha(0f);
        icon2.setAlpha(0f);
        icon3.setAlpha(0f);
    }
}
