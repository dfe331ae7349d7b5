/*
 * Translates billing failures into the app's BillingError in two ways. From
 * PurchasesRevenueErrorCode, the mapping covers every code and folds many codes into a few
 * categories. From any Throwable, it tests keyword rules against the message and class name in a
 * fixed order and falls back to Unknown.
 */
package com.dratebex.telleny.feature.subscription.billing

import com.dratebex.telleny.domain.error_handler.BillingError
import com.dratebex.telleny.feature.subscription.billing.exception.PurchasesRevenueErrorCode

/**
 * With no else branch, the when must list every code, so a new code has to be mapped here before
 * this compiles.
 */
fun PurchasesRevenueErrorCode.toBillingError(): BillingError {
    return when (this) {
        PurchasesRevenueErrorCode.PurchaseCancelledError -> BillingError.PurchaseCancelled

        PurchasesRevenueErrorCode.NetworkError,
        PurchasesRevenueErrorCode.OfflineConnectionError,
            -> BillingError.NetworkError

        // Only this code yields TimeoutError; a Throwable whose message mentions a timeout maps to
        // NetworkError instead.
        PurchasesRevenueErrorCode.ProductRequestTimedOut -> BillingError.TimeoutError

        PurchasesRevenueErrorCode.StoreProblemError -> BillingError.StoreProblem

        PurchasesRevenueErrorCode.ProductNotAvailableForPurchaseError,
        PurchasesRevenueErrorCode.PurchaseNotAllowedError,
        PurchasesRevenueErrorCode.FeatureNotSupportedWithStoreKit1,
            -> BillingError.StoreUnavailable

        PurchasesRevenueErrorCode.InsufficientPermissionsError -> BillingError.PermissionDenied

        PurchasesRevenueErrorCode.ProductDiscountMissingIdentifierError,
        PurchasesRevenueErrorCode.ProductDiscountMissingSubscriptionGroupIdentifierError,
            -> BillingError.ProductNotFound

        PurchasesRevenueErrorCode.ProductAlreadyPurchasedError -> BillingError.ProductAlreadyPurchased

        PurchasesRevenueErrorCode.ReceiptAlreadyInUseError,
        PurchasesRevenueErrorCode.ReceiptInUseByOtherSubscriberError,
            -> BillingError.ReceiptAlreadyInUse

        PurchasesRevenueErrorCode.InvalidCredentialsError -> BillingError.InvalidCredentials

        PurchasesRevenueErrorCode.InvalidAppUserIdError -> BillingError.InvalidAppUserId

        PurchasesRevenueErrorCode.InvalidReceiptError,
        PurchasesRevenueErrorCode.MissingReceiptFileError,
            -> BillingError.ReceiptError

        PurchasesRevenueErrorCode.PurchaseInvalidError,
        PurchasesRevenueErrorCode.InvalidPromotionalOfferError,
        PurchasesRevenueErrorCode.InvalidWebPurchaseToken,
            -> BillingError.PurchaseInvalid

        // Carries the code's own description into the error, as the last group below also does.
        PurchasesRevenueErrorCode.ConfigurationError -> BillingError.ConfigurationError(
            description
        )

        PurchasesRevenueErrorCode.InvalidSubscriberAttributesError,
        PurchasesRevenueErrorCode.EmptySubscriberAttributesError,
            -> BillingError.SubscriberAttributesError

        PurchasesRevenueErrorCode.UnexpectedBackendResponseError -> BillingError.UnexpectedBackendResponse

        // These unrelated codes all collapse into one BackendError, and no detail about which code
        // it was is kept.
        PurchasesRevenueErrorCode.UnknownError,
        PurchasesRevenueErrorCode.UnknownBackendError,
        PurchasesRevenueErrorCode.CustomerInfoError,
        PurchasesRevenueErrorCode.SystemInfoError,
        PurchasesRevenueErrorCode.BeginRefundRequestError,
        PurchasesRevenueErrorCode.SignatureVerificationError,
        PurchasesRevenueErrorCode.FeatureNotAvailableInCustomEntitlementsComputationMode,
        PurchasesRevenueErrorCode.PurchaseBelongsToOtherUser,
        PurchasesRevenueErrorCode.ExpiredWebPurchaseToken,
        PurchasesRevenueErrorCode.TestStoreSimulatedPurchaseError,
            -> BillingError.BackendError

        PurchasesRevenueErrorCode.OperationAlreadyInProgressError -> BillingError.PurchaseInProgress

        PurchasesRevenueErrorCode.PaymentPendingError -> BillingError.PaymentPending

        PurchasesRevenueErrorCode.ApiEndpointBlocked -> BillingError.ApiBlocked

        PurchasesRevenueErrorCode.IneligibleError -> BillingError.IneligibleError

        PurchasesRevenueErrorCode.InvalidAppleSubscriptionKeyError,
        PurchasesRevenueErrorCode.LogOutWithAnonymousUserError,
        PurchasesRevenueErrorCode.UnsupportedError,
            -> BillingError.ConfigurationError(description)
    }
}

/**
 * Rules are tested from top to bottom and the first match wins, so the message "product not found
 * in store" becomes StoreUnavailable, not ProductNotFound, because the store rule comes first.
 */
fun Throwable.toBillingError(): BillingError {
    // A null message becomes empty, so only the class-name test can match; otherwise the result
    // falls through to Unknown with a null message.
    val message = message?.lowercase().orEmpty()
    // The Kotlin simple class name, lowercased; anonymous classes have none and give an empty
    // string.
    val javaClassName = this::class.simpleName?.lowercase().orEmpty()

    return when {
        // Only this rule also checks the class name, so a cancellation exception type matches even
        // when its message is unrelated.
        message.contains("cancel") ||
                javaClassName.contains("cancel")
                -> BillingError.PurchaseCancelled

        message.contains("network") ||
                message.contains("timeout") ||
                message.contains("offline")
                -> BillingError.NetworkError

        // The bare "store" test matches any message that contains those letters, for example
        // "restore failed".
        message.contains("store") ||
                message.contains("billing unavailable") ||
                message.contains("not allowed")
                -> BillingError.StoreUnavailable

        message.contains("permission") ||
                message.contains("denied")
                -> BillingError.PermissionDenied

        // && binds tighter than ||, so this means "not found", or both "product" and "missing".
        message.contains("not found") ||
                message.contains("product") && message.contains("missing")
                -> BillingError.ProductNotFound

        // Both words must appear; "already purchased" matches because it contains "purchase".
        message.contains("already") && message.contains("purchase")
            -> BillingError.ProductAlreadyPurchased

        else -> BillingError.Unknown(
            message = this.message
        )
    }
}
