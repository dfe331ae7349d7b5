/*
 * Keeps the editorial sheet's drag handle and close icon as top-level composable values, built
 * once and shared by every reference.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme

internal val editorialDragHandleLambda: @Composable () -> Unit =
    @Composable {
        EditorialSheetDragHandle()
    }

/**
 * Tint is read from the theme each composition, so one shared instance follows theme changes.
 */
internal val closeIconLambda: @Composable () -> Unit =
    @Composable {
        Icon(
            imageVector = ChromeIcons.close,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = Theme.colors.offBlack,
        )
    }
