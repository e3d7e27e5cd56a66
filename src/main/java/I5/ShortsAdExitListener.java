/*
 * AdListener whose onPageSelected either does nothing or sends a back press through the host
 * activity's OnBackPressedDispatcher, as the constructor flag decides.
 */
package I5;

import androidx.fragment.app.Fragment;

import app.ads.interstitial.AdListener;

/**
 * What follows the shorts interstitial, shown or skipped: with exitAfterAd the player page is
 * left as with the back key; otherwise the page stays.
 */
public final class ShortsAdExitListener implements AdListener {
    public final Fragment fragment;
    public final boolean exitAfterAd;

    public ShortsAdExitListener(Fragment fragment, boolean exitAfterAd) {
        this.fragment = fragment;
        this.exitAfterAd = exitAfterAd;
    }

    @Override
    public void onPageSelected() {
        // The getActivity() check guards requireActivity(), which throws on a detached fragment,
        // so a detached page skips the exit.
        if (exitAfterAd && fragment.getActivity() != null) {
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
