/*
 * Keeps converters under a key built from the user, data and response classes, and serializes
 * writes by locking the cache object itself. A null converter is replaced by one shared
 * placeholder, so put never stores null.
 */
package app.net.http;

import R2.i_2;
import R2.v_2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import l3.k_2;

public final class ConverterCache {
    /**
     * Shared placeholder built only from Object.class and empty values; every null converter
     * passed to put is stored as this same instance.
     */
    public static final v_2 EMPTY_ENTRY = new v_2(
            (Class) Object.class,
            (Class) Object.class,
            (Class) Object.class,
            Collections.singletonList(
                    new i_2(
                            Object.class,
                            Object.class,
                            Object.class,
                            Collections.emptyList(),
                            new d3.d_2(0),
                            null
                    )
            ),
            null
    );

    public final v.e_2 cache = new v.e_2(0);
    public final AtomicReference<k_2> pending = new AtomicReference<>();

    public ConverterCache() {
    }

    public final void put(Class user, Class data, Class response, v_2 converter) {
        synchronized (cache) {
            k_2 key = new k_2(user, data, response);

            // A null converter is stored as the empty marker.
            v_2 entry = converter != null ? converter : EMPTY_ENTRY;
            cache.put(key, entry);
        }
    }
}
