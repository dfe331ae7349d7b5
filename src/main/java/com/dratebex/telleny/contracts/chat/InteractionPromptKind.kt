/*
 * Recognises the WRITE_PLAN kind string regardless of surrounding whitespace or letter case.
 */
package com.dratebex.telleny.contracts.chat

object InteractionPromptKind {
    const val WRITE_PLAN = "WRITE_PLAN"

    /**
     * A null kind gives false, and " write_plan " gives true.
     */
    fun isWritePlan(kind: String?): Boolean =
        kind?.trim()?.equals(WRITE_PLAN, ignoreCase = true) == true
}
