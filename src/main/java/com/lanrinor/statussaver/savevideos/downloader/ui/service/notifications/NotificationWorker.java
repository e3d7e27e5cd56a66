package com.lanrinor.statussaver.savevideos.downloader.ui.service.notifications;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import checks.NullChecks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import statuswatch.ServiceHandler;

import utils.AppData;

import workscheduling.WorkScheduler;

import workspec.TaskExecutor;
import workspec.WorkSpec;

import worktasks.CancelWorkRunnable;

import worktypes.OneTimeWorkRequestBuilder;
import worktypes.WorkData;
import worktypes.WorkFailure;
import worktypes.WorkRequestBuilder;
import worktypes.WorkResult;
import worktypes.WorkSuccess;

/**
 * Starts the status service. If that fails, it queues a copy of itself 20 minutes later, tagged
 * with its "which" value.
 */
public final class NotificationWorker extends Worker {
    public final Context appContext;
    public ServiceHandler serviceHandler;

    public NotificationWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        NullChecks.checkParameter("context", context);
        NullChecks.checkParameter("workerParameters", workerParams);
        appContext = context;
    }

    @Override
    public final WorkResult doWork() {
        Context context = appContext;
        try {
            // The value read here is discarded.
            getInputData().get("which");
            ServiceHandler serviceHandler = this.serviceHandler;
            // serviceHandler must be set before doWork runs; otherwise the throw lands in the
            // catch below and a retry is scheduled.
            if (serviceHandler == null) {
                NullChecks.throwUninitialized("serviceHandler");
                throw null;
            }
            serviceHandler.startService(context);
            return new WorkSuccess(WorkData.EMPTY);
        } catch (Exception e) {
            WorkScheduler workManager = WorkScheduler.getInstance(context);
            NullChecks.checkExpression("getInstance(context)", workManager);
            // A missing or non-numeric "which" throws here, outside the inner try, so the
            // exception leaves doWork.
            int showNow = Integer.parseInt(String.valueOf(getInputData().get("which")));
            TimeUnit showAfter = TimeUnit.MINUTES;
            ArrayList arrayList = AppData.notificationItems;
            NullChecks.checkParameter("initialTimeUnit", showAfter);
            try {
                ((TaskExecutor) workManager.taskExecutor).execute(new CancelWorkRunnable(workManager, String.valueOf(showNow), 1));
                HashMap map = new HashMap();
                map.put("which", String.valueOf(showNow));
                map.put("initialDelay", 20L);
                WorkData haveCountDown = new WorkData(map);
                WorkData.toByteArray(haveCountDown);
                Object initialDelay = haveCountDown.values.get("initialDelay");
                if (initialDelay instanceof Long) {
                    ((Long) initialDelay).longValue();
                }
                WorkRequestBuilder builder = new OneTimeWorkRequestBuilder(NotificationWorker.class);
                // 20 minutes is 1,200,000 ms.
                builder.workSpec.initialDelay = showAfter.toMillis(20L);
                WorkSpec workSpec = builder.workSpec;
                // Rejects a delay that would overflow when added to the current time; 1,200,000 ms
                // is far below that limit.
                boolean delayFits = Long.MAX_VALUE - System.currentTimeMillis() > workSpec.initialDelay;
                if (delayFits) {
                    workSpec.input = haveCountDown;
                    String tag = String.valueOf(showNow);
                    builder.tags.add(tag);
                    workManager.enqueue(builder.build());
                    // The run is reported as failed even though a retry has been queued.
                    return new WorkFailure();
                }
                throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!".toString());
            } catch (Exception ignored) {
                // Ignored
            }
            // Reached when scheduling the retry threw, so nothing is queued.
            return new WorkFailure();
        }
    }
}
