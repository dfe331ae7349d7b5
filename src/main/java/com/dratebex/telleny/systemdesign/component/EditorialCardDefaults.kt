/*
 * Default shape and insets for editorial cards; shape and contentPadding are EditorialCard's
 * default arguments.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object EditorialCardDefaults {
    val shape: Shape = RoundedCornerShape(14.dp)
    val contentPadding: PaddingValues = PaddingValues(18.dp)
    /**
     * These two insets are not EditorialCard defaults; callers pass them as contentPadding.
     */
    val tightPadding: PaddingValues = PaddingValues(horizontal = 14.dp, vertical = 12.dp)
    val pillarPadding: PaddingValues = PaddingValues(horizontal = 24.dp, vertical = 28.dp)
}
