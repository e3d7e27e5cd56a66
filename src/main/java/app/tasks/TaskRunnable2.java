/*
 * Bundles several unrelated background tasks into one Runnable: a constructor records an integer
 * kind and up to three untyped operands, and run() switches on kind, casts those operands and
 * performs one task. The tasks feed events, attributes and upload outcomes into a measurement
 * engine, look up an app instance id after a consent check, forward ad and signal requests, pace
 * crash report sends, toggle constraint proxy receivers, dispatch consent-form actions and build a
 * consent form. Each kind expects particular types in particular slots, so the constructor used
 * and the kind value must match the casts in that case. Any throwable raised inside run() leaves
 * it unchanged through rethrow.
 */
package app.tasks;

import android.animation.ValueAnimator;
import android.app.Service;
import android.app.job.JobParameters;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.lifecycle.DialogUtils;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import com.google.android.gms.internal.ads.Be;
import com.google.android.gms.internal.ads.Mb;
import com.google.android.gms.internal.ads.U9;
import com.google.android.gms.internal.ads.gl;
import com.google.android.gms.internal.measurement.D_2;
import com.google.android.gms.internal.measurement.L_2;
import com.google.android.gms.internal.measurement.b_2;
import com.google.android.gms.internal.measurement.y1_2;
import com.google.android.gms.internal.measurement.zzd;

