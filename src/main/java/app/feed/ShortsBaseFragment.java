/*
 * Abstract fragment base for ShortsPlayerFragment that wraps the host context in a
 * FragmentContextWrapper and checks that a reattach uses the same activity. On first attach it
 * fills the player fragment's fields from component providers and builds its ShortsPlayerBinding
 * from fragment_shorts_player. D and E both run initComponentContext before inject, and r and K
 * expose the wrapper for later context and inflater requests. The media source factories are
 * injected only after every required view is found, so a missing view leaves binding and both
 * factories unset. componentContext and injected are set once and never cleared in this code.
 */
package app.feed;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.datastore.preferences.protobuf.ViewBindings;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import app.ads.AdsManager;
import app.billing.BillingManager;
import app.binding.ShortsPlayerBinding;
import app.base.BaseTabFragment;
import app.di.factory.ActivityComponent;
import app.di.factory.AppComponent;
import app.di.factory.AppContainer;
import app.settings.SettingsRepository;
import app.status.NetworkChecker;
import app.status.StatusRepository;
import com.lanrinor.statussaver.savevideos.downloader.R;

public abstract class ShortsBaseFragment extends BaseTabFragment {
    public B7.FragmentContextWrapper componentContext;
    public boolean hiltContextAvailable;
    /**
     * D and E both reach inject, which this flag guards. It is never reset here, so a detached and
     * reattached instance is not injected again.
     */
    public boolean injected = false;

