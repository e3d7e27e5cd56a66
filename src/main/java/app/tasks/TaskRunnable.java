/*
 * Runs one of many short, unrelated jobs chosen in run by taskType, casting target to the type
 * that job expects. The constructors only store the pair, so nothing happens until run is called.
 * Most cases finish in one pass. The reference-cleaning case instead blocks in a loop until its
 * thread is interrupted, and the auto-scroll and bottom-sheet cases can post or schedule work
 * again. Two private helpers hold the bodies of the callback and content-fetch cases.
 */
package app.tasks;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.internal.ads.Dc;
import com.google.android.gms.internal.ads.L9;
import com.google.android.gms.internal.ads.P5_2;
import com.google.android.gms.internal.ads.S7_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.WeakHashMap;

import adclient.EmptyQueryLoader;
import adclient.FailingAdLoader;
import adclient.FailingLoader;
import adclient.LoadListener;
import adcontent.ContentFetcher;
import adlog.AdLog;
import api.ApiClient;
import apiclient.ConnectionManager;
import async.Callback;
import async.CallbackRunner;
import async.PendingCall;
import autoscroll.AutoScroller;
import autoscroll.RampScroller;
import binding.BoundCallback;
import cache.CachedReference;
import checks.Checks;
import cleanup.ReferenceCleaner;
import drag.DragHelper;
import dropdown.DropDownList;
import loading.LoadHandle;
import media.SampleBuffer;
import media.SourcePeriod;
import overlay.OverlayController;
import overlay.OverlayRefresher;
import power.ManagedWakeLock;
import results.Result;
import results.ResultReporter;
import results.Results;
import scrollbar.ScrollbarController;
import session.Session;
import sheet.SettleRunnable;
import signout.SignOutTask;
import updates.UpdateScheduler;
import uploads.UploadHelper;
import viewutil.ViewSupport;
import work.LoadTask;

// Runs one of several small jobs; taskType selects which one and target holds its subject.
public final class TaskRunnable implements Runnable {
    /**
     * Its runtime class depends on taskType, because run casts it without checking. A target of
     * the wrong class therefore fails with a ClassCastException when run is called.
     */
    public final Object target;
    /**
     * Values 0 to 28 select a case in run; every other value falls through to the sign-out
     * disconnect in the default branch.
     */
    public final int taskType;

    /**
     * Builds a type 0 task, which later calls processUploads on the controller held by the given
     * reference.
     */
    public TaskRunnable(ControllerRef controllerRef, boolean flag) {
        this.taskType = 0;
        this.target = controllerRef;
    }

    /**
     * Builds a type 4 task, whose run sets up the controller's upload components and then
     * processes uploads.
     */
    public TaskRunnable(UploadController controller, ControllerConfig config) {
        this.taskType = 4;
        this.target = controller;
    }

    public TaskRunnable(int taskType, Object target) {
        this.taskType = taskType;
        this.target = target;
    }

    /**
     * Invokes the runner's callback while holding the runner's own lock, so the invocation is
     * serialized with other code that synchronizes on that lock.
     */
    private final void notifyCallback() {
        synchronized (((CallbackRunner) this.target).lock) {
            ((Callback) ((CallbackRunner) this.target).callback).invoke();
        }
    }

