/*
 * Fixed tag strings that tests use to find each part of the consent surface; tests match them by
 * exact text.
 */
package com.dratebex.telleny.systemdesign.component.consent

/** Test tags for the AI consent surface. */
object AiConsentTags {
    const val SURFACE = "ai_consent_surface"
    const val POLICY = "ai_consent_policy"
    const val ALLOW = "ai_consent_allow"
    const val DECLINE = "ai_consent_decline"
    const val SAVE_ERROR = "ai_consent_save_error"
    const val POLICY_CHANGED = "ai_consent_policy_changed"
}
