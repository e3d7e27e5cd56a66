// Stand-in for two small Dagger/Hilt helpers the app reaches under a Google SDK name: c(value) is the null
// check on what a @Provides method returns, i(entryPoint, component) is Hilt's EntryPoints.get.
package com.google.android.gms.internal.measurement;

public final class G1_2 {
    private G1_2() {
    }

    public static <T> T c(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static <T> T i(Class<T> entryPoint, Object component) {
        return EntryPointLookup.get(entryPoint, component);
    }
}
