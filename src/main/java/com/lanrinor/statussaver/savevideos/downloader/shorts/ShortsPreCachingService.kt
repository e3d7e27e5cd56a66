/*
 * WorkManager runs doWork, which opens a coroutine scope and hands it, together with this worker,
 * to ShortsPrecacheCoroutine; its result becomes the work result. The cache data source factory is
 * taken from the application's AppContainer on first read and reused for the rest of the worker's
 * life.
 */
package com.lanrinor.statussaver.savevideos.downloader.shorts

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.di.factory.AppContainer
import app.feed.ShortsPrecacheCoroutine
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import components.GeneratedComponentManager
import kotlinx.coroutines.coroutineScope

/**
 * Worker enqueued by prefetchShortsVideos: writes the first bytes of each short video URL of its
 * input ("KEY_PRE_FETCH_SHORTS_VIDEO_URLS") into the players' shared cache.
 */
class ShortsPreCachingService(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /** The players' cache data source factory, from the app container. */
    val cacheDataSourceFactory: CacheDataSource.Factory by lazy {
        // Requires the application to implement GeneratedComponentManager and return an
        // AppContainer; otherwise the cast fails on first access.
        val container = (applicationContext as GeneratedComponentManager).generatedComponent() as AppContainer
        container.cacheDataSourceFactory.get()
    }

    override suspend fun doWork(): Result = preCacheVideos()

    /**
     * coroutineScope waits for every child the precache launches, so the work does not report done
     * early.
     */
    suspend fun preCacheVideos(): Result = coroutineScope {
        ShortsPrecacheCoroutine(this@ShortsPreCachingService).precache(this)
    }
}
