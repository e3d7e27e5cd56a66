package app.tasks;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.internal.ads.Uc;
import com.google.android.gms.internal.ads.f3;
import com.google.android.gms.internal.ads.sb;
import com.google.android.gms.internal.consent_sdk.zzg;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SwipeablePhotosActivity;

import A4.G_2;
import A4.N1_2;
import A4.Q0_2;
import A4.Y_2;
import A4.f1_2;
import A4.h_2;
import A4.k0_2;
import A4.v0_2;
import app.ads.interstitial.AdListener;
import app.model.StatusMediaItem;
import app.status.StorageUtilsKt;
import app.storage.DispatchFunction;
import adscreen.BaseAdActivity;
import banner.BannerManager;
import prefs.AppPreference;
import ui.viewbinding.SwipeablePhotosBinding;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One holder for many callback roles. type picks the behavior of equals, hashCode and toString,
 * and each constructor decides what primary and secondary hold.
 */
public final class TaskWrapper implements a4.a_2, u8.f_2, E4.c_2, AdListener, x1.r_2 {

    public Object primary;
    public Object secondary;

    public final int type;

    public TaskWrapper(int type,Object primary){
        this.type=type;
        this.primary=primary;
        this.secondary=null;
    }



    @Override
    public void a(u8.e_2 call, IOException e) {
        // Throwables from the failure callback are caught here and not propagated to the caller.
        try {
            ((L8.g_2) this.primary).l((L8.x_2) this.secondary, e);
        } catch (Throwable error) {
            L8.Y_2.r(error);
            error.printStackTrace();
        }

    }

    @Override
    public void b(y0.p_2 format, R0.r_2 input, f3 mediaChunk) {
    }

    @Override
    public void c(u8.e_2 call, u8.A_2 response) {
        L8.g_2 callback = (L8.g_2) this.primary;
        L8.x_2 task = (L8.x_2) this.secondary;

        L8.P_2 data;
        try {
            data = task.c(response);
        } catch (Throwable parseError) {
            L8.Y_2.r(parseError);

            try {
                callback.l(task, parseError);
            } catch (Throwable callbackError) {
                L8.Y_2.r(callbackError);
                callbackError.printStackTrace();
            }

            return;
        }

        try {
            callback.f(task, data);
        } catch (Throwable callbackError) {
            L8.Y_2.r(callbackError);
            callbackError.printStackTrace();
        }

    }




    @Override
    public void d(y0.k_2 data) {
        x1.u_2 readMarker = (x1.u_2)this.secondary;
        SparseArray pesPayloadReaders = readMarker.g;
        R0.M_2 sectionData = (R0.M_2)this.primary;
        // The two t() calls run in order; the table is parsed only when the first yields 0 and the
        // second has bit 0x80 set.
        if (data.t() == 0 && (data.t() & 128) != 0) {
            data.G(6);
            // Each program entry takes 4 bytes, and a trailing partial entry is ignored. For
            // example, 14 remaining gives 3 entries.
            int programCount = data.a() / 4;

            int i;
            for(i = 0; i < programCount; ++i) {
                data.e(sectionData.b, 0, 4);
                sectionData.q(0);
                // The widths 16, 3 and 13 add up to 32, which matches the 4 bytes copied for each
                // entry. The zero-number branch skips the same 13 so the reads stay aligned.
                int programNumber = sectionData.i(16);
                sectionData.t(3);
                if (programNumber == 0) {
                    sectionData.t(13);
                } else {
                    int pid = sectionData.i(13);
                    // A reader is added only for a pid with no entry yet, so m counts only new
                    // readers and a repeated pid never replaces an existing reader.
                    if (pesPayloadReaders.get(pid) == null) {
                        pesPayloadReaders.put(pid, new x1.s_2(new N3.p_2(readMarker, pid)));
                        ++readMarker.m;
                    }
                }
            }

            // Key 0 is dropped after the loop, whether or not any entry put it there.
            pesPayloadReaders.remove(0);

        }
    }



