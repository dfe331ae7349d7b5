package com.dratebex.telleny.presentation.dashboard.chat.samples

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyArrowIcon

/**
 * Empty-state glyph: a small arrow icon tinted with the given ink color.
 */
val ChatStarterEmptyStateLambda: @Composable (Color) -> Unit = { ink ->
    Icon(
        tellenyArrowIcon,
        null,
        Modifier.size(14.dp),
        ink,
    )
}
