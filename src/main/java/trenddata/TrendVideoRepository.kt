/*
 * Returns the trend video list by suspending on SharingApi's call and passing its ArrayList back
 * unchanged; any exception from that call reaches the caller.
 */
package trenddata

import com.lanrinor.statussaver.savevideos.downloader.shorts.trendVideos.model.TrendVideoModel
import remote.SharingApi

/**
 * The trend video list, fetched through SharingApi. Also known as app.source.SourceRepository and
 * repository.SharingRepository (subclasses; the container builds SharingRepository).
 */
open class TrendVideoRepository(@JvmField val sharingApi: SharingApi) {
    suspend fun getTrendVideos(): ArrayList<TrendVideoModel> = sharingApi.getTrendVideos()
}
