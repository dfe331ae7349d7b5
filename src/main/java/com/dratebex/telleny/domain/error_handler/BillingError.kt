/*
 * Defines a closed set of billing failure kinds, grouped by cause: product, purchase,
 * connectivity, credentials, backend, receipt, payment and API. Cases with no detail are data
 * objects, so each is a single shared instance compared by identity, while a case that needs
 * context carries it as a message field.
 */
package com.dratebex.telleny.domain.error_handler

/**
 * Because the interface is sealed, a `when` over it can be exhaustive without an else branch.
 * Adding a case here makes every such `when` fail to compile until it handles the new case.
 */
sealed interface BillingError : Error {
    data object UnsupportedPlatform : BillingError
    data object NotConfigured : BillingError
    data object MissingApiKey : BillingError
    /**
     * As a data class, two instances are equal only when their message strings match.
     */
    data class ConfigurationError(val message: String) : BillingError

    // Product
    data object ProductNotFound : BillingError
    data object ProductNotAvailable : BillingError
    data object ProductAlreadyPurchased : BillingError

    // Purchase
    data object PurchaseCancelled : BillingError
    data object PurchaseInvalid : BillingError
    data object PurchaseNotAllowed : BillingError
    data object PurchaseInProgress : BillingError

    // Connection / Network
    data object NetworkError : BillingError
    data object OfflineError : BillingError
    data object TimeoutError : BillingError
    data object StoreUnavailable : BillingError
    data object StoreProblem : BillingError

    // Permissions / Credentials
    data object PermissionDenied : BillingError
    data object InvalidCredentials : BillingError
    data object InvalidAppUserId : BillingError

    // Backend
    data object BackendError : BillingError
    data object UnexpectedBackendResponse : BillingError

    // Receipt
    data object ReceiptError : BillingError
    data object ReceiptAlreadyInUse : BillingError

    // Payment
    data object PaymentPending : BillingError

    // Attributes / API
    data object SubscriberAttributesError : BillingError
    data object ApiBlocked : BillingError

    data object IneligibleError : BillingError

    // Fallback
    data class Unknown(val message: String? = null) : BillingError
}
