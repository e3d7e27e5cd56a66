/*
 * Carries one deferred action as a type code plus a target object, and run() performs the action
 * that code selects against that target. Every case casts target to the type it needs, works on
 * that object and what it reaches, and then returns, so one run performs one action. Several cases
 * guard shared state with the target's own lock, an atomic flag or a synchronized queue, and one
 * posts follow-up tasks to a handler. The one constructor shown sets the code to 3, with a player
 * message as target.
 */
package app.media;

import app.tasks.PendingKeysWriter;
import emoji.MetadataReader;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import androidx.datastore.preferences.protobuf.ViewBindings;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerView;
import activity.PendingRunnableHolder;
import activity.ReportNotifier;
import analytics.AnalyticsCollector;
import analytics.AnalyticsEvent;
import audio.AudioOutputMonitor;
import audio.AudioRenderer;
import callbacks.LoadCallback;
import clicks.ClickDebouncer;
import codec.AsyncCodecCallback;
import compat.ActivityRecreator;
import compat.RecreatorCallbacks;
import content.ContextHelper;
import coroutines.CoroutineLauncher;
import dispatch.PairRunnable;
import drag.DragHelper;
import endicon.ClearTextIconDelegate;
import endicon.DropdownIconDelegate;
import fonts.FontMetadataLoader;
import holders.MetadataHolder;
import invalidation.InvalidationTracker;
import invalidation.RefreshTask;
import keyvalue.KeyMap;
import keyvalue.MetadataStore;
import messaging.BindRequest;
import player.PlayerInternal;
import player.PlayerMessage;
import player.SurfaceListener;
import prefs.PreferenceQueue;
import provider.FontInfo;
import refcount.SharedResource;
import sheet.SettlingTracker;
import tracing.TraceUtil;
import typeface.TypefaceBuilder;
import util.Logger;
import video.SphericalSurfaceView;
import com.google.android.gms.internal.ads.Uc;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The library-internal branches of DispatchRunnable (media player, AndroidX, Material, Firebase and
 * emoji internals), kept as they were restored. No job of the app reaches them and their types are
 * those libraries' internals, so this file stays out of the build; DispatchRunnable keeps the app's
 * kinds 13, 21 and 22.
 */
final class LibraryDispatchCases {
    /**
     * Selects the case that run() executes. A value with no case, such as 13, 21, 22, a negative
     * number or anything above 28, makes run() return without doing anything.
     */
    int type;
    /**
     * The object the chosen case casts and acts on; a target of the wrong type throws
     * ClassCastException at that cast.
     */
    Object target;

