// Stand-in for Google Play services' Tasks helpers as the app reaches them under a Google SDK name:
// h(e) is Tasks.forException, x(a, b) is Tasks.whenAllComplete; k(key, bundle) reads a nested bundle.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public final class y1_2 {
    private y1_2() {
    }

    public static <T> Task<T> h(Exception exception) {
        return Tasks.forException(exception);
    }

    public static Task<List<Task<?>>> x(Task<?>... tasks) {
        return Tasks.whenAllComplete(tasks);
    }

    /** The bundle stored under key, or null when the value there is no bundle. */
    public static Bundle k(String key, Bundle bundle) {
        Object value = bundle.get(key);
        return value instanceof Bundle ? (Bundle) value : null;
    }
}
