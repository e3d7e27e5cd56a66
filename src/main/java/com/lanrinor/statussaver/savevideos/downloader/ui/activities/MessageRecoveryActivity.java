/*
 * Lists recovered messages once notification access is on. onCreate inflates
 * activity_message_recovery, checks each required view and each child of the empty-state include,
 * then builds an EmptyStateBinding and the MultiHolder binding. If NotificationsService is among
 * the enabled notification listeners, setupRecoveryList swaps the empty state for the list. If it
 * is not, the empty state's action button gets a MessageRecoveryClickListener instead.
 * showConfirmDialog builds the delete confirmation that MessageRecoveryDialogListener acts on. The
 * settings launcher is registered in the constructor, because registerForActivityResult must be
 * called before the activity is started.
 */
package com.lanrinor.statussaver.savevideos.downloader.ui.activities;

import app.media.ClickListener;

import holders.MultiHolder;

import app.tabs.ActivityDispatchCallback;
import app.tabs.DelegatingObserver;

import consent.ConsentManager;

import app.ads.interstitial.InterstitialAdManager;

import prefs.AppPreferences;

import android.content.ComponentName;
import android.os.Bundle;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.datastore.preferences.protobuf.ViewBindings;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b8.Intrinsics;
import b8.Reflection;

import callbacks.SettingsResultCallback;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanrinor.statussaver.savevideos.downloader.R;
import com.lanrinor.statussaver.savevideos.downloader.utils.NotificationsService;

import f.ResultLauncher;

import i.AppCompatAlertDialog;

import java.util.ArrayList;

import observers.MessageObserver;

import screens.MessageRecoveryComponent;
import app.handlers.MessageRecoveryClickListener;
import app.handlers.MessageRecoveryDialogListener;
import screens.MessageRecoverySupplier;

import app.messages.ui.MessageAdapter;

import app.di.factory.BaseActivity;
import app.di.factory.AppComponent;
import app.di.factory.AppContainer;

import app.status.NetworkChecker;
import app.status.StorageUtilsKt;

import viewmodels.MessageViewModel;

import includes.EmptyStateBinding;

