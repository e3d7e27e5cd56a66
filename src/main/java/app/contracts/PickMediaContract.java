/*
 * Both halves go to one StartIntentSenderForResult instance. createIntent wraps the
 * IntentSenderRequest in the launch intent, and parseResult turns the result code and data into an
 * ActivityResult, so callers read codes such as RESULT_OK from it. kind is stored and not read.
 */
package app.contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/** Starts a system request (such as a MediaStore delete request) and returns its result. */
public final class PickMediaContract extends ActivityResultContract<IntentSenderRequest, ActivityResult> {
    public final int kind;
    private final ActivityResultContracts.StartIntentSenderForResult contract = new ActivityResultContracts.StartIntentSenderForResult();

    public PickMediaContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, IntentSenderRequest input) {
        return this.contract.createIntent(context, input);
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return this.contract.parseResult(resultCode, intent);
    }
}