    @Override
    public E4.n_2 e() {
        E4.n_2 task = ((r4.g_2)this.primary).e();
        i.n_2 continuation = new i.n_2(9, this);
        return task.g(E4.h_2.a, continuation);
    }

    @Override
    public boolean equals(Object o) {
        switch (this.type) {
            case 2:
                if(o instanceof S.b_2){
                    if((String) primary == null && (String) secondary == null){
                        return true;
                    }
                }
                return false;
        }
        return super.equals(o);
    }

    public void putPostCallback(K1.o0_2 holder, F0.i_2 info) {
        v.i_2 records = (v.i_2)this.primary;
        K1.z0_2 record = (K1.z0_2)records.get(holder);
        if(record == null) {
            // The record is created on first use. Setting bit 8 marks the POST value c as present.
            record = K1.z0_2.a();
            records.put(holder, record);
        }

        record.c = info;
        record.a |= 8;
    }


    public Bundle consumeRestoredState(String key) {
        T1.a_2 attacher=((T1.a_2)this.primary);
        // Reading before the component reaches CREATED is rejected, since the restored bundle is
        // not attached yet.
        if(!attacher.g) {
            throw new IllegalStateException("You can \'consumeRestoredStateForKey\' only after the corresponding component has moved to the \'CREATED\' state");
        } else {
            Bundle bundle = attacher.f;
            if(bundle == null) {
                return null;
            } else {
                // Each key can be consumed only once. Once the last key is taken the bundle is
                // dropped, so every later call returns null.
                Bundle ret = bundle.containsKey(key)?com.google.android.gms.internal.measurement.y1_2.k(key, bundle):null;
                bundle.remove(key);
                if(bundle.isEmpty()) {
                    attacher.f = null;
                }

                return ret;
            }
        }
    }


    public void dispatchResult(E0.f_2 counters) {
        synchronized(counters) {
        }

        Handler handler = (Handler)this.primary;
        // With no handler, nothing is posted and the result is dropped.
        if(handler != null) {
            handler.post(new A1.D_2(16, this, counters));
        }

    }


    @Override
    public int hashCode() {
        switch (this.type) {
            case 2:

                // Type 2 hashes as the XOR of both strings' hashes, with null counting as 0.
                return (this.primary == null ? 0 : ((String)this.primary).hashCode()) ^ (this.secondary == null ? 0 : ((String)this.secondary).hashCode());
        }

        return super.hashCode();
    }

