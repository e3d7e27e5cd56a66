/*
 * Pairs a started activity's result code with its returned Intent, both fixed when the object is
 * made.
 */
package result;

import android.content.Intent;

/**
 * What a started activity returned: its result code and its data.
 */
public final class ResultData {
    public final int resultCode;
    public final Intent data;

    public ResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
