/*
 * Defines the string keys that mark world screen elements as tour targets, all sharing the
 * "world." prefix.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

/**
 * Tour target keys for the world screen; [node] builds the key for one node on the canvas.
 */
internal object WorldTourTargets {
    const val DOSSIER = "world.dossier"
    const val MENU = "world.menu"
    const val EDGE_PANEL = "world.edge_panel"
    const val CREATE_PANEL = "world.create_panel"
    const val CANVAS = "world.canvas"
    const val TOOLS = "world.tools"
    /**
     * Node keys put a colon after the prefix, so `node("a1")` gives "world.node:a1".
     */
    fun node(nodeId: String) = "world.node:$nodeId"
}
