/*
 * Turns each emission of the preferences flow into the stored mode, so every preferences update
 * yields a new value for the collector.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import app.status.DataStoreManager
import app.status.ShareAdUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/** dataStore.data mapped to the stored mode (the default order when none is stored yet). */
class DataStoreMapper(private val kind: Int, private val source: Flow<Preferences>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // A missing MODE_KEY falls back to ShareAdUtils.defaultOrder instead of null, so
        // collectors get an Int even before anything is stored.
        source.map { it[DataStoreManager.MODE_KEY] ?: ShareAdUtils.defaultOrder }.collect(collector)
    }
}
