/*
 * Defines the closed set of events the "my publications" screen can send; because the interface is
 * sealed, a `when` over it can cover every case without an else branch. The confirm and dismiss
 * intents carry no item, so they only make sense after a `RequestUnpublish` or `StartRepublish`
 * has named one.
 */
package com.dratebex.telleny.presentation.community.mine

import com.dratebex.telleny.contracts.publishing.MyPublicationDTO

/**
 * User interactions on the "my publications" screen.
 *
 * Two action flows:
 * - **Unpublish**: [RequestUnpublish] for an item, then [ConfirmUnpublish] or [DismissUnpublish].
 * - **Re-publish**: [StartRepublish] for an item, the RIGHTS / SAFETY / TERMS toggles, then
 *   [ConfirmRepublish] or [DismissRepublish].
 */
sealed interface MyPublicationsIntent {
    data object Appear : MyPublicationsIntent
    data object Refresh : MyPublicationsIntent
    data object LoadMore : MyPublicationsIntent

    // ── Unpublish flow ──────────────────────────────────────────
    data class RequestUnpublish(val item: MyPublicationDTO) : MyPublicationsIntent
    data object ConfirmUnpublish : MyPublicationsIntent
    data object DismissUnpublish : MyPublicationsIntent

    // ── Re-publish flow ─────────────────────────────────────────
    data class StartRepublish(val item: MyPublicationDTO) : MyPublicationsIntent
    /**
     * Each of these carries the new Boolean value itself, not a request to flip it.
     */
    data class RepublishRights(val value: Boolean) : MyPublicationsIntent
    data class RepublishSafety(val value: Boolean) : MyPublicationsIntent
    data class RepublishTerms(val value: Boolean) : MyPublicationsIntent
    data object ConfirmRepublish : MyPublicationsIntent
    data object DismissRepublish : MyPublicationsIntent

    /**
     * Carries no payload.
     */
    data object ConsumeActionError : MyPublicationsIntent
}
