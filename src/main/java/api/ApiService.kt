/*
 * With @Url, Retrofit resolves the passed string against the base URL; the suspend call returns
 * the parsed GAGModel.
 */
package api

import com.lanrinor.statussaver.savevideos.downloader.shorts.gag.models.GAGModel
import retrofit2.http.GET
import retrofit2.http.Url

/** The shorts feed service (base URL: R.string.api_base_url); the page URL comes whole from the caller. */
interface ApiService {
    @GET
    suspend fun getPosts(@Url url: String): GAGModel
}
