/*
 * Holds minus and plus icons, 16 dp and off-black, as shared top-level composable values; the pair
 * differ only in the vector they draw.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Tint is resolved from the theme when composed, not when this value is created.
 */
internal val minusIconLambda: @Composable () -> Unit =
    @Composable {
        Icon(
            imageVector = ChromeIcons.minus,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Theme.colors.offBlack,
        )
    }

internal val plusIconLambda: @Composable () -> Unit =
    @Composable {
        Icon(
            imageVector = ChromeIcons.plus,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Theme.colors.offBlack,
        )
    }
