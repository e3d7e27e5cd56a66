/*
 * Shows one message thread. onCreate inflates activity_message_detail, checks five required views
 * in turn, keeps them in a MultiHolder binding, and fills the header from the static messageText
 * and messageImage. It then installs the toolbar as the action bar and attaches a
 * MessageDetailAdapter to a reversed vertical list. initUi fills the injected fields from the
 * AppComponent, guarded so it runs its lookups once. The view model comes from the
 * messageViewModel holder through getValue. The header has no source but the two static fields, so
 * it shows whatever was last assigned to them: empty text and no image by default.
 */
package com.lanrinor.statussaver.savevideos.downloader.ui.activities;

import app.media.ClickListener;

import com.lanrinor.statussaver.savevideos.downloader.R;
import holders.MultiHolder;

import app.tabs.ActivityDispatchCallback;
import app.tabs.DelegatingObserver;

import consent.ConsentManager;

import app.ads.interstitial.InterstitialAdManager;

import prefs.AppPreferences;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.ViewBindings;
import androidx.lifecycle.LifecycleScopes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.messages.ui.MessageDetailAdapter;

import b8.Intrinsics;
import b8.Reflection;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;


import k8.BuildersKt;

import observers.MessageObserver;

import screens.MessageDetailComponent;
import app.handlers.MessageDetailFlowCollector;
import app.handlers.MessageDetailSupplier;

import app.di.factory.AppComponent;
import app.di.factory.AppContainer;
import app.di.factory.BaseActivity;

import app.status.DataStoreManager;
import app.status.NetworkChecker;
import app.status.ShareAdUtils;

import viewmodels.MessageViewModel;

public final class MessageDetailActivity extends BaseActivity {

    /**
     * Created in onCreate and null before that; onCreate checks it again before attaching it to
     * the list.
     */
    public MessageDetailAdapter messageDetailAdapter;
    /**
     * Taken from the container's dataStoreManager in initUi.
     */
    public DataStoreManager messageStore;
    /** The message store under the name the sort-order collectors read. */
    public DataStoreManager dataStoreManager;
    /**
     * Guards initUi so the dependencies are read from the component only on the first call.
     */
    public boolean injected;

    /**
     * Static, so it outlives any instance; onCreate shows the bitmap last stored here, and null
     * leaves the avatar without an image.
     */
    public static Bitmap messageImage;
    /**
     * Holds the layout and then, in order, the back button, list, avatar, toolbar and title text;
     * onCreate casts first through fifth by that order.
     */
    public MultiHolder binding;
    /**
     * Built from the MessageViewModel class and three MessageDetailSupplier instances; onCreate
     * reads the view model through getValue.
     */
    public final MultiHolder messageViewModel;
    /**
     * Copied from ShareAdUtils.reverseOrder when the activity is constructed, so a later change to
     * that static does not reach an existing instance.
     */
    public int sortOrder;
    /**
     * Empty by default, so the title text is blank unless something assigns it before onCreate.
     */
    public static String messageText = "";

    /**
     * Runs before any context exists, so it only registers a context-available callback and builds
     * the view-model holder; it touches no views and no injected fields.
     */
    public MessageDetailActivity() {
        this.injected = false;
        addOnContextAvailableListener(new ActivityDispatchCallback(this, 10));
        this.sortOrder = ShareAdUtils.reverseOrder;
        final MessageDetailSupplier supplier = new MessageDetailSupplier(this, 0);
        this.messageViewModel = new MultiHolder(
                Reflection.getOrCreateKotlinClass(MessageViewModel.class),
                new MessageDetailSupplier(this, 1),
                supplier,
                new MessageDetailSupplier(this, 2)
        );
    }

    @Override
    public void handleBack() {
        // Back only finishes; nothing is saved or handed back to the caller.
        finish();
    }

