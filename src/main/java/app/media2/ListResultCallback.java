/*
 * Function1 callback for StatusMediaFragment's media loading, with the behaviour chosen by
 * caseIndex. Case 0 receives the loaded list: it updates the HomeFragment tab badge for the
 * fragment's fileType, submits the list to the adapter, switches the empty state, hides the
 * loading views and clears pendingLoad. Any other case receives a Boolean: it cancels an active
 * loadJob, clears pendingLoad and passes the Boolean with the views to updateLoadingState.
 * LoadingStateCallback hands its instance to StatusLoader as the result target.
 */
package app.media2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanrinor.statussaver.savevideos.downloader.R;

import java.util.ArrayList;

import app.anim.ViewAnimations;
import app.binding.MediaListViews;
import app.core.Unit;
import app.coroutines.Job;
import app.functions.Function1;
import app.lang.Intrinsics;

public final class ListResultCallback implements Function1 {
    public final int caseIndex;
    public final StatusMediaFragment fragment;
    public final MediaListViews views;

    public ListResultCallback(StatusMediaFragment fragment, MediaListViews views, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
        this.views = views;
    }

    @Override
    public final Object invoke(Object value) {
        switch (caseIndex){
            case 0: {
                ArrayList list = (ArrayList) value;
                Intrinsics.checkNotNullParameter("list", list);
                StatusMediaFragment fragment = this.fragment;

                // The cast needs sizeListener to be a HomeFragment, and a null listener throws
                // before any view is touched.
                HomeFragment sizeListener = (HomeFragment) fragment.sizeListener;
                if (sizeListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sizeInterface");
                    throw null;
                }
                int fileType = fragment.fileType;
                int count = list.size();

                // fileType 1, 2 and 3 map to tabs 0, 1 and 2, and arrow cases never fall through.
                // For example, 12 images give updateTab(label, 0, tabTextColor, 12, true) and a
                // badge of 12. Any other fileType updates no tab but still shows the list.
                switch (fileType) {
                    case 1 -> {
                        String imagesLabel = sizeListener.getString(R.string.Images);

                        Intrinsics.checkNotNullExpressionValue("getString(...)", imagesLabel);
                        sizeListener.updateTab(imagesLabel, 0, sizeListener.tabTextColor, count, true);
                    }
                    case 2 -> {
                        String videosLabel = sizeListener.getString(R.string.VideoStatus);

                        Intrinsics.checkNotNullExpressionValue("getString(...)", videosLabel);
                        sizeListener.updateTab(videosLabel, 1, sizeListener.tabTextColor, count, true);
                    }
                    case 3 -> {
                        String audiosLabel = sizeListener.getString(R.string.Audios);
                        Intrinsics.checkNotNullExpressionValue("getString(...)", audiosLabel);
                        sizeListener.updateTab(audiosLabel, 2, sizeListener.tabTextColor, count, true);
                    }
                }
                fragment.getMediaAdapter().submitList(list);


                int size = list.size();
                MediaListViews views = this.views;

                // An empty list shows the empty layout and animates imgContinue; otherwise that
                // layout is hidden.
                if (size == 0) {
                    ((ConstraintLayout) views.emptyLayout).setVisibility(View.VISIBLE);
                    ImageView imgContinue = (ImageView) views.imgContinue;
                    Intrinsics.checkNotNullExpressionValue("imgContinue", imgContinue);
                    ViewAnimations.animateView(imgContinue);

                } else {
                    ((ConstraintLayout) views.emptyLayout).setVisibility(View.GONE);
                }

                ((ProgressBar) views.progressBar).setVisibility(View.GONE);
                ((LinearLayout) views.loadingLayout).setVisibility(View.GONE);
                // Cleared only after the views are updated, so LoadingStateCallback can start the
                // next load from here on.
                fragment.pendingLoad = false;
                return Unit.INSTANCE;
            }

            default: {
                StatusMediaFragment fragment = this.fragment;
                Boolean bool = (Boolean) value;
                try {
                    Job job = fragment.loadJob;
                    // Only a job that is still active is cancelled. Errors here are ignored, so
                    // updateLoadingState still runs.
                    if (job != null && job.isActive()) {
                        job.cancel(null);  // Cancel the job if it's active
                    }

                    fragment.pendingLoad = false;
                } catch (Exception ignored) {
                }

                // A null value fails here, after the job has already been cancelled and
                // pendingLoad cleared.
                Intrinsics.checkNotNull(bool);
                boolean it = bool;
                fragment.updateLoadingState(views, it);
                return Unit.INSTANCE;
            }
        }
    }
}
