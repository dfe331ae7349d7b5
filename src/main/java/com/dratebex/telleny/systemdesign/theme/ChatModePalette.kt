/*
 * Fixed colours of the chat header: the chat modes' marks. They are the light palette's values
 * (see tellenyLightColors) as constants.
 */
package com.dratebex.telleny.systemdesign.theme

import androidx.compose.ui.graphics.Color

/** Mark of the story mode: the accent. */
val StoryStart = Color(0xFFD97757)

/** Mark of the judge mode: sage green. */
val JudgeSage = Color(0xFF6E8C3B)

/** Mark of the debate mode: clay brown. */
val DebateClay = Color(0xFFA66B3D)
