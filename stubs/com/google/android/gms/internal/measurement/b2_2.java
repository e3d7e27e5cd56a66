// Stand-in for Kotlin's lazy(NONE, initializer) as the app reaches it under a Google SDK name.
package com.google.android.gms.internal.measurement;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class b2_2 {
    private b2_2() {
    }

    public static <T> Lazy<T> j(Function0<? extends T> initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }
}
