package listeners;

import android.view.View;

import app.di.factory.BaseActivity;

/** Kind 14: the photo pager's back arrow; kind 15: the WhatsApp Web screen's back arrow. */
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActivityClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 14 || kind == 15) {
            ((BaseActivity) target).handleBack();
        }
    }
}
