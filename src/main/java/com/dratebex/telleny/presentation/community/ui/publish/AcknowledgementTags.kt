/*
 * Holds fixed test-tag strings that UI tests match to find each publish acknowledgement; each
 * value must stay unique.
 */
package com.dratebex.telleny.presentation.community.ui.publish

/**
 * UI-test tags for the publish acknowledgements (not user-facing).
 */
internal object AcknowledgementTags {
    const val TERMS = "community_ack_terms"
    const val RIGHTS = "community_ack_rights"
    const val SAFETY = "community_ack_safety"
    const val READ_TERMS = "community_ack_read_terms"
}
