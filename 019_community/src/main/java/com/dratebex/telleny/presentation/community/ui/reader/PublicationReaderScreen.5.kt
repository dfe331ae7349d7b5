/*
 * Renders the reader's bottom row, which shows the page position between two equal-width side
 * slots and offers chapter navigation only at the edges of the page range. Chapter neighbours,
 * volume progress and the volume number come from PublicationReaderState. Taps are reported as
 * ReaderIntent values through onIntent, so the caller owns every state change. pageIndex is
 * zero-based and is shown one-based.
 */
package com.dratebex.telleny.presentation.community.ui.reader

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_reader_end
import com.dratebex.telleny.clientcommunity.generated.resources.community_reader_next
import com.dratebex.telleny.clientcommunity.generated.resources.community_reader_page
import com.dratebex.telleny.clientcommunity.generated.resources.community_reader_previous
import com.dratebex.telleny.clientcommunity.generated.resources.community_reader_progress_a11y
import com.dratebex.telleny.presentation.community.reader.PublicationReaderState
import com.dratebex.telleny.presentation.community.reader.ReaderIntent
import com.dratebex.telleny.systemdesign.component.EditorialButtonSize
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Footer of the reader: previous/next chapter controls around the page label.
@Composable
internal fun ReaderFooter(
    state: PublicationReaderState,
    pageIndex: Int,
    pageCount: Int,
    modifier: Modifier,
    onIntent: (ReaderIntent) -> Unit,
) {
    // Scales volumeProgress to a whole percent, truncating toward zero, so 0.456 gives 45.
    val percent = (state.volumeProgress * 100).toInt()
    val progressA11y = stringResource(Res.string.community_reader_progress_a11y, percent)

    Row(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .height(72.dp),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both side boxes use weight 1f, so the page label stays centred even when one or both
        // slots render nothing.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
            // Going back a chapter is offered only on the first page and only when a previous
            // chapter exists.
            if (pageIndex == 0 && state.previous != null) {
                EditorialSecondaryButton(
                    label = stringResource(Res.string.community_reader_previous),
                    onClick = { onIntent(ReaderIntent.PreviousChapter) },
                    modifier = Modifier.testTag("community_reader_previous_chapter"),
                    size = EditorialButtonSize.Sm,
                )
            }
        }

        // The label gets the one-based page and the total, so pageIndex 2 with pageCount 5 passes
        // 3 and 5 to the format string.
        Text(
            text = stringResource(
                Res.string.community_reader_page,
                pageIndex + 1,
                pageCount,
            ),
            style = Theme.text.monoStamp,
            color = Theme.colors.dim,
            textAlign = TextAlign.Center,
            modifier = Modifier.semantics {
                // Assistive technology announces the volume percentage rather than the visible
                // page numbers.
                contentDescription = progressA11y
            },
        )

        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
            // When pageCount is 0, pageIndex 0 is still at least -1, so an empty page list counts
            // as the last page.
            val isLast = pageIndex >= pageCount - 1
            when {
                // The next-chapter button takes precedence over the end-of-volume label. Off the
                // last page, or with neither a next chapter nor a volume number, this slot renders
                // nothing.
                isLast && state.next != null -> EditorialSecondaryButton(
                    label = stringResource(Res.string.community_reader_next),
                    onClick = { onIntent(ReaderIntent.NextChapter) },
                    modifier = Modifier.testTag("community_reader_next_chapter"),
                    size = EditorialButtonSize.Sm,
                )
                isLast && state.volumeNumber != null -> Text(
                    text = stringResource(Res.string.community_reader_end, state.volumeNumber),
                    style = Theme.text.monoStamp,
                    color = Theme.colors.dim,
                )
            }
        }
    }
}
