/*
 * LRU cache of engine resources that weighs each entry by its size and gives evicted entries back
 * to the tracker's cache for recycling.
 */
package imagecache;

import lru.LruCache;

import keys.CacheKey;

import engine.Resource;

import engine.ResourceTracker;

public final class ResourceCache extends LruCache {
    public ResourceTracker tracker;

    @Override
    public final int sizeOf(Object key) {
        Resource value = (Resource) key;
        // A null value counts as size 1.
        return value == null ? 1 : value.getSize();
    }

    @Override
    public final void onItemEvicted(Object key, Object value) {
        CacheKey k = (CacheKey) key;
        Resource v = (Resource) value;
        ResourceTracker tr = this.tracker;
        if (tr != null && v != null) {
            // Eviction recycles only when a tracker is set; otherwise the evicted resource is just
            // dropped.
            tr.cache.recycle(v, true);
        }
    }

    // Level 40 and above clears the cache; level 15, or 20 and above, halves it.
    public final void trimMemory(int level) {
        // These match the ComponentCallbacks2 trim levels: BACKGROUND is 40, UI_HIDDEN is 20 and
        // RUNNING_CRITICAL is 15. With a max of 1000, level 20 resizes the cache to 500.
        if (level >= 40) {
            resize(0L);
        } else if (level >= 20 || level == 15) {
            long size;
            synchronized (this) {
                size = this.maxSize;
            }
            resize(size / 2);
        }
    }

    public ResourceCache(int initialMaxSize, long plural) {
        super(initialMaxSize, plural);
    }
}
