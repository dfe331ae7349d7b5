/*
 * Plain value pairing a node id with its name and raw type string.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

data class WorldScopeFrame(
    val nodeId: String,
    val name: String,
    val typeRaw: String,
)
