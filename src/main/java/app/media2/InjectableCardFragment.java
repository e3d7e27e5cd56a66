/*
 * Fills a StatusMediaFragment with its dependencies and an inflated status-card layout when it
 * first attaches, and gives the fragment a ComponentContextWrapper as its context. Both onAttach
 * overloads call initContext and then injectIfNeeded, so the wrapper exists before injection
 * starts, and injected9 keeps injection to one run per instance. onGetLayoutInflater and
 * getContext hand out wrappers built around this fragment. getContext keeps returning the stored
 * wrapper while wrapperEnabled is set. Injection needs generatedComponent() to return an
 * ActivityComponent and this object to be a StatusMediaFragment, or the casts fail.
 */
package app.media2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.interstitial.InterstitialAdManager;
import adsconfig.AdsConfig;
import bindings.CardBinding;
import com.lanrinor.statussaver.savevideos.downloader.R;
import components.ComponentContextWrapper;
import components.ContextUnwrapper;
import consent.ConsentManager;
import kotlinx.coroutines.CoroutineScope;
import app.di.factory.AppComponent;
import app.di.factory.AppContainer;
import app.di.factory.ActivityComponent;
import app.di.factory.BaseFragment;
import kotlinx.coroutines.CoroutineDispatcher;
import prefs.AppPreferences;
import app.status.NetworkChecker;
import app.status.StatusFileManager;
import util.ContextUtils;

/**
 * Base for StatusMediaFragment only. injectIfNeeded casts the component to VideoListAction and this to
 * StatusMediaFragment, then sets its fields, CardBinding and adapter on first attach.
 */
public abstract class InjectableCardFragment extends BaseFragment {
    /**
     * Context that getContext hands out; initContext builds it once from the base context and this
     * fragment, and it is then reused for the life of the instance.
     */
    public ComponentContextWrapper contextWrapper;
    /**
     * Result of ContextUtils.isWrapped on the base context at the moment the wrapper was built;
     * while true, getContext returns the wrapper even after the base context becomes null.
     */
    public boolean wrapperEnabled;
    /**
     * Set at the very start of injectIfNeeded, so later attaches skip injection; it stays true
     * even when that first run throws for a missing view.
     */
    public boolean injected9 = false;

