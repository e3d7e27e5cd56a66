package app.handlers;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.MessageDetailActivity;

/**
 * Lazy value provider. Mode 0 returns the activity's default view model factory, mode 1 its
 * view model store, and any other mode its default creation extras.
 */
public final class MessageDetailSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int mode;
    public final MessageDetailActivity activity;

    public MessageDetailSupplier(MessageDetailActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
