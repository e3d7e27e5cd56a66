// Stand-in for the type a library branch of DispatchRunnable (kind 17, which nothing constructs) calls under a
// Material package name: a time-picker view's deferred update, m().
package com.google.android.material.timepicker;

public abstract class e_2 {
    public abstract void m();
}
