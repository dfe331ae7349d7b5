/*
 * Kinds of point a state change can be anchored to, serialized by their names.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

@Serializable
enum class StateAnchorKind { CHAPTER, VOLUME, EVENT }
