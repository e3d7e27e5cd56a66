/*
 * Immutable pairing of one class with one factory object, both set once at construction.
 */
package app.net.http;

import P2.k_2;

public final class TypeFactoryPair {
    public final Class type;
    public final k_2 factory;

    public TypeFactoryPair(Class type, k_2 factory) {
        this.type = type;
        this.factory = factory;
    }
}
