/*
 * Holds a single value and implements several callback interfaces, each of which reads that value
 * as its own type. The callbacks are a one-way binder call that parcels a request, a pager step, a
 * first-match lookup from type to factory, conversion of a permission result map into grant codes,
 * a store into an AtomicReference, and registration of an event listener with a duplicate check.
 * Two other constructors build the value themselves: audio attributes, or a t2.e_2 made from an
 * EditText. The only state is the final value, so a call that does not match how the object was
 * built fails with a ClassCastException.
 */
package app.net.http;

import E4.g_2;

import P2.k_2;

import U.r_2;

import android.media.AudioAttributes;
import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.ads.x5_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.j0_2;

import g4.h_2;

import h4.m_2;

import h6.o_2;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import m0.L_2;
import m0.P_2;

import p.U0_2;
import p.U_2;

import v4.J_2;

/**
 * Each method casts value to the type it expects, so each instance suits only the callbacks
 * matching its constructor.
 */
// Library-internal members of the first commit's ValueHolder (a Mobile Ads binder call, ViewPager2
// accessibility, Glide's encoder registry, FragmentManager permission results, measurement event
// listeners, media3 audio attributes, emoji2). Nothing calls them; this file stays out of the
// build. The app's part is app.net.http.ValueHolder.
public class ValueHolderLibrary implements r_2, U0_2, h_2, f.b_2, U_2, W6.a_2, m5.b_2, J_2 {
    public final Object value;

    public ValueHolderLibrary(Object value) {
        this.value = value;
    }

    /**
     * Sends value as a request over the client's service binder, then completes taskSource; o must
     * be a j4.c_2 and o1 a g_2.
     */
    @Override
    public void accept(Object o, Object o1) {
        try {
            h4.e_2 client = (j4.c_2) o;
            g_2 taskSource = (g_2) o1;
            x5_2 service = (j4.a_2) client.t();
            m_2 request = (m_2) value;
            Parcel parcel = Parcel.obtain();
            // The interface token goes first so the receiving binder can check which interface the
            // parcel is meant for.
            parcel.writeInterfaceToken(service.F);
            // Presence flag: 0 alone for a null request, otherwise 1 followed by the request's own
            // parcel data.
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }
            try {
                // Flag 1 is FLAG_ONEWAY: no reply is awaited or read, and the task completes with
                // null at once.
                service.E.transact(1, parcel, null, 1);
            } finally {
                // Recycling in finally returns the parcel to the pool even when transact throws.
                parcel.recycle();
            }
            // Reached only when transact returns normally, so a failed call never completes the
            // task here.
            taskSource.a(null);
        } catch (Throwable thrown) {
            // A checked RemoteException from transact passes out unchanged, even though accept
            // declares nothing.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean c(View view) {
        ViewPager2 pager = (ViewPager2) view;
        o_2 owner = (o_2) value;
        // Index comes from the clicked pager but moves owner.G, only when its U flag is set;
        // always reports handled.
        int nextItem = pager.getCurrentItem() + 1;
        ViewPager2 targetPager = (ViewPager2) owner.G;
        if (targetPager.U) {
            targetPager.d(nextItem, true);
        }
        return true;
    }

    /**
     * Returns the first pair whose type is cls or a supertype, so list order decides overlaps;
     * null when nothing matches.
     */
    public synchronized k_2 findFactory(Class cls) {
        // value must be an ArrayList of TypeFactoryPair, and synchronizing on this lets only one
        // lookup run at a time per instance. For example, with pairs for Object and then String,
        // asking for String returns the Object factory, because Object is assignable from String
        // and comes first.
        int size = ((ArrayList) value).size();
        for (int i = 0; i < size; ++i) {
            if (((TypeFactoryPair) ((ArrayList) value).get(i)).type
                    .isAssignableFrom(cls)) {
                return ((TypeFactoryPair) ((ArrayList) value).get(i)).factory;
            }
        }
        return null;
    }

    @Override
    public void d(Object o) {
        Map res = (Map) o;
        P_2 manager = (P_2) value;
        String[] permissions = (String[]) res.keySet().toArray(new String[0]);
        // keySet and values of one map iterate in matching order, so index i pairs a permission
        // with its result.
        ArrayList resultValues = new ArrayList<>(res.values());
        // For example, a map of two permissions with results true and false gives grant results
        // {0, -1}.
        int[] resultGrantResults = new int[resultValues.size()];
        for (int i = 0; i < resultValues.size(); ++i) {
            // true maps to 0 and false to -1, the PERMISSION_GRANTED and PERMISSION_DENIED values.
            resultGrantResults[i] = ((Boolean) resultValues.get(i)).booleanValue() ? 0 : -1;
        }

        // Takes the oldest pending request; if none, the result is only logged.
        L_2 resultInfo = (L_2) manager.F.pollFirst();
        if (resultInfo == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }

        String who = resultInfo.D;
        if (manager.c.h(who) == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment "
                    + who);
        }
    }

    @Override
    public void i(v4.i_2 r) {
        // Each call replaces the earlier content with r, so only the latest value is kept.
        AtomicReference atomicReference = (AtomicReference) value;
        atomicReference.set(r);
    }

    public void registerEventListener(y5.b_2 listener) {
        // value must be a j0_2 whose list c holds pairs of a listener and its g0_2 wrapper;
        // duplicates are detected with listener.equals.
        j0_2 measurement = (j0_2) value;
        ArrayList listeners = measurement.c;
        g0_2 wrapper;
        synchronized (listeners) {
            // Checked under the list lock; a listener already present is logged and not added
            // twice.
            for (int i = 0; i < listeners.size(); ++i) {
                if (listener.equals(
                        ((Pair) listeners.get(i)).first)) {
                    Log.w("FA", "OnEventListener already registered.");
                    return;
                }
            }
            g0_2 created = new g0_2(listener);
            listeners.add(
                    new Pair(listener, created));
            // Only the wrapper leaves the locked block, so the registration calls below run
            // without holding the listener list.
            wrapper = created;
        }
        // Registers on the calling thread first; on any listed failure, or when f is null, it
        // falls back to measurement.c.
        if (measurement.f != null) {
            try {
                measurement.f.registerOnMeasurementEventListener(wrapper);
                return;
            }
            catch (BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | RemoteException | SecurityException | UnsupportedOperationException exception2) {

            }
            Log.w(
                    "FA",
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
        }
        // Reached when f is null or the direct registration threw; in either case the wrapper
        // stays in the list.
        measurement.c(new com.google.android.gms.internal.measurement.W_2(measurement, wrapper, 4));
    }

    public ValueHolderLibrary(v0.e_2 audioAttributes) {
        // Content type 0 is CONTENT_TYPE_UNKNOWN and usage 1 is USAGE_MEDIA; no flags are set.
        AudioAttributes.Builder builder = new AudioAttributes.Builder()
                .setContentType(0)
                .setFlags(0)
                .setUsage(1);
        // The two builder calls run only when the level, also read into sdkInt, is at least 29 and
        // at least 32 respectively.
        if (y0.r_2.a >= 29) {
            v0.c_2.a(builder, 1);
        }
        int sdkInt = y0.r_2.a;
        if (sdkInt >= 32) {
            v0.d_2.a(builder, 0);
        }
        this.value = builder.build();
    }

    public ValueHolderLibrary(EditText editText) {
        // value holds a new t2.e_2 made from the given EditText.
        this.value = new t2.e_2(editText);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure leaves the cast unchecked, so the original throwable propagates; the
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