    public CctBackendFactory createBackend(String name) {
        // The map is built once and cached in secondary. An empty map is non-null, so a failed
        // metadata read is not retried on later calls.
        if((Map) this.secondary == null) {
            Context context = (Context) this.primary;
            BaseBundle metadata;

            try {
                PackageManager packageManager = context.getPackageManager();
                if(packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    metadata = null;
                } else {
                    // 128 is PackageManager.GET_META_DATA; without it metaData is not filled in.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                    if(serviceInfo != null) {
                        metadata = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        metadata = null;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
                metadata = null;
            }

            Map backends;
            if(metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                backends = Collections.EMPTY_MAP;
            } else {
                HashMap factories = new HashMap();
                for (String key : metadata.keySet()) {
                    Object value = metadata.get(key);
                    if (value instanceof String && key.startsWith("backend:")) {
                        // The limit -1 keeps trailing empty items, and the isEmpty check below
                        // skips them.
                        String[] entries = ((String)value).split(",", -1);
                        for (String entry : entries) {
                            String trimmed = entry.trim();
                            if(!trimmed.isEmpty()) {
                                // Each trimmed, non-empty comma item maps to the key text after
                                // the 8-character "backend:" prefix. For example, "backend:cct"
                                // gives "cct". An item repeated under a later key overwrites the
                                // earlier one.
                                factories.put(trimmed, key.substring(8));
                            }
                        }
                    }
                }
                backends = factories;
            }

            this.secondary = backends;
        }

        String cls = (String)((Map)this.secondary).get(name);
        if(cls == null) {
            return null;
        }
        // Any lookup or reflection failure is logged and turns into a null result instead of an
        // exception.
        try {
            return (CctBackendFactory) Class.forName(cls).asSubclass(CctBackendFactory.class)
                    .getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + cls + " is not found.", e);
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", "Could not instantiate " + cls + ".", e);
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", "Could not instantiate " + cls + ".", e);
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", "Could not instantiate " + cls, e);
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", "Could not instantiate " + cls, e);
        }

        return null;
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onPageSelected() {
        ArrayList files = (ArrayList) StorageUtilsKt.fileCache;
        SwipeablePhotosBinding binding = (SwipeablePhotosBinding)this.primary;
        ViewPager2 pager = binding.viewPager;
        Object data = files.get(pager.getCurrentItem());
        SwipeablePhotosActivity act = ((SwipeablePhotosActivity)this.secondary);
        StatusMediaItem item = (StatusMediaItem)data;
        // When the prompt applies, it replaces the download for this page. The item is fetched
        // again before downloading, using the pager's current position.
        if(AppPreference.shouldShowDownloadPrompt && !item.isDownloaded) {
            act.prepareDownloadPrompt();
            androidx.lifecycle.p0_2.F(act, new DispatchFunction(3, act, binding));
            return;
        }
        data = files.get(pager.getCurrentItem());
        b8.h_2.d("get(...)", data);
        SwipeablePhotosActivity.downloadMedia((StatusMediaItem)data, act);
    }

    public B6.d_2 parseRollouts(y6.c_2 rolloutsMetadata) throws FirebaseRemoteConfigClientException {
        JSONArray rollouts = rolloutsMetadata.g;
        long timeStamp=rolloutsMetadata.f;
        HashSet rolloutStates = new HashSet();  // set of rollouts

        // for per rollout
        for(int rolloutInd = 0; rolloutInd < rollouts.length(); ++rolloutInd) {
            try {
                JSONObject rollout = rollouts.getJSONObject(rolloutInd); // rollout json
                String rolloutId = rollout.getString("rolloutId");
                JSONArray affectedKeys = rollout.getJSONArray("affectedParameterKeys");
                if(affectedKeys.length() > 1) {
                    Log.w("FirebaseRemoteConfig", String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s", rolloutId, affectedKeys));
                }

                // Only the first affected key is used. An empty array gives "" as the key.
                String affectedPK = affectedKeys.optString(0, ""); // getting first affected parameter key
                // get the value of affectedParameterKey
                y6.c_2 primaryConf = ((y6.b_2) this.primary).c();
                String valueOfAffectedPK = null;
                if(primaryConf != null) {
                    try {
                        valueOfAffectedPK = primaryConf.b.getString(affectedPK); // value of the affected parameter key
                    } catch (JSONException ignored) {
                    }
                }

                // The value is looked up in the primary config first and then in the secondary
                // one. If neither config exists or has the key, "" is stored.
                if(valueOfAffectedPK == null) {
                    y6.c_2 secondaryConf = ((y6.b_2) this.secondary).c();
                    if (secondaryConf != null) {
                        String newValue = null;
                        try {
                            newValue = secondaryConf.b.getString(affectedPK); // value of the affected parameter key
                        } catch (JSONException ignored) {
                        }
                        valueOfAffectedPK = newValue;
                    }
                    if (valueOfAffectedPK == null) valueOfAffectedPK = "";
                }

                int RolloutsStateFollowerSetBuilder = B6.e_2.a;
                B6.b_2 rolloutState = new B6.b_2();
                if(rolloutId == null) {
                    throw new NullPointerException("Null rolloutId");
                } else {
                    rolloutState.a = rolloutId; // add rolloutId in rollout state
                    String variantId = rollout.getString("variantId");
                    if(variantId == null) {
                        throw new NullPointerException("Null variantId");
                    } else {
                        rolloutState.b = variantId; // add variantId in rollout state
                        if (affectedPK == null) {
                            throw new NullPointerException("Null parameterKey");
                        }else {
                            rolloutState.c = affectedPK; // add paramterKey in rollout state

                            rolloutState.d = valueOfAffectedPK; // add parameterValue in rollout state
                            rolloutState.e = timeStamp; // add rollout time stamp
                            rolloutState.f = (byte)(rolloutState.f | 1);
                        }
                    }
                }

                // add rollout in set
                rolloutStates.add(rolloutState.a());
            }
            catch (JSONException e) {
                // One malformed rollout fails the whole parse; no partial set is returned.
                throw new FirebaseRemoteConfigClientException("Exception parsing rollouts metadata to create RolloutsState.", e);
            }
        }
        // return set of rollouts
        return new B6.d_2(rolloutStates);
    }

    public S1.d_2 findSavedStateProvider() {
        T1.a_2 attacher=((T1.a_2)this.primary);

        // The scan holds the same lock as registerProvider and returns the first entry with that
        // key, or null.
        synchronized(attacher.c) {
            Iterator iterator = attacher.d.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                S1.d_2 provider = (S1.d_2) entry.getValue();
                if (b8.h_2.a(key, "androidx.lifecycle.internal.SavedStateHandlesProvider")) {

                    return provider;

                }
            }
            return null;


            }
    }


    public void resumeAfterSave() {
        BaseAdActivity adActivity = (BaseAdActivity)this.primary;
        adActivity.adLoadStarted = false;
        // adLoadStarted is always cleared, but the frame is hidden only while the host is alive
        // and not being recreated.
        if(!adActivity.getHostActivity().isFinishing() && !adActivity.getHostActivity().isDestroyed() && !adActivity.getHostActivity().isChangingConfigurations()) {
            adActivity.hideAdFrame();
        }
    }

    @Override
    public void o(E4.n_2 task) {
        T2.f_2 owner = (T2.f_2)this.secondary;
        // Get the map reference from the wrapper object and remove the key from it
        ((Map) owner.E).remove((E4.g_2) this.primary);
    }

    public void handleRegistrationError(Throwable throwable) {

        N1_2 event = ((N1_2)primary);
        f1_2 registrarWrapper = ((f1_2) secondary);
        registrarWrapper.F();
        registrarWrapper.M = false;
        v0_2 appInstant = (v0_2) registrarWrapper.E;

        h_2 appConstants = appInstant.G;
        Y_2 logger = appInstant.I;

        // 1: retry later with a reset delay, 2: retry with a growing delay, 3: drop the URI
        int retryMode = 2;
        // Errors are classified only when this flag is on; otherwise, and whenever the message is
        // null, the growing-delay path is used.
        if (appConstants.P(null, G_2.U0)) {

            String errorMessage = throwable.getMessage();

            // R is reset on every classified error and set again only for a retriable message that
            // contains "Background".
            registrarWrapper.R = false;

            if(errorMessage != null){

                if(throwable instanceof IllegalStateException || errorMessage.contains("garbage collected") || throwable.getClass().getSimpleName().equals("ServiceUnavailableException")){
                    if(errorMessage.contains("Background")){
                        registrarWrapper.R = true;
                    }
                    retryMode = 1;

                }
                else{
                    // A SecurityException is dropped unless its message ends with
                    // READ_DEVICE_CONFIG; that case keeps the growing delay.
                    if(throwable instanceof SecurityException && !errorMessage.endsWith("READ_DEVICE_CONFIG")){
                        retryMode = 3;
                    }
                }
            }
        }


        switch (retryMode) {
            case 1:


                v0_2.l(logger);
                logger.M.h(Y_2.N(appInstant.q().L()), Y_2.N(throwable.toString()), "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable");

                registrarWrapper.N = 1;
                // Add event back to Set
                registrarWrapper.c0().add(event);
                break;
            case 2:

                // Add event back to Set
                registrarWrapper.c0().add(event);


                // The retry delay doubles after each scheduled attempt: 1, 2, 4, 8 seconds. Once N
                // passes the configured limit, N resets to 1 and nothing is scheduled. The event
                // has already been put back in the set.
                if(((Integer)G_2.x0.a(null)).intValue() < registrarWrapper.N) {
                    registrarWrapper.N = 1;
                    v0_2.l(logger);
                    logger.M.h(Y_2.N(appInstant.q().L()), Y_2.N(throwable.toString()), "registerTriggerAsync failed. May try later. App ID, throwable");
                    return;
                }

                v0_2.l(logger);
                logger.M.i("registerTriggerAsync failed. App ID, delay in seconds, throwable", Y_2.N(appInstant.q().L()), Y_2.N(String.valueOf(registrarWrapper.N)), Y_2.N(throwable.toString()));

                int iterationNumber = registrarWrapper.N;
                if(registrarWrapper.O == null) {
                    registrarWrapper.O = new Q0_2(registrarWrapper, appInstant, 1);
                }

                // N is in seconds, so N=4 schedules the retry after 4000 ms. The scheduler is
                // created once and reused.
                registrarWrapper.O.b(((long)iterationNumber) * 1000);

                int iterationNumber2 = registrarWrapper.N;
                registrarWrapper.N = iterationNumber2 + iterationNumber2;  // doubling the delay
                break;
            case 3:
                // Log the error and persist the URI.
                v0_2.l(logger);
                logger.J.h(Y_2.N(appInstant.q().L()), throwable, "registerTriggerAsync failed. Dropping URI. App ID, Throwable");
                // The dropped event is persisted before N resets to 1 and d0() runs.
                persistUris();
                registrarWrapper.N = 1;
                registrarWrapper.d0();
                break;
            default:
        }
    }

    public void setPendingResult(sb ad) {
        b8.h_2.e("any", ad);
        BaseAdActivity activity = (BaseAdActivity) this.primary;
        activity.adLoadStarted = false;
        // If the host is going away, the method returns with adView unchanged. The load flag has
        // already been cleared.
        if (activity.getHostActivity().isFinishing() || activity.getHostActivity().isDestroyed() || activity.getHostActivity().isChangingConfigurations()) {
            return;
        }
        // Clear previous pending and set this one as current
        BannerManager bannerManager = ((BannerManager)this.secondary);
        TaskWrapper currentAd = ((TaskWrapper)bannerManager.pendingCallback);
        // The previous pending callback's flag is cleared before the reference is dropped, so it
        // does not stay marked as loading.
        if(currentAd != null) {
            currentAd.clearPendingFlag();   // Clear previous pending flag
        }
        bannerManager.pendingCallback = null;   // Clear pending reference

        activity.adView = ad;

    }

    public F0.i_2 removeCallback(K1.o0_2 holder,int flag) {
        v.i_2 records = (v.i_2)this.primary;
        // A PRE or POST value is returned only when that bit is set. A flag other than 4 or 8
        // throws only if its bit happens to be set; otherwise the method returns null.
        int index = records.d(holder);
        if(index >= 0) {
            K1.z0_2 info = (K1.z0_2)records.j(index);
            if(info != null) {
                if((info.a & flag) != 0) {
                    info.a = info.a & (~flag);
                    F0.i_2 result;
                    if (flag == 4) {
                        result = info.b;
                    } else if (flag == 8) {
                        result = info.c;
                    } else {
                        throw new IllegalArgumentException("Must provide flag PRE or POST");
                    }
                    // 12 is 4|8. When neither PRE nor POST remains, the record leaves the map and
                    // goes back to the pool. result was read before b and c are nulled, so the
                    // caller still gets the value.
                    if((info.a & 12) == 0) {
                        records.h(index);
                        info.a = 0;
                        info.b = null;
                        info.c = null;
                        K1.z0_2.d.f(info);
                    }

                    return result;
                }
            }
        }

        return null;
    }


    public void registerProvider(String key, S1.d_2 provider) {
        b8.h_2.e("provider", provider);
        T1.a_2 attacher = (T1.a_2) this.primary;
        synchronized(attacher.c) {
            // Registering a key twice throws instead of replacing the earlier provider.
            if(attacher.d.containsKey(key)) {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            } else {
                attacher.d.put(key, provider);
            }
        }
    }


    public void clearPreFlag(K1.o0_2 holder) {
        v.i_2 records=(v.i_2)this.primary;
        K1.z0_2 info=(K1.z0_2)records.get(holder);
        if(info == null){
            return;
        }
        // Only bit 1 is cleared; a holder with no record is ignored.
        info.a &= ~1;

    }


    @Override
    public String toString(){
        switch (this.type) {
            case 2:
                return "Pair{" + ((String)this.primary) + " " + ((String)(this.secondary)) + "}";
        }
        return super.toString();
    }

    public void removeEntry(K1.o0_2 holder) {
        v.g_2 entries = (v.g_2)this.secondary;
        // Mark the holder's slot as deleted
        int index;
        // Only the last matching slot is handled. It is marked with the deleted sentinel and the D
        // flag is set instead of compacting the array; an already-deleted slot is left as is.
        for(index = entries.l() - 1; index >= 0; --index) {
            if(holder == entries.m(index)) {
                Object[] values = entries.F;
                Object current = values[index];
                Object deleted = v.h_2.a;
                if(current != deleted) {
                    values[index] = deleted;
                    entries.D = true;
                }
                break;
            }
        }


        v.i_2 records=(v.i_2)this.primary;
        K1.z0_2 info=(K1.z0_2)records.remove(holder);
        // The removed record is cleared before going back to the pool so the pooled object holds
        // no references.
        if(info != null){
            info.a = 0;
            info.b = null;
            info.c = null;
            K1.z0_2.d.f(info);

        }
    }

    public void clearPendingFlag() {
        ((BaseAdActivity)this.primary).adLoadStarted = false;
    }

    public void enableSavedState() {
        T1.a_2 attacher = (T1.a_2) this.primary;
        // This is allowed only while h is set; after state has been saved it throws.
        if(attacher.h) {
            S1.a_2 timestamp = (S1.a_2)this.secondary;
            if(timestamp == null) {
                // The holder is created on first use and cached in secondary.
                timestamp = new S1.a_2(this);
                this.secondary = timestamp;
            }

            try {
                // The class must have a no-arg constructor before its name is recorded. The
                // LinkedHashSet keeps the names in insertion order without duplicates.
                androidx.lifecycle.t_2.class.getDeclaredConstructor(new Class[0]);
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException("Class " + androidx.lifecycle.t_2.class.getSimpleName() + " must have default constructor in order to be automatically recreated", e);
            }

            if(timestamp != null) {
                String s = androidx.lifecycle.t_2.class.getName();
                ((LinkedHashSet) timestamp.b).add(s);
            }

            return;
        } else {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
    }

    public void postResult(v0.Y_2 result) {
        Handler handler = (Handler)this.primary;
        // With no handler, nothing is posted and the result is dropped.
        if(handler != null) {
            handler.post(new A1.D_2(15, this, result));
        }

    }

    public void persistUris() {
        v0_2 appInstance = (v0_2)((f1_2)this.secondary).E;
        k0_2 storage = appInstance.H;
        v0_2.j(storage);
        SparseArray<Long> uris = storage.L();
        N1_2 event = (N1_2)this.primary;
        // An existing entry for the same F is overwritten. The map is then written as two parallel
        // arrays, where index i in both refers to the same entry, in SparseArray key order.
        uris.put(event.F, Long.valueOf(event.E));
        k0_2 storage2 = appInstance.H;
        v0_2.j(storage2);
        int[] sources = new int[uris.size()];
        long[] timestamps = new long[uris.size()];
        int index = 0;
        while(index < uris.size()) {
            sources[index] = uris.keyAt(index);
            timestamps[index] = (long)(((long)uris.valueAt(index)));
            ++index;
        }

        Bundle bundle = new Bundle();
        bundle.putIntArray("uriSources", sources);
        bundle.putLongArray("uriTimestamps", timestamps);
        storage2.R.m(bundle);
    }

    public O5.b_2 buildConsentRequest(Activity ac, R0.e_2 request) {
        try {
            Application app=((Application)(this.primary));
            ArrayList consentRequestParamsBuilder = new ArrayList();
            Context context = app.getApplicationContext();
            boolean isDebug = !v4.s_2.c() && !consentRequestParamsBuilder.contains(v4.s_2.a(context)) ? false : true;
            O5.b_2 binding = new O5.b_2(0);

            binding.e = Collections.EMPTY_MAP;
            binding.i = Collections.EMPTY_LIST;
            String getApplicationId = null;

            if(TextUtils.isEmpty(getApplicationId)) {
                String applicationId = null;
                Bundle meta=null;
                try {
                    meta = app.getPackageManager().getApplicationInfo(app.getPackageName(), 128).metaData;
                }
                catch (PackageManager.NameNotFoundException e) {
                    meta=null;
                }
                if(Objects.isNull(meta)) {
                    applicationId = null;
                }else {
                    applicationId = meta.getString("com.google.android.gms.ads.APPLICATION_ID"); // getting from metadata
                }

                if(!TextUtils.isEmpty(applicationId)) {
                    getApplicationId=applicationId;
                }else {
                    // Without the APPLICATION_ID meta-data the request cannot be built, so this
                    // throws instead of sending an empty id.
                    throw new zzg(3, "The UMP SDK requires a valid application ID in your AndroidManifest.xml through a com.google.android.gms.ads.APPLICATION_ID meta-data tag.\nExample AndroidManifest:\n    <meta-data\n        android:name=\"com.google.android.gms.ads.APPLICATION_ID\"\n        android:value=\"ca-app-pub-0000000000000000~0000000000\">");
                }

            }
            binding.a = getApplicationId;
            List<v4.p_2> features;
            ArrayList debugSettings;
            if(!isDebug) {
                features = Collections.EMPTY_LIST;
            }
            else {
                debugSettings = new ArrayList();
                features = debugSettings;
                debugSettings.add(v4.p_2.PREVIEWING_DEBUG_MESSAGES);
            }
            binding.i = features;
            binding.e = ((v4.f_2)this.secondary).a();

            binding.d = Boolean.valueOf(false);

            binding.c = Locale.getDefault().toLanguageTag();

            K.d_2 deviceInfo = new K.d_2(11, ((byte)0));
            deviceInfo.E = 1;
            deviceInfo.G_3 = Build.VERSION.SDK_INT;
            deviceInfo.F = Build.MODEL;
            deviceInfo.E = 2;

            binding.b = deviceInfo;
            Configuration cfg = app.getResources().getConfiguration();
            app.getResources().getConfiguration();
            Uc screenInfo = new Uc(18);
            List cutoutRects = Collections.EMPTY_LIST;
            screenInfo.H = cutoutRects;
            screenInfo.E = cfg.screenWidthDp;
            screenInfo.F = cfg.screenHeightDp;
            screenInfo.G = (double)(((double)app.getResources().getDisplayMetrics().density));
            // Display cutouts are read only on API 28 and above. A missing window, decor view,
            // insets or cutout leaves the rect list empty.
            boolean hasCutoutApi = Build.VERSION.SDK_INT>=28;
            if(hasCutoutApi) {
                Window window = ac.getWindow();
                View decorView = window == null ? null : window.getDecorView();
                WindowInsets insets = decorView == null ? null : decorView.getRootWindowInsets();
                DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
                if(cutout != null) {
                    Y2.c_2.u(cutout);

                    ArrayList rects = new ArrayList();
                    cutoutRects = rects;
                    Iterator rectIterator = cutout.getBoundingRects().iterator();
                    while(rectIterator.hasNext()) {
                        Rect rect = (Rect)rectIterator.next();
                        if(rect != null) {
                            v4.q_2 area = new v4.q_2();
                            // Field mapping: b=left, c=right, a=top, d=bottom. Null rects are
                            // skipped.
                            area.b = rect.left;
                            area.c = rect.right;
                            area.a = rect.top;
                            area.d = rect.bottom;
                            cutoutRects.add(area);
                        }
                    }
                }
            }

            screenInfo.H = cutoutRects;
            binding.f = screenInfo;



            PackageInfo packageInfo = null;
            try {
                packageInfo = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            }
            catch (PackageManager.NameNotFoundException e) {
                packageInfo = null;
            }

            androidx.lifecycle.p0_2 appBuilder = new androidx.lifecycle.p0_2(23,false);

            appBuilder.E = app.getPackageName();   // pkgName

            CharSequence label = app.getPackageManager().getApplicationLabel(app.getApplicationInfo());  // label
            appBuilder.F = label != null ? label.toString() : null;


            if(packageInfo != null) {
                // getLongVersionCode exists from API 28; older releases fall back to the int
                // versionCode.
                appBuilder.G = Long.toString(Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : ((long)packageInfo.versionCode));
            }

            binding.g = appBuilder;

            binding.h = new R0.q_2(27);
            return binding;
        } catch (Throwable thrown) {
            // Checked exceptions from this block leave the method unchanged, without being
            // declared or wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The order is swapped: obj1 is stored in secondary and obj2 in primary.
     */
    public TaskWrapper(int type,Object obj1, Object obj2) {
        this.type=type;
        this.primary=obj2;
        this.secondary=obj1;
    }


    public TaskWrapper(int type, Object data, boolean flag){
        this.type=type;
        this.primary=data;
    }

    public TaskWrapper(int type, boolean flag){
        this.type=type;

    }
    public TaskWrapper(Context ctx) {
        this.type=1;
        e4.f_2 taskRunner = e4.f_2.b;
        this.primary=new r4.g_2(ctx, taskRunner);
        r4.e_2 wrapperStorage;
        // One shared r4.e_2 is created under the class lock and built from the application
        // context, so a short-lived context is not kept.
        synchronized (r4.e_2.class) {
            if(r4.e_2.H == null) {
                r4.e_2.H = new r4.e_2(ctx.getApplicationContext());
            }

            wrapperStorage = r4.e_2.H;
        }

        this.secondary=(wrapperStorage);
    }

    public TaskWrapper(Object obj1, Object obj2,int type,boolean flag){
        this.type=type;
        this.primary=obj1;
        this.secondary=obj2;
    }

    public TaskWrapper(IBinder binder) throws RemoteException {
        this.type=13;
        String descriptor = binder.getInterfaceDescriptor();
        // Exactly one of primary or secondary is set, depending on the descriptor; any other
        // descriptor throws RemoteException.
        if(Objects.equals(descriptor, "android.os.IMessenger")) {
            this.primary=(new Messenger(binder));
            this.secondary=null;
        }
        else if(Objects.equals(descriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            this.secondary=(new d4.g_2(binder));
            this.primary=null;
        }
        else {
            Log.w("MessengerIpcClient", "Invalid interface descriptor: " + String.valueOf(descriptor));
            throw new RemoteException();
        }
    }

    public TaskWrapper(final int type_){
        this.type=type_;
        switch (type_){
            case 15: // sparse array
                e4.e_2 device = e4.e_2.d;
                this.primary=(new SparseIntArray());
                this.secondary=(device);
                break;
            default:
                this.primary=(new v.i_2(0));
                this.secondary=(new v.g_2());
        }
    }

    public TaskWrapper(Animator animator){
        this.type=16;
        this.primary=null;
        AnimatorSet set=new AnimatorSet();
        this.secondary=(set);
        set.play(animator);
    }
    public TaskWrapper(x1.u_2 extractor){
        this.type=20;
        this.secondary=(extractor);
        // A fresh 4-byte array, matching the 4 bytes copied per entry in d().
        this.primary=(new R0.M_2(new byte[4],4, 5, ((byte)0)));
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is unchecked, so T is inferred as RuntimeException at the call site and any
        // throwable passes through. The return type lets callers write throw.
        throw (T) thrown;
    }
}
