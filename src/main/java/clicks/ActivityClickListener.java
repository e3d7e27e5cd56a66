package clicks;

import android.view.View;

import app.di.factory.BaseActivity;

/** Kind 10: the direct message screen's back arrow. */
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActivityClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 10) {
            ((BaseActivity) target).handleBack();
        }
    }
}