public final class MessageRecoveryActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    /**
     * Null until onCreate has found every view; the methods below check it before casting its
     * slots.
     */
    public MultiHolder binding;
    /**
     * Replaced with a new adapter on every setupRecoveryList call and stays null while
     * notification access is off.
     */
    public MessageAdapter recoverMessageAdapter;
    /**
     * Guards initUi so the container lookups run only once.
     */
    public boolean injected = false;
    /**
     * Registered during construction with a SettingsResultCallback and a g.ResultContract; the
     * activity result API rejects registration once the activity is started.
     */
    public final ResultLauncher settingsLauncher;
    /**
     * Built from the MessageViewModel class and three MessageRecoverySupplier instances;
     * setupRecoveryList reads the view model through getValue.
     */
    public final MultiHolder messageViewModel;

    /**
     * Runs before any context exists, so it only registers callbacks and builds holders; it
     * touches no views.
     */
    public MessageRecoveryActivity() {
        addOnContextAvailableListener(new ActivityDispatchCallback(this, 11));

        final MessageRecoverySupplier recoverySupplier = new MessageRecoverySupplier(this, 0);
        this.messageViewModel = new MultiHolder(
                Reflection.getOrCreateKotlinClass(MessageViewModel.class),
                new MessageRecoverySupplier(this, 1),
                recoverySupplier,
                new MessageRecoverySupplier(this, 2)
        );

        this.settingsLauncher = (ResultLauncher) l(
                new SettingsResultCallback(3, this),
                new g.ResultContract(1)
        );
    }

    @Override
    public final void handleBack() {
        // Back only finishes, with no result set for the caller.
        finish();
    }

    /**
     * Delegates to the inherited getPrefRepository.
     */
    public final prefs.AppPreferences getAppPreferences() {
        return getPrefRepository();
    }

    /** Registers an activity-result launcher (callback first) for the screen's own launchers. */
    public final ResultLauncher l(ActivityResultCallback callback, ActivityResultContract contract) {
        // registerForActivityResult takes the contract first, so this helper swaps the order; the
        // platform launcher it returns is wrapped in a ResultLauncher.
        return new ResultLauncher(registerForActivityResult(contract, callback));
    }

    @Override
    public final void initUi() {
        // Without this guard a second call would repeat the lookups and overwrite fields already
        // in use.
        if (!this.injected) {
            this.injected = true;
            MessageRecoveryComponent component = (MessageRecoveryComponent) generatedComponent();
            // The same generated component is cast twice, so it must be both a
            // MessageRecoveryComponent and an AppComponent.
            AppComponent appComponent = (AppComponent) component;
            this.activityHelper = appComponent.activityHelper();

            AppContainer container = appComponent.appContainer;
            this.consentManager = (ConsentManager) container.consentManager.get();
            this.activityLoader = appComponent.activityLoader();
            this.activityController = appComponent.activityController();

            this.appPreferences = (AppPreferences) container.appPreferences.get();
            this.networkChecker = (NetworkChecker) container.networkChecker.get();
            this.interstitialAdManager = (InterstitialAdManager) container.interstitialAdManager.get();
        }
    }

    /**
     * deleteAll picks which of two dialog strings is shown, and it is passed to the OK
     * handler together with chatTitle.
     */
    public final void showConfirmDialog(String chatTitle, boolean deleteAll) {
        i.AlertDialogBuilder builder = new i.AlertDialogBuilder(this);
        // Inflated with a null parent, so the layout attributes on the dialog layout's root are
        // ignored.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_confirm, (ViewGroup) null);
        Intrinsics.d("inflate(...)", dialogView);

        TextView okButton = (TextView) dialogView.findViewById(R.id.ok_button);

        TextView messageTextView = (TextView) dialogView.findViewById(R.id.dialog_message);
        if (deleteAll) {
            messageTextView.setText(R.string.delete_all_messages_confirm);
        } else {
            messageTextView.setText(R.string.delete_message_confirm);
        }

        TextView cancelButton = (TextView) dialogView.findViewById(R.id.cancel_button);

        builder.setView(dialogView);
        // Created before the listeners are attached, so both buttons receive the same dialog
        // instance.
        AppCompatAlertDialog dialog = builder.create();
        Intrinsics.d("create(...)", dialog);

        // Cancel's listener receives only the dialog, while OK's receives the dialog, deleteAll,
        // this activity and chatTitle.
        cancelButton.setOnClickListener(new ClickListener(13, dialog));
        okButton.setOnClickListener(
                new MessageRecoveryDialogListener(dialog, deleteAll, this, chatTitle)
        );

        dialog.show();
    }

    /**
     * Switches from the empty state to the list: it shows the delete-all button in the first slot
     * and the list, and hides the empty-state root. Each call builds a new adapter and registers one more
     * observer, so it is called once per binding.
     */
    public final void setupRecoveryList() {
        MultiHolder recoveryBinding = this.binding;
        // throw null raises a NullPointerException if binding was never set, which happens when
        // onCreate did not find every view.
        if (recoveryBinding == null) {
            Intrinsics.i("binding");
            throw null;
        }

        ImageView deleteAllButton = (ImageView) recoveryBinding.first;
        ArrayList fileCache = StorageUtilsKt.fileCache;
        deleteAllButton.setVisibility(View.VISIBLE);
        ((RecyclerView) recoveryBinding.fifth).setVisibility(View.VISIBLE);
        ((ConstraintLayout) ((EmptyStateBinding) recoveryBinding.fourth).root).setVisibility(View.GONE);

        // This activity is passed as both constructor arguments.
        this.recoverMessageAdapter = new MessageAdapter(this, this);

        RecyclerView recyclerView = (RecyclerView) recoveryBinding.fifth;
        // The default LinearLayoutManager is vertical and not reversed, so recovered messages run
        // from top to bottom, unlike the reversed detail list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        MessageAdapter adapter = this.recoverMessageAdapter;
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
            // OVER_SCROLL_NEVER turns off the edge glow when the list is pulled past either end.
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            ((MessageViewModel) this.messageViewModel.getValue()).recoveredMessages.e(
                    this, new DelegatingObserver(new MessageObserver(10, this), 4));
        } else {
            Intrinsics.i("recoverMessageAdapter");
            throw null;
        }
    }

    public final boolean isNotificationAccessEnabled() {
        // The enabled_notification_listeners setting holds the enabled listener components as
        // flattened names separated by colons, so a substring match on NotificationsService's
        // flattened name tests whether it is enabled. A null setting gives false.
        ComponentName component = new ComponentName(getBaseActivity(), NotificationsService.class);
        String enabledListeners = Settings.Secure.getString(
                getBaseActivity().getContentResolver(),
                "enabled_notification_listeners"
        );
        return enabledListeners != null && enabledListeners.contains(component.flattenToString());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Look up the layout's views, reporting the first one that is missing
        View rootView = getLayoutInflater().inflate(R.layout.activity_message_recovery, null, false);
        // A null among the root views before the include ends at the root-level throw, and so does
        // a missing list, subtitle or title, through break lookup. A missing child of the include
        // is reported through the include's own resources.
        int missingId = R.id.ad_holder;
        lookup: {
            // Like several views below, this one is only checked for presence and is not kept.
            if ((ConstraintLayout) ViewBindings.k(rootView, R.id.ad_holder) != null) {
                missingId = 2131362115;
                ImageView deleteAllButton = (ImageView) ViewBindings.k(rootView, 2131362115);
                if (deleteAllButton != null) {
                    missingId = 2131362253;
                    Group group = (Group) ViewBindings.k(rootView, 2131362253);
                    if (group != null) {
                        missingId = R.id.btn_back;
                        ImageView backButton = (ImageView) ViewBindings.k(rootView, R.id.btn_back);
                        if (backButton != null) {
                            missingId = 2131362346;
                            if ((AppCompatImageView) ViewBindings.k(rootView, 2131362346) != null) {
                                missingId = R.id.layout_empty_state;
                                View emptyStateView = ViewBindings.k(rootView, R.id.layout_empty_state);
                                if (emptyStateView != null) {
                                    // A separate id tracks lookups inside the include, because
                                    // those are searched under emptyStateView and not under
                                    // rootView.
                                    int missingChildId = R.id.btn_action;
                                    MaterialButton actionButton = (MaterialButton) ViewBindings.k(emptyStateView, R.id.btn_action);
                                    if (actionButton != null) {
                                        missingChildId = 2131362100;
                                        if ((MaterialCardView) ViewBindings.k(emptyStateView, 2131362100) != null) {
                                            missingChildId = 2131362323;
                                            if ((AppCompatImageView) ViewBindings.k(emptyStateView, 2131362323) != null) {
                                                missingChildId = 2131362339;
                                                if ((AppCompatImageView) ViewBindings.k(emptyStateView, 2131362339) != null) {
                                                    missingChildId = 2131362340;
                                                    if ((ShapeableImageView) ViewBindings.k(emptyStateView, 2131362340) != null) {
                                                        missingChildId = 2131362740;
                                                        if ((AppCompatTextView) ViewBindings.k(emptyStateView, 2131362740) != null) {
                                                            missingChildId = 2131362794;
                                                            if ((AppCompatTextView) ViewBindings.k(emptyStateView, 2131362794) != null) {
                                                                // Only the include's root and action button are
                                                                // kept; the other children are checked just so a
                                                                // missing one fails here.
                                                                EmptyStateBinding emptyState = new EmptyStateBinding(
                                                                        (ConstraintLayout) emptyStateView, actionButton);
                                                                ConstraintLayout layout = (ConstraintLayout) rootView;
                                                                missingId = R.id.rv_recovered;
                                                                RecyclerView recoveryList = (RecyclerView) ViewBindings.k(rootView,
                                                                        R.id.rv_recovered);
                                                                if (recoveryList != null) {
                                                                    missingId = 2131362781;
                                                                    if ((AppCompatTextView) ViewBindings.k(rootView, 2131362781)
                                                                            != null) {
                                                                        missingId = R.id.tv_title;
                                                                        if ((TextView) ViewBindings.k(rootView, R.id.tv_title) != null) {
                                                                            // Slot order after the layout: first is the delete-all
                                                                            // button, second the group, third the back button,
                                                                            // fourth the empty state and fifth the list.
                                                                            // setupRecoveryList and the listeners below cast by
                                                                            // these positions.
                                                                            this.binding = new MultiHolder(layout, deleteAllButton,
                                                                                    group, backButton, emptyState, recoveryList, 7);
                                                                            setContentView(layout);

                                                                            // This is the only place access is checked. With
                                                                            // access on, the list replaces the empty state at
                                                                            // once; with access off, recoverMessageAdapter stays
                                                                            // null.
                                                                            if (isNotificationAccessEnabled()) {
                                                                                setupRecoveryList();
                                                                            } else {
                                                                                MultiHolder currentBinding = this.binding;
                                                                                if (currentBinding == null) {
                                                                                    Intrinsics.i("binding");
                                                                                    throw null;
                                                                                }
                                                                                ((MaterialButton) ((EmptyStateBinding) currentBinding.fourth).actionButton)
                                                                                        .setOnClickListener(new MessageRecoveryClickListener(this, 2));
                                                                            }

                                                                            // The delete-all and back listeners are attached in both
                                                                            // branches.
                                                                            MultiHolder binding = this.binding;
                                                                            // Re-read after the branch above; both paths reach
                                                                            // this point.
                                                                            if (binding == null) {
                                                                                Intrinsics.i("binding");
                                                                                throw null;
                                                                            }
                                                                            ((ImageView) binding.first)
                                                                                    .setOnClickListener(new MessageRecoveryClickListener(this, 0));
                                                                            ((ImageView) binding.third)
                                                                                    .setOnClickListener(new MessageRecoveryClickListener(this, 1));
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                                // Reached when the list, subtitle or title lookup
                                                                // fails after the empty state was built; it skips
                                                                // the include's throw and reports missingId at the
                                                                // end.
                                                                break lookup;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Reached only when a child of the include is missing, and
                                    // names that child.
                                    String resourceName = emptyStateView.getResources().getResourceName(missingChildId);
                                    throw new NullPointerException("Missing required view with ID: "
                                            .concat(resourceName));
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
