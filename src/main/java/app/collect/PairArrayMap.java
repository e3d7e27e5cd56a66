/*
 * create takes size pairs, with the key at 2i and the value at 2i+1. For example, size 2 with [a,
 * 1, b, 2] gives {a=1, b=2} in that order. A repeated key keeps its first place and its last
 * value.
 */
package app.collect;

import java.util.LinkedHashMap;

/**
 * A map filled from an array of alternating keys and values.
 */
public final class PairArrayMap extends LinkedHashMap<Object, Object> {

    public static PairArrayMap create(int size, Object[] keysAndValues, Object unused) {
        PairArrayMap map = new PairArrayMap();
        for (int i = 0; i < size; i++) {
            map.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return map;
    }
}
