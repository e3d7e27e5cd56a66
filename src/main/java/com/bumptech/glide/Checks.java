/*
 * checkState throws IllegalStateException carrying the message whenever the condition is false;
 * true passes.
 */
package com.bumptech.glide;

/**
 * State checks of the injection code.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
