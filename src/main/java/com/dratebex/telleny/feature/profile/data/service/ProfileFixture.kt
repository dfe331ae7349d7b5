/*
 * Reads the platform's fixture mode once, lazily; the trimmed, lowercased text is kept only when
 * it matches a known mode, otherwise mode is null.
 */
package com.dratebex.telleny.feature.profile.data.service

internal object ProfileFixture {
    val mode: String? by lazy {
        readProfileFixtureMode()?.trim()?.lowercase()?.takeIf { it in MODES }
    }

    private val MODES = setOf("adult", "unknown", "under16")
}
