/*
 * Adds only submitItems, which hands the list to the inherited submitList; the DiffCallback goes
 * unchanged to LanguageListAdapter.
 */
package adapters;

import java.util.List;

import app.messages.ui.LanguageListAdapter;

import recycler.DiffCallback;

/** The language list adapter (LanguageListAdapter) under the name the language screen uses. */
public final class LanguageAdapter extends LanguageListAdapter {
    public LanguageAdapter(DiffCallback diffCallback) {
        super(diffCallback);
    }

    public final void submitItems(List items) {
        submitList(items);
    }
}
