package contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The settings screen's result contracts, by kind: 0 asks for runtime permissions (input the
 * permission names, output their grants); 2 starts an activity for its result.
 */
public final class ResultContract extends ActivityResultContract<Object, Object> {
    public final int kind;
    private final ActivityResultContracts.RequestMultiplePermissions requestPermissions = new ActivityResultContracts.RequestMultiplePermissions();
    private final ActivityResultContracts.StartActivityForResult startForResult = new ActivityResultContracts.StartActivityForResult();

    public ResultContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        if (kind == 0) {
            return requestPermissions.createIntent(context, (String[]) input);
        }
        return startForResult.createIntent(context, (Intent) input);
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        if (kind == 0) {
            SynchronousResult<java.util.Map<String, Boolean>> result = requestPermissions.getSynchronousResult(context, (String[]) input);
            return result == null ? null : new SynchronousResult<>(result.getValue());
        }
        return null;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        if (kind == 0) {
            return requestPermissions.parseResult(resultCode, intent);
        }
        return new ActivityResult(resultCode, intent);
    }
}
