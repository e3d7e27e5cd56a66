package watchers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import databinding.DirectMessageBinding;

/** Kind 2: the direct message screen's character counter, as "n/300". */
public final class MessageTextWatcher implements TextWatcher {
    public final int kind;
    public final DirectMessageBinding binding;

    public MessageTextWatcher(int kind, DirectMessageBinding binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        ((TextView) binding.charCountText).setText(String.format("%s/300", String.valueOf(s == null ? 0 : s.length())));
    }
}