    @Override
    public final Context r() {
        // Before any wrapper exists hiltContextAvailable is false, so a null super.r() gives null.
        // After initComponentContext has set it true, the wrapper is returned regardless of
        // super.r().
        if (super.r() == null && !hiltContextAvailable) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        // The body runs once per instance, and hiltContextAvailable is computed from super.r() at
        // that moment only.
        if (componentContext == null) {
            Context context = super.r();
            componentContext = new B7.FragmentContextWrapper(context, this);
            hiltContextAvailable = a.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.r());
        }
    }

    @Override
    public final void D(Activity activity) {
        super.D(activity);
        boolean sameContext = true;
        B7.FragmentContextWrapper wrapper = componentContext;
        // On the first attach componentContext is null and sameContext stays true. A later attach
        // with another activity, found through the existing wrapper, makes it false.
        if (wrapper != null && B7.FragmentComponentManager.findActivity(wrapper) != activity) {
            sameContext = false;
        }
        com.bumptech.glide.AdSwitches.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // E repeats this sequence, and the injected flag keeps the second inject from doing
        // anything.
        inject();
    }

    @Override
    public final void E(Context context) {
        super.E(context);
        initComponentContext();
        inject();
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // The flag is set first, so if a missing view throws below, any later call skips
            // injection rather than retrying.
            this.injected = true;
            // a() must return an ActivityComponent that is also a ShortsPlayerFragmentInjector,
            // and this must be a ShortsPlayerFragment, or these casts throw ClassCastException.
            ActivityComponent component = (ActivityComponent) ((ShortsPlayerFragmentInjector) a());
            ShortsPlayerFragment shortsPlayerFragment = (ShortsPlayerFragment) this;
            AppComponent activityComponent = component.activityComponent;
            shortsPlayerFragment.activityHelper = activityComponent.activityHelper();
            AppContainer singletonComponent = component.singletonComponent;
            shortsPlayerFragment.internetController = (NetworkChecker) singletonComponent.networkCheckerProvider.get();
            Object adsManager = singletonComponent.adsManagerProvider.get();
            Object billingManager = singletonComponent.billingManagerProvider.get();
            shortsPlayerFragment.settingsRepository = (SettingsRepository) singletonComponent.settingsRepositoryProvider.get();
            Object sessionManager = singletonComponent.sessionManagerProvider.get();
            shortsPlayerFragment.activityController = activityComponent.activityController();
            shortsPlayerFragment.statusRepository = (StatusRepository) singletonComponent.statusRepositoryProvider.get();
            shortsPlayerFragment.coroutineScope = (kotlinx.coroutines.CoroutineScope) singletonComponent.coroutineScopeProvider.get();
            shortsPlayerFragment.coroutineDispatcher = (kotlinx.coroutines.CoroutineDispatcher) singletonComponent.coroutineDispatcherProvider.get();
            // Unlike HiltBaseFragment.inject, this one also fills downloadManager.
            shortsPlayerFragment.downloadManager = (DownloadManager) singletonComponent.downloadManagerProvider.get();
            // Inflated with no parent and without attaching, so this is the detached root later
            // handed to the binding.
            View inflate = activityComponent.activity.getLayoutInflater().inflate(R.layout.fragment_shorts_player, (ViewGroup) null, false);
            // missingId holds the id being looked up, so the first missing view is the one named in the
            // exception.
            int missingId = R.id.player_shorts;
            PlayerView playerView = (PlayerView) ViewBindings.k(inflate, R.id.player_shorts);
            if (playerView != null) {
                missingId = 2131362252;
                // Both Group views are checked for presence only and are not kept.
                if (((Group) ViewBindings.k(inflate, 2131362252)) != null) {
                    missingId = 2131362255;
                    if (((Group) ViewBindings.k(inflate, 2131362255)) != null) {
                        missingId = R.id.btn_download;
                        ImageView downloadButton = (ImageView) ViewBindings.k(inflate, R.id.btn_download);
                        if (downloadButton != null) {
                            missingId = 2131362328;
                            LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.k(inflate, 2131362328);
                            if (loadingAnimation != null) {
                                missingId = 2131362353;
                                ImageView shareButton = (ImageView) ViewBindings.k(inflate, 2131362353);
                                if (shareButton != null) {
                                    missingId = 2131362359;
                                    ImageView ownerIcon = (ImageView) ViewBindings.k(inflate, 2131362359);
                                    if (ownerIcon != null) {
                                        missingId = 2131362384;
                                        LinearLayout actionBar = (LinearLayout) ViewBindings.k(inflate, 2131362384);
                                        if (actionBar != null) {
                                            missingId = R.id.play_pause;
                                            ShapeableImageView playPauseButton = (ShapeableImageView) ViewBindings.k(inflate, R.id.play_pause);
                                            if (playPauseButton != null) {
                                                missingId = 2131362743;
                                                AppCompatTextView pausedLabel = (AppCompatTextView) ViewBindings.k(inflate, 2131362743);
                                                if (pausedLabel != null) {
                                                    missingId = 2131362787;
                                                    // Checked for presence only; this text view is not
                                                    // part of ShortsPlayerBinding.
                                                    if (((AppCompatTextView) ViewBindings.k(inflate, 2131362787)) != null) {
                                                        missingId = R.id.title;
                                                        TextView titleText = (TextView) ViewBindings.k(inflate, R.id.title);
                                                        if (titleText != null) {
                                                            missingId = R.id.titleTv;
                                                            TextView ownerText = (TextView) ViewBindings.k(inflate, R.id.titleTv);
                                                            if (ownerText != null) {
                                                                // Reached only when all thirteen lookups returned
                                                                // non-null. Eleven views, starting with the root
                                                                // cast to ConstraintLayout, go into the binding in
                                                                // this order.
                                                                shortsPlayerFragment.binding = new ShortsPlayerBinding((ConstraintLayout) inflate, playerView, downloadButton, loadingAnimation, shareButton, ownerIcon, actionBar, playPauseButton, pausedLabel, titleText, ownerText);
                                                                // These two factories are assigned only on this
                                                                // success path, after the binding exists; the throw
                                                                // below leaves them null together with binding.
                                                                shortsPlayerFragment.progressiveMediaSourceFactory = (MediaSource.Factory) singletonComponent.progressiveMediaSourceFactoryProvider.get();
                                                                shortsPlayerFragment.defaultMediaSourceFactory = (MediaSource.Factory) singletonComponent.defaultMediaSourceFactoryProvider.get();
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // missingId names the first lookup that returned null. For instance, a missing title
            // view reports R.id.title, even though later views were never checked.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
    }

    @Override
    public final LayoutInflater K(Bundle bundle) {
        LayoutInflater inflater = super.K(bundle);
        // Views inflated through this clone get a FragmentContextWrapper, built from the super
        // inflater and this fragment, as their context.
        return inflater.cloneInContext(new B7.FragmentContextWrapper(inflater, this));
    }
}