    /**
     * Attach path for an Activity host. The state check runs before initContext, so on a second
     * attach the wrapper from the first attach is compared with the new activity.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapper = contextWrapper;
        // The condition holds on a first attach, when there is no wrapper yet, or when the stored
        // wrapper unwraps to this same activity; a different activity means the instance was kept
        // across hosts, and checkState is given the message to report.
        com.bumptech.glide.AdSwitches.checkState(wrapper == null || ContextUnwrapper.unwrap(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }

    /**
     * Attach path for a plain Context; it skips the same-activity check but still builds the
     * wrapper before injecting, and repeat calls are absorbed by the guards in initContext and
     * injectIfNeeded.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }

    /**
     * Gives the fragment an inflater whose context is a new ComponentContextWrapper around the
     * parent inflater and this fragment, so views inflated through it see that wrapper rather than
     * the bare host context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Injects once per instance. Each dependency comes from the ActivityComponent's AppComponent
     * or from a provider on its AppContainer; then the status layout is inflated and checked view
     * by view before CardBinding and mediaAdapter are set.
     */
    @Override
    public final void injectIfNeeded() {
        if (this.injected9) {
            return;
        }
        this.injected9 = true;
        Object componentProvider = generatedComponent();
        // Both casts are unchecked: a subclass other than StatusMediaFragment, or a component that
        // is not an ActivityComponent, fails here with ClassCastException.
        StatusMediaFragment statusMediaFragment = (StatusMediaFragment) this;
        ActivityComponent applicationComponentManager = (ActivityComponent) componentProvider;
        AppComponent appComponent = applicationComponentManager.appComponent;
        // addSingleInterRequestConfig and dialogUtils come from AppComponent factory methods; the
        // other stored fields come from AppContainer providers through get().
        statusMediaFragment.addSingleInterRequestConfig = appComponent.createAdsConfig();
        AppContainer appContainer = applicationComponentManager.appContainer;
        statusMediaFragment.internetController = (NetworkChecker) appContainer.networkCheckerProvider.get();
        InterstitialAdManager interstitialAdManager = (InterstitialAdManager) appContainer.interstitialAdManagerProvider.get();
        ConsentManager consentManager = (ConsentManager) appContainer.consentManagerProvider.get();
        statusMediaFragment.prefRepository = (AppPreferences) appContainer.appPreferencesProvider.get();
        AdsConfig adsConfig = (AdsConfig) appContainer.adsConfigProvider.get();
        statusMediaFragment.dialogUtils = appComponent.createDialogUtils();
        statusMediaFragment.fetchHelper = (StatusFileManager) appContainer.statusFileManagerProvider.get();
        statusMediaFragment.coroutineScope = (CoroutineScope) appContainer.coroutineScopeProvider.get();
        statusMediaFragment.mainDispatcher = (CoroutineDispatcher) appContainer.mainDispatcherProvider.get();
        // Inflated with a null parent and attachToRoot false, so the returned root stands alone;
        // it must be a ConstraintLayout, because CardBinding receives it cast to one.
        View view = appComponent._handle.getLayoutInflater().inflate(R.layout.fragment_status, null, false);
        // Each required view is looked up in turn; the id last tried names the missing one.
        int missingId = 2131362020;
        // Some checks keep no reference: those views must exist in the layout, but CardBinding
        // does not receive them. Example: if every lookup up to topLayout and bottomLayout
        // succeeds and the one for cardView returns null, missingId still holds the cardView id
        // when control falls through to the throw.
        if ((TextView) ViewBindings.k(view, 2131362020) != null) {
            missingId = 2131362061;
            ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.k(view, 2131362061);
            if (topLayout != null) {
                missingId = 2131362064;
                ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.k(view, 2131362064);
                if (bottomLayout != null) {
                    missingId = 2131362108;
                    CardView cardView = (CardView) ViewBindings.k(view, 2131362108);
                    if (cardView != null) {
                        missingId = 2131362286;
                        if ((ImageView) ViewBindings.k(view, 2131362286) != null) {
                            missingId = 2131362290;
                            ImageView firstImage = (ImageView) ViewBindings.k(view, 2131362290);
                            if (firstImage != null) {
                                missingId = 2131362302;
                                ImageView secondImage = (ImageView) ViewBindings.k(view, 2131362302);
                                if (secondImage != null) {
                                    missingId = 2131362338;
                                    if ((ImageView) ViewBindings.k(view, 2131362338) != null) {
                                        missingId = 2131362387;
                                        LinearLayout contentLayout = (LinearLayout) ViewBindings.k(view, 2131362387);
                                        if (contentLayout != null) {
                                            missingId = R.id.progress_loading;
                                            ProgressBar progressBar = (ProgressBar) ViewBindings.k(view, R.id.progress_loading);
                                            if (progressBar != null) {
                                                missingId = R.id.rv_list;
                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.k(view, R.id.rv_list);
                                                if (recyclerView != null) {
                                                    missingId = 2131362765;
                                                    if ((TextView) ViewBindings.k(view, 2131362765) != null) {
                                                        missingId = 2131362766;
                                                        if ((TextView) ViewBindings.k(view, 2131362766) != null) {
                                                            missingId = 2131362770;
                                                            if ((TextView) ViewBindings.k(view, 2131362770) != null) {
                                                                missingId = 2131362772;
                                                                if ((TextView) ViewBindings.k(view, 2131362772) != null) {
                                                                    missingId = 2131362773;
                                                                    TextView titleText = (TextView) ViewBindings.k(view,
                                                                            2131362773);
                                                                    if (titleText != null) {
                                                                        missingId = 2131362844;
                                                                        View bottomView = ViewBindings.k(view, 2131362844);
                                                                        if (bottomView != null) {
                                                                            // Reached only when every lookup returned non-null;
                                                                            // the binding holds the root plus ten of the child
                                                                            // views, in this order.
                                                                            statusMediaFragment.binding = new CardBinding(
                                                                                    (ConstraintLayout) view, topLayout,
                                                                                    bottomLayout, cardView, firstImage,
                                                                                    secondImage, contentLayout, progressBar,
                                                                                    recyclerView, titleText, bottomView);
                                                                            // mediaAdapter is filled from the
                                                                            // ActivityComponent's createPermissionHelper(), not
                                                                            // from AppContainer; the return skips the error path
                                                                            // below.
                                                                            statusMediaFragment.mediaAdapter = applicationComponentManager
                                                                                    .createPermissionHelper();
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
                    }
                }
            }
        }
        // getResourceName turns the last id tried into its resource name, so the exception message
        // names the view the layout lacks.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds the wrapper only on the first call; later calls leave contextWrapper and
     * wrapperEnabled as they were first computed, even if the base context has since changed.
     */
    public final void initContext() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new ComponentContextWrapper(context, this);
            this.wrapperEnabled = ContextUtils.isWrapped(super.getContext());
        }
    }

    /**
     * Returns null only when the base context is null and wrapperEnabled is false. Otherwise it
     * makes sure the wrapper exists and returns it, so callers receive the
     * ComponentContextWrapper, not the base context.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.wrapperEnabled) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }
}
