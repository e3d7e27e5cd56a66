package app.media2;

import app.core.Unit;
import app.functions.Function1;
import app.lang.Intrinsics;
import app.status.StatusFileManager;

/**
 * caseIndex 0 handles the save-selected answer; 1 and any other value call onCancel only when
 * given true.
 */
public final class ObserverCallback implements Function1 {
    public final int caseIndex;

    public final StatusMediaFragment fragment;

    public ObserverCallback(StatusMediaFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (caseIndex) {
            case 0: {
                Intrinsics.checkNotNullParameter("it", (String) value);
                StatusMediaFragment fragment = this.fragment;

                fragment.getDialogUtils().setShowing(false);
                // The save starts only while the fragment is attached; its result returns through a
                // caseIndex 2 callback, which calls onCancel on true.
                if (!fragment.isDetached()) {
                    StatusFileManager fetchHelper = fragment.getFetchHelper();

                    ObserverCallback observer = new ObserverCallback(fragment, 2);

                    fetchHelper.saveSelected(fragment.getMediaAdapter().getSelectedItems(), fragment.getDialogUtils(), observer);
                }

                return Unit.INSTANCE;
            }

            case 1: {
                Boolean bool = (Boolean) value;
                if (bool) {
                    fragment.onCancel();
                }

                return Unit.INSTANCE;
            }

            default: {
                Boolean confirmed = (Boolean) value;
                if (confirmed) {
                    fragment.onCancel();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
