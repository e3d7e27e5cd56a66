package app.feed;

import android.net.Uri;

import com.lanrinor.statussaver.savevideos.downloader.shorts.ShortsPreCachingService;

import java.util.Collections;

import kotlin.Unit;

/**
 * Coroutine body for one URL. a builds a fresh copy per call, and h runs that copy with Unit.
 */
public final class PreCacheCoroutine extends S7.g_2 implements a8.p_2 {
    public final ShortsPreCachingService service;
    public final String videoUrl;

    public PreCacheCoroutine(ShortsPreCachingService shortsPreCachingService, String str, Q7.d_2 completion) {
        super(2, completion);
        this.service = shortsPreCachingService;
        this.videoUrl = str;
    }

    @Override
    public final Q7.d_2 a(Q7.d_2 completion, Object obj) {
        return new PreCacheCoroutine(this.service, this.videoUrl, completion);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((PreCacheCoroutine) a((Q7.d_2) obj2, (k8.x_2) obj)).n(Unit.INSTANCE);
    }

    @Override
    public final Object n(Object obj) {
        // 512000 bytes is 500 KiB.
        i5.b_2.H(obj);
        try {
            // Writes the first 512000 bytes of the video into the cache.
            new C0.i_2(this.service.cacheDataSourceFactory.a(),
                    new B0.h_2(Uri.parse(this.videoUrl), 0L, 1, null, Collections.EMPTY_MAP, 0L, 512000L, null, 0),
                    new com.google.gson.internal.b_2(10)).a();
        } catch (Exception unused) {
        } catch (OutOfMemoryError unused2) {
        }
        return Unit.INSTANCE;
    }
}
