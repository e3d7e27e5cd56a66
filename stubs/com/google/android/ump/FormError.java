// Stand-in for the User Messaging Platform's FormError (com.google.android.ump is not served): no form
// fails here, so none is made.
package com.google.android.ump;

public class FormError {
}
