/*
 * Exercises the app's background status watching under Robolectric: StatusBackupService,
 * StatusFetcherService, the boot and stop broadcasts and NotificationWorker. The tests share the
 * AppContainer reached through ReceiverEntryPoints.r on the application, both for the
 * "isNewStatusNotificationAlert" preference and for the NotificationHelper that holds the WhatsApp
 * file observer. Each service test turns that flag on first, creates the status folders, starts a
 * service and then fires observer events by hand, because no real file events arrive. Results are
 * read back from the shadow NotificationManager by the notification ids the code posts with, and
 * from the shadow application's started and stopped services.
 */
package com.lanrinor.statussaver.savevideos.downloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.FileObserver;
import android.os.Looper;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import app.di.factory.AppContainer;
import app.notification.NotificationHelper;
import app.status.StorageUtilsKt;
import com.bumptech.glide.ReceiverEntryPoints;
import com.lanrinor.statussaver.savevideos.downloader.service.StatusBackupService;
import com.lanrinor.statussaver.savevideos.downloader.ui.service.StatusFetcherService;
import com.lanrinor.statussaver.savevideos.downloader.ui.service.notifications.NotificationWorker;
import com.lanrinor.statussaver.savevideos.downloader.ui.service.reciever.StopServiceBroadcast;
import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * A new test-class instance is made for each test, so these are read again from that test's
     * Application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    /**
     * commit() writes the flag synchronously, so it is stored before any service or receiver reads
     * it.
     */
    private void setAlert(boolean on) {
        ((AppContainer) ReceiverEntryPoints.r(app)).appPreferences.get().prefs.edit().putBoolean("isNewStatusNotificationAlert", on).commit();
    }

    /** Makes both status folders the service watches; returns WhatsApp's. */
    private static File statusFolders() {
        // Both folders sit under StorageUtilsKt.rootPath; mkdirs creates any missing parents and
        // does nothing if the folder already exists.
        File folder = new File(StorageUtilsKt.rootPath, "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/");
        folder.mkdirs();
        new File(StorageUtilsKt.rootPath, "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/").mkdirs();
        return folder;
    }

    @Test
    public void backupServiceWatchesStatusFoldersAndStops() throws Exception {
        setAlert(true);
        File folder = statusFolders();
        // Delivered with the start action and startId 1, the way the system would first start the
        // service.
        ServiceController<StatusBackupService> controller = Robolectric.buildService(StatusBackupService.class,
                new Intent(app, StatusBackupService.class).setAction("ACTION_START_OBSERVERS")).create().startCommand(0, 1);
        StatusBackupService service = controller.get();
        // The service must have gone foreground with id 1234.
        assertEquals(1234, shadowOf(service).getLastForegroundNotificationId());

        NotificationHelper helper = (NotificationHelper) ((AppContainer) ReceiverEntryPoints.r(app)).notificationHelperProvider.get();
        // The file is really created before the event is fired, so any handler that looks it up on
        // disk will find it.
        assertTrue(new File(folder, "status.jpg").createNewFile());
        helper.whatsAppObserver.onEvent(FileObserver.CREATE, "status.jpg");
        // The main looper is idled so that work the event handler posts there runs before the
        // notification check.
        shadowOf(Looper.getMainLooper()).idle();
        // The new-status notification, id 5678, must open MainActivity when tapped.
        Notification status = shadowOf(notifications).getNotification(5678);
        assertNotNull(status);
        assertEquals(MainActivity.class.getName(),
                shadowOf(status.contentIntent).getSavedIntent().getComponent().getClassName());

        setAlert(false);
        // The stop action arrives with startId 2 on the same service instance, which must then
        // have stopped itself.
        controller.withIntent(new Intent(app, StatusBackupService.class).setAction("ACTION_STOP_OBSERVERS")).startCommand(0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void backupServiceRecreatedWithNullIntentWatchesAgain() throws Exception {
        setAlert(true);
        File folder = statusFolders();
        StatusBackupService service = Robolectric.buildService(StatusBackupService.class).create().get();
        // A null intent carries no action, yet the observer must exist afterwards and react like
        // the one started with the start action.
        service.onStartCommand(null, 0, 1);   // the system's sticky restart after killing the process

        NotificationHelper helper = (NotificationHelper) ((AppContainer) ReceiverEntryPoints.r(app)).notificationHelperProvider.get();
        assertNotNull(helper.whatsAppObserver);
        assertTrue(new File(folder, "restarted.jpg").createNewFile());
        helper.whatsAppObserver.onEvent(FileObserver.CREATE, "restarted.jpg");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(notifications).getNotification(5678));
    }

    @Test
    public void bootStartsTheStatusWatchAndStopActionStopsIt() throws Exception {
        setAlert(true);
        // These folders are made under Environment.getExternalStorageDirectory rather than
        // rootPath.
        File storage = android.os.Environment.getExternalStorageDirectory();
        new File(storage, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses").mkdirs();
        new File(storage, "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses").mkdirs();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // The boot receiver only records the started intent; the service is then built from that
        // intent so it sees the same action and extras.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(StatusFetcherService.class.getName(), started.getComponent().getClassName());
        StatusFetcherService service = Robolectric.buildService(StatusFetcherService.class, started).create()
                .startCommand(0, 1).get();
        // Foreground id 99, whose notification's first action is the one labelled with
        // R.string.stop.
        assertEquals(99, shadowOf(service).getLastForegroundNotificationId());
        Notification.Action stop = shadowOf(service).getLastForegroundNotification().actions[0];
        assertEquals(app.getString(R.string.stop), stop.title.toString());

        // No looper idle here, so notification 98 must be posted synchronously inside onEvent.
        service.whatsAppObserver.onEvent(FileObserver.CREATE, "new.mp4");
        assertNotNull(shadowOf(notifications).getNotification(98));

        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, StatusFetcherService.class);
        // The shadow ActivityManager is made to list the fetcher service as running before the
        // stop intent arrives.
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        // The receiver gets the intent saved inside the stop action's PendingIntent, exactly what
        // a tap on the action would deliver.
        new StopServiceBroadcast().onReceive(app, shadowOf(stop.actionIntent).getSavedIntent());
        assertEquals(StatusFetcherService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The default of true means that a missing key would also fail the check; the flag must be
        // stored as false.
        assertFalse(((AppContainer) ReceiverEntryPoints.r(app)).appPreferences.get().prefs.getBoolean("isNewStatusNotificationAlert", true));
    }

    private WorkerParameters params(String which) {
        // A direct executor runs work on the calling thread, so the worker has finished when
        // doWork returns.
        Executor direct = Runnable::run;
        // Only the "which" input matters here; the tag list is empty, the run attempt and
        // generation are 0, and the remaining collaborators are null.
        return new WorkerParameters(UUID.randomUUID(), new Data.Builder().putString("which", which).build(),
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0, direct,
                new WorkManagerTaskExecutor(direct), null, null, null);
    }

    @Test
    public void workerStartsTheWatchOrRequeuesItselfAfter20Minutes() throws Exception {
        // Created through the factory in the app's WorkManager configuration, so the worker gets
        // whatever that factory supplies.
        ListenableWorker worker = ((Configuration.Provider) app).getWorkManagerConfiguration().getWorkerFactory()
                .createWorkerWithDefaultFallback(app, NotificationWorker.class.getName(), params("3"));
        assertTrue(((NotificationWorker) worker).doWork() instanceof ListenableWorker.Result.Success);
        assertEquals(StatusFetcherService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Built without the app's factory the worker has no handler: it fails and queues itself again.
        NotificationWorker bare = new NotificationWorker(app, params("3"));
        assertTrue(bare.doWork() instanceof ListenableWorker.Result.Failure);
        // The requeued work carries the tag "3", the same value as its "which" input.
        List<WorkInfo> queued = WorkManager.getInstance(app).getWorkInfosByTag("3").get(10, TimeUnit.SECONDS);
        assertEquals(1, queued.size());
        assertEquals(WorkInfo.State.ENQUEUED, queued.get(0).getState());
        // Room refuses queries on the main thread by default, so the work spec is read on a
        // separate executor while the test blocks on the future.
        long delay = java.util.concurrent.Executors.newSingleThreadExecutor().submit(() ->
                ((WorkManagerImpl) WorkManager.getInstance(app)).getWorkDatabase().workSpecDao()
                        .getWorkSpec(queued.get(0).getId().toString()).initialDelay).get();
        // Twenty minutes is 1,200,000 milliseconds of initial delay.
        assertEquals(TimeUnit.MINUTES.toMillis(20), delay);
    }
}
