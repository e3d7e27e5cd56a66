package contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import result.ResultData;

/**
 * Kind 1 requests one permission (input: its name; result: Boolean granted). Kind 2 starts an
 * activity (input: the Intent; result: ResultData).
 */
public final class ResultContract extends ActivityResultContract<Object, Object> {
    public final int kind;
    private final ActivityResultContracts.RequestPermission permission = new ActivityResultContracts.RequestPermission();
    private final ActivityResultContracts.StartActivityForResult activity = new ActivityResultContracts.StartActivityForResult();

    public ResultContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        if (kind == 1) {
            return permission.createIntent(context, (String) input);
        }
        return activity.createIntent(context, (Intent) input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        if (kind == 1) {
            return permission.parseResult(resultCode, intent);
        }
        ActivityResult result = activity.parseResult(resultCode, intent);
        return new ResultData(result.getResultCode(), result.getData());
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        if (kind == 1) {
            SynchronousResult<Boolean> result = permission.getSynchronousResult(context, (String) input);
            return result == null ? null : new SynchronousResult<Object>(result.getValue());
        }
        return null;
    }
}
