/*
 * Serializable set of statuses a story node can take, encoded by constant name.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

@Serializable
enum class NodeStatus {
    CANON,
    PROPOSED,
    PLANNED,
    ARCHIVED,
}
