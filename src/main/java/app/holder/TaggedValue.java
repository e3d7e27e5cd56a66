/*
 * Builds a KeySet from a map's keys and keeps the map and its tag alongside it.
 */
package app.holder;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import keys.KeySet;

/**
 * The key set of a name-to-flag map (the tag tells what the value is; 1: ViewModel keys).
 */
public final class TaggedValue extends KeySet {
    public final int tag;
    public final Map<?, ?> map;

    public TaggedValue(int tag, Map<?, ?> map) {
        // The names come from a static helper because nothing may run before super.
        super(names(map));
        this.tag = tag;
        this.map = map;
    }

    /**
     * Copies the map's keys into a new set. A key that is not a String throws ClassCastException,
     * and an empty map gives an empty set.
     */
    private static Set<String> names(Map<?, ?> map) {
        Set<String> names = new HashSet<String>();
        for (Object key : map.keySet()) {
            names.add((String) key);
        }
        return names;
    }
}
