package app.handlers;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.MessageDetailActivity;

/**
 * Lazy value provider. Mode 0 returns c(), mode 1 h(), and any other mode d() of the activity.
 */
public final class MessageDetailSupplier extends b8.i_2 implements a8.a_2 {

    public final int mode;
    public final MessageDetailActivity activity;

    public MessageDetailSupplier(MessageDetailActivity messageDetailActivity, int i) {
        super(0);
        this.mode = i;
        this.activity = messageDetailActivity;
    }

    @Override
    public final Object c() {
        switch (mode) {
            case 0:
                return this.activity.c();
            case 1:
                return this.activity.h();
            default:
                return this.activity.d();
        }
    }
}
