/*
 * Renders the localized chevron string as a small, dim monospace label with no parameters.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_entity_row_chevron
import com.dratebex.telleny.systemdesign.foundation.typography.monoFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

internal val formRowsChevronLabel: @Composable () -> Unit = @Composable {
    // With softWrap off and maxLines 1 it stays on one line and is clipped rather than wrapped in
    // a narrow slot; only the colour comes from the theme.
    Text(
        text = stringResource(Res.string.world_entity_row_chevron),
        softWrap = false,
        maxLines = 1,
        style = TextStyle(
            color = Theme.colors.dim,
            fontSize = 13.sp,
            fontFamily = monoFontFamily(),
        ),
    )
}
