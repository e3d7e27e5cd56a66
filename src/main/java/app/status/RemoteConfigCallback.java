/*
 * Callback whose kind, fixed at construction, decides what target is and how results are handled.
 * With kind 0 the target is a ConfigFetchTask: success loads both stores and combines the two
 * tasks on the fetch executor, and failure is ignored. Any other kind treats the target as an
 * UpdateHandler: failure marks it failed under its lock and forwards the exception, and success is
 * ignored.
 */
package app.status;

import com.google.android.gms.internal.measurement.y1_2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import config.ConfigUpdate;

import config.ConfigFetchTask;

import updates.UpdateHandler;

import tasks.Task;

import callbacks.TaskCombiner;

public final class RemoteConfigCallback {
    public final int kind;
    public final Object target;

    public RemoteConfigCallback(int n10, Object object) {
        this.kind = n10;
        this.target = object;
    }

    private final void handleError(FirebaseRemoteConfigException firebaseRemoteConfigException) {}

    private final void handleResult(ConfigUpdate configUpdate) {}

    public final void onFailure(FirebaseRemoteConfigException firebaseRemoteConfigException) {
        switch (this.kind) {
            case 0: {
                return;
            }
            default: {
                UpdateHandler handler = (UpdateHandler) this.target;
                // The flag is set while holding the handler's monitor, but onError is called after
                // the lock is released.
                synchronized (handler) {
                    handler.failed = true;
                }
                ((UpdateHandler) this.target).onError(firebaseRemoteConfigException);
                return;
            }
        }
    }

    public final void onSuccess(ConfigUpdate configUpdate) {
        switch (this.kind) {
            case 0: {
                ConfigFetchTask fetchTask = (ConfigFetchTask) this.target;
                Task first = fetchTask.primaryStore.load();
                Task second = fetchTask.secondaryStore.load();
                // TaskCombiner gets the fetch task and both load tasks and runs on
                // fetchTask.executor once the task returned by x completes.
                y1_2.x(first, second).continueWith(fetchTask.executor, new TaskCombiner(fetchTask, first, second, 7)).addListener(new com.google.gson.internal.b_2(24));
                return;
            }
            default: {
                return;
            }
        }
    }
}