    @Override
    public final void initUi() {
        // Without this guard a second call would repeat every container lookup and overwrite
        // fields already in use.
        if (!this.injected) {
            this.injected = true;
            MessageDetailComponent messageDetailComponent =
                    (MessageDetailComponent) generatedComponent();

            // The same generated component is cast twice, so it must be both a
            // MessageDetailComponent and an AppComponent.
            AppComponent appComponent = (AppComponent) messageDetailComponent;
            this.activityHelper = appComponent.activityHelper();

            AppContainer container = appComponent.appContainer;
            this.consentManager = (ConsentManager) container.consentManager.get();
            this.activityLoader = appComponent.activityLoader();
            this.activityController = appComponent.activityController();

            this.appPreferences = (AppPreferences) container.appPreferences.get();
            this.networkChecker = (NetworkChecker) container.networkChecker.get();
            this.interstitialAdManager = (InterstitialAdManager) container.interstitialAdManager.get();

            this.messageStore = (DataStoreManager) container.dataStoreManager.get();
            // Both fields point to one store, so reads through either name see the same data.
            this.dataStoreManager = this.messageStore;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Look up the layout's views, reporting the first one that is missing
        View rootView = getLayoutInflater().inflate(R.layout.activity_message_detail, null, false);
        // missingId is advanced before each lookup, so when a lookup returns null and the nested
        // ifs fall through, the throw at the end names the view that failed.
        int missingId = 2131362334;
        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.k(rootView, 2131362334);
        if (backButton != null) {
            ConstraintLayout layout = (ConstraintLayout) rootView;
            missingId = R.id.rv_messages;
            RecyclerView messageList = (RecyclerView) ViewBindings.k(rootView, R.id.rv_messages);
            if (messageList != null) {
                missingId = R.id.iv_avatar;
                ShapeableImageView messageImageView = (ShapeableImageView) ViewBindings.k(rootView, R.id.iv_avatar);
                if (messageImageView != null) {
                    missingId = R.id.toolbar;
                    MaterialToolbar toolbarView = (MaterialToolbar) ViewBindings.k(rootView, R.id.toolbar);
                    if (toolbarView != null) {
                        missingId = 2131362763;
                        AppCompatTextView messageTextView = (AppCompatTextView) ViewBindings.k(rootView, 2131362763);
                        if (messageTextView != null) {
                            // The slot order set here is what every cast below depends on;
                            // reordering the arguments breaks those casts.
                            this.binding = new MultiHolder(layout, backButton, messageList, messageImageView,
                                    toolbarView, messageTextView, 6);
                            setContentView(layout);

                            MultiHolder binding = this.binding;
                            // binding was assigned just above, so this check passes on this path.
                            if (binding != null) {
                                ((AppCompatImageView) binding.first).setOnClickListener(new ClickListener(12, this));

                                ((AppCompatTextView) binding.fifth).setText(messageText);
                                ((ShapeableImageView) binding.third).setImageBitmap(messageImage);

                                // Set up the Toolbar
                                MaterialToolbar toolbar = (MaterialToolbar) binding.fourth;
                                toolbar.setTitle("");

                                // Install the toolbar as the support action bar. A window-decor
                                // action bar cannot be replaced by a toolbar, so the theme must not
                                // supply one.
                                setSupportActionBar(toolbar);
                                // Home-as-up turns the toolbar's navigation button into the up
                                // button; getSupportActionBar can return null, so each use is
                                // checked.
                                ActionBar actionBar = getSupportActionBar();
                                if (actionBar != null) {
                                    actionBar.setDisplayHomeAsUpEnabled(true);
                                }
                                ActionBar currentActionBar = getSupportActionBar();
                                if (currentActionBar != null) {
                                    currentActionBar.show();
                                }
                                // Set after setDisplayHomeAsUpEnabled, so this drawable replaces
                                // the default up arrow.
                                toolbar.setNavigationIcon(AppCompatResources.getDrawable(this, R.drawable.ic_nav_back));

                                Drawable navigationIcon = toolbar.getNavigationIcon();
                                // getDrawable can return null, and then the tint step is skipped.
                                if (navigationIcon != null) {
                                    // The tint colour is resolved against getBaseActivity, not
                                    // against this activity's own context.
                                    navigationIcon.setTint(ContextCompat.getColor(getBaseActivity(), R.color.white));
                                }

                                ((MessageViewModel) this.messageViewModel.getValue()).messages.e(
                                        this, new DelegatingObserver(new MessageObserver(9, this), 3));

                                // Built only after the view model is hooked up; the field is
                                // checked again before it is attached.
                                this.messageDetailAdapter = new MessageDetailAdapter(this);

                                RecyclerView recyclerView = (RecyclerView) binding.second;
                                // reverseLayout is true, so position 0 sits at the bottom and the
                                // list fills upward like a chat.
                                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true));

                                MessageDetailAdapter adapter = this.messageDetailAdapter;
                                if (adapter != null) {
                                    recyclerView.setAdapter(adapter);
                                    // The collector is passed only after the list has both its
                                    // layout manager and its adapter.
                                    BuildersKt.r(
                                            LifecycleScopes.g(this),
                                            null,
                                            0,
                                            new MessageDetailFlowCollector(this, null),
                                            3
                                    );
                                    return;
                                } else {
                                    Intrinsics.i("messageDetailAdapter");
                                    throw null;
                                }
                            } else {
                                Intrinsics.i("binding");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null; getResourceName turns the
        // recorded id into a readable name for the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
