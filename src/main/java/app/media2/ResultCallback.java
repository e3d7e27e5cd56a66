package app.media2;

import app.config.AdMode;
import app.core.Unit;
import app.functions.Function1;
import app.lang.Intrinsics;
import app.model.StatusMediaItem;
import app.status.ShareAdUtils;
import app.status.StatusFileManager;

/**
 * caseIndex 0 downloads item, 1 handles a save result, and any other value saves item after a
 * true confirmation.
 */
public final class ResultCallback implements Function1 {
    public final int caseIndex;
    public final StatusMediaFragment fragment;

    public final int position;
    public final StatusMediaItem item;

    public ResultCallback(StatusMediaFragment fragment, int position, StatusMediaItem item, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
        this.position = position;
        this.item = item;
    }

    /**
     * This constructor always sets caseIndex 2, the confirm-then-save case.
     */
    public  ResultCallback(StatusMediaFragment fragment, StatusMediaItem item, int position) {
        this.caseIndex = 2;
        this.fragment = fragment;
        this.item = item;
        this.position = position;
    }

    @Override
    public final Object invoke(Object value) {
        switch (caseIndex) {
            case 0: {
                Intrinsics.checkNotNullParameter("it", (String) value);
                StatusMediaFragment fragment = this.fragment;
                int position = this.position;
                StatusMediaItem item = this.item;
                fragment.downloadItem(position, item);

                return Unit.INSTANCE;
            }
            case 1: {
                Boolean bool = (Boolean) value;

                if (bool) {
                    StatusMediaFragment fragment = this.fragment;

                    // After a successful save the row at position is redrawn; an interstitial
                    // shows only for non-premium users, when not sharing and ad mode is ENABLED.
                    fragment.getMediaAdapter().refreshItem(this.position);
                    fragment.getPrefRepository().incrementActionCount();
                    fragment.getPrefRepository().removeSavedName(this.item.fileName);
                    if (!fragment.getPrefRepository().isPremium()) {
                        if(!ShareAdUtils.isSharing && fragment.getPrefRepository().getAdMode()  == AdMode.ENABLED){
                            fragment.getDialogUtils().showInterstitial(null);
                        }
                    }
                }

                return Unit.INSTANCE;
            }
            default: {
                Boolean confirmed = (Boolean) value;
                if (confirmed) {
                    StatusMediaFragment fragment = this.fragment;
                    StatusFileManager fileManager = fragment.getFetchHelper();
                    int position = this.position;
                    StatusMediaItem statusMediaItem = this.item;
                    // The save result returns to a caseIndex 1 callback holding the same
                    // position and item.
                    fileManager.saveItem(statusMediaItem, new ResultCallback(fragment, position, statusMediaItem, 1));
                }

                return Unit.INSTANCE;
            }
        }
    }
}
