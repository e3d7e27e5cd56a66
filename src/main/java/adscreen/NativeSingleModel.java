/*
 * Pairs an ad controller with the key it is cached under. equals and hashCode use both fields,
 * while the cache lookup in BaseAdActivity compares keys only.
 */
package adscreen;

import intrinsics.Intrinsics;

import nativead.NativeAdController;

public final class NativeSingleModel {
    public final NativeAdController controller;
    public final String key;

    public NativeSingleModel(NativeAdController controller, String key) {
        this.controller = controller;
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeSingleModel)) {
            return false;
        }
        NativeSingleModel other = (NativeSingleModel) obj;
        if (!Intrinsics.areEqual(this.controller, other.controller)) {
            return false;
        }
        return Intrinsics.areEqual(this.key, other.key);
    }

    @Override
    public final int hashCode() {
        // The usual 31-based mix: a key hash of 5 and a controller hash of 2 give 5 + 62 = 67,
        // which matches equals since both use the same two fields.
        return this.key.hashCode() + (this.controller.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "NativeSingleModel(nativeSingleController=" + this.controller + ", key=" + this.key + ")";
    }
}
