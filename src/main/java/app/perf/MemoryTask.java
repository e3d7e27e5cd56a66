/*
 * Runnable scheduled by MemoryMetricCollector that builds one MemorySnapshot from the stored timer
 * and appends it to the collector's snapshots queue.
 */
package app.perf;

import metrics.MemorySnapshot;

import timing.Timer;

public final class MemoryTask implements Runnable {
    public final int type;
    public final MemoryMetricCollector collector;
    public final Timer item;

    public MemoryTask(MemoryMetricCollector collector, Timer item, int type) {
        this.type = type;
        this.collector = collector;
        this.item = item;
    }

    @Override
    public final void run() {
        // Both task types take one snapshot and queue it
        switch (type) {
            // startCollecting creates type 0 for its repeating schedule, and collectOnce creates
            // type 1, which reaches the default branch. Both branches run the same steps.
            case 0: {
                Timer timer = this.item;
                MemoryMetricCollector memoryCollector = this.collector;
                MemorySnapshot snapshot = memoryCollector.buildSnapshot(timer);
                // buildSnapshot returns null for a null timer, so in that case nothing is queued.
                if (snapshot != null) {
                    memoryCollector.snapshots.add(snapshot);
                }
                return;
            }
            default: {
                Timer timer = this.item;
                MemoryMetricCollector memoryCollector = this.collector;
                MemorySnapshot snapshot = memoryCollector.buildSnapshot(timer);
                if (snapshot != null) {
                    memoryCollector.snapshots.add(snapshot);
                }
                return;
            }
        }
    }
}
