/*
 * Fixed, serializable set of twelve categories for classifying edges.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

@Serializable
enum class EdgeCategory {
    /**
     * kotlinx.serialization encodes entries by name, so renaming one changes the encoded form.
     */
    BOND, MEMBERSHIP, CONTAINMENT, OWNERSHIP, PLACEMENT, CAUSATION,
    PARTICIPATION, DEPICTION, DRAMATIZATION, FORK, KNOWLEDGE, REFERENCE
}
