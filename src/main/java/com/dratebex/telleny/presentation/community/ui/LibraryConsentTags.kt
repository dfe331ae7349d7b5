/*
 * Test tags for the locked panel and its review and retry buttons.
 */
package com.dratebex.telleny.presentation.community.ui

object LibraryConsentTags {
    const val LOCKED = "community_consent_locked"
    const val REVIEW = "community_consent_review"
    const val RETRY = "community_consent_retry"
}
