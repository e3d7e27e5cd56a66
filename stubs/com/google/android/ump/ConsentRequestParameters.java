// Stand-in for the User Messaging Platform's ConsentRequestParameters (com.google.android.ump is not served).
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
