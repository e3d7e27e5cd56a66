/*
 * Worker that asks a ServiceHandler to start the status service and reports success with empty
 * output. If that throws, it cancels work tagged with the input "which" value and enqueues a new
 * one-time copy of itself under that tag with a 20-minute delay. It then returns failure, so the
 * retry comes from the new request rather than WorkManager's own retry policy.
 */
package com.lanrinor.statussaver.savevideos.downloader.ui.service.notifications;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import checks.NullChecks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import statuswatch.ServiceHandler;

import utils.AppData;





public final class NotificationWorker extends Worker {
    public final Context appContext;
    /**
     * Must be assigned before doWork runs; when it is null, doWork throws and falls into the retry
     * path.
     */
    public ServiceHandler serviceHandler;

    public NotificationWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        NullChecks.checkParameter("context", context);
        NullChecks.checkParameter("workerParameters", workerParams);
        appContext = context;
    }

    @Override
    public final Result doWork() {
        Context context = appContext;
        try {
            getInputData().getKeyValueMap().get("which");
            ServiceHandler serviceHandler = this.serviceHandler;
            if (serviceHandler == null) {
                NullChecks.throwUninitialized("serviceHandler");
                throw null;
            }
            serviceHandler.startService(context);
            return Result.success(Data.EMPTY);
        } catch (Exception e) {
            WorkManager workManager = WorkManager.getInstance(context);
            NullChecks.checkExpression("getInstance(context)", workManager);
            // A missing or non-numeric "which" makes parseInt throw here, outside the inner try,
            // so the exception leaves doWork.
            int which = Integer.parseInt(String.valueOf(getInputData().getKeyValueMap().get("which")));
            TimeUnit delayUnit = TimeUnit.MINUTES;
            ArrayList arrayList = AppData.notificationItems;
            NullChecks.checkParameter("initialTimeUnit", delayUnit);
            try {
                // For example, which 5 cancels pending work tagged "5", then enqueues a request
                // tagged "5" with input which "5" and initialDelay 20.
                workManager.cancelAllWorkByTag(String.valueOf(which));
                HashMap map = new HashMap();
                map.put("which", String.valueOf(which));
                map.put("initialDelay", 20L);
                Data retryInput = new Data.Builder().putAll(map).build();
                // 20 minutes is 1,200,000 ms. The builder rejects a delay that would overflow
                // when added to the current time; 1,200,000 ms is far below that limit.
                OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(NotificationWorker.class)
                        .setInitialDelay(20L, delayUnit);
                builder.setInputData(retryInput);
                String tag = String.valueOf(which);
                builder.addTag(tag);
                workManager.enqueue(builder.build());
                return Result.failure();
            } catch (Exception ignored) {
                // Ignored
            }
            // Reached only if scheduling the retry threw; the result is the same failure, just
            // with no retry queued.
            return Result.failure();
        }
    }
}
