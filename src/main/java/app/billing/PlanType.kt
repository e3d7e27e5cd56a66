/*
 * Ordinals follow declaration order: MONTHLY 0, SIX_MONTHS 1, YEARLY 2.
 */
package app.billing

/**
 * The subscription plan a purchase gives; none while the app is unpaid.
 */
enum class PlanType {
    MONTHLY,
    SIX_MONTHS,
    YEARLY,
}
