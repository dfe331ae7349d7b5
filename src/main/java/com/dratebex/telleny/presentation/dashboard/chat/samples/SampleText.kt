/*
 * Text that can be resolved inside a composable or, outside one, by a suspending call that may
 * return null.
 */
package com.dratebex.telleny.presentation.dashboard.chat.samples

import androidx.compose.runtime.Composable

sealed interface SampleText {
    val isLocalized: Boolean
    @Composable fun resolve(): String
    suspend fun resolveAsync(): String?
}
