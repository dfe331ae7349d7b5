/*
 * Holds the knowledge-edge prop keys, bare and "props."-prefixed, and decodes a raw believes-true
 * string where null, blank or anything but "false" means believed.
 */
package com.dratebex.telleny.contracts.world

/**
 * Canonical knowledge-edge prop keys and the shared "believes true by default" decode rule.
 */
object KnowledgeEdgeProps {
    const val BELIEVES_TRUE = "believesTrue"
    const val ACCOUNT = "account"
    const val CONFIDENCE = "confidence"

    /**
     * Prefixed forms, e.g. "props.believesTrue", address the same keys nested under props.
     */
    const val BELIEVES_TRUE_PATH = "props.$BELIEVES_TRUE"
    const val ACCOUNT_PATH = "props.$ACCOUNT"
    const val CONFIDENCE_PATH = "props.$CONFIDENCE"

    /** Only an explicit "false" (trimmed, case-insensitive) counts as not believed. */
    fun believesTrue(raw: String?): Boolean =
        raw?.trim()?.lowercase() != "false"
}
