/*
 * Reads the platform's fixture mode once, lazily; the trimmed, lowercased text is kept only when
 * it matches a known mode, otherwise mode is null.
 */
package com.dratebex.telleny.feature.profile.data.service

/**
 * Platform hook for a fixed profile state; returns the raw mode text configured on this platform,
 * or null when none is set.
 */
internal expect fun readProfileFixtureMode(): String?

internal object ProfileFixture {
    val mode: String? by lazy {
        readProfileFixtureMode()?.trim()?.lowercase()?.takeIf { it in MODES }
    }

    private val MODES = setOf("adult", "unknown", "under16")
}
