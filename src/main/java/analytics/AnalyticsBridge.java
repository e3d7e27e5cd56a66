/*
 * Forwards each g1_2 call to one shared j0_2 service. The lookups b0, d0 and g0 return the
 * service's answer directly, and the void methods wrap their arguments in a task object that they
 * hand to service.c. The String and long getters each build a fresh G_2 receiver and pass it, with
 * a selector number, to a b0_2 task. They then read the reply back through receiver.Y and G_2.f0,
 * which takes the expected class as its second argument.
 */
package analytics;

import A4.g1_2;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.G_2;
import com.google.android.gms.internal.measurement.W_2;
import com.google.android.gms.internal.measurement.X_2;
import com.google.android.gms.internal.measurement.Z_2;
import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.internal.measurement.d0_2;
import com.google.android.gms.internal.measurement.j0_2;

import java.util.List;
import java.util.Map;
import java.util.Random;

public final class AnalyticsBridge implements g1_2 {

    public final j0_2 service;

    public AnalyticsBridge(j0_2 service) {
        this.service = service;
    }

    @Override
    public final List b0(String str, String str2) {
        return this.service.f(str, str2);
    }

    @Override
    public final String d() {
        G_2 receiver = new G_2();
        // The getters differ only in b0_2's last argument: 4 here, 3 in f, 1 in g, 0 in k and 2 in
        // m.
        this.service.c(new b0_2(this.service, receiver, 4));
        return (String) G_2.f0(receiver.Y(500L), String.class);
    }

    @Override
    public final int d0(String str) {
        return this.service.b(str);
    }

    @Override
    public final void e0(String str) {
        // Same Z_2 task as in o, but with 0 as the last argument where o passes 1.
        this.service.c(new Z_2(this.service, str, 0));
    }

    @Override
    public final String f() {
        G_2 receiver = new G_2();
        this.service.c(new b0_2(this.service, receiver, 3));
        return (String) G_2.f0(receiver.Y(500L), String.class);
    }

    @Override
    public final void f0(String str, String str2, Bundle bundle) {
        this.service.c(new X_2(this.service, str, str2, bundle));
    }

    @Override
    public final String g() {
        G_2 receiver = new G_2();
        this.service.c(new b0_2(this.service, receiver, 1));
        // Passes 50 to Y, where every other getter passes 500.
        return (String) G_2.f0(receiver.Y(50L), String.class);
    }

    @Override
    public final Map g0(String str, String str2, boolean z) {
        return this.service.a(str, str2, z);
    }

    @Override
    public final String k() {
        G_2 receiver = new G_2();
        this.service.c(new b0_2(this.service, receiver, 0));
        return (String) G_2.f0(receiver.Y(500L), String.class);
    }

    @Override
    public final long m() {
        G_2 receiver = new G_2();
        this.service.c(new b0_2(this.service, receiver, 2));
        Long id = (Long) G_2.f0(receiver.Y(500L), Long.class);
        if (id != null) {
            return id.longValue();
        }
        // Reached only when no Long came back, so the fallback seeds a new Random by XOR-ing
        // nanoTime with the wall-clock millis.
        long seed = System.nanoTime() ^ System.currentTimeMillis();
        // The pre-increment of the service's field d means each fallback call also advances that
        // shared counter, and the long sum wraps on overflow.
        return new Random(seed).nextLong() + ++this.service.d;
    }

    @Override
    public final void n(Bundle bundle) {
        this.service.c(new W_2(this.service, bundle));
    }

    @Override
    public final void o(String str) {
        this.service.c(new Z_2(this.service, str, 1));
    }

    @Override
    public final void p(String str, String str2, Bundle bundle) {
        this.service.c(new d0_2(this.service, str, str2, bundle, true));
    }
}
