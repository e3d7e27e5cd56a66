/*
 * Retrofit resolves "./" to the base URL itself, so one suspending GET there returns the whole
 * trend video list.
 */
package remote

import com.lanrinor.statussaver.savevideos.downloader.shorts.trendVideos.model.TrendVideoModel
import retrofit2.http.GET

/** The trend video service (base URL: R.string.sharing_api_base_url): the list is the base URL's document. */
interface SharingApi {
    @GET("./")
    suspend fun getTrendVideos(): ArrayList<TrendVideoModel>
}
