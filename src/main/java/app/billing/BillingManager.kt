package app.billing

/**
 * The app's billing role as the fragments fetch it from the container; billing.ProductsPurchaseHelper
 * plays it.
 */
interface BillingManager
