package app.di.factory;

import app.feed.FeedDetailInjector;
import app.feed.FeedFragmentInjector;
import app.feed.FeedListInjector;
import app.generated.GeneratedMarker;
import app.intro.IntroFragmentInjector;
import app.messages.ui.ListItemClickEventController;
import app.prefs.AppPreferences;
import app.promo.PromoFragmentInjector;
import app.scope.FragmentScope;
import app.screens.ChatFragmentInjector;
import app.screens.HomeFragmentInjector;
import app.screens.MediaFragmentInjector;
import app.screens.SearchFragmentInjector;
import app.screens.ToolsFragmentInjector;

/**
 * Fragment-level component. It keeps the AppComponent for pieces that need the host activity and
 * the AppContainer for app-wide providers.
 */
public final class ActivityComponent implements PromoFragmentInjector, IntroFragmentInjector,
        FeedFragmentInjector, FeedDetailInjector, FeedListInjector, FragmentEntryPoint,
        ListEntryPoint, DialogEntryPoint, HomeFragmentInjector,
        ChatFragmentInjector,
        MediaFragmentInjector, SearchFragmentInjector, ToolsFragmentInjector,
        FragmentScope,
        GeneratedMarker {
    public final AppComponent appComponent;
    public final AppContainer appContainer;

    public ActivityComponent(AppContainer appContainer, AppComponent appComponent) {
        this.appContainer = appContainer;
        this.appComponent = appComponent;
    }

    /**
     * Builds a new controller on every call from the host activity (_handle) and app container
     * providers 2 and 9. The argument order must match the controller's constructor.
     */
    public final ListItemClickEventController createPermissionHelper() {
        return new ListItemClickEventController(appComponent._handle,
                (AppPreferences) appContainer.provider2.get(),
                (com.bumptech.glide.k_2) appContainer.provider9.get());
    }
}
