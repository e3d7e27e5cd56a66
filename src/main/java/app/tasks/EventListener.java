/*
 * Declares a callback that receives a named event, its origin and a Bundle of parameters.
 */
package app.tasks;

import android.os.Bundle;

public interface EventListener {
    public void onEvent(String origin, String name, Bundle param);
}
