/*
 * Raw-typed bridge: the framework calls onActivityResult, whose default hands the untyped result
 * to onResult, the only method implementers write.
 */
package activityresult;

import androidx.activity.result.ActivityResultCallback;

/** ActivityResultCallback under the method name the app's result handlers implement. */
@SuppressWarnings("rawtypes")
public interface ResultCallback extends ActivityResultCallback {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
