/*
 * The titles and descriptions the chat editor shows for its typewriter and focus modes. uiModule
 * binds it to the shared settings copy, so both surfaces use the same strings.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.runtime.Composable

interface ChatEditorModeCopy {
    @Composable
    fun typewriterModeTitle(): String

    @Composable
    fun typewriterModeDescription(): String

    @Composable
    fun focusModeTitle(): String

    @Composable
    fun focusModeDescription(): String
}
