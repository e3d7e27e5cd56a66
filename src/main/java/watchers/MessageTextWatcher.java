/*
 * Adds no behaviour; the constructor forwards kind and the direct message binding to
 * TextWatcherAdapter unchanged.
 */
package watchers;

import databinding.DirectMessageBinding;
import textwatchers.TextWatcherAdapter;

/** Kind 2: the direct message screen's character counter (textwatchers.TextWatcherAdapter). */
public final class MessageTextWatcher extends TextWatcherAdapter {
    public MessageTextWatcher(int kind, DirectMessageBinding binding) {
        super(kind, binding);
    }
}