    /**
     * Starts a content fetch only if the fetcher is enabled and the feature flag is on. It also
     * returns early when a fetch has already started and content is present.
     */
    private final void startContentFetch() {
        ContentFetcher fetcher = (ContentFetcher) this.target;
        if (fetcher.enabled) {
            if (fetcher.hasStarted()) {
                if (fetcher.hasContent()) {
                    return;
                }
            }
            if (((Boolean) S7_2.b.s()).booleanValue()) {
                // The fetch task is created lazily under the fetcher's lock and then reused, so
                // concurrent runs never create two tasks. Nothing is started when there is no main
                // looper.
                synchronized (fetcher.lock) {
                    if (Looper.getMainLooper() != null) {
                        if (fetcher.fetchTask == null) {
                            fetcher.fetchTask = new P5_2();
                        }
                        fetcher.fetchTask.b();
                        AdLog.info("start fetching content...");
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        // Used only as the loop counter in case 21.
        int index = 0;
        int type = this.taskType;
        switch (type) {
            case 0:
                ((UploadController) ((ControllerRef) this.target).controller).processUploads();
                return;
            case 1: {
                // Reports a disconnect of the measurement service component, named within this
                // app's own package.
                ServiceClient client = ((ServiceConnector) this.target).client;
                AppRuntime runtime = (AppRuntime) client.owner;
                Context context = runtime.context;
                client.handleDisconnect(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            }
            case 2: {
                BoundCallback callback = (BoundCallback) this.target;
                ServiceClient client = ((ServiceConnector) callback.connector).client;
                WorkerScheduler scheduler = ((AppRuntime) client.owner).scheduler;
                // The scheduler must be initialized before a ServiceClientTask with code 0 is
                // posted to it for the client.
                AppRuntime.assertInitialized(scheduler);
                scheduler.post(new ServiceClientTask(client, 0));
                return;
            }
            case 3: {
                BackgroundEvent event = (BackgroundEvent) this.target;
                SessionMonitor monitor = (SessionMonitor) event.source.monitor;
                // Marks the app as backgrounded in both the persisted state and the monitor. The
                // monitor's worker-thread check is repeated before each of these writes.
                monitor.checkOnWorkerThread();
                AppRuntime runtime = (AppRuntime) monitor.owner;
                EventLog log = runtime.log;
                Context context = runtime.context;
                AppRuntime.assertInitialized(log);
                log.info.log("Application going to the background");
                PersistedState state = runtime.state;
                AppRuntime.assertReady(state);
                state.backgrounded.set(true);
                monitor.checkOnWorkerThread();
                monitor.inBackground = true;
                MeasurementConfig config = runtime.config;
                // Unless engagement tracking is disabled, records engagement up to the event's
                // uptime and then cancels the tracker's pending task.
                if (!config.isEngagementDisabled()) {
                    long uptime = event.uptimeMillis;
                    EngagementTracker tracker = monitor.engagementTracker;
                    tracker.record(uptime, false, false);
                    ((TrackerTask) tracker.task).cancel();
                }
                long timestamp = event.timestampMillis;
                AppRuntime.assertInitialized(log);
                log.debug.logValue("Application backgrounded at: timestamp_millis", Long.valueOf(timestamp));
                EventRecorder recorder = runtime.recorder;
                AppRuntime.assertActive(recorder);
                recorder.checkOnWorkerThread();
                AppRuntime recorderOwner = (AppRuntime) recorder.owner;
                recorder.checkInitialized();
                ServiceClient client = recorderOwner.getServiceClient();
                client.checkOnWorkerThread();
                client.checkInitialized();
                // Older services (below version 242600) are not sent the request.
                boolean send = !client.isUsingService();
                if (!send) {
                    MeasurementUtils utils = ((AppRuntime) client.owner).utils;
                    AppRuntime.assertReady(utils);
                    send = utils.getServiceVersion() >= 242600;
                }
                if (send) {
                    ServiceClient sender = recorderOwner.getServiceClient();
                    sender.checkOnWorkerThread();
                    sender.checkInitialized();
                    ServiceRequest request = sender.createRequest(true);
                    sender.enqueue(new ServiceClientCall(sender, request, 2));
                }
                if (config.isEnabled(null, Flags.SGTM_BATCH_UPLOAD)) {
                    MeasurementUtils utils = runtime.utils;
                    AppRuntime.assertReady(utils);
                    long latency;
                    String packageName = context.getPackageName();
                    String targetPackage = config.targetPackage;
                    // Example: when the app's package matches the configured target package, the
                    // latency is fixed at 1000 ms; otherwise it comes from the batch-upload
                    // latency flag for this package.
                    if (utils.matchesPackage(packageName, targetPackage)) {
                        latency = 1000;
                    } else {
                        latency = config.getLong(context.getPackageName(), Flags.BATCH_UPLOAD_LATENCY);
                    }
                    AppRuntime.assertInitialized(log);
                    log.verbose.logValue("[sgtm] Scheduling batch upload with minimum latency in millis", Long.valueOf(latency));
                    AppRuntime.assertCreated(runtime.batchUploader);
                    runtime.batchUploader.schedule(latency);
                    return;
                }
                return;
            }
            case 4: {
                UploadController controller = (UploadController) this.target;
                // The order matters: each component is created with the controller, initialized
                // and only then stored. The controller reference comes last, and only after that
                // is the controller marked initialized.
                controller.getScheduler().checkOnWorkerThread();
                controller.helper = new UploadHelper(controller);
                LocalStore store = new LocalStore(controller);
                store.initialize();
                controller.store = store;
                ConfigSource configSource = controller.configSource;
                MeasurementConfig config = controller.getConfig();
                Checks.checkNotNull(configSource);
                config.source = configSource;
                UploadState uploadState = new UploadState(controller);
                uploadState.initialize();
                controller.state = uploadState;
                UploadBatcher batcher = new UploadBatcher(controller);
                batcher.initialize();
                controller.batcher = batcher;
                UploadFilter filter = new UploadFilter(controller, 1);
                filter.initialize();
                controller.filter = filter;
                UploadTransport transport = new UploadTransport(controller);
                transport.initialize();
                controller.transport = transport;
                controller.controllerRef = new ControllerRef(controller);
                // A count mismatch is only logged as an error, and the controller is still marked
                // initialized.
                if (controller.initializedCount != controller.expectedCount) {
                    controller.getLog().error.logValues(controller.initializedCount, controller.expectedCount, "Not all upload components initialized");
                }
                controller.initialized.set(true);
                controller.getLog().verbose.log("UploadController is now fully initialized");
                controller.getScheduler().checkOnWorkerThread();
                store = controller.store;
                UploadController.checkComponent(store);
                store.prepare();
                store = controller.store;
                UploadController.checkComponent(store);
                store.checkOnWorkerThread();
                store.checkInitialized();
                // Stale trigger URIs are pruned only when the store is available and the max-age
                // flag is non-zero.
                if (store.isAvailable()) {
                    Flag maxAge = Flags.TRIGGER_URI_MAX_AGE;
                    if (((Long) maxAge.get(null)) != 0) {
                        SQLiteDatabase database = store.getDatabase();
                        AppRuntime runtime = (AppRuntime) store.owner;
                        runtime.clock.getClass();
                        // Uses the absolute age, so far-future rows are removed too. Example: with
                        // max age 3000, now 5000 and a row at 1000, the difference 4000 is greater
                        // than 3000 and the row is deleted.
                        int deleted = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});
                        if (deleted > 0) {
                            EventLog log = runtime.log;
                            AppRuntime.assertInitialized(log);
                            log.verbose.logValue("Deleted stale trigger uris. rowsDeleted", Integer.valueOf(deleted));
                        }
                    }
                }
                // Sets the init time only the first time, when it still reads 0, so later runs
                // keep the original value.
                if (controller.state.initTime.get() == 0) {
                    LongPref initTime = controller.state.initTime;
                    controller.getClock().getClass();
                    initTime.set(System.currentTimeMillis());
                }
                controller.processUploads();
                return;
            }
            case 5: {
                AppRuntime runtime = (AppRuntime) ((UploadTrigger) this.target).runtime;
                AppRuntime.assertCreated(runtime.batchUploader);
                // Schedules a batch upload after the delay read from the upload-delay flag.
                runtime.batchUploader.schedule(((Long) Flags.UPLOAD_DELAY.get(null)).longValue());
                return;
            }
            case 6: {
                AppRuntime runtime = (AppRuntime) this.target;
                MeasurementUtils utils = runtime.utils;
                EventRecorder recorder = runtime.recorder;
                AppRuntime.assertReady(utils);
                utils.checkOnWorkerThread();
                // Only an eligibility of 1 registers a trigger; any other value just logs a
                // warning.
                if (utils.getTriggerEligibility() == 1) {
                    AppRuntime.assertActive(recorder);
                    recorder.checkOnWorkerThread();
                    DelayedTask pendingTask = recorder.pendingTask;
                    // Any earlier pending task is cancelled before a fresh RecorderTask of type 3
                    // starts on its own thread.
                    if (pendingTask != null) {
                        pendingTask.cancel();
                    }
                    AppRuntime.assertActive(recorder);
                    new Thread(new RecorderTask(recorder, 3)).start();
                    return;
                }
                EventLog log = runtime.log;
                AppRuntime.assertInitialized(log);
                log.warning.log("registerTrigger called but app not eligible");
                return;
            }
            case 7: {
                ManagedWakeLock wakeLock = (ManagedWakeLock) this.target;
                synchronized (wakeLock.lock) {
                    // Does nothing if the lock was already released before the timeout fired.
                    if (wakeLock.isHeld()) {
                        String logTag = "WakeLock";
                        String lockTag = String.valueOf(wakeLock.tag);
                        // The message is the tag followed by the marker text, or the marker text
                        // alone when the tag is empty. A null tag becomes the text "null" through
                        // String.valueOf.
                        Log.e(logTag, lockTag.length() != 0 ? lockTag.concat(" ** IS FORCE-RELEASED ON TIMEOUT **") : new String(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.releaseOnce();
                        // A single release can leave the lock held when it was acquired more than
                        // once. In that case the count is reset to 1 before releaseFully is
                        // called.
                        if (wakeLock.isHeld()) {
                            wakeLock.refCount = 1;
                            wakeLock.releaseFully();
                        }
                    }
                }
                return;
            }
            case 8:
                notifyCallback();
                return;
            case 9: {
                ScrollbarController scrollbar = (ScrollbarController) this.target;
                ValueAnimator valueAnimator = scrollbar.animator;
                int state = scrollbar.animationState;
                // Only states 1 and 2 lead to the fade. State 1 first cancels the animation that
                // is running, and every other state leaves the scrollbar unchanged.
                if (state != 1) {
                    if (state != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                scrollbar.animationState = 3;
                // Animates from the current animated value down to 0 over 500 ms. For example,
                // from 0.6 the value reaches 0 after half a second.
                valueAnimator.setFloatValues(new float[]{((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f});
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            }
            case 10:
                ((StaggeredGridLayoutManager) this.target).D0();
                return;
            case 11: {
                // Reports failure code 1 to the listener if one is set. A RemoteException is
                // logged and not rethrown.
                LoadListener listener = ((FailingLoader) this.target).owner.listener;
                if (listener != null) {
                    try {
                        listener.onAdFailedToLoad(1);
                    } catch (RemoteException e) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                return;
            }
            case 12: {
                // Same failure report as case 11, but the listener is read directly from the
                // loader.
                LoadListener listener = ((FailingAdLoader) this.target).listener;
                if (listener != null) {
                    try {
                        listener.onAdFailedToLoad(1);
                    } catch (RemoteException e) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                return;
            }
            case 13: {
                L9 l9 = ((EmptyQueryLoader) this.target).callback;
                if (l9 != null) {
                    try {
                        // Completes the callback with an immutable empty list.
                        l9.X2(Collections.EMPTY_LIST);
                    } catch (RemoteException e) {
                        AdLog.warn("Could not notify onComplete event.", e);
                    }
                }
                return;
            }
            case 14: {
                Dc dc = (Dc) this.target;
                if (dc != null) {
                    try {
                        dc.x(1);
                    } catch (RemoteException e) {
                        AdLog.error("#007 Could not call remote method.", e);
                    }
                }
                return;
            }
            case 15: {
                // The reporter's connection state is set and the code 24, 6 report is made before
                // the disconnected result is delivered to the dispatcher.
                ResultDispatcher dispatcher = (ResultDispatcher) this.target;
                ResultReporter reporter = (ResultReporter) dispatcher.reporter;
                reporter.setConnectionState(0);
                Result result = Results.SERVICE_DISCONNECTED;
                reporter.report(24, 6, result);
                dispatcher.deliver(result);
                return;
            }
            case 16: {
                SettleRunnable settle = (SettleRunnable) this.target;
                // Cleared first, so the runnable is no longer marked as posted while it decides
                // whether to reschedule.
                settle.posted = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settle.behavior;
                DragHelper dragHelper = bottomSheetBehavior.M;
                if (dragHelper != null && dragHelper.isSettling()) {
                    settle.schedule(settle.targetState);
                    return;
                } else if (bottomSheetBehavior.L == 2) {
                    bottomSheetBehavior.I(settle.targetState);
                    return;
                } else {
                    return;
                }
            }
            case 17: {
                OverlayController overlay = (OverlayController) this.target;
                // Finishes the activity only when a finish was requested; otherwise this case does
                // nothing.
                if (overlay.finishPending) {
                    overlay.activity.finish();
                    return;
                }
                return;
            }
            case 18:
                ((OverlayRefresher) this.target).refresh();
                return;
            case 19: {
                WorkerTask worker = (WorkerTask) this.target;
                Thread.currentThread();
                worker.execute();
                return;
            }
            case 20:
                startContentFetch();
                return;
            case 21: {
                SourcePeriod period = (SourcePeriod) this.target;
                SampleBuffer[] buffers = period.buffers;
                int length = buffers.length;
                // Resets every sample buffer. Any session a buffer holds is released through that
                // buffer's dispatcher, and the session and format are then cleared.
                while (index < length) {
                    SampleBuffer buffer = buffers[index];
                    buffer.reset(true);
                    Session session = buffer.session;
                    if (session != null) {
                        session.release(buffer.dispatcher);
                        buffer.session = null;
                        buffer.format = null;
                    }
                    index++;
                }
                LoadHandle handle = period.loader;
                LoadTask task = (LoadTask) handle.current;
                // Cancels the current load task if there is one, and then drops the pending entry
                // whether or not a task was running.
                if (task != null) {
                    task.cancel();
                    handle.current = null;
                }
                handle.pending = null;
                return;
            }
            case 22: {
                ReferenceCleaner cleaner = (ReferenceCleaner) this.target;
                // Runs until the thread is interrupted, cleaning each reference as it is enqueued.
                while (true) {
                    try {
                        ReferenceQueue queue = (ReferenceQueue) cleaner.queue;
                        // Blocks until a reference is enqueued. An interrupt sets the interrupt
                        // flag again before returning, so code further up can still see it.
                        CachedReference reference = (CachedReference) queue.remove();
                        cleaner.clean(reference);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 23: {
                AutoScroller autoScroller = (AutoScroller) this.target;
                DropDownList dropDownList = autoScroller.dropDownList;
                RampScroller ramp = autoScroller.scroller;
                if (autoScroller.animating) {
                    // A reset restarts the ramp at the current time. Setting lastTime here also
                    // means the zero check below passes on the first frame.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        ramp.startTime = currentAnimationTimeMillis;
                        ramp.stopTime = -1;
                        ramp.lastTime = currentAnimationTimeMillis;
                        ramp.stopValue = 0.5f;
                    }
                    // Stops when the ramp-down after stopTime has fully elapsed or shouldAnimate
                    // returns false. The loop ends simply because no further frame is posted.
                    if (ramp.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration || !autoScroller.shouldAnimate()) {
                        autoScroller.animating = false;
                        return;
                    }
                    // Sends one ACTION_CANCEL to the drop-down list so its own touch handling
                    // stops. The event is recycled straight after use.
                    if (autoScroller.needsCancel) {
                        autoScroller.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        dropDownList.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    if (ramp.lastTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long now = AnimationUtils.currentAnimationTimeMillis();
                    float value = ramp.getValueAt(now);
                    long elapsed = now - ramp.lastTime;
                    ramp.lastTime = now;
                    // The factor 4v - 4v² peaks at v = 0.5. Example: 16 ms elapsed, v = 0.5 and
                    // targetVelocity 2 give 16 × 1.0 × 2 = 32 pixels. The result is truncated
                    // toward zero.
                    int delta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * ramp.targetVelocity);
                    autoScroller.listView.scrollListBy(delta);
                    WeakHashMap weakHashMap = ViewSupport.viewMap;
                    // Posts this same runnable again for the next animation frame, which keeps the
                    // scroll going frame by frame.
                    dropDownList.postOnAnimation(this);
                    return;
                }
                return;
            }
            case 24:
                ((DragHelper) this.target).setDragState(0);
                return;
            case 25: {
                com.bumptech.glide.k_2 component = (com.bumptech.glide.k_2) this.target;
                component.F.b(component);
                return;
            }
            case 26: {
                IOException exception = new IOException("TIMEOUT");
                // Fails the pending call with a TIMEOUT IOException. The warning is logged only
                // when trySetError returns true.
                if (((PendingCall) this.target).trySetError(exception)) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            }
            case 27: {
                UpdateScheduler scheduler = (UpdateScheduler) this.target;
                // Cleared before update runs, so the flag no longer marks this run as pending.
                scheduler.scheduled = false;
                scheduler.update();
                return;
            }
            case 28:
                ((ConnectionManager) this.target).dispatch();
                return;
            default: {
                // Every taskType without its own case ends up here. The message is the client's
                // class name followed by " disconnecting because it was signed out.".
                ApiClient client = ((ConnectionManager) ((SignOutTask) this.target).manager).client;
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
        }
    }
}
