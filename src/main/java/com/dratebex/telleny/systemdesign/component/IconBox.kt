/*
 * A rounded tile that holds a row's leading icon.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * A rounded tile that centres a row's leading icon, 36dp unless the caller's modifier sizes it,
 * so icons of any size line up across rows.
 */
@Composable
fun IconBox(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val shape = RoundedCornerShape(Theme.shapes.md)
    Box(
        modifier = modifier
            .size(36.dp)
            .clip(shape)
            .background(Theme.colors.creamDark, shape),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}
