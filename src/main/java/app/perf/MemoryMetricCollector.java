/*
 * Samples how much JVM heap is in use, on a private single-thread scheduled executor, and queues
 * each reading as a MemorySnapshot in a concurrent queue. collectOnce schedules one immediate
 * MemoryTask, and startCollecting schedules a repeating one. Both tasks end in buildSnapshot and
 * add its result to snapshots. Both entry points hold the instance lock while scheduling. A
 * rejected schedule is logged, not thrown.
 */
package app.perf;

import com.google.protobuf.n_2;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import helpers.PathUtils;

import timing.Timer;

import metrics.MemorySnapshot;

import app.util2.ConversionUtils;

public final class MemoryMetricCollector {
    public static final Logger logger = Logger.getInstance();
    /**
     * Handle of the repeating task set by startCollecting. It stays null until then and keeps its
     * previous value if scheduling is rejected.
     */
    public ScheduledFuture scheduledTask;
    /**
     * Last period passed to startCollecting, in milliseconds, and -1 before the first call. It is
     * recorded even when the scheduling that follows is rejected.
     */
    public long period;
    public final ScheduledExecutorService executor;
    public final ConcurrentLinkedQueue snapshots;
    public final Runtime runtime;

    public MemoryMetricCollector() {
        ScheduledExecutorService executorService = Executors.newSingleThreadScheduledExecutor();
        Runtime runtime = Runtime.getRuntime();
        this.scheduledTask = null;
        this.period = -1L;
        this.executor = executorService;
        this.snapshots = new ConcurrentLinkedQueue<>();
        this.runtime = runtime;
    }

    public final void collectOnce(Timer timer) {
        synchronized (this) {
            try {
                // A zero delay runs the single sample as soon as the executor thread is free.
                this.executor.schedule(new MemoryTask(this, timer, 1), 0L, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException rejectedExecutionException) {
                logger.log("Unable to collect Memory Metric: " + rejectedExecutionException.getMessage());
            }
        }
    }

    public final synchronized void startCollecting(long periodMillis, Timer timer) {
        this.period = periodMillis;
        try {
            // The first run starts at once, then one runs every periodMillis. periodMillis must be
            // positive, because scheduleAtFixedRate rejects zero or negative periods with
            // IllegalArgumentException.
            this.scheduledTask = this.executor.scheduleAtFixedRate(new MemoryTask(this, timer, 0), 0L, periodMillis, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException rejectedExecutionException) {
            logger.log("Unable to start collecting Memory Metrics: " + rejectedExecutionException.getMessage());
        }
    }

    public final MemorySnapshot buildSnapshot(Timer timer) {
        // A null timer yields null, which MemoryTask skips instead of queuing.
        if (timer == null) {
            return null;
        }
        long start = timer.startTime;
        // The timestamp is the timer's start plus its elapsed value: a start of 1000 and an
        // elapsed value of 250 give 1250.
        long timestamp = timer.elapsed() + start;
        n_2 builder = MemorySnapshot.newBuilder();
        builder.k();
        MemorySnapshot.setTimestamp((MemorySnapshot) builder.E, timestamp);
        Runtime runtime = this.runtime;
        // Heap in use is total minus free JVM memory: 64 MiB total and 16 MiB free give 48 MiB.
        long usedBytes = runtime.totalMemory() - runtime.freeMemory();
        // The product is taken before dividing by 1024, and the long result is then narrowed to
        // int by ConversionUtils.
        int usedKb = ConversionUtils.toInt(PathUtils.unitMultiplier(5) * usedBytes / 1024L);
        builder.k();
        MemorySnapshot.setUsedMemory((MemorySnapshot) builder.E, usedKb);
        return (MemorySnapshot) builder.i();
    }
}
