/*
 * Turns a raw lens name into a world-view lens value.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

/**
 * Lens presets for the world view. [fromRaw] matches names case-insensitively and falls back to
 * [Everything].
 */
enum class WorldLens {
    People, Places, Chronology, Everything;

    companion object {
        /**
         * Null matches no name, so it yields Everything; "PLACES" yields Places.
         */
        fun fromRaw(raw: String?): WorldLens =
            entries.firstOrNull { it.name.equals(raw, ignoreCase = true) } ?: Everything
    }
}
