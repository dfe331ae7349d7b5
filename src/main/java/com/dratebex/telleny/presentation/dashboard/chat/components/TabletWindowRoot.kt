/*
 * A full-window overlay layer for the tablet and desktop chat: it mounts [content] in a focusable
 * popup that covers the whole window (above the chat layout and its panes), centred or pinned to
 * the top, and passes dismiss requests (Escape, back) to [onDismiss]. While [visible] is false
 * nothing is mounted.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

@Composable
fun TabletWindowRoot(
    onDismiss: () -> Unit,
    visible: Boolean = true,
    placeContentAtTop: Boolean = true,
    content: @Composable () -> Unit,
) {
    if (!visible) return
    Popup(
        alignment = Alignment.TopStart,
        onDismissRequest = onDismiss,
        properties = PopupProperties(focusable = true),
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = if (placeContentAtTop) Alignment.TopCenter else Alignment.Center,
        ) { content() }
    }
}
