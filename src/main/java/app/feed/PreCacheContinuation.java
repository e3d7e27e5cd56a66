/*
 * Holds the resumed result and a label for ShortsPreCachingService.preCacheVideos. invokeSuspend
 * stores the result, sets the top bit of label with Integer.MIN_VALUE, and calls preCacheVideos
 * again with this object, returning whatever that call returns.
 */
package app.feed;

import com.lanrinor.statussaver.savevideos.downloader.shorts.ShortsPreCachingService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PreCacheContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ShortsPreCachingService service;

    public PreCacheContinuation(ShortsPreCachingService shortsPreCachingService, Continuation completion) {
        super(completion);
        this.service = shortsPreCachingService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.service.preCacheVideos(this);
    }
}
