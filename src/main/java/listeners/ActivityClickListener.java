/*
 * One click listener shared by several screens and chosen by kind: kinds 10, 14 and 15 cast target
 * to BaseActivity and call its handleBack, and any other kind ignores the click.
 */
package listeners;

import android.view.View;

import app.di.factory.BaseActivity;

/** The back arrows: kind 10 the direct message screen, 14 the photo pager, 15 the WhatsApp Web screen. */
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActivityClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 10 || kind == 14 || kind == 15) {
            ((BaseActivity) target).handleBack();
        }
    }
}
