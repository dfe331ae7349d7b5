/*
 * Draws the continuity entity placeholder at lens row icon size as a parameterless composable.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.entityKindFor
import com.dratebex.telleny.systemdesign.component.EntityPlaceholder
import com.dratebex.telleny.systemdesign.foundation.color.entityHue

/**
 * Static [EntityPlaceholder] for the lens panel's continuity glyph. CONTINUITY is a constant
 * input, so the drawing is identical every render.
 */
internal val lensPanelEntityPlaceholder: @Composable () -> Unit = @Composable {
    // Both the kind and the hue come from the same literal, so shape and colour stay matched; edit
    // both together.
    EntityPlaceholder(entityKindFor("CONTINUITY"), Modifier.size(LENS_ROW_ICON), ink = entityHue(entityKindFor("CONTINUITY")))
}
