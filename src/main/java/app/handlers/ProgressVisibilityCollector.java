/*
 * Coroutine body that receives a Boolean and shows or hides the settings screen's premium row to
 * match. create copies the Boolean into the flag field of a new instance, and invoke builds that
 * instance and runs invokeSuspend at once, returning Unit. True hides the row (GONE, 8) and false
 * shows it (VISIBLE, 0), and each value is also written to the debug log.
 */
package app.handlers;

import android.util.Log;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SettingActivity;

public final class ProgressVisibilityCollector extends lambdas.SuspendLambda implements functions.Function2 {
    /**
     * Not final because create sets it after construction, so each run sees the value it was
     * invoked with.
     */
    public boolean flag;
    public final SettingActivity activity;

    public ProgressVisibilityCollector(SettingActivity settingActivity, continuations.Continuation continuation) {
        super(2, continuation);
        this.activity = settingActivity;
    }

    @Override
    public final continuations.Continuation create(continuations.Continuation continuation, Object obj) {
        ProgressVisibilityCollector progressVisibilityCollector = new ProgressVisibilityCollector(this.activity, continuation);
        progressVisibilityCollector.flag = ((Boolean) obj).booleanValue();
        return progressVisibilityCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // The completion goes through SuspendLambda.wrap before it reaches the new instance, and
        // the boxed Boolean is unboxed and boxed again on the way.
        ProgressVisibilityCollector progressVisibilityCollector = (ProgressVisibilityCollector) create(lambdas.SuspendLambda.wrap((kotlin.coroutines.Continuation) obj2), Boolean.valueOf(booleanValue));
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        progressVisibilityCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        results.ResultKt.throwOnFailure(obj);
        boolean flag = this.flag;
        Log.d("tst", String.valueOf(flag));
        if (flag) {
            this.activity.getBinding().premiumRow.setVisibility(8);
        } else {
            this.activity.getBinding().premiumRow.setVisibility(0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
