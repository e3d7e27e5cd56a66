package app.feed;

import com.lanrinor.statussaver.savevideos.downloader.shorts.ShortsPreCachingService;

public final class PreCacheContinuation extends S7.c_2 {
    public Object result;
    public int label;
    public final ShortsPreCachingService service;

    public PreCacheContinuation(ShortsPreCachingService shortsPreCachingService, S7.c_2 completion) {
        super(completion);
        this.service = shortsPreCachingService;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Each resume stores the result and sets the high bit of label before re-entering
        // preCacheVideos with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.service.preCacheVideos(this);
    }
}
