/*
 * Maps LoadState ordinals to switch labels: ordinal 0 becomes 1, and every other ordinal stays 0
 * and reaches default.
 */
package app.feed;

import app.status.LoadState;

public abstract class ResultStateSwitchMap {

    public static final int[] $SwitchMap$app$status$LoadState;

    static {
        int[] iArr = new int[LoadState.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$status$LoadState = iArr;
    }
}
