/*
 * Puts the two stock androidx contracts behind one contract over objects and picks the delegate by
 * kind on every call. Any kind other than 2 behaves as the start-for-result contract. Inputs are
 * cast, so a wrong input type fails with ClassCastException inside the call.
 */
package g;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The two result contracts the screens register, by kind: 1 starts an activity for its result
 * (input an Intent, output an ActivityResult); 2 asks for one runtime permission (input the
 * permission name, output whether it was granted).
 */
public final class ResultContract extends ActivityResultContract<Object, Object> {
    public final int kind;
    private final ActivityResultContracts.StartActivityForResult startForResult = new ActivityResultContracts.StartActivityForResult();
    private final ActivityResultContracts.RequestPermission requestPermission = new ActivityResultContracts.RequestPermission();

    public ResultContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        if (kind == 2) {
            return requestPermission.createIntent(context, (String) input);
        }
        return startForResult.createIntent(context, (Intent) input);
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        if (kind == 2) {
            // A non-null result means the permission is already held, so no dialog is shown. The
            // Boolean is rewrapped because SynchronousResult is typed by its value.
            SynchronousResult<Boolean> result = requestPermission.getSynchronousResult(context, (String) input);
            return result == null ? null : new SynchronousResult<>(result.getValue());
        }
        // Starting an activity never has an answer in advance, so every kind except 2 always
        // launches.
        return null;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        if (kind == 2) {
            // Returns a Boolean that is true only when the result intent reports the permission as
            // granted.
            return requestPermission.parseResult(resultCode, intent);
        }
        // Wraps the code and intent as they are. For example, RESULT_OK with no data gives
        // ActivityResult(-1, null).
        return new ActivityResult(resultCode, intent);
    }
}
