/*
 * Disk cache contract keyed by Glide keys: find a key's file, or store a key's data through a
 * DiskCache.Writer.
 */
package imagecache;

import java.io.File;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.cache.DiskCache;

public interface FileCache {
    File getFile(Key key);

    void write(Key key, DiskCache.Writer writer);
}
