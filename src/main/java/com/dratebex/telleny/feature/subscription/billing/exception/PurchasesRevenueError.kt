/*
 * Describes one billing failure as an error code plus optional detail text. Its readable message
 * is copied from the code's description once, when the object is built, so it always matches the
 * code.
 */
package com.dratebex.telleny.feature.subscription.billing.exception

/**
 *  Class holding all information regarding a billing failure.
 */
class PurchasesRevenueError(
    /**
     * Error code of the failure
     */
    val code: PurchasesRevenueErrorCode,

    /**
     * Detailed error message.
     */
    val underlyingErrorMessage: String? = null
) {
    /**
     * Error message for a given [code].
     */
    val message: String = code.description

    override fun toString(): String {
        // Builds a one-line debug text that lists the code, the detail text (null when absent) and
        // the derived message.
        return "PurchasesError(" +
                "code=$code, " +
                "underlyingErrorMessage=$underlyingErrorMessage, " +
                "message='$message'" +
                ")"
    }
}
