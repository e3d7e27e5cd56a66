/*
 * Gathers many small interface implementations into one class. Each instance carries a kind number
 * and one delegate object, and each method casts delegate to the type it works on. The int
 * constructor builds a default delegate per kind, while the other constructors fix both kind and
 * delegate themselves: 18 for a GestureDetector, 1 for a component field and 16 for a content
 * provider client. Only k reads kind after construction; every other method relies on the caller
 * picking a holder whose delegate fits. Some methods, such as s and classifyImage, read neither
 * field.
 */
package version;

import A4.B_2;
import A4.Y1_2;
import A4.Y_2;
import A4.d2;
import A4.f1_2;
import A4.v0_2;

import E4.n_2;

import G0.I_2;
import G0.m_2;

import K3.s_2;

import L8.P_2;
import L8.f_2;
import L8.g_2;
import L8.x_2;
import L8.y_2;

import R2.k_2;
import R2.o_2;

import T.Q_2;

import U.i_2;
import U.r_2;

import V1.d_2;
import V1.e_2;

import V2.A_2;
import V2.E_2;
import V2.F_2;
import V2.t_2;
import V2.u_2;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;

import androidx.lifecycle.DialogUtils;
import androidx.recyclerview.widget.RecyclerView;

import b8.Intrinsics;

import com.bumptech.glide.load.data.j;
import com.google.android.gms.internal.ads.A7_2;
import com.google.android.gms.internal.ads.Jt;
import com.google.android.gms.internal.ads.v7;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import t2.l_2;

import v0.p_2;

