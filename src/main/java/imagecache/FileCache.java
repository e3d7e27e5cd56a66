package imagecache;

import java.io.File;

import keys.CacheKey;

import writers.CacheWriter;

/**
 * Maps cache keys to files; write fills a key's entry through the writer.
 */
public interface FileCache {
    File getFile(CacheKey key);

    void write(CacheKey key, CacheWriter writer);
}
