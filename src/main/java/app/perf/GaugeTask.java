/*
 * Runnable that passes a stored label and GaugeEvent, together with its GaugeManager, to one of
 * two static GaugeManager methods. The type given at construction picks which one.
 */
package app.perf;

import com.google.firebase.perf.session.gauges.GaugeManager;

import metrics.GaugeEvent;

public final class GaugeTask implements Runnable {
    public final int type;
    public final GaugeManager manager;
    public final String label;
    public final GaugeEvent event;

    public GaugeTask(GaugeManager manager, String label, GaugeEvent event, int type) {
        this.type = type;
        this.manager = manager;
        this.label = label;
        this.event = event;
    }

    @Override
    public final void run() {
        // The type never changes after construction, so an instance always takes the same branch.
        // Type 0 calls d; any other value, including negatives, falls to the default and calls a.
        switch (type) {
            case 0: {
                String label = this.label;
                GaugeEvent event = this.event;
                GaugeManager.d(this.manager, label, event);
                return;
            }
            default: {
                String label = this.label;
                GaugeEvent event = this.event;
                GaugeManager.a(this.manager, label, event);
                return;
            }
        }
    }
}
