/*
 * Every click calls the fragment's checkConnectionAndLoad(false), whatever kind was given and
 * whichever view was clicked.
 */
package app.media;

import android.view.View;

import app.feed.ShortsFragment;

/** The shorts tab's retry button (kind 6): hides the empty view and loads again. */
public final class ShortsClickListener implements View.OnClickListener {
    public final int kind;
    public final ShortsFragment fragment;

    public ShortsClickListener(int kind, ShortsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Each click starts its own call, and nothing here suppresses a second tap.
        fragment.checkConnectionAndLoad(false);
    }
}
