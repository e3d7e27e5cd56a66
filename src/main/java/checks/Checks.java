/*
 * Static guards that throw when a precondition fails. The thread check compares the main Looper
 * with the caller's, the null checks return their value so they can wrap an expression, and
 * notEmpty rejects both null and the empty string.
 */
package checks;

import android.os.Looper;
import android.text.TextUtils;

/** Argument, thread and uninitialized-property checks. */
public final class Checks {
    private Checks() {
    }

    public static void checkMainThread(String message) {
        // myLooper is null on a thread without a Looper, which also fails this comparison.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            // String.valueOf turns a null message into the text "null" instead of throwing.
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static String notEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static void throwUninitialized(String propertyName) {
        // Kotlin's runtime throws here, naming the lateinit property that was read before it was
        // set.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
