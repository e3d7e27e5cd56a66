package contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The app's result contracts, by kind: 0 asks for runtime permissions (input the permission names,
 * output their grants); 1 asks for one permission (input its name, output Boolean granted); 2 starts
 * an activity for its result.
 */
public class ResultContract extends ActivityResultContract<Object, Object> {
    public final int kind;
    private final ActivityResultContracts.RequestMultiplePermissions requestPermissions = new ActivityResultContracts.RequestMultiplePermissions();
    private final ActivityResultContracts.RequestPermission permission = new ActivityResultContracts.RequestPermission();
    private final ActivityResultContracts.StartActivityForResult startForResult = new ActivityResultContracts.StartActivityForResult();

    public ResultContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        if (kind == 0) {
            return requestPermissions.createIntent(context, (String[]) input);
        }
        if (kind == 1) {
            return permission.createIntent(context, (String) input);
        }
        return startForResult.createIntent(context, (Intent) input);
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        SynchronousResult<?> result = kind == 0 ? requestPermissions.getSynchronousResult(context, (String[]) input)
                : kind == 1 ? permission.getSynchronousResult(context, (String) input) : null;
        return result == null ? null : new SynchronousResult<>(result.getValue());
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        if (kind == 0) {
            return requestPermissions.parseResult(resultCode, intent);
        }
        if (kind == 1) {
            return permission.parseResult(resultCode, intent);
        }
        return new ActivityResult(resultCode, intent);
    }
}
