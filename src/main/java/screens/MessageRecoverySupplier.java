/*
 * Supplies one of three things the recovery activity owns on each invoke, picked by mode. The
 * arity of 0 given to Lambda matches Function0.
 */
package screens;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.MessageRecoveryActivity;

/**
 * What the recovery screen's view model is made from: mode 0 the default view model factory,
 * mode 1 the view model store, mode 2 the default creation extras.
 */
public final class MessageRecoverySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MessageRecoveryActivity activity;
    public final int mode;

    public MessageRecoverySupplier(MessageRecoveryActivity activity, int mode) {
        super(0);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            // Every mode other than 0 and 1, such as 2 or 5, returns the creation extras.
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
