/*
 * Fixed colours of the chat header: the chat modes' marks and the menu's ink and surfaces. They
 * are the light palette's values (see tellenyLightColors) as constants.
 */
package com.dratebex.telleny.systemdesign.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** Mark of the story mode: the accent. */
val StoryStart = Color(0xFFD97757)

/** Mark of the judge mode: sage green. */
val JudgeSage = Color(0xFF6E8C3B)

/** Mark of the debate mode: clay brown. */
val DebateClay = Color(0xFFA66B3D)

val TelleAccent = Color(0xFFD97757)
val TelleOnSurface = Color(0xFF141413)
val TelleOnSurfaceVariant = Color(0xFF5C5B56)
val TelleSurfaceElevated2 = Color(0xFFF5F4EF)

/** Colours that mark an error. */
object ErrorSemanticPalette {
    /** Text and outline of an error or destructive action. */
    val text: Color
        @Composable @ReadOnlyComposable get() = Theme.colors.rejected
}
