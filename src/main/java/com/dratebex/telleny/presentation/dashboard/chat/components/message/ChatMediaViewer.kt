/*
 * The shared full-screen image viewer of the chat: LocalChatMediaViewer hands a
 * ChatMediaViewerHost (every image of the chat and the callback that opens the viewer) to the
 * message rows, and ChatMediaViewerDialog pages through those images on a black backdrop; a tap
 * on the backdrop or a dismiss request closes it.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil3.compose.SubcomposeAsyncImage
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme

/** The chat's shared image viewer; null when no screen provides one (rows then open their own). */
val LocalChatMediaViewer = staticCompositionLocalOf<ChatMediaViewerHost?> { null }

/** Full-screen pager over [allImages], opened at [startIndex]. */
@Composable
fun ChatMediaViewerDialog(
    allImages: List<ResolvedMessageAttachment>,
    startIndex: Int,
    onDismiss: () -> Unit,
) {
    if (allImages.isEmpty()) return
    val pagerState = rememberPagerState(initialPage = startIndex.coerceIn(0, allImages.lastIndex)) { allImages.size }
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .clickable(onClick = onDismiss),
        ) {
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                SubcomposeAsyncImage(
                    model = allImages[page].imageModel,
                    contentDescription = allImages[page].name,
                    modifier = Modifier.fillMaxSize(),
                    loading = {
                        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(strokeWidth = 2.dp, modifier = Modifier.size(22.dp))
                        }
                    },
                    error = {
                        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Text("Image unavailable", color = Theme.colors.dim, style = Theme.typography.labelSmall)
                        }
                    },
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}
