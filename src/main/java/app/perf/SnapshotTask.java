/*
 * Runnable that asks a MetricRepository for one Sample built from the stored timer and adds it to
 * the repository's samples collection, the same way MemoryTask feeds MemoryMetricCollector.
 */
package app.perf;

import metrics.Sample;

import timing.Timer;

public final class SnapshotTask implements Runnable {
    public final int type;
    public final MetricRepository repository;
    public final Timer item;

    public SnapshotTask(MetricRepository repository, Timer item, int type) {
        this.type = type;
        this.repository = repository;
        this.item = item;
    }

    @Override
    public final void run() {
        // Both task types take one sample and queue it
        switch (type) {
            case 0: {
                Timer timer = this.item;
                MetricRepository repo = this.repository;
                Sample sample = repo.buildSample(timer);
                // A null sample is dropped, so only built samples reach the collection. The
                // default branch repeats these steps for any type other than 0.
                if (sample != null) {
                    repo.samples.add(sample);
                }
                return;
            }
            default: {
                Timer timer = this.item;
                MetricRepository repo = this.repository;
                Sample sample = repo.buildSample(timer);
                if (sample != null) {
                    repo.samples.add(sample);
                }
                return;
            }
        }
    }
}
