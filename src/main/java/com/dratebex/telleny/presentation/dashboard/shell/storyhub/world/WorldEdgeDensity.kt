/*
 * Maps stored density keys to levels, each with a keep fraction of 1.0, 0.6 or 0.3.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

enum class WorldEdgeDensity(val key: String, val keepFraction: Float) {
    Every(key = "every", keepFraction = 1.0f),
    Strong(key = "strong", keepFraction = 0.6f),
    Spine(key = "spine", keepFraction = 0.3f);

    companion object {
        /**
         * A null or unknown key falls back to Every.
         */
        fun fromKey(key: String?): WorldEdgeDensity = entries.firstOrNull { it.key == key } ?: Every
    }
}
