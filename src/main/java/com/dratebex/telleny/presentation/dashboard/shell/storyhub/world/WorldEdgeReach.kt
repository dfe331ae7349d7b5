/*
 * Maps stored edge-reach keys to their enum constant, with within-sections as the default.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

/**
 * Which edge set survives a collapse. Default is *within sections*; **Everywhere** keeps the full
 * adjacency.
 */
enum class WorldEdgeReach(val key: String) {
    WithinSections(key = "within-sections"),
    Everywhere(key = "everywhere");

    companion object {
        /**
         * A null or unrecognised key, such as "global", yields WithinSections instead of failing.
         */
        fun fromKey(key: String?): WorldEdgeReach = entries.firstOrNull { it.key == key } ?: WithinSections
    }
}
