/*
 * Renders one publication's detail pane from a PublicationDetailState snapshot and reports every
 * user action upward as a DetailIntent, never changing state itself. Which body shows is chosen
 * only by whether the detail and an error are present. Navigation callbacks pass straight through
 * to DetailContent. The notice banner is layered over the body inside the same Box, while the
 * dialogs are composed after that Box, whichever body shows.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_detail_error
import com.dratebex.telleny.clientcommunity.generated.resources.community_detail_loading
import com.dratebex.telleny.presentation.community.detail.DetailIntent
import com.dratebex.telleny.presentation.community.detail.PublicationDetailState
import com.dratebex.telleny.presentation.community.ui.CenteredCaption
import com.dratebex.telleny.presentation.community.ui.ErrorWithRetry
import com.dratebex.telleny.presentation.community.ui.PaneTopStrip
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * The detail pane of one publication: a top strip, then the loaded detail or its loading or error
 * state, a notice banner over the bottom edge and the pane's dialogs.
 *
 * Every interaction is handed to [onIntent]; navigation is left to the caller through [onRead],
 * [onOpenAuthor] and [onOpenPublication].
 *
 * @param onRead opens the reader on a citation.
 * @param onOpenAuthor opens an author's profile.
 */
@Composable
fun PublicationDetailPane(
    state: PublicationDetailState,
    onIntent: (DetailIntent) -> Unit,
    onRead: (citationId: Int) -> Unit,
    onOpenAuthor: (authorId: String) -> Unit,
    onBack: (() -> Unit)?,
    onOpenSidebar: (() -> Unit)?,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = Theme.spacing.base,
    maxContentWidth: Dp = 760.dp,
    /** Passed to the pane's dialogs for their wide layout. */
    wideDialogs: Boolean = false,
    /** Passed to the content for its wide layout; follows [wideDialogs] by default. */
    wide: Boolean = wideDialogs,
    /** Opens a linked publication by id; does nothing by default. */
    onOpenPublication: (id: String) -> Unit = {},
) {
    Box(modifier = modifier.fillMaxSize().testTag("community_detail_pane")) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Copied into a local so the when below can smart-cast it to non-null; a property read
            // on state would not be smart-cast.
            val detail = state.detail
            // Trailing actions exist only for a loaded publication that the viewer didn't write.
            val topActions = detail?.takeIf { !it.viewer.isAuthor }?.let { d ->
                @Composable { PublicationMenu(d, onIntent) }
            }
            // A null topActions leaves the strip with no trailing slot, as while loading or on an
            // error.
            PaneTopStrip(onBack = onBack, onOpenSidebar = onOpenSidebar, trailing = topActions)
            when {
                // The error screen needs both no detail and an error, so a detail that is already
                // loaded stays visible even if state.error is later set.
                detail == null && state.error != null -> ErrorWithRetry(
                    message = stringResource(Res.string.community_detail_error),
                    error = state.error,
                    onRetry = remember(onIntent) { { onIntent(DetailIntent.Retry) } },
                )
                // No detail and no error is treated as still loading.
                detail == null -> CenteredCaption(stringResource(Res.string.community_detail_loading))
                else -> DetailContent(
                    detail = detail,
                    state = state,
                    onIntent = onIntent,
                    onRead = onRead,
                    onOpenAuthor = onOpenAuthor,
                    onOpenPublication = onOpenPublication,
                    horizontalPadding = horizontalPadding,
                    maxContentWidth = maxContentWidth,
                    wide = wide,
                )
            }
        }
        val notice = state.notice
        val dismiss = remember(onIntent) { { onIntent(DetailIntent.ConsumeNotice) } }
        // Declared after the Column inside the Box, so it draws above the content at the bottom
        // edge; the notice is passed even when null, leaving it to NoticeBanner.
        NoticeBanner(
            notice = notice,
            onConsume = dismiss,
            modifier = Modifier.align(Alignment.BottomCenter),
        )
    }
    // Sits outside both the when and the Box, so the dialogs get the full state in every branch
    // and use wideDialogs rather than wide.
    DetailDialogs(state = state, onIntent = onIntent, wide = wideDialogs)
}
