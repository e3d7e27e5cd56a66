/*
 * Responds to an access Boolean for StatusMediaFragment's media list. When access is granted it
 * hides the access prompt and, unless a load is already pending, marks one pending and launches a
 * StatusLoader coroutine on the file manager's scope, which reports to the held
 * ListResultCallback. When access is denied it shows the prompt and hides the progress and empty
 * views. ListResultCallback clears pendingLoad once the load finishes.
 */
package app.media2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.MediaListViews;
import app.core.Unit;
import app.coroutines.CoroutineContextKt;
import app.functions.Function1;
import app.status.StatusFileManager;
import app.status.StatusLoader;

public final class LoadingStateCallback implements Function1 {
    public final MediaListViews views;
    public final StatusMediaFragment fragment;

    public final boolean isLoading;

    public final ListResultCallback resultCallback;

    public LoadingStateCallback(MediaListViews views, StatusMediaFragment fragment, boolean isLoading, ListResultCallback listResultCallback) {
        this.views = views;
        this.fragment = fragment;
        this.isLoading = isLoading;
        this.resultCallback = listResultCallback;
    }

    @Override
    public final Object invoke(Object value) {
        MediaListViews views = this.views;
        ConstraintLayout constraintLayout = (ConstraintLayout) views.accessLayout;

        Boolean granted = (Boolean) value;
        if (granted) {
            constraintLayout.setVisibility(View.GONE);

            StatusMediaFragment fragment = this.fragment;
            // This guard keeps repeated true values from starting overlapping loads; it stays set
            // until a ListResultCallback clears it.
            if (!fragment.pendingLoad) {
                fragment.pendingLoad = true;

                // Load the media using FetchHelper
                StatusFileManager fileManager = fragment.getFetchHelper();
                int fileType = fragment.fileType;

                ListResultCallback resultCallback = this.resultCallback;
                // The Job is kept in loadJob so that ListResultCallback's non-zero case can cancel
                // it.
                fragment.loadJob = CoroutineContextKt.launch(fileManager.scope, null, 0, new StatusLoader(isLoading, fileManager, fileType, resultCallback, null), 3);
            }
        } else {
            // Without access only the prompt is visible, and no load is started.
            constraintLayout.setVisibility(View.VISIBLE);
            ((ProgressBar) views.progressBar).setVisibility(View.GONE);
            ((ConstraintLayout) views.emptyLayout).setVisibility(View.GONE);
        }

        return Unit.INSTANCE;
    }
}
