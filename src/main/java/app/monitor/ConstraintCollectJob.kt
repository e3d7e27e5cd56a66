/*
 * Attaches one observer per producer to a controller's tracker and holds it until the producer's
 * channel closes. Under the tracker lock, a newly added observer gets the current state at once.
 * The first observer also causes the initial read and the start of tracking. On close, the
 * observer goes to TrackerFlowCollector as the close handler.
 */
package app.monitor

import androidx.work.Logger
import app.constraints.TrackerLogTags
import app.flow.TrackerFlowCollector
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ConstraintCollectJob(
    private val controller: ConstraintController
) {

    suspend fun run(collector: ProducerScope<*>) {
        val observer = TrackerObserver(controller, collector)

        val tracker = controller.tracker
        synchronized(tracker.lock) {

            // If add reports false, the observer is neither counted nor seeded.
            if (tracker.observers.add(observer)) {

                // The first observer reads the initial state and starts tracking
                if (tracker.observers.size == 1) {
                    tracker.state = tracker.readState()
                    Logger.get().debug(
                        TrackerLogTags.TAG,
                        "${tracker::class.java.simpleName}: initial state = ${tracker.state}"
                    )
                    tracker.startTracking()
                }

                // Sends the current state right away, so the observer doesn't wait for the next
                // change.
                observer.onChanged(tracker.state)
            }
        }

        collector.awaitClose(TrackerFlowCollector(controller, observer))
    }
}
