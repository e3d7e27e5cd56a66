/*
 * Per-fragment dependency component. It holds the activity-level AppComponent and the
 * application-level AppContainer, and the fragment injectors reach shared objects through those
 * two references. Because it implements many injector and entry-point interfaces, one instance can
 * be cast to whichever of them a fragment asks for.
 */
package app.di.factory;

import app.feed.FeedDetailInjector;
import app.feed.FeedFragmentInjector;
import app.feed.FeedListInjector;
import app.generated.GeneratedMarker;
import app.intro.IntroFragmentInjector;
import app.messages.ui.MediaAdapter;
import app.feed.ShortsFragmentInjector;
import app.feed.ShortsPlayerFragmentInjector;
import app.feed.ShortsPositionFragmentInjector;
import app.media2.ComponentProvider;
import app.media2.DownloadComponentProvider;
import app.media2.TabsComponentProvider;
import app.media2.VideoListAction;
import prefs.AppPreferences;
import app.promo.PromoFragmentInjector;
import app.scope.FragmentScope;
import app.screens.ChatFragmentInjector;
import app.screens.HomeFragmentInjector;
import app.screens.MediaFragmentInjector;
import app.screens.SearchFragmentInjector;
import app.screens.ToolsFragmentInjector;

public final class ActivityComponent implements PromoFragmentInjector, IntroFragmentInjector,
        FeedFragmentInjector, FeedDetailInjector, FeedListInjector, FragmentEntryPoint,
        ListEntryPoint, DialogEntryPoint, HomeFragmentInjector,
        ChatFragmentInjector,
        MediaFragmentInjector, SearchFragmentInjector, ToolsFragmentInjector,
        FragmentScope,
        GeneratedMarker, viewmodels.FragmentEntryPoint, ShortsFragmentInjector, ShortsPlayerFragmentInjector,
        ShortsPositionFragmentInjector, ComponentProvider, TabsComponentProvider, VideoListAction,
        DownloadComponentProvider {
    public final AppComponent appComponent;
    public final AppContainer appContainer;
    // The same two components under the names the fragments read.
    public final AppComponent activityComponent;
    public final AppContainer singletonComponent;

    /**
     * Each alias pair gets the same argument, so appComponent and activityComponent always hold
     * the same object, and so do appContainer and singletonComponent.
     */
    public ActivityComponent(AppContainer appContainer, AppComponent appComponent) {
        this.appContainer = appContainer;
        this.appComponent = appComponent;
        this.activityComponent = appComponent;
        this.singletonComponent = appContainer;
    }

    /**
     * Each call builds a new MediaAdapter from the activity handle, the AppPreferences from the
     * container's provider2 and the Glide RequestManager from the container's provider9.
     */
    public final MediaAdapter createPermissionHelper() {
        return new MediaAdapter(appComponent._handle,
                (AppPreferences) appContainer.provider2.get(),
                (com.bumptech.glide.RequestManager) appContainer.provider9.get());
    }
}
