/*
 * Adds nothing of its own: the constructor hands the context to consent.ConsentManager and keeps
 * all of its behaviour.
 */
package app.consent;

import android.content.Context;

/** The consent manager under the name the container's components use. */
public class ConsentManager extends consent.ConsentManager {

    public ConsentManager(Context context) {
        super(context);
    }
}
