/*
 * Serializable reach of a what-if regeneration: re-roll the render, branch a different beat, or
 * rebuild everything after the node.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

@Serializable
enum class RegenerationScopeDTO { ALTERNATE, BRANCH_FORWARD, REBUILD_DESCENDANTS }
