package app.promo;

/**
 * Injects a fragment; the fragment component (ActivityComponent) implements it.
 */
public interface PromoFragmentInjector {
}
