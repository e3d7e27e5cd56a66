/*
 * When run, re-checks the write-storage permission and passes the answer to the fragment.
 */
package fragment;

import androidx.core.content.ContextCompat;

import app.di.factory.StoragePermissionFragment;

/**
 * Kind 3: after the return from the settings screen, tells the fragment whether storage may now be
 * written.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final StoragePermissionFragment fragment;

    public DelayedAction(int kind, StoragePermissionFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        StoragePermissionFragment fragment = this.fragment;
        // A fragment removed in the meantime gets no result, because its host context would be
        // gone.
        if (!fragment.isAdded()) {
            return;
        }
        // 0 is PackageManager.PERMISSION_GRANTED, so granted is true only when the permission is
        // held.
        boolean granted = ContextCompat.checkSelfPermission(fragment.getHostContext(),
                "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
        fragment.onPermissionResult(granted);
    }
}
