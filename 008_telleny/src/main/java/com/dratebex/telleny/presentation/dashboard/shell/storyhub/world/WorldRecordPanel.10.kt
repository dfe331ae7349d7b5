/*
 * Renders a record's face by laying a faint wash of the given hue under placeholder art for the
 * entity kind, sized and rounded by shared constants.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import com.dratebex.telleny.systemdesign.component.EntityPlaceholder
import com.dratebex.telleny.systemdesign.foundation.color.TellenyEntityKind

// Face of a world record: a tinted, rounded box with the entity placeholder
// art centred inside it.
@Composable
internal fun WorldRecordFace(hue: Color, kind: TellenyEntityKind) {
    // Clip comes before background so the 10%-alpha tint stays inside the rounded corners;
    // reversing them would paint square corners.
    Box(
        modifier =
            Modifier.size(WORLD_RECORD_FACE)
                .clip(RoundedCornerShape(WORLD_RECORD_FACE_RADIUS))
                .background(hue.copy(alpha = 0.10f)),
        contentAlignment = Alignment.Center,
    ) {
        // The same hue drives both the art and its backdrop, so they always match.
        EntityPlaceholder(kind = kind, modifier = Modifier.size(WORLD_RECORD_ART), ink = hue)
    }
}
