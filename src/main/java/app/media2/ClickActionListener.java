/*
 * Handles clicks for a StatusMediaFragment, with the behaviour chosen by the caseIndex fixed at
 * construction. Case 0 asks the hosting MainActivity to check storage access. Any other value logs
 * an analytics event named from the fragment's dataType and then asks MainActivity to open its
 * watch-now screen.
 */
package app.media2;

import android.content.Context;
import android.view.View;

import com.lanrinor.statussaver.savevideos.downloader.MainActivity;

import java.util.Locale;

import app.di.factory.BaseFragment;
import app.lang.Intrinsics;
import app.status.ShareAdUtils;

public final class ClickActionListener implements View.OnClickListener {

    public final StatusMediaFragment fragment;
    public final int caseIndex;

    public ClickActionListener(StatusMediaFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // caseIndex works as a selector, not as data: 0 means storage access, and every other
        // value, not only 1, takes the watch-now branch.
        switch (caseIndex) {
            case 0: {
                BaseFragment fragment = this.fragment;
                try {
                    ((MainActivity) fragment.requireActivity()).checkStorageAccess();
                } catch (Exception e) {
                    // Failures such as a host that is not a MainActivity are printed and not
                    // rethrown, so the click simply does nothing.
                    e.printStackTrace();
                }
                break;
            }
            default: {
                StatusMediaFragment fragment = this.fragment;
                Context requireContext;
                try {
                    requireContext = fragment.requireContext();

                    // Locale.ROOT keeps the event name the same on every device locale; for
                    // example, a dataType of "Video" gives "video_watch_now_clck".
                    String lowerCase = fragment.dataType.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue("toLowerCase(...)", lowerCase);
                    ShareAdUtils.logAnalyticsEvent(requireContext, lowerCase + "_watch_now_clck");
                    ((MainActivity) fragment.requireActivity()).openWatchNow(fragment.requireActivity());
                } catch (Exception e) {
                }
                break;
            }
        }
    }
}
