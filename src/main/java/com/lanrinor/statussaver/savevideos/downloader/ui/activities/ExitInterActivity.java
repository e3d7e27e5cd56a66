/*
 * Displays the thank-you drawable through the Glide RequestManager taken from the app component,
 * and schedules an ActionRunnable on the inherited handler. The runnable is posted one second
 * after each onResume and removed on pause and destroy, so it fires only after a full second
 * without interruption. onCreate relies on initUi having already filled binding and
 * requestManager.
 */
package com.lanrinor.statussaver.savevideos.downloader.ui.activities;

import android.os.Bundle;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.lanrinor.statussaver.savevideos.downloader.R;

import app.di.factory.AppComponent;
import base.BaseActivity;

import bindings.ActivityExitInterBinding;

import tasks.ActionRunnable;

/** Exit screen that shows a thank-you image and runs a delayed action while resumed. */
public final class ExitInterActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;
    public ActivityExitInterBinding binding;
    public RequestManager requestManager;
    public ActionRunnable runnable;
    public boolean isResumed;

    public ExitInterActivity() {
        super(2);
    }

    /** Fills the base's fields, then this screen's binding and image loader; runs once. */
    @Override
    public final void initUi() {
        super.initUi();
        if (binding == null) {
            binding = ActivityExitInterBinding.inflate(getLayoutInflater());
            requestManager = (RequestManager) ((AppComponent) generatedComponent()).appContainer.glideProvider.get();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(binding.root);
        RequestBuilder builder = requestManager
                .load(R.drawable.thank_you_img);
        builder.into(binding.image);
        runnable = new ActionRunnable(3, this);
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (runnable != null) {
            // Removing the callback on destroy keeps an already posted runnable from firing after
            // the screen is gone.
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (runnable != null) {
            isResumed = false;
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        isResumed = true;
        // With a 1000 ms delay, a resume at t=0 followed by a pause at t=600 removes the runnable
        // before it runs, while staying resumed until t=1000 lets it run.
        handler.postDelayed(runnable, 1000);
    }

}