    /**
     * Every case ends in return or throw, so no case falls through into the next one.
     */
    final void run() {
        // Used only in case 6, where it is set to 1 on API 26 and 27 and to 0 on the other levels
        // that reach it.
        int relaunchVariant;
        switch (type) {
            case 0:
                DefaultTimeBar defaultTimeBar = (DefaultTimeBar) target;
                int timeBarConstant = DefaultTimeBar.v0;
                defaultTimeBar.d(false);
                return;
            case 1:
                ((RefreshTarget) target).refresh();
                return;
            // invalidate() only schedules a redraw of the player view; no drawing happens inside
            // this run.
            case 2:
                ((PlayerView) target).invalidate();
                return;
            case 3:
                PlayerMessage message = (PlayerMessage) target;
                // Only ExoPlaybackException is caught and wrapped. Any other exception from the
                // handler propagates out of run() as it is, after the finally has marked the
                // message.
                try {
                    synchronized (message) {
                    }
                    // The message is marked processed even when the handler throws, so it never
                    // stays unprocessed after a failed delivery.
                    try {
                        message.target.handleMessage(message.type, message.payload);
                    } finally {
                        message.markAsProcessed(true);
                    }
                    return;
                } catch (ExoPlaybackException e) {
                    // A playback error is logged and rethrown unchecked, since run() cannot throw
                    // checked exceptions.
                    Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            case 4:
                // currentEventTime() is evaluated as an argument, so the event is stamped with the
                // time at which this run reached it.
                AnalyticsCollector collector = (AnalyticsCollector) target;
                // The event goes out before the listeners are released, so they still receive it.
                collector.sendEvent(collector.currentEventTime(), 1028, new AnalyticsEvent(17));
                collector.listeners.release();
                return;
            case 5:
                // The renderer is reached through monitor.listener.owner and must be an
                // AudioRenderer, or the flagging below throws ClassCastException. For example,
                // elapsed 299999 leaves everything as it is, while 300000 sets pendingReset and
                // stores 0.
                AudioOutputMonitor monitor = (AudioOutputMonitor) target;
                // Below 300000 nothing changes. At or above it, the renderer is flagged and the
                // counter restarts from zero.
                if (monitor.elapsed >= 300000) {
                    ((AudioRenderer) monitor.listener.owner).pendingReset = true;
                    monitor.elapsed = 0L;
                }
                return;
            case 6:
                // Recreates the target activity either through plain recreate() or through a
                // reflective relaunch, chosen by API level and by which of ActivityRecreator's
                // static handles are present.
                Activity activity = (Activity) target;
                // A finishing activity is left alone rather than recreated.
                if (activity.isFinishing()) {
                    return;
                }
                Handler mainHandler = ActivityRecreator.mainHandler;
                // relaunchMethod is copied once, so the null check below and the later invoke use
                // the same reference even if the static field changes.
                Method relaunchMethod = ActivityRecreator.relaunchMethod;
                // From API 28 the plain recreate() is used, with no reflection.
                if (Build.VERSION.SDK_INT >= 28) {
                    activity.recreate();
                    return;
                }
                // On API 26 and 27 the reflective path needs relaunchMethod, otherwise plain
                // recreate() is used. On other levels it needs one of the stop methods. Any
                // failure during reflection falls through to recreate().
                if ((Build.VERSION.SDK_INT != 26 && Build.VERSION.SDK_INT != 27) || relaunchMethod != null) {
                    if (ActivityRecreator.stopMethodThreeParams != null || ActivityRecreator.stopMethodTwoParams != null) {
                        try {
                            // A null token or main thread read through reflection also ends in
                            // plain recreate().
                            Object token = ActivityRecreator.tokenField.get(activity);
                            if (token != null) {
                                Object mainThread = ActivityRecreator.mainThreadField.get(activity);
                                if (mainThread != null) {
                                    // For example, on API 24 with a stop method, token and main
                                    // thread all present, the case registers callbacks, posts kind
                                    // 26, calls recreate() through relaunchVariant 0, posts kind
                                    // 27 in the finally and returns. It never reaches the
                                    // recreate() further down.
                                    Application application = activity.getApplication();
                                    RecreatorCallbacks callbacks = new RecreatorCallbacks(activity);
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    mainHandler.post(new PairRunnable(26, callbacks, token));
                                    // Only API 26 and 27 call relaunchMethod with its nine
                                    // arguments. The other levels that reach here call recreate().
                                    if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
                                        relaunchVariant = 1;
                                    } else {
                                        relaunchVariant = 0;
                                    }
                                    try {
                                        if (relaunchVariant != 0) {
                                            relaunchMethod.invoke(mainThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        } else {
                                            activity.recreate();
                                        }
                                        return;
                                    } finally {
                                        // The second task is posted whether or not the relaunch
                                        // throws, so on the main handler it always follows the
                                        // first.
                                        mainHandler.post(new PairRunnable(27, application, callbacks));
                                    }
                                }
                            }
                        } catch (Throwable unused2) {
                        }
                    }
                    activity.recreate();
                    return;
                }
                activity.recreate();
                return;
            case 7:
                // pendingWrite is emptied before the lock is taken, so it already reads null while
                // the keys are collected and written.
                PendingKeysWriter writer = (PendingKeysWriter) target;
                ((AtomicReference) writer.pendingWrite).set(null);
                // Stays null unless the mark was set. A marked map whose getKeys() returns null
                // also leads to no write.
                Map keys = null;
                // The keys are taken and the mark cleared under the writer's lock. A change marked
                // after this sets the mark again and is written by a later run. The store write
                // itself happens outside the lock.
                synchronized (writer) {
                    if (((AtomicMarkableReference) writer.markedKeys).isMarked()) {
                        keys = ((KeyMap) ((AtomicMarkableReference) writer.markedKeys).getReference()).getKeys();
                        AtomicMarkableReference markedReference = (AtomicMarkableReference) writer.markedKeys;
                        // set() keeps the same KeyMap as the reference and only turns the mark
                        // off.
                        markedReference.set((KeyMap) markedReference.getReference(), false);
                    }
                }
                // Nothing is written when the keys were not marked.
                if (keys != null) {
                    MetadataHolder metadataHolder = (MetadataHolder) writer.metadata;
                    ((MetadataStore) metadataHolder.store).writeKeys((String) metadataHolder.sessionId, keys, writer.internal);
                    return;
                }
                return;
            case 8:
                AsyncCodecCallback codecCallback = (AsyncCodecCallback) target;
                // Only the run that brings pendingFlushCount to exactly zero flushes. With two
                // queued flushes, the first run leaves 1 and returns, and the second reaches 0 and
                // flushes. Going below zero records an IllegalStateException, and after shutdown
                // nothing happens.
                synchronized (codecCallback.lock) {
                    if (codecCallback.shutDown) {
                        return;
                    }
                    long remaining = codecCallback.pendingFlushCount - 1;
                    codecCallback.pendingFlushCount = remaining;
                    if (remaining > 0) {
                        return;
                    }
                    if (remaining < 0) {
                        // The negative count is stored before setError runs, so it is not brought
                        // back to zero.
                        codecCallback.setError(new IllegalStateException());
                        return;
                    } else {
                        // flushInternal runs with the lock still held, so nothing else that takes
                        // this lock can change pendingFlushCount or shutDown until the flush
                        // returns.
                        codecCallback.flushInternal();
                        return;
                    }
                }
            case 9:
                InvalidationTracker tracker = (InvalidationTracker) target;
                // observerCount is read before the switch. The compareAndSet is evaluated before
                // the observer check, so with no observers the flag is still switched to true and
                // no refresh starts.
                boolean hasObservers = tracker.observerCount > 0;
                // Only the run that switches pendingRefresh from false to true launches a refresh,
                // and only when observers exist.
                if (tracker.pendingRefresh.compareAndSet(false, true) && hasObservers) {
                    // The refresh task is built with the same tracker that switched the flag, and
                    // it is launched on the scope of that tracker's database.
                    CoroutineLauncher.launch(tracker.database.getCoroutineScope(), tracker.refreshContext, 0, new RefreshTask(tracker, null), 2);
                    return;
                }
                return;
            case 10:
                ((CarouselLayoutManager) target).o0();
                return;
            case 11:
                SharedResource sharedResource = (SharedResource) target;
                // Each run drops one reference, and the resource is released only when the count
                // reaches exactly zero, for example going from 1 to 0. A negative count throws
                // with that count as the message.
                int remainingRefs = sharedResource.referenceCount - 1;
                // The decremented value is stored before the checks, so after a throw the count
                // stays negative. A run that starts at 0 stores -1 and throws with the message
                // "-1".
                sharedResource.referenceCount = remainingRefs;
                if (remainingRefs <= 0) {
                    if (remainingRefs < 0) {
                        String countText = String.valueOf(sharedResource.referenceCount);
                        throw new IllegalStateException(countText);
                    }
                    sharedResource.resource.release();
                    return;
                }
                return;
            case 12:
                SphericalSurfaceView surfaceView = (SphericalSurfaceView) target;
                // The surface is read once, so the listener loop and the release below act on the
                // same object although the field is cleared at the end.
                Surface surface = surfaceView.surface;
                if (surface != null) {
                    // Players are detached from the surface before the surface and its texture are
                    // released.
                    for (SurfaceListener surfaceListener : (CopyOnWriteArrayList<SurfaceListener>) surfaceView.videoSurfaceListeners) {
                        surfaceListener.player.setVideoOutput(null);
                    }
                }
                // The texture is checked separately from the surface, so it is released even when
                // no surface existed.
                SurfaceTexture surfaceTexture = surfaceView.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Both fields are nulled, so a repeated run finds nothing to detach or release.
                surfaceView.surfaceTexture = null;
                surfaceView.surface = null;
                return;
            case 14:
                View view = (View) target;
                // 1 is InputMethodManager.SHOW_IMPLICIT.
                ContextHelper.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                return;
            case 15:
                androidx.lifecycle.Y_2 processOwner = (androidx.lifecycle.Y_2) target;
                androidx.lifecycle.G_2 registry = processOwner.I;
                // Pause is sent only when E is 0. Stop is sent only when D is 0 and F has been
                // set, here or earlier.
                if (processOwner.E == 0) {
                    processOwner.F = true;
                    registry.d(androidx.lifecycle.w_2.ON_PAUSE);
                }
                if (processOwner.D == 0 && processOwner.F) {
                    registry.d(androidx.lifecycle.w_2.ON_STOP);
                    processOwner.G = true;
                    return;
                }
                return;
            case 16:
                ((ClickDebouncer) target).blocked = false;
                return;
            case 17:
                ((com.google.android.material.timepicker.e_2) target).m();
                return;
            case 18:
                PendingRunnableHolder runnableHolder = (PendingRunnableHolder) target;
                // The runnable is read once into a local, so the check and the call use the same
                // reference. A runnable stored into the holder while this one runs is overwritten
                // by the null below.
                Runnable runnable = runnableHolder.pendingRunnable;
                if (runnable != null) {
                    runnable.run();
                    // Cleared only after the runnable returns, so if it throws, it stays pending.
                    runnableHolder.pendingRunnable = null;
                    return;
                }
                return;
            case 19:
                ReportNotifier.notifyReporters((ReportNotifier) target);
                return;
            case 20:
                SettlingTracker settlingTracker = (SettlingTracker) target;
                // posted is cleared before any other step, so it already reads false while
                // settleTo runs below.
                settlingTracker.posted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settlingTracker.behavior;
                DragHelper dragHelper = sideSheetBehavior.i;
                // While the drag helper keeps settling, settleTo is called again with the same
                // target state.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settlingTracker.settleTo(settlingTracker.targetState);
                    return;
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.w(settlingTracker.targetState);
                    return;
                } else {
                    return;
                }
            case 23:
                ((ClearTextIconDelegate) target).animateIcon(true);
                return;
            case 24:
                DropdownIconDelegate dropdownDelegate = (DropdownIconDelegate) target;
                boolean isPopupShowing = dropdownDelegate.autoCompleteTextView.isPopupShowing();
                dropdownDelegate.setEndIconChecked(isPopupShowing);
                // The checked icon and the dirty flag both follow whether the popup is showing
                // when this runs.
                dropdownDelegate.dropdownPopupDirty = isPopupShowing;
                return;
            case 25:
                ((TextInputLayout) target).G.requestLayout();
                return;
            case 26: {
                // Fetches a font, builds a typeface and its metadata from it, and hands either the
                // result or the error to the loader's callback.
                FontMetadataLoader fontLoader = (FontMetadataLoader) target;
                synchronized (fontLoader.lock) {
                    // Nothing is loaded once the callback is gone.
                    if (fontLoader.callback == null) {
                        // Returning here also skips cleanUp, which only the success and failure
                        // paths below call.
                        return;
                    }
                }
                try {
                    // fetchFont runs outside the lock, so the lock stays free during the fetch.
                    // The callback may be cleared meanwhile, and the locked reads below allow for
                    // that.
                    FontInfo fontInfo = fontLoader.fetchFont();
                    int resultCode = fontInfo.resultCode;
                    if (resultCode == 2) {
                        synchronized (fontLoader.lock) {
                        }
                    }
                    // Any result other than 0 fails the load. The throw is caught below and
                    // reported through onFailed.
                    if (resultCode != 0) {
                        // The message embeds the code, so a result of 1 gives "fetchFonts result
                        // is not OK. (1)".
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    Uc metadataRepo;
                    try {
                        int traceLevel = TraceUtil.level;
                        // These are two nested trace sections. Every path ends each section once,
                        // innermost first, including when building throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context fontContext = fontLoader.context;
                        FontInfo[] fontInfos = {fontInfo};
                        Typeface typeface = TypefaceBuilder.instance.create(fontContext, fontInfos, 0);
                        MappedByteBuffer buffer = ViewBindings.v(fontLoader.context, fontInfo.uri);
                        // A missing buffer or typeface fails the load here. The outer catch ends
                        // the open section before rethrowing, and the failure then reaches
                        // onFailed.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new Uc(typeface, MetadataReader.read(buffer));
                        } catch (Throwable createError) {
                            int innerTraceLevel = TraceUtil.level;
                            Trace.endSection();
                            throw createError;
                        }
                        Trace.endSection();
                    } catch (Throwable buildError) {
                        int outerTraceLevel = TraceUtil.level;
                        Trace.endSection();
                        throw buildError;
                    }
                    Trace.endSection();
                    // The callback is read under the lock, so it is either called or already gone.
                    // cleanUp runs after success and failure alike.
                    synchronized (fontLoader.lock) {
                        LoadCallback loadCallback = fontLoader.callback;
                        if (loadCallback != null) {
                            // onLoaded runs while the lock is held, so anything else that needs
                            // that lock waits until the callback returns.
                            loadCallback.onLoaded(metadataRepo);
                        }
                    }
                    fontLoader.cleanUp();
                    return;
                } catch (Throwable loadError) {
                    synchronized (fontLoader.lock) {
                        LoadCallback loadCallback = fontLoader.callback;
                        if (loadCallback != null) {
                            loadCallback.onFailed(loadError);
                        }
                    }
                    fontLoader.cleanUp();
                    return;
                }
            }
            case 27:
                PreferenceQueue preferenceQueue = (PreferenceQueue) target;
                // The lock is the queue object itself, so code that changes the queue under the
                // same lock waits until the commit below has finished.
                synchronized (((ArrayDeque) preferenceQueue.queue)) {
                    SharedPreferences.Editor editor = ((SharedPreferences) preferenceQueue.preferences).edit();
                    String queueKey = (String) preferenceQueue.queueKey;
                    StringBuilder sb = new StringBuilder();
                    // Every entry is followed by the separator, the last one too. Entries a and b
                    // with separator "," give "a,b,", and an empty queue writes "". The queue's
                    // lock keeps it unchanged while it is read, and commit() writes synchronously.
                    for (String entry : (ArrayDeque<String>) preferenceQueue.queue) {
                        sb.append(entry);
                        sb.append((String) preferenceQueue.separator);
                    }
                    editor.putString(queueKey, sb.toString()).commit();
                }
                return;
            case 28:
                BindRequest bindRequest = (BindRequest) target;
                // getAction() may return null, which the string concatenation prints as "null".
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + bindRequest.intent.getAction() + " finishing.");
                // The task completes with a null result, so anything waiting on it is released
                // after the timeout.
                bindRequest.completion.setResult(null);
                return;
        }
    }

    /**
     * Only the message is kept as target; its handler, type and payload are read later, when the
     * task runs.
     */
    LibraryDispatchCases(PlayerInternal playerInternal, PlayerMessage message) {
        // Type 3 hands the message to its handler on whatever thread runs this task.
        type = 3;
        target = message;
    }
}
