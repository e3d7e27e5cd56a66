/*
 * When run, subscribes to ShareAdUtils.adFailLiveData, using the page's v() as the lifecycle
 * owner. The observer is an AdFailNavigation for the stored position, wrapped in a
 * DelegatingObserver.
 */
package E0;

/**
 * The action the shorts ad page (ShortsPositionFragment, kind 3) posts to its view with its pager
 * position: it watches for its ad's failure notice (AdFailNavigation), which asks the shorts pager to
 * move past this page. The app names no ad unit for that page and nothing puts an ad item in the
 * shorts pager, so no ad is loaded here.
 */
public final class AdFailWatchAction implements Runnable {
    public final Object page;
    public final int position;
    public final int kind;

    public AdFailWatchAction(Object page, int position, int kind) {
        this.page = page;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The cast requires page to be a ShortsPositionFragment. Because e is observe, the watch
        // ends when the owner returned by v() is destroyed.
        app.status.ShareAdUtils.adFailLiveData.e(((app.feed.ShortsPositionFragment) page).v(),
                new app.tabs.DelegatingObserver(new app.feed.AdFailNavigation(position), 1));
    }
}
