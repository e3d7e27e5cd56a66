/*
 * Fetches one page of the shorts feed by URL, suspending until ApiService returns the parsed
 * model.
 */
package gagdata

import api.ApiService
import com.lanrinor.statussaver.savevideos.downloader.shorts.gag.models.GAGModel

/** The shorts feed pages, fetched through ApiService. */
open class GagRepository(@JvmField val apiService: ApiService) {
    suspend fun getPosts(url: String): GAGModel = apiService.getPosts(url)
}
