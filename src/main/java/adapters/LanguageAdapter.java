package adapters;

import java.util.List;

import app.messages.ui.RecoveredAdapter;

import recycler.DiffCallback;

/** The language list adapter (RecoveredAdapter) under the name the language screen uses. */
public final class LanguageAdapter extends RecoveredAdapter {
    public LanguageAdapter(DiffCallback diffCallback) {
        super(diffCallback);
    }

    public final void submitItems(List items) {
        submitList(items);
    }
}
