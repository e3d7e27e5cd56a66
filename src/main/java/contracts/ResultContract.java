package contracts;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import result.ResultData;

/** contract.ResultContract (kind 1 one permission, kind 2 an activity), a started activity's result as ResultData. */
public final class ResultContract extends contract.ResultContract {
    public ResultContract(int kind) {
        super(kind);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        Object result = super.parseResult(resultCode, intent);
        return result instanceof ActivityResult
                ? new ResultData(((ActivityResult) result).getResultCode(), ((ActivityResult) result).getData()) : result;
    }
}
