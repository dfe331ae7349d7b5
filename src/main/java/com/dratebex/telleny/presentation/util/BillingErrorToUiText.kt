/*
 * Turns every billing error case into display text that the presentation layer can render. There
 * is a single extension function, and it holds no state and needs no call order. Most cases map
 * one to one onto a fixed string resource from the generated Res bundle, so their wording comes
 * from the resource files and can be localized there. Two cases are different. ConfigurationError
 * always passes its own message text through unchanged. Unknown passes its message through when it
 * has one and otherwise uses a generic resource. A caller gets a UiText back and resolves it to a
 * string later, wherever the text is shown.
 */
package com.dratebex.telleny.presentation.util

import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.billing_error_api_blocked
import com.dratebex.telleny.clientsettings.generated.resources.billing_error_backend
import com.dratebex.telleny.clientsettings.generated.resources.billing_error_ineligible
import com.dratebex.telleny.clientsettings.generated.resources.billing_error_invalid_credentials
import com.dratebex.telleny.clientsettings.generated.resources.billing_error_invalid_user_id
import com.dratebex.telleny.clientsettings.generated.resources.billing_error_missing_api_key
import com.dratebex.telleny.clientsettings.generated.resources.billing_error_network
import com.dratebex.telleny.clientsettings.generated.resources.billing_error_not_configured
import com.dratebex.telleny.clientsettings.generated.resources.billing_error_offline
import com.dratebex.telleny.clientsettings.generated.resources.billing_error_payment_pending
import com.dratebex.telleny.clientsettings.generated.resources.billing_error_permission_denied
import com.dratebex.telleny.clientsettings.generated.resources.billing_error_product_already_purchased
import com.dratebex.telleny.clientsettings.generated.resources.billing_error_product_not_available
import com.dratebex.telleny.clientsettings.generated.resources.billing_error_product_not_found
import com.dratebex.telleny.clientsettings.generated.resources.billing_error_purchase_cancelled
import com.dratebex.telleny.clientsettings.generated.resources.billing_error_purchase_in_progress
import com.dratebex.telleny.clientsettings.generated.resources.billing_error_purchase_invalid
import com.dratebex.telleny.clientsettings.generated.resources.billing_error_purchase_not_allowed
import com.dratebex.telleny.clientsettings.generated.resources.billing_error_receipt
import com.dratebex.telleny.clientsettings.generated.resources.billing_error_receipt_in_use
import com.dratebex.telleny.clientsettings.generated.resources.billing_error_store_problem
import com.dratebex.telleny.clientsettings.generated.resources.billing_error_store_unavailable
import com.dratebex.telleny.clientsettings.generated.resources.billing_error_subscriber_attributes
import com.dratebex.telleny.clientsettings.generated.resources.billing_error_timeout
import com.dratebex.telleny.clientsettings.generated.resources.billing_error_unexpected_backend
import com.dratebex.telleny.clientsettings.generated.resources.billing_error_unknown
import com.dratebex.telleny.clientsettings.generated.resources.billing_error_unsupported_platform
import com.dratebex.telleny.core.presentation.UiText
import com.dratebex.telleny.domain.error_handler.BillingError

/**
 * Works as an exhaustive when expression with no else branch, so adding a new BillingError subtype
 * stops compilation until it gets a branch here. That way no error case can reach the screen
 * without text. Each branch builds a new UiText on every call and caches nothing. For
 * ConfigurationError, the wording comes from the error's message, not from the resource files, so
 * it shows exactly as it was built. Keep that in mind if the message has to be localized. Unknown
 * uses a safe call followed by an elvis. For example, an Unknown whose message is null falls
 * through to UiText.Resource(billing_error_unknown). An Unknown carrying a message becomes
 * UiText.DynamicString with that message. The result is never null.
 */
fun BillingError.toUiText(): UiText = when (this) {
    is BillingError.UnsupportedPlatform      -> UiText.Resource(Res.string.billing_error_unsupported_platform)
    is BillingError.NotConfigured            -> UiText.Resource(Res.string.billing_error_not_configured)
    is BillingError.MissingApiKey            -> UiText.Resource(Res.string.billing_error_missing_api_key)
    is BillingError.ConfigurationError       -> UiText.DynamicString(message)
    is BillingError.ProductNotFound          -> UiText.Resource(Res.string.billing_error_product_not_found)
    is BillingError.ProductNotAvailable      -> UiText.Resource(Res.string.billing_error_product_not_available)
    is BillingError.ProductAlreadyPurchased  -> UiText.Resource(Res.string.billing_error_product_already_purchased)
    is BillingError.PurchaseCancelled        -> UiText.Resource(Res.string.billing_error_purchase_cancelled)
    is BillingError.PurchaseInvalid          -> UiText.Resource(Res.string.billing_error_purchase_invalid)
    is BillingError.PurchaseNotAllowed       -> UiText.Resource(Res.string.billing_error_purchase_not_allowed)
    is BillingError.PurchaseInProgress       -> UiText.Resource(Res.string.billing_error_purchase_in_progress)
    is BillingError.NetworkError             -> UiText.Resource(Res.string.billing_error_network)
    is BillingError.OfflineError             -> UiText.Resource(Res.string.billing_error_offline)
    is BillingError.TimeoutError             -> UiText.Resource(Res.string.billing_error_timeout)
    is BillingError.StoreUnavailable         -> UiText.Resource(Res.string.billing_error_store_unavailable)
    is BillingError.StoreProblem             -> UiText.Resource(Res.string.billing_error_store_problem)
    is BillingError.PermissionDenied         -> UiText.Resource(Res.string.billing_error_permission_denied)
    is BillingError.InvalidCredentials       -> UiText.Resource(Res.string.billing_error_invalid_credentials)
    is BillingError.InvalidAppUserId         -> UiText.Resource(Res.string.billing_error_invalid_user_id)
    is BillingError.BackendError             -> UiText.Resource(Res.string.billing_error_backend)
    is BillingError.UnexpectedBackendResponse-> UiText.Resource(Res.string.billing_error_unexpected_backend)
    is BillingError.ReceiptError             -> UiText.Resource(Res.string.billing_error_receipt)
    is BillingError.ReceiptAlreadyInUse      -> UiText.Resource(Res.string.billing_error_receipt_in_use)
    is BillingError.PaymentPending           -> UiText.Resource(Res.string.billing_error_payment_pending)
    is BillingError.SubscriberAttributesError-> UiText.Resource(Res.string.billing_error_subscriber_attributes)
    is BillingError.ApiBlocked               -> UiText.Resource(Res.string.billing_error_api_blocked)
    is BillingError.IneligibleError          -> UiText.Resource(Res.string.billing_error_ineligible)
    is BillingError.Unknown                  -> message?.let { UiText.DynamicString(it) }
        ?: UiText.Resource(Res.string.billing_error_unknown)
}
