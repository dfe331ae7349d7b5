/*
 * Provides a parameterless composable label showing the localized now chip string in 12sp body
 * font.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_timeline_now_chip
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import org.jetbrains.compose.resources.stringResource

internal val timelineNowChipLabel: @Composable () -> Unit = @Composable {
    // No colour is set, so Material3 Text falls back to the local content colour supplied by
    // whatever encloses it.
    Text(
        text = stringResource(Res.string.world_timeline_now_chip),
        fontSize = 12.sp,
        fontFamily = bodyFontFamily(),
    )
}
