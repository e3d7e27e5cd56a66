/*
 * Lets a callback implement only onResult: the platform calls onActivityResult, and its default
 * forwards the result unchanged.
 */
package result;

import androidx.activity.result.ActivityResultCallback;

/**
 * Receives an activity result: a Boolean for a permission request, a ResultData for a started
 * activity.
 */
public interface ResultCallback extends ActivityResultCallback<Object> {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