// Library-internal branches of the first commit's VersionedHolder (Room migrations and query
// binding, SwipeDismissBehavior accessibility, Glide loader factories and cache keys, the fonts
// provider client, measurement and Mobile Ads internals). Nothing calls them; this file stays out
// of the build. The app's part (bind(View), kind 26, snapshot) is version.VersionedHolder.
// Holds one delegate object whose meaning depends on kind.
public class VersionedHolderLibrary implements
        d2,
        I0.c_2,
        r_2,
        f_2,
        g_2,
        e_2,
        Q.b_2,
        m3.a_2,
        u_2,
        V2.a_2,
        E_2,
        P2.f_2,
        E4.c_2
{
    /**
     * Each method casts delegate to the type it needs. A method called on a holder of the wrong
     * kind throws ClassCastException.
     */
    public static volatile VersionedHolderLibrary instance;
    /**
     * Set once. Apart from choosing the int constructor's delegate, it is read only by k, which
     * switches on it to pick a loader factory.
     */
    public final int kind;
    /**
     * Not final because the int constructor first stores null through this(kind, null) and then
     * replaces it. The typed constructors set it once, and nothing here changes it later.
     */
    public Object delegate;

    /**
     * Stores both values without checks, so a delegate that does not fit kind goes unnoticed until
     * a method casts it.
     */
    public VersionedHolderLibrary(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Kind 18: builds a new GestureDetector from context and gestureListener, passing null for the
     * Handler argument.
     */
    public VersionedHolderLibrary(Context context, GestureDetector.OnGestureListener gestureListener) {
        this(18, new GestureDetector(context, gestureListener, null));
    }

    /**
     * Kind 1: keeps the object that appComponent.O holds at this moment, so a later reassignment
     * of O is not seen.
     */
    public VersionedHolderLibrary(Y1_2 appComponent) {
        this(1, appComponent.O);
    }

    /**
     * Kind 16: the holder owns the acquired client, so close must be called once the queries made
     * through j are done.
     */
    public VersionedHolderLibrary(Context context, Uri uri) {
        // delegate is null when no provider matches uri. close and j both allow for that.
        this(16, context.getContentResolver().acquireUnstableContentProviderClient(uri));
    }

    public VersionedHolderLibrary(int kind) {
        this(kind, (Object) null);

        // Unlisted kinds get an empty HashSet, which snapshot depends on. Kind 29 keeps a null
        // delegate.
        switch (kind) {
            // Each case builds a new object, so no two holders share a default delegate.
            case 3:
                delegate = new l_2(6, (byte) 0);
                break;
            case 6:
                // Kind 6 depends on the platform level: H.m_2 from API 24 up and B_2 built with 14
                // below that, so a device on API 23 gets B_2.
                if (Build.VERSION.SDK_INT >= 24) {
                    delegate = new H.m_2();
                } else {
                    delegate = new B_2(14);
                }
                break;
            case 7:
                delegate = new F0.d_2(3);
                break;
            case 10:
                // Kind 10's map is the one addMigration fills; LinkedHashMap keeps start versions
                // in the order they were first added.
                delegate = new LinkedHashMap();
                break;
            case 14:
                // Kind 14 uses a ConcurrentHashMap, which several threads can use without outside
                // locking.
                delegate = new ConcurrentHashMap();
                new AtomicInteger(0);
                break;
            case 19: {
                int i = Build.VERSION.SDK_INT;
                // this is passed while construction is still running: kind is already set, but
                // delegate stays null until this assignment ends. API 26 and up gets U.j, and
                // lower levels get i_2.
                delegate = i >= 26 ? new U.j(this) : new i_2(this);
                break;
            }
            case 25:
                // Eight bytes hold exactly one long for e.
                delegate = ByteBuffer.allocate(8);
                break;
            case 29:
                // No delegate for this kind.
                break;
            default:
                delegate = new HashSet();
                break;
        }

    }

    @Override
    public void a(d_2 statementBinder) {
        // Kind must hold an O1.e_2. Its array G gives a type for each placeholder index, and its
        // arrays H, I, J and K hold the values for types 1 to 4.
        O1.e_2 appComponent = (O1.e_2) this.delegate;
        // Only G's length bounds the loop, so each value array must be at least as long as G at
        // the indexes where it is used.
        int length = appComponent.G.length;
        // Starts at 1, so slot 0 of the arrays is never bound. A type outside 1 to 5 leaves that
        // index unbound.
        for (int index = 1; index < length; index++) {
            int type = appComponent.G[index];
            if (type == 1) {
                // For example, G = {0, 3, 1} binds J[1] through l at index 1 and then H[2] through
                // d at index 2.
                statementBinder.d(index, appComponent.H[index]);
            } else if (type == 2) {
                statementBinder.o(index, appComponent.I[index]);
            } else if (type == 3) {
                String str = appComponent.J[index];
                Intrinsics.b(str);
                statementBinder.l(index, str);
            } else if (type == 4) {
                byte[] bArr = appComponent.K[index];
                Intrinsics.b(bArr);
                statementBinder.e(index, bArr);
            } else if (type == 5) {
                // Type 5 calls L with the index alone and passes no value from the arrays.
                statementBinder.L(index);
            }
        }
    }

    public void addMigration(P1.a_2 migration) {
        Intrinsics.e("migration", migration);
        int startVersion = migration.a;
        int endVersion = migration.b;
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.delegate;
        // Migrations are grouped by start version, and the TreeMap keeps end versions sorted.
        TreeMap treeMap = (TreeMap) linkedHashMap.get(Integer.valueOf(startVersion));
        // The first migration from a given start version creates its TreeMap; later ones from that
        // version reuse it.
        if (treeMap == null) {
            treeMap = new TreeMap();
            linkedHashMap.put(Integer.valueOf(startVersion), treeMap);
        }
        TreeMap versions = treeMap;
        // The same start and end pair logs a warning, and the later migration replaces the earlier
        // one.
        if (versions.containsKey(Integer.valueOf(endVersion))) {
            Log.w("ROOM", "Overriding migration " + versions.get(Integer.valueOf(endVersion)) + " with " + migration);
        }
        // Adding 1 to 2 and then 1 to 3 leaves key 1 mapped to a TreeMap with keys 2 and 3. Adding
        // another 1 to 2 then logs the warning and replaces the earlier entry.
        versions.put(Integer.valueOf(endVersion), migration);
    }

    @Override
    public boolean c(View view) {
        // Kind must hold a SwipeDismissBehavior; its v decides whether this view is handled at
        // all.
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.delegate;
        if (swipeDismissBehavior.v(view)) {
            WeakHashMap weakHashMap = Q_2.a;
            boolean isRtl = view.getLayoutDirection() == 1;
            int i = swipeDismissBehavior.e;
            // Shift left when e is 0 in RTL or 1 in LTR, otherwise shift right. With width 300,
            // the offset is -300 or +300.
            boolean shiftLeft = (i == 0 && isRtl) || (i == 1 && !isRtl);
            view.offsetLeftAndRight(shiftLeft ? -view.getWidth() : view.getWidth());
            // The offset and the zero alpha apply at once, with no animation, so the view is
            // already moved and invisible before the listener is called.
            view.setAlpha(0.0f);
            l_2 actionListener = swipeDismissBehavior.b;
            // The listener is optional; without one, the view is still moved and hidden and true
            // is still returned.
            if (actionListener != null) {
                actionListener.G(view);
            }
            return true;
        }
        // If v rejects the view, nothing is moved or faded.
        return false;
    }

    @Override
    public void close() {
        try {
            // The cast sits inside the try, so a delegate of another type throws
            // ClassCastException through the same catch and sneakyThrow.
            ContentProviderClient contentProviderClient = (ContentProviderClient) this.delegate;
            if (contentProviderClient != null) {
                // An AutoCloseable client returns right after close. A null client makes close a
                // no-op.
                if (contentProviderClient instanceof AutoCloseable) {
                    ((AutoCloseable) contentProviderClient).close();
                    return;
                }
                // Reached only when the client is not AutoCloseable: an ExecutorService goes to
                // y_2.s, and anything else is freed with release.
                if (contentProviderClient instanceof ExecutorService) {
                    y_2.s((ExecutorService) contentProviderClient);
                } else {
                    contentProviderClient.release();
                }
            }
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void e(byte[] prefix, Object data, MessageDigest digest) {
        // data must be a Long. A null data fails with NullPointerException when it is unboxed
        // below, after the prefix has already gone into the digest.
        Long value = (Long) data;
        // The prefix is fed in before the value, so the same number under two different prefixes
        // feeds different bytes to the digest.
        digest.update(prefix);
        // allocate makes an array-backed buffer, so array() below returns all eight bytes rather
        // than throwing.
        ByteBuffer buffer = (ByteBuffer) this.delegate;
        // The buffer is shared by every call, so the reset, write and read must not interleave.
        synchronized (buffer) {
            buffer.position(0);
            // Resetting position to 0 lets putLong overwrite the previous value. For example, 1L
            // digests as seven zero bytes, then 1, in ByteBuffer's default big-endian order.
            digest.update(buffer.putLong(value.longValue()).array());
        }
    }

    /**
     * f passes data straight to the delegate's i. l below sends a value built from a throwable to
     * the same method, so one delegate receives both outcomes.
     */
    @Override
    public void f(L8.d_2 context, P_2 data) {
        ((k8.h_2) this.delegate).i(data);
    }

    public U.h_2 getConfig(int width) {
        return null;
    }

    @Override
    public Object h() {
        // Kind must hold an M5.c_2. Its fields D to J are cast and passed in that order, and each
        // call builds a new o_2, so two calls never return the same object.
        M5.c_2 source = (M5.c_2) this.delegate;
        return new o_2(
                (U2.d_2) source.D,
                (U2.d_2) source.E,
                (U2.d_2) source.F,
                (U2.d_2) source.G,
                (k_2) source.H,
                (k_2) source.I,
                (DialogUtils) source.J
        );
    }

    /**
     * Returns delegate cast to Type; a null delegate gives null, and any non-Type object throws
     * ClassCastException.
     */
    @Override
    public Type i() {
        return (Type) this.delegate;
    }

    @Override
    public Cursor j(Uri uri, String[] strArr, String[] strArr2) {
        // strArr is the projection and strArr2 the selection arguments; the sort order and
        // cancellation signal are both passed as null.
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.delegate;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            // Binds strArr2 to the single "?" placeholder. A null client or a RemoteException
            // gives null rather than throwing.
            return contentProviderClient.query(uri, strArr, "query = ?", strArr2, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public t_2 k(A_2 loaderRegistry) {
        // Kinds 20 and 21 need an AssetManager or a Resources delegate. Any other kind falls back
        // to F_2.
        switch (this.kind) {
            case 20 -> {
                return new V2.b_2(0, (AssetManager) this.delegate, this);
            }
            case 21 -> {
                // Each call builds a new factory. Kind 21 asks loaderRegistry for its Uri to
                // InputStream loader at that moment, while kind 20 passes this holder instead.
                return new V2.b_2((Resources) this.delegate, loaderRegistry.b(Uri.class, InputStream.class));
            }
            default -> {
                return new F_2(this);
            }
        }
    }

    /**
     * Sends what i5.ResultKt.g builds from throwable to the delegate's i, the same method that f
     * uses for data.
     */
    @Override
    public void l(L8.d_2 context, Throwable throwable) {
        ((k8.h_2) this.delegate).i(i5.ResultKt.g(throwable));
    }

    public U.h_2 getConfigFor(int width) {
        return null;
    }

    /**
     * Reads neither kind nor delegate; each call returns a new L8.h_2 tied to requestTask.
     */
    @Override
    public Object n(x_2 requestTask) {
        L8.h_2 result = new L8.h_2(requestTask);
        // The l_2 callback is registered before result is returned.
        requestTask.n(new l_2(13, result));
        return result;
    }

    /**
     * Counts the delegate latch down once per event, whatever the event holds, so a latch made
     * with count 3 releases its waiters on the third event.
     */
    @Override
    public void o(n_2 completionEvent) {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public void p(String str, String str2, Bundle bundle) {
        // Kind must hold an f1_2. The cast comes before the check on str, so a wrong delegate
        // throws even for a non-empty str.
        f1_2 logger = (f1_2) this.delegate;
        if (TextUtils.isEmpty(str)) {
            v0_2 host = (v0_2) logger.E;
            // getClass() throws if N is null, before anything is logged.
            host.N.getClass();
            // Only an empty str is handled: "_err" is logged with origin "auto" and the current
            // time. Any other str throws.
            logger.K("auto", "_err", bundle, true, true, System.currentTimeMillis());
            return;
        }
        logger.getClass();
        // Every non-empty str ends here, and str2 is never read on either path.
        throw new IllegalStateException("Unexpected call on client side");
    }

    @Override
    public String q() {
        // Reads field E of the same O1.e_2 type that a binds from, so one holder of that delegate
        // can serve both methods.
        return ((O1.e_2) this.delegate).E;
    }

    @Override
    public com.bumptech.glide.load.data.e_2 r(Uri uri) {
        // Kind must hold a ContentResolver; each call builds a new a_2 from it and uri, with 0 as
        // the third argument.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.delegate, uri, 0);
    }

    @Override
    public com.bumptech.glide.load.data.e_2 s(AssetManager assetManager, String str) {
        // Uses only its arguments, so this works on a holder of any kind, even one whose delegate
        // is null.
        return new j(assetManager, str, 0);
    }

    public void onAudioSinkError(Exception exc) {
        // The error is logged on every call, before the handler check.
        y0.b_2.p("MediaCodecAudioRenderer", "Audio sink error", exc);
        t2.e_2 eventDispatcher = ((I_2) this.delegate).i1;
        Handler handler = (Handler) eventDispatcher.E;
        // If there is no handler, the error is only logged.
        if (handler != null) {
            // The error reaches the handler's thread through post, so delivery happens later on
            // that thread and not during this call.
            handler.post(new m_2(eventDispatcher, exc, 4));
        }
    }

    public boolean onCallback(int i, int i10, Bundle bundle) {
        return false;
    }

    /**
     * index counts the children attached to the RecyclerView, as getChildAt does, not adapter
     * positions.
     */
    public void removeItemAt(int index) {
        RecyclerView holder = (RecyclerView) this.delegate;
        View child = holder.getChildAt(index);
        if (child != null) {
            // p receives the child before its animation is cleared and before it is removed.
            holder.p(child);
            child.clearAnimation();
        }
        // Removal happens even when getChildAt returns null.
        holder.removeViewAt(index);
    }

    public int classifyImage(p_2 format) {
        // Reads neither kind nor delegate; the result depends only on format.m and y0.r_2.a.
        String str = format.m;
        // A null or non-image MIME type gets a(0, 0, 0, 0).
        if (str == null || !v0.E_2.h(str)) {
            return A.c_2.a(0, 0, 0, 0);
        }
        String str2 = format.m;
        int i = y0.r_2.a;
        // A String switch matches with equals, so a type spelt image/JPEG would not hit the jpeg
        // case and would get 1 from default.
        switch (str2) {
            case "image/avif":
                // AVIF gets 4 only when y0.r_2.a is at least 34, and HEIC or HEIF only from 26.
                // Other images get 1.
                if (i >= 34) {
                    return A.c_2.a(4, 0, 0, 0);
                }
                return A.c_2.a(1, 0, 0, 0);
            // With y0.r_2.a at 30, for example, HEIC and HEIF get 4, while AVIF, checked above,
            // gets 1.
            case "image/heic":
            case "image/heif":
                if (i >= 26) {
                    return A.c_2.a(4, 0, 0, 0);
                }
                return A.c_2.a(1, 0, 0, 0);
            case "image/jpeg":
            case "image/webp":
            case "image/bmp":
            case "image/png":
                return A.c_2.a(4, 0, 0, 0);
            default:
                return A.c_2.a(1, 0, 0, 0);
        }
    }

    public void onOverlayEvent(Jt jt) {
        // Kind must hold a G5.t_2. Its fields E, F and D are changed here, and its f sends the
        // named events.
        G5.t_2 overlay = (G5.t_2) this.delegate;
        String str = jt.b;
        int i = jt.a;
        // A non-empty jt.b is stored unless flag yb is on. This happens even for codes the switch
        // ignores.
        if (!TextUtils.isEmpty(str)) {
            v7 flag = A7_2.yb;
            // The flag is read on every event, so a change to it applies from the next call.
            if (!((Boolean) s_2.d.c.a(flag)).booleanValue()) {
                overlay.E = str;
            }
        }
        // A Java switch picks default only for unlisted codes, wherever default is placed, so
        // putting it before 8155 changes nothing for 8155, 8157 or the error codes.
        switch (i) {
            case 8152:
                overlay.f("onLMDOverlayOpened", new HashMap());
                break;
            case 8153:
                overlay.f("onLMDOverlayClicked", new HashMap());
                break;
            default:
                // return here ends the method just as break would, since nothing follows the
                // switch.
                return;
            case 8155:
                overlay.f("onLMDOverlayClose", new HashMap());
                break;
            case 8157:
                // Clears E, F and D without sending an event.
                overlay.E = null;
                overlay.F = null;
                overlay.D = false;
                break;
            case 8160:
            case 8161:
            case 8162:
                // All three codes send the same event name; only the error value, such as "8161",
                // tells them apart.
                HashMap map = new HashMap();
                // The raw code is sent as the "error" value.
                map.put("error", String.valueOf(i));
                overlay.f("onLMDOverlayFailedToOpen", map);
                break;
        }
    }

    public boolean isPlayStoreVersionSupported() {
        v0_2 service = (v0_2) this.delegate;
        try {
            V2.f_2 manager = n4.b_2.a(service.D);
            if (manager == null) {
                Y_2 eventLog = service.I;
                v0_2.l(eventLog);
                eventLog.R.f("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            // The threshold is compared as a plain version code.
            return manager.f(128, "com.android.vending").versionCode >= 80837300;
        } catch (Exception e) {
            Y_2 eventLog2 = service.I;
            v0_2.l(eventLog2);
            eventLog2.R.g("Failed to retrieve Play Store version for Install Referrer", e);
            return false;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...), and no
        // value ever returns.
        throw (T) thrown;
    }
}
