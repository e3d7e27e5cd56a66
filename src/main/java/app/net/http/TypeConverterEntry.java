/*
 * Immutable holder tying a source class and a target class to one converter object, all set once
 * in the constructor.
 */
package app.net.http;

import P2.j;

public final class TypeConverterEntry {
    public final Class sourceType;
    public final Class targetType;
    public final j converter;

    public TypeConverterEntry(Class sourceType, Class targetType, j converter) {
        this.sourceType = sourceType;
        this.targetType = targetType;
        this.converter = converter;
    }
}
