// Stand-in for the User Messaging Platform's internal error (com.google.android.ump is not served), as a
// library branch of TaskWrapper throws it: an error code with its message.
package com.google.android.gms.internal.consent_sdk;

public class zzg extends Exception {
    private final int code;

    public zzg(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