import actions.CallbackTask;
import adcallbacks.AdCallback;
import adcallbacks.LoadCallback;
import adrequests.RequestParams;
import ads.AdRequestInfo;
import ads.ComponentProvider;
import ads.RequestDetails;
import adservices.AdServices;
import adsignals.CachedSignal;
import adsignals.SignalCache;
import adsignals.SignalCallback;
import adsignals.SignalRequest;
import async.ResultConsumer;
import async.ResultProducer;
import bindings.ProviderPair;
import builders.FormBuilder;
import checks.Checks;
import clock.WallClock;
import common.CrashReport;
import common.EventForwarder;
import dispatch.ActionCall;
import dispatch.Dispatcher;
import factories.InstanceFactory;
import handlers.ResultHandler;
import listeners.LatchListener;
import messaging.DirectExecutor;
import messaging.MessageEnvelope;
import messaging.MessengerClient;
import messaging.OutgoingRequest;
import payloads.Payload;
import providers.LazyProvider;
import queries.QueryCallback;
import reporting.ReportQueue;
import results.LoadResult;
import runnables.HandlerTask;
import signals.SignalQuery;
import support.BundleBuilder;
import support.ViewStateInfo;
import tasks.AsyncResult;
import tasks.CompletionSource;
import v4.ActionHandler;
import v4.CachedProvider;
import v4.ConsentForm;
import v4.ConsentModule;
import v4.ExecutorSource;
import v4.FormFactory;
import v4.FormLoader;
import v4.FormResources;
import v4.MainThread;
import viewsupport.ViewAnimationHost;
import viewsupport.ViewCompatHelper;
import workutil.ComponentToggler;
import worklog.WorkLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunnable2 implements Runnable {
    // Selects which task run() performs.
    public final int kind;
    /**
     * First operand. Types are not checked when stored; run() casts each slot for the current
     * kind, so a wrong type shows up only when the task runs, as a ClassCastException.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Stores each operand in the slot of the same name, so callers must pass them in the order the
     * case for kind casts them.
     */
    public TaskRunnable2(Object primary, Object secondary, Object tertiary, int kind, boolean flag) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Selects kind 13 with no operands set; before run() the caller must assign primary a
     * ResultProducer, secondary a ResultConsumer and tertiary a Handler, or the casts in that case
     * fail.
     */
    public TaskRunnable2() {
        this.kind = 13;
    }

    /**
     * Rotates the arguments: the second becomes primary, the third secondary and the first
     * tertiary, so passing (a, b, c) yields primary b, secondary c, tertiary a.
     */
    public TaskRunnable2(Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = secondary;
        this.secondary = tertiary;
        this.tertiary = primary;
    }

    /**
     * Overload picked when the second argument is statically an AppInfo; it keeps that argument in
     * secondary and swaps the outer two, so (a, info, c) yields primary c, secondary info,
     * tertiary a.
     */
    public TaskRunnable2(Object primary, AppInfo secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.tertiary = primary;
        this.secondary = secondary;
        this.primary = tertiary;
    }

    /**
     * Sets up kind 5: the reference is both where the instance id lands and the monitor that case
     * notifies, and the connector is required non-null because that case dereferences it inside
     * the lock.
     */
    public TaskRunnable2(ServiceConnector connector, AtomicReference reference, AppInfo appInfo) {
        this.kind = 5;
        this.primary = reference;
        this.secondary = appInfo;
        Objects.requireNonNull(connector);
        this.tertiary = connector;
    }

    /**
     * Sets up kind 14: run() applies the state to the view and then starts the animator.
     */
    public TaskRunnable2(View view, ViewAnimationHost host, ViewStateInfo state, ValueAnimator valueAnimator) {
        this.kind = 14;
        this.primary = view;
        this.secondary = state;
        this.tertiary = valueAnimator;
    }

    /**
     * Used by kind 17: builds a fresh parameter map from the client's existing entries, adds the
     * action and every extra pair whose key and value are both non-empty, then passes the map to
     * client.b with false. A later pair with the same key overwrites an earlier one, and a pair
     * keyed "action" overwrites the action added first.
     */
    private final void sendWithParams() {
        gl client = (gl) this.primary;
        String action = (String) this.secondary;
        Pair[] extraParams = (Pair[]) this.tertiary;
        // Calling getClass() here only forces a NullPointerException on a null client before any
        // map work is done.
        client.getClass();
        // The entries of client.a are copied into a new map, so the puts below never alter client.a.
        // ConcurrentHashMap rejects null keys and values, and the isEmpty checks keep nulls out.
        ConcurrentHashMap paramMap = new ConcurrentHashMap(client.a);
        // The literal key is never empty, so "action" is added exactly when action is non-empty.
        if (!TextUtils.isEmpty("action") && !TextUtils.isEmpty(action)) {
            paramMap.put("action", action);
        }
        // Every element must be a Pair whose first and second are Strings, or the casts below
        // throw.
        for (int i = 0; i < extraParams.length; i++) {
            Pair pair = extraParams[i];
            String key = (String) pair.first;
            String value = (String) pair.second;
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                paramMap.put(key, value);
            }
        }
        client.b(paramMap, false);
    }

    /**
     * Used by kind 19: when the intent carries a message id, sends a request with that id, the
     * product id when present and a supports_message_handled flag through the shared messenger
     * client; without an id the result comes from y1_2.i(null). In both cases the latch from
     * tertiary is handed to a LatchListener attached to the result on the direct executor.
     */
    private final void handleMessageReceipt() {
        MessageEnvelope envelope = (MessageEnvelope) this.secondary;
        Intent intent = envelope.intent;
        String messageId = intent.getStringExtra("google.message_id");
        // The id is read from "google.message_id" and falls back to "message_id" only when the
        // first extra is absent; an empty first value is not replaced and counts as missing.
        boolean empty = TextUtils.isEmpty(messageId == null ? intent.getStringExtra("message_id") : messageId);
        Integer num = null;
        AsyncResult result;
        if (empty) {
            result = y1_2.i(null);
        } else {
            Bundle bundle = new Bundle();
            Intent intent1 = envelope.intent;
            String messageId1 = intent1.getStringExtra("google.message_id");
            bundle.putString("google.message_id", messageId1 == null ? intent1.getStringExtra("message_id") : messageId1);
            Intent intent2 = envelope.intent;
            if (intent2.hasExtra("google.product_id")) {
                // The product id is read only when the extra exists, so the 0 default never
                // reaches the bundle.
                num = Integer.valueOf(intent2.getIntExtra("google.product_id", 0));
            }
            if (num != null) {
                bundle.putInt("google.product_id", num.intValue());
            }
            Context context = (Context) this.primary;
            bundle.putBoolean("supports_message_handled", true);
            MessengerClient client = MessengerClient.getInstance(context);
            int requestId;
            // The request id is taken and incremented under the client's lock, so concurrent
            // senders on the same instance get distinct ids.
            synchronized (client) {
                requestId = client.nextRequestId++;
            }
            result = client.send(new OutgoingRequest(requestId, 2, bundle, 0));
        }
        CountDownLatch latch = (CountDownLatch) this.tertiary;
        result.addListener(DirectExecutor.instance, new LatchListener(28, latch));
    }

    /**
     * Used by kind 20 on a broadcast's pending result: reads four boolean extras, each false when
     * missing, logs them, then enables or disables the matching proxy receiver class, one call per
     * proxy.
     */
    private final void updateProxyStates() {
        BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.tertiary;
        Context context = (Context) this.secondary;
        Intent intent = (Intent) this.primary;
        try {
            boolean batteryNotLow = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
            boolean batteryCharging = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
            boolean storageNotLow = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
            boolean networkState = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
            String message = "Updating proxies: (BatteryNotLowProxy (" + batteryNotLow + "), BatteryChargingProxy (" + batteryCharging + "), StorageNotLowProxy (" + storageNotLow + "), NetworkStateProxy (" + networkState + "), ";
            WorkLogger.get().debug(ConstraintProxyUpdateReceiver.a, message);
            ComponentToggler.setEnabled(context, ConstraintProxy$BatteryNotLowProxy.class, batteryNotLow);
            ComponentToggler.setEnabled(context, ConstraintProxy$BatteryChargingProxy.class, batteryCharging);
            ComponentToggler.setEnabled(context, ConstraintProxy$StorageNotLowProxy.class, storageNotLow);
            ComponentToggler.setEnabled(context, ConstraintProxy$NetworkStateProxy.class, networkState);
        } finally {
            // finish() sits in finally so the pending broadcast result is released even when
            // logging or a component toggle throws.
            pendingResult.finish();
        }
    }

    /**
     * Used by kind 21: lowercases the action name, parses the optional JSON arguments, then offers
     * the action to each handler in array order, running each call on that handler's own executor.
     * The first handler whose call returns true ends the search; a handler whose call throws or
     * whose wait is interrupted is logged and the next one is tried.
     */
    private final void runActions() {
        String actionName = (String) this.primary;
        // A null or empty name is rejected before anything is parsed or dispatched.
        if (TextUtils.isEmpty(actionName)) {
            Log.d("UserMessagingPlatform", "Error on action: empty action name");
            return;
        }
        String args = (String) this.secondary;
        // toLowerCase() uses the default locale, so an action sent as "Dismiss" reaches handlers
        // as "dismiss".
        String action = actionName.toLowerCase();
        JSONObject argsJson;
        // Null or empty args become an empty object so handlers always get a JSONObject; malformed
        // JSON logs the raw text and stops without calling any handler.
        if (TextUtils.isEmpty(args)) {
            argsJson = new JSONObject();
        } else {
            try {
                argsJson = new JSONObject(args);
            } catch (JSONException unused) {
                Log.d("UserMessagingPlatform", "Action[" + action + "]: failed to parse args: " + args);
                return;
            }
        }
        ActionHandler[] handlers = (ActionHandler[]) this.tertiary;
        Log.d("UserMessagingPlatform", "Action[" + action + "]: " + argsJson.toString());
        for (int i = 0; i < handlers.length; i++) {
            ActionHandler handler = handlers[i];
            FutureTask futureTask = new FutureTask(new ActionCall(handler, action, argsJson, 7));
            // Each call is queued on the handler's executor, and the get() below blocks this
            // thread until it finishes, so handlers are tried one after another, never in
            // parallel.
            handler.executor().execute(futureTask);
            try {
                if (((Boolean) futureTask.get()).booleanValue()) {
                    return;
                }
            } catch (ExecutionException e) {
                // getCause() logs the handler's own exception rather than the ExecutionException
                // wrapper.
                Log.d("UserMessagingPlatform", "Failed to run Action[" + action + "]: ", e.getCause());
            } catch (InterruptedException e) {
                Log.d("UserMessagingPlatform", "Thread interrupted for Action[" + action + "]: ", e);
            }
        }
    }

    /**
     * Casts the operands according to kind and performs that task; kinds 0 to 21 have their own
     * branches and any other value, negative or above 21, takes the default branch.
     */
    @Override
    public final void run() {
        // The whole switch is wrapped so any Throwable, checked or not, leaves through rethrow
        // unchanged.
        try {
            switch (this.kind) {
                // Kind 0: applies a conditional property for the app after prepare(); a null
                // attribute value clears the property, any other value sets it.
                case 0: {
                    AppInfo appInfo = (AppInfo) this.secondary;
                    EngineBinder binder = (EngineBinder) this.tertiary;
                    MeasurementEngine engine = binder.engine;
                    engine.prepare();
                    ConditionalProperty property = (ConditionalProperty) this.primary;
                    if (property.attribute.getValue() == null) {
                        engine.clearConditionalProperty(property, appInfo);
                    } else {
                        engine.setConditionalProperty(property, appInfo);
                    }
                    return;
                }
                // Kind 1: logs an event for the app. A "_cmp" event with a non-empty parameter
                // bundle whose "_cis" source is "referrer broadcast" or "referrer API" is first
                // rebuilt as "_cmpx", keeping params, origin and timestamp. When an EES object is
                // cached for the app id it sees the event first and may edit it or add more
                // events; otherwise the event goes straight to processEvent.
                case 1: {
                    Event event = (Event) this.primary;
                    AppInfo appInfo = (AppInfo) this.secondary;
                    EngineBinder binder = (EngineBinder) this.tertiary;
                    binder.getClass();
                    MeasurementEngine engine = binder.engine;
                    if ("_cmp".equals(event.name)) {
                        EventParams params = event.params;
                        if (params != null) {
                            BaseBundle bundle = params.bundle;
                            if (bundle.size() != 0) {
                                String source = bundle.getString("_cis");
                                if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                                    engine.logger().debug.logValue("Event has been filtered ", event.toString());
                                    event = new Event("_cmpx", params, event.origin, event.timestamp);
                                }
                            }
                        }
                    }
                    String eventName = event.name;
                    ConfigStore configStore = engine.configStore;
                    EventConverter converter = engine.converter;
                    MeasurementEngine.checkInitialized(configStore);
                    String appId = appInfo.appId;
                    D_2 ees;
                    // An empty app id skips the cache lookup, so such events take the "EES not
                    // loaded" branch below.
                    if (TextUtils.isEmpty(appId)) {
                        ees = null;
                    } else {
                        ees = (D_2) configStore.eesCache.lookup(appId);
                    }
                    if (ees != null) {
                        DialogUtils eesState;
                        // Breaking out of this block happens only when ees.a returns true; a false
                        // return or a zzd exception falls through to the lines that log, process
                        // the original event unchanged and return.
                        eesApplied: {
                            try {
                                eesState = ees.c;
                                MeasurementEngine.checkInitialized(converter);
                                HashMap eventParams = EventConverter.toMap(event.params.toBundle(), true);
                                // The name is looked up in the custom and standard name tables;
                                // when map returns null the original name is used as is.
                                String mappedName = EventNames.map(eventName, EventNames.customNames, EventNames.standardNames);
                                String eesName = mappedName == null ? eventName : mappedName;
                                if (ees.a(new b_2(eesName, event.timestamp, eventParams))) {
                                    break eesApplied;
                                }
                            } catch (zzd e) {
                                engine.logger().error.logPair(appInfo.reportedAppId, eventName, "EES error. appId, eventName");
                            }
                            engine.logger().verbose.logValue("EES was not applied to event", eventName);
                            engine.prepare();
                            engine.processEvent(event, appInfo);
                            return;
                        }
                        // When eesState.F is not equal to eesState.E, an event converted from F is
                        // processed in place of the original; otherwise the original is processed.
                        // Exactly one of the two is processed before any extra events.
                        if (!((b_2) eesState.F).equals((b_2) eesState.E)) {
                            engine.logger().verbose.logValue("EES edited event", eventName);
                            MeasurementEngine.checkInitialized(converter);
                            Event edited = EventConverter.toEvent((b_2) eesState.F);
                            engine.prepare();
                            engine.processEvent(edited, appInfo);
                        } else {
                            engine.prepare();
                            engine.processEvent(event, appInfo);
                        }
                        // Each b_2 in eesState.G is converted and processed as an additional
                        // event, in list order, after the main event.
                        if (!((ArrayList) eesState.G).isEmpty()) {
                            ArrayList created = (ArrayList) eesState.G;
                            int size = created.size();
                            int index = 0;
                            while (index < size) {
                                Object item = created.get(index);
                                index++;
                                b_2 createdEvent = (b_2) item;
                                engine.logger().verbose.logValue("EES logging created event", createdEvent.a);
                                MeasurementEngine.checkInitialized(converter);
                                Event converted = EventConverter.toEvent(createdEvent);
                                engine.prepare();
                                engine.processEvent(converted, appInfo);
                            }
                        }
                    } else {
                        engine.logger().verbose.logValue("EES not loaded for", appInfo.appId);
                        engine.prepare();
                        engine.processEvent(event, appInfo);
                    }
                    return;
                }
                // Kind 2: passes the event with the string from secondary to processEventFor,
                // after prepare().
                case 2: {
                    EngineBinder binder = (EngineBinder) this.tertiary;
                    binder.engine.prepare();
                    binder.engine.processEventFor((Event) this.primary, (String) this.secondary);
                    return;
                }
                // Kind 3: same rule as kind 0 for a user attribute: a null value clears it by name
                // only, any other value sets the whole attribute.
                case 3: {
                    AppInfo appInfo = (AppInfo) this.secondary;
                    EngineBinder binder = (EngineBinder) this.tertiary;
                    MeasurementEngine engine = binder.engine;
                    engine.prepare();
                    UserAttribute attribute = (UserAttribute) this.primary;
                    if (attribute.getValue() == null) {
                        engine.clearUserAttribute(attribute.name, appInfo);
                    } else {
                        engine.setUserAttribute(attribute, appInfo);
                    }
                    return;
                }
                // Kind 4: records the outcome of a client-side batch upload. The queued batch is
                // loaded by rowId; if found, status 1 deletes it, clears any backoff for its
                // destination and updates a linked signal row, while any other status raises its
                // retry count, with status 3 also starting or extending backoff for the
                // destination.
                case 4: {
                    EngineBinder binder = (EngineBinder) this.tertiary;
                    AppInfo appInfo = (AppInfo) this.secondary;
                    UploadResult uploadResult = (UploadResult) this.primary;
                    MeasurementEngine engine = binder.engine;
                    engine.prepare();
                    String appId = appInfo.appId;
                    Checks.notEmpty(appId);
                    HashMap backoffs = engine.backoffByDestination;
                    engine.worker().checkOnWorkerThread();
                    engine.ensureStarted();
                    MeasurementStore store = engine.store;
                    MeasurementEngine.checkInitialized(store);
                    long rowId = uploadResult.rowId;
                    long signalRowId = uploadResult.signalRowId;
                    store.assertWorkerThread();
                    store.assertInitialized();
                    Cursor cursor = null;
                    QueuedBatch batch = null;
                    try {
                        // One row at most is fetched by rowId; columns are read back by position,
                        // so the projection order must match the indexes below, from 0 for rowId
                        // to 9 for last_upload_timestamp.
                        cursor = store.database().query("upload_queue",
                                new String[]{"rowId", "app_id", "measurement_batch", "upload_uri",
                                "upload_headers", "upload_type", "retry_count",
                                "creation_timestamp", "associated_row_id", "last_upload_timestamp"},
                                "rowId=?", new String[]{String.valueOf(rowId)}, null, null, null, "1");
                        if (cursor.moveToFirst()) {
                            String batchAppId = cursor.getString(1);
                            Checks.notEmpty(batchAppId);
                            byte[] blob = cursor.getBlob(2);
                            String uploadUri = cursor.getString(3);
                            String uploadHeaders = cursor.getString(4);
                            int uploadType = cursor.getInt(5);
                            int retryCount = cursor.getInt(6);
                            long creationTimestamp = cursor.getLong(7);
                            long associatedRowId = cursor.getLong(8);
                            long lastUploadTimestamp = cursor.getLong(9);
                            batch = store.toQueuedBatch(batchAppId, rowId, blob, uploadUri, uploadHeaders, uploadType,
                                    retryCount, creationTimestamp, associatedRowId, lastUploadTimestamp);
                        }
                    } catch (SQLiteException e) {
                        Logger logger = ((AnalyticsRuntime) store.runtime).logger;
                        AnalyticsRuntime.checkLogger(logger);
                        logger.error.logPair(rowId, e, "Error to querying MeasurementBatch from upload_queue. rowId");
                    } finally {
                        // The cursor is closed whether the row was found, missing or the query
                        // failed.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    if (batch == null) {
                        engine.logger().warning.logPair(appId, rowId, "[sgtm] Queued batch doesn't exist. appId, rowId");
                    } else {
                        String destination = batch.destination;
                        int status = uploadResult.status;
                        if (status == 1) {
                            if (backoffs.containsKey(destination)) {
                                backoffs.remove(destination);
                            }
                            MeasurementStore deleteStore = engine.store;
                            MeasurementEngine.checkInitialized(deleteStore);
                            Long boxedRowId = rowId;
                            deleteStore.deleteQueuedBatch(boxedRowId);
                            engine.logger().verbose.logPair(appId, boxedRowId,
                                    "[sgtm] queued batch deleted after successful client upload. appId, rowId");
                            // Only a positive signalRowId names a linked row; zero or a negative
                            // value skips both the update and upload scheduling.
                            if (signalRowId > 0L) {
                                MeasurementStore signalStore = engine.store;
                                MeasurementEngine.checkInitialized(signalStore);
                                AnalyticsRuntime runtime = (AnalyticsRuntime) signalStore.runtime;
                                signalStore.assertWorkerThread();
                                signalStore.assertInitialized();
                                Long boxedSignalRowId = signalRowId;
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("upload_type", Integer.valueOf(1));
                                WallClock wallClock = runtime.clock;
                                Logger logger = runtime.logger;
                                wallClock.getClass();
                                // The clock is only null-checked; the new timestamp comes directly
                                // from System.currentTimeMillis().
                                contentValues.put("creation_timestamp", Long.valueOf(System.currentTimeMillis()));
                                try {
                                    // The update matches on row id, app id and an upload_type of
                                    // 4, rewrites upload_type to 1 and stamps the time. Anything
                                    // other than one changed row only logs a warning, while a
                                    // database error is logged and rethrown, which skips
                                    // scheduling the upload.
                                    if (signalStore.database().update("upload_queue", contentValues,
                                            "rowid=? AND app_id=? AND upload_type=?",
                                            new String[]{String.valueOf(signalRowId), appId, String.valueOf(4)}) != 1L) {
                                        AnalyticsRuntime.checkLogger(logger);
                                        logger.warning.logPair(appId, boxedSignalRowId, "Google Signal pending batch not updated. appId, rowId");
                                    }
                                } catch (SQLiteException e) {
                                    AnalyticsRuntime.checkLogger(logger);
                                    logger.error.logTriple("Failed to update google Signal pending batch. appid, rowId", appId, signalRowId, e);
                                    throw e;
                                }
                                engine.logger().verbose.logPair(appId, signalRowId, "[sgtm] queued Google Signal batch updated. appId, signalRowId");
                                engine.scheduleUpload(appId);
                            }
                        } else {
                            // The first status-3 result for a destination creates a Backoff; each
                            // later one increments attempts and recomputes nextRetryAt. The log
                            // shows whole seconds left by integer division, e.g. 90500 ms
                            // remaining logs 90.
                            if (status == 3) {
                                Backoff backoff = (Backoff) backoffs.get(destination);
                                if (backoff == null) {
                                    backoff = new Backoff(engine);
                                    backoffs.put(destination, backoff);
                                } else {
                                    backoff.attempts++;
                                    backoff.nextRetryAt = backoff.computeNextRetry();
                                }
                                engine.clock().getClass();
                                long currentTimeMillis = System.currentTimeMillis();
                                long remaining = backoff.nextRetryAt - currentTimeMillis;
                                engine.logger().verbose.logTriple(
                                        "[sgtm] Putting sGTM server in backoff mode. appId, destination, nextRetryInSeconds",
                                        appId, destination, remaining / 1000L);
                            }
                            // Every status other than 1, including 3, increases the batch's retry
                            // count, looked up by the upload result's row id.
                            MeasurementStore retryStore = engine.store;
                            MeasurementEngine.checkInitialized(retryStore);
                            Long boxedRowId = uploadResult.rowId;
                            retryStore.incrementRetryCount(boxedRowId);
                            engine.logger().verbose.logPair(appId, boxedRowId,
                                    "[sgtm] increased batch retry count after failed client upload. appId, rowId");
                        }
                    }
                    return;
                }
                // Kind 5: looks up the app instance id into the shared reference while holding its
                // monitor, then notifies so a thread waiting on that reference can read it.
                // Without analytics storage consent the cached ids and the reference are cleared;
                // with consent but no bound service only an error is logged and the reference
                // keeps its previous value.
                case 5: {
                    AtomicReference atomicReference = (AtomicReference) this.primary;
                    synchronized (atomicReference) {
                        try {
                            try {
                                // Keeps the RemoteException handler valid for the compiler.
                                if (false) {
                                    throw (RemoteException) null;
                                }
                                ServiceConnector connector = (ServiceConnector) this.tertiary;
                                AnalyticsRuntime runtime = (AnalyticsRuntime) connector.runtime;
                                Preferences preferences = runtime.preferences;
                                AnalyticsRuntime.checkComponent(preferences);
                                if (preferences.consentState().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                                    MeasurementService service = connector.service;
                                    if (service == null) {
                                        Logger logger = runtime.logger;
                                        AnalyticsRuntime.checkLogger(logger);
                                        logger.error.log("Failed to get app instance id");
                                    } else {
                                        // The id is copied to the identity tracker and preferences
                                        // only when non-null, and markActive runs after every
                                        // completed service call, even one that returned null.
                                        atomicReference.set(service.getAppInstanceId((AppInfo) this.secondary));
                                        String instanceId = (String) atomicReference.get();
                                        if (instanceId != null) {
                                            IdentityTracker identity = ((AnalyticsRuntime) connector.runtime).identity;
                                            AnalyticsRuntime.checkTracker(identity);
                                            identity.instanceId.set(instanceId);
                                            Preferences current = runtime.preferences;
                                            AnalyticsRuntime.checkComponent(current);
                                            current.instanceId.store(instanceId);
                                        }
                                        connector.markActive();
                                    }
                                } else {
                                    Logger logger = runtime.logger;
                                    AnalyticsRuntime.checkLogger(logger);
                                    logger.info.log("Analytics storage consent denied; will not get app instance id");
                                    IdentityTracker identity = ((AnalyticsRuntime) connector.runtime).identity;
                                    AnalyticsRuntime.checkTracker(identity);
                                    identity.instanceId.set(null);
                                    Preferences current = runtime.preferences;
                                    AnalyticsRuntime.checkComponent(current);
                                    current.instanceId.store(null);
                                    atomicReference.set(null);
                                }
                            } catch (RemoteException e) {
                                Logger logger = ((AnalyticsRuntime) ((ServiceConnector) this.tertiary).runtime).logger;
                                AnalyticsRuntime.checkLogger(logger);
                                logger.error.logValue("Failed to get app instance id", e);
                            }
                        } catch (Throwable th) {
                            ((AtomicReference) this.primary).notify();
                            throw th;
                        }
                        atomicReference.notify();
                    }
                    return;
                }
                // Kind 6: same lookup as kind 5, but the result is sent to the receiver through
                // the dispatcher instead of a shared reference. The id stays null when consent is
                // denied, no service is bound or the remote call fails, and the receiver then gets
                // null.
                case 6: {
                    L_2 receiver = (L_2) this.primary;
                    ServiceConnector connector = (ServiceConnector) this.tertiary;
                    String instanceId = null;
                    try {
                        try {
                            // Keeps the RemoteException handler valid for the compiler.
                            if (false) {
                                throw (RemoteException) null;
                            }
                            AnalyticsRuntime runtime = (AnalyticsRuntime) connector.runtime;
                            Preferences preferences = runtime.preferences;
                            Logger logger = runtime.logger;
                            AnalyticsRuntime.checkComponent(preferences);
                            if (!preferences.consentState().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                                AnalyticsRuntime.checkLogger(logger);
                                logger.info.log("Analytics storage consent denied; will not get app instance id");
                                IdentityTracker identity = runtime.identity;
                                AnalyticsRuntime.checkTracker(identity);
                                identity.instanceId.set(null);
                                AnalyticsRuntime.checkComponent(preferences);
                                preferences.instanceId.store(null);
                            } else {
                                MeasurementService service = connector.service;
                                if (service != null) {
                                    instanceId = service.getAppInstanceId((AppInfo) this.secondary);
                                    if (instanceId != null) {
                                        IdentityTracker identity = runtime.identity;
                                        AnalyticsRuntime.checkTracker(identity);
                                        identity.instanceId.set(instanceId);
                                        AnalyticsRuntime.checkComponent(preferences);
                                        preferences.instanceId.store(instanceId);
                                    }
                                    connector.markActive();
                                } else {
                                    AnalyticsRuntime.checkLogger(logger);
                                    logger.error.log("Failed to get app instance id");
                                }
                            }
                        } catch (RemoteException e) {
                            Logger logger = ((AnalyticsRuntime) connector.runtime).logger;
                            AnalyticsRuntime.checkLogger(logger);
                            logger.error.logValue("Failed to get app instance id", e);
                        }
                    } catch (Throwable th) {
                        // sendString runs on the throwing path as well as the normal one, so the
                        // receiver gets a reply even when an unexpected error escapes.
                        ResultDispatcher dispatcher = ((AnalyticsRuntime) connector.runtime).dispatcher;
                        AnalyticsRuntime.checkComponent(dispatcher);
                        dispatcher.sendString(instanceId, receiver);
                        throw th;
                    }
                    ResultDispatcher dispatcher = ((AnalyticsRuntime) connector.runtime).dispatcher;
                    AnalyticsRuntime.checkComponent(dispatcher);
                    dispatcher.sendString(instanceId, receiver);
                    return;
                }
                // Kind 7: forwards an upload result to the bound service; with no service bound
                // the result is dropped with an error log, and a RemoteException is logged with
                // the batch row id.
                case 7: {
                    ServiceConnector connector = (ServiceConnector) this.primary;
                    AppInfo appInfo = (AppInfo) this.secondary;
                    UploadResult uploadResult = (UploadResult) this.tertiary;
                    AnalyticsRuntime runtime = (AnalyticsRuntime) connector.runtime;
                    MeasurementService service = connector.service;
                    if (service == null) {
                        Logger logger = runtime.logger;
                        AnalyticsRuntime.checkLogger(logger);
                        logger.error.log("[sgtm] Discarding data. Failed to update batch upload status.");
                    } else {
                        try {
                            // Keeps the RemoteException handler valid for the compiler.
                            if (false) {
                                throw (RemoteException) null;
                            }
                            service.updateUploadStatus(appInfo, uploadResult);
                            connector.markActive();
                        } catch (RemoteException e) {
                            Logger logger = runtime.logger;
                            AnalyticsRuntime.checkLogger(logger);
                            logger.error.logPair(uploadResult.rowId, e, "[sgtm] Failed to update batch upload status, rowId, exception");
                        }
                    }
                    return;
                }
                // Kind 8: logs that the last upload request was processed, then passes the job
                // parameters to finishJob on the service held by the query.
                case 8: {
                    SignalQuery query = (SignalQuery) this.primary;
                    Logger logger = (Logger) this.secondary;
                    JobParameters jobParameters = (JobParameters) this.tertiary;
                    logger.verbose.log("AppMeasurementJobService processed last upload request.");
                    ((JobHost) (Service) query.service).finishJob(jobParameters);
                    return;
                }
                // Kind 9: hands the payload and result handler to the dispatcher on whichever
                // thread runs this task.
                case 9:
                    ((Dispatcher) this.primary).handlePayload((Payload) this.secondary, (ResultHandler) this.tertiary);
                    return;
                // Kind 10: hands the ad request and callback to the dispatcher on whichever thread
                // runs this task.
                case 10:
                    ((Dispatcher) this.primary).handleRequest((AdRequestInfo) this.secondary, (AdCallback) this.tertiary);
                    return;
                // Kind 11: passes the name and parameter map to target.u; when the forwarder has
                // no target the event is dropped without a log.
                case 11: {
                    EventForwarder forwarder = (EventForwarder) this.primary;
                    String name = (String) this.secondary;
                    HashMap params = (HashMap) this.tertiary;
                    U9 target = (Be) forwarder.target;
                    if (target != null) {
                        target.u(name, params);
                    }
                    return;
                }
                // Kind 12: sends the report, resets the rate limiter's count to 0, then sleeps
                // this thread. The delay is min(one hour, backoffBase^retryStep * 60000 /
                // ratePerMinute) ms; e.g. ratePerMinute 10, backoffBase 2 and retryStep 3 give 8 *
                // 6000 = 48000 ms, logged as "48.00 s".
                case 12: {
                    ReportQueue queue = (ReportQueue) this.tertiary;
                    CrashReport report = (CrashReport) this.primary;
                    queue.send(report, (CompletionSource) this.secondary);
                    ((AtomicInteger) queue.rateLimiter.count).set(0);
                    double interval = 60000.0 / queue.ratePerMinute;
                    double delay = Math.min(3.6E06, Math.pow(queue.backoffBase, queue.retryStep()) * interval);
                    String message = "Delay for: " + String.format(Locale.US, "%.2f", Double.valueOf(delay / 1000.0))
                            + " s for report: " + report.reportId;
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d("FirebaseCrashlytics", message, null);
                    }
                    try {
                        // The sleep holds this thread, so whatever runs tasks on it waits out the
                        // delay; an interrupt ends the delay early and the task returns normally.
                        Thread.sleep((long) delay);
                    } catch (InterruptedException unused) {
                    }
                    return;
                }
                // Kind 13: calls the producer on this thread and posts the result to the handler's
                // thread for the consumer; if call() throws an Exception the consumer still gets a
                // post, with a null result.
                case 13: {
                    Object result = null;
                    try {
                        result = ((ResultProducer) this.primary).call();
                    } catch (Exception unused) {
                    }
                    ResultConsumer consumer = (ResultConsumer) this.secondary;
                    ((Handler) this.tertiary).post(new HandlerTask(consumer, result, 11, false));
                    return;
                }
                // Kind 14: applies the saved state to the view, then starts the animator, in that
                // order.
                case 14:
                    ViewCompatHelper.applyState((View) this.primary, (ViewStateInfo) this.secondary);
                    ((ValueAnimator) this.tertiary).start();
                    return;
                // Kind 15: records in the bundle whether the request's WebView accepts third-party
                // cookies, false when no CookieManager is available, copies the bundle into a new
                // builder and starts signal generation with the callback.
                case 15: {
                    SignalRequest request = (SignalRequest) this.primary;
                    Bundle bundle = (Bundle) this.secondary;
                    SignalCallback callback = (SignalCallback) this.tertiary;
                    CookieSupport cookies = AdServices.instance.cookies;
                    Context context = request.context;
                    cookies.getClass();
                    CookieManager manager = CookieSupport.cookieManager();
                    bundle.putBoolean("accept_3p_cookie",
                            manager != null ? manager.acceptThirdPartyCookies(request.webView) : false);
                    BundleBuilder builder = new BundleBuilder(5, (byte) 0);
                    builder.putAll(bundle);
                    SignalQuery.generate(context, new RequestParams(builder), callback);
                    return;
                }
                // Kind 16: answers from a cache keyed by whether third-party cookies are accepted,
                // or queues the request pair. Only a WebView can produce the true key; any other
                // view or a missing CookieManager uses false.
                case 16: {
                    SignalCache cache = (SignalCache) this.primary;
                    Object view = this.secondary;
                    Pair pair = (Pair) this.tertiary;
                    boolean acceptsCookies = false;
                    if (view instanceof WebView) {
                        Context context = cache.context;
                        AdServices.instance.cookies.getClass();
                        CookieManager manager = CookieSupport.cookieManager();
                        if (manager != null) {
                            acceptsCookies = manager.acceptThirdPartyCookies((WebView) view);
                        }
                    }
                    HashMap cached = cache.cached;
                    Boolean key = acceptsCookies;
                    CachedSignal signal = (CachedSignal) cached.get(key);
                    if (signal != null) {
                        AdServices.instance.clock.getClass();
                        long currentTimeMillis = System.currentTimeMillis();
                        // A cached signal is delivered only while expiresAt is still ahead of now;
                        // an expired one is left in the map and the pair joins the pending list
                        // for the same key.
                        if (signal.expiresAt > currentTimeMillis) {
                            cache.deliver(signal, pair, true);
                            return;
                        }
                    }
                    HashMap pending = cache.pending;
                    List list = (List) pending.get(key);
                    // The pending list for a key is created on first use, so repeated misses
                    // append to one list in arrival order.
                    if (list == null) {
                        list = new ArrayList();
                        pending.put(key, list);
                    }
                    list.add(pair);
                    return;
                }
                case 17:
                    sendWithParams();
                    return;
                // Kind 18: builds an Mb from the context and the request's details and passes the
                // callback to its s method.
                case 18: {
                    RequestDetails details = ((RequestParams) this.secondary).details;
                    QueryCallback callback = (QueryCallback) this.tertiary;
                    Context context = (Context) this.primary;
                    new Mb(0, context, details).s(callback);
                    return;
                }
                case 19:
                    handleMessageReceipt();
                    return;
                case 20:
                    updateProxyStates();
                    return;
                case 21:
                    runActions();
                    return;
                // Every other kind: posts the callback task to the module's handler first, then,
                // unless the result status is 2, builds a consent form from the loader's resources
                // and factory and posts it, marked loaded, to the main thread. Null resources log
                // an error and no form is built.
                default: {
                    ConsentModule module = (ConsentModule) this.primary;
                    LoadCallback callback = (LoadCallback) this.secondary;
                    LoadResult result = (LoadResult) this.tertiary;
                    CallbackTask task = new CallbackTask(14, callback);
                    ((Handler) module.base).post(task);
                    if (result.status != 2) {
                        FormLoader loader = (FormLoader) module.formLoader;
                        FormResources resources = (FormResources) loader.resources.get();
                        if (resources == null) {
                            Log.e("UserMessagingPlatform",
                                    "Failed to load and cache a form due to null consent form resources.");
                        } else {
                            FormFactory factory = (FormFactory) loader.factoryProvider.get();
                            factory.getClass();
                            ConsentModule factoryModule = factory.module;
                            InstanceFactory baseFactory = (InstanceFactory) factoryModule.base;
                            // The web view provider is created once and the same instance is
                            // handed to both the bridge provider and the form provider below.
                            CachedProvider webViewProvider = CachedProvider.of(new LazyProvider(12, baseFactory));
                            InstanceFactory resourcesFactory = new InstanceFactory(resources);
                            FormBuilder builder = new FormBuilder(14);
                            InstanceFactory appFactory = (InstanceFactory) factoryModule.base;
                            CachedProvider storeProvider = (CachedProvider) factoryModule.storeProvider;
                            ExecutorSource executors = (ExecutorSource) factoryModule.executorSource;
                            CachedProvider consentProvider = (CachedProvider) factoryModule.consentProvider;
                            ComponentProvider bridgeProvider = new ComponentProvider(appFactory, webViewProvider, storeProvider, executors, builder, consentProvider, 14);
                            ProviderPair providerPair = new ProviderPair(webViewProvider, bridgeProvider);
                            CachedProvider settingsProvider = (CachedProvider) factoryModule.settingsProvider;
                            CachedProvider formProvider = CachedProvider.of(new ComponentProvider(appFactory, settingsProvider, webViewProvider, consentProvider, resourcesFactory, providerPair, 13));
                            // The builder was created a few lines above, so formProvider is still
                            // unset here and is assigned once before build().
                            if ((CachedProvider) builder.formProvider != null) {
                                throw new IllegalStateException();
                            }
                            builder.formProvider = formProvider;
                            ConsentForm form = (ConsentForm) builder.build();
                            form.loaded = true;
                            // The form reaches the loader on the main thread, after the callback
                            // task already posted to the module's handler.
                            MainThread.handler.post(new HandlerTask(loader, form, 29, false));
                        }
                    }
                    return;
                }
            }
        } catch (Throwable th) {
            // rethrow never returns; the throw keyword only satisfies the compiler, and the
            // original throwable propagates without wrapping.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked exception leaves a method that does
        // not declare it.
        throw (T) thrown;
    }
}
