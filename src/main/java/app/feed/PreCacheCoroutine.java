package app.feed;

import android.net.Uri;

import com.lanrinor.statussaver.savevideos.downloader.shorts.ShortsPreCachingService;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body for one URL. create builds a fresh copy per call, and invoke runs that copy with Unit.
 */
public final class PreCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShortsPreCachingService service;
    public final String videoUrl;

    public PreCacheCoroutine(ShortsPreCachingService shortsPreCachingService, String videoUrl, Continuation completion) {
        super(2, completion);
        this.service = shortsPreCachingService;
        this.videoUrl = videoUrl;
    }

    /** The body run directly, as the precache job does for each URL. */
    public PreCacheCoroutine(ShortsPreCachingService shortsPreCachingService, String videoUrl) {
        this(shortsPreCachingService, videoUrl, null);
    }

    public final Object invoke() {
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PreCacheCoroutine(this.service, this.videoUrl, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((PreCacheCoroutine) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // 512000 bytes is 500 KiB.
        ResultKt.throwOnFailure(result);
        try {
            // Writes the first 512000 bytes of the video into the cache.
            new CacheWriter(this.service.getCacheDataSourceFactory().createDataSource(),
                    new DataSpec(Uri.parse(this.videoUrl), 0L, 512000L),
                    null, null).cache();
        } catch (Exception unused) {
        } catch (OutOfMemoryError unused2) {
        }
        return Unit.INSTANCE;
    }
}
