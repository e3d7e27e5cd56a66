package app.handlers;

import android.util.Log;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SettingActivity;

/**
 * Coroutine body fed a Boolean: true hides the premium view, false shows it.
 */
public final class ProgressVisibilityCollector extends S7.g_2 implements a8.p_2 {
    public boolean flag;
    public final SettingActivity activity;

    public ProgressVisibilityCollector(SettingActivity settingActivity, Q7.d_2 continuation) {
        super(2, continuation);
        this.activity = settingActivity;
    }

    /**
     * Each value gets a fresh instance carrying that Boolean, so a run only ever sees the value it
     * was created with.
     */
    @Override
    public final Q7.d_2 a(Q7.d_2 continuation, Object obj) {
        ProgressVisibilityCollector progressVisibilityCollector = new ProgressVisibilityCollector(this.activity, continuation);
        progressVisibilityCollector.flag = ((Boolean) obj).booleanValue();
        return progressVisibilityCollector;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ProgressVisibilityCollector progressVisibilityCollector = (ProgressVisibilityCollector) a((Q7.d_2) obj2, Boolean.valueOf(booleanValue));
        M7.k_2 unit = M7.k_2.a;
        progressVisibilityCollector.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object obj) {
        i5.b_2.H(obj);
        boolean flag = this.flag;
        Log.d("tst", String.valueOf(flag));
        if (flag) {
            // 8 is View.GONE, which also frees the view's layout space. 0 is View.VISIBLE.
            this.activity.getBinding().premiumView.setVisibility(8);
        } else {
            this.activity.getBinding().premiumView.setVisibility(0);
        }
        return M7.k_2.a;
    }
}
