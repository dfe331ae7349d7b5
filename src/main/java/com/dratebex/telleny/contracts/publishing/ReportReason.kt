/*
 * Serializable fixed set of report reasons, with OTHER covering anything the listed cases miss.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
enum class ReportReason {
    SPAM,
    HARASSMENT,
    HATE,
    SEXUAL_CONTENT,
    VIOLENCE,
    CHILD_SAFETY,
    COPYRIGHT,
    OTHER,
}
