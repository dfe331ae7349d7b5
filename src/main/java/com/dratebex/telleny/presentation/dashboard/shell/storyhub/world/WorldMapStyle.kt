/*
 * Map styles, each tied to a string key for lookup.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

internal enum class WorldMapStyle(val key: String) {
    Paper("paper"),
    Parchment("parchment"),
    Midnight("midnight"),
    Blueprint("blueprint");

    companion object {
        /**
         * Null or unmatched keys fall back to Paper.
         */
        fun fromKey(key: String?): WorldMapStyle = entries.firstOrNull { it.key == key } ?: Paper
    }
}
