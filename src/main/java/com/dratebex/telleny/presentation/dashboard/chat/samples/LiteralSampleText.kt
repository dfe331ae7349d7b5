/*
 * Implements SampleText over a fixed string; both resolvers return it unchanged, so no resource
 * lookup or composition is needed.
 */
package com.dratebex.telleny.presentation.dashboard.chat.samples

import androidx.compose.runtime.Composable

/**
 * Wraps a plain literal string as a sample text. The literal is not localized.
 */
data class LiteralSampleText(val text: String) : SampleText {
    override val isLocalized: Boolean = false

    @Composable
    override fun resolve(): String = text

    override suspend fun resolveAsync(): String = text
}
