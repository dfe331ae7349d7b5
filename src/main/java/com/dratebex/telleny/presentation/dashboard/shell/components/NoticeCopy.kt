/*
 * Carries a notice's text parts and tone color, and derives the text color by swapping the theme
 * accent for its darker accent shade.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.dratebex.telleny.systemdesign.theme.Theme

private class NoticeCopy(
    val lede: String,
    val detail: String?,
    val version: String?,
    val tone: Color,
) {
    /** Text color for the notice; the accent tone is drawn with the darker accent. */
    val ink: Color
        /**
         * Compares by color value, so any tone equal to the accent is swapped.
         */
        @Composable get() = if (tone == Theme.colors.accent) Theme.colors.accentDark else tone
}
