/*
 * The centred caption the downloads screen shows while loading. (The downloads content with its
 * four states stands in DownloadsWorkspace.10.kt.)
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.dratebex.telleny.presentation.dashboard.shell.state.DownloadStoryGroupUi
import com.dratebex.telleny.systemdesign.component.EditorialCard
import com.dratebex.telleny.systemdesign.component.EditorialCardDefaults
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.elevation.elevationFlat
import com.dratebex.telleny.systemdesign.theme.Theme

@Composable
internal fun DownloadsCenteredCaption(
    text: String,
    color: Color
) {
    // Fills the available area so the caption sits in its centre.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = color,
            style = Theme.text.displayN
        )
    }
}
