/*
 * Holds a pair of an InterstitialController and a key, and two models are equal only when both
 * fields are equal.
 */
package app.ads.interstitial;

import java.util.Objects;

public final class InterstitialSingleModel {

    public final InterstitialController interstitialSingleController;
    public final String key;

    public InterstitialSingleModel(InterstitialController interstitialSingleController, String key) {
        this.interstitialSingleController = interstitialSingleController;
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof InterstitialSingleModel)) return false;
        InterstitialSingleModel other = (InterstitialSingleModel) obj;
        // InterstitialController declares no equals, so the controllers match only when they are
        // the same instance.
        if (!Objects.equals(interstitialSingleController,
            other.interstitialSingleController)) return false;
        if (!Objects.equals(key, other.key)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this needs both fields to be non-null. The hash is controller.hashCode()
        // * 31 + key.hashCode().
        int result = interstitialSingleController.hashCode() * 31;
        return key.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "InterstitialSingleModel(interstitialSingleController=" + interstitialSingleController
            + ", key=" + key + ")";
    }

}
