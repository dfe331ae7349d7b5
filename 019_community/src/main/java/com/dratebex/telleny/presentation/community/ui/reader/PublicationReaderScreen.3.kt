/*
 * Renders the reader's chapter heading from a PublicationReaderState as a centred, width-capped
 * column holding an icon-and-label row, the chapter title and a short accent rule. All sizes and
 * colours come from Theme, apart from a few fixed dp values.
 */
package com.dratebex.telleny.presentation.community.ui.reader

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_reader_chapter
import com.dratebex.telleny.presentation.community.reader.PublicationReaderState
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Chapter number, title and accent rule shown at the top of the reader; nothing when no chapter is loaded.
@Composable
internal fun ChapterHeading(state: PublicationReaderState) {
    // Returning here leaves the heading with no layout at all, and it lets the lines below read
    // position and title with no null checks.
    val chapter = state.chapter ?: return
    // The outer Box takes the full width and centres the inner column, so on wide screens the
    // heading stays at most Theme.layout.measure wide and sits in the middle.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Theme.spacing.lg),
        contentAlignment = Alignment.TopCenter,
    ) {
        // Merging descendants under heading() lets accessibility services read the label and title
        // as one heading node, and the test tag is how UI tests find it.
        Column(
            modifier = Modifier
                .widthIn(max = Theme.layout.measure)
                .fillMaxWidth()
                .padding(top = Theme.spacing.base)
                .semantics(mergeDescendants = true) { heading() }
                .testTag("community_reader_heading"),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs + 2.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon has no content description, so only the two texts reach the merged
                // heading node.
                Icon(
                    imageVector = LibraryMark.book,
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = Theme.colors.accentDark,
                )
                Spacer(Modifier.width(Theme.spacing.xs + 2.dp))
                // chapter.position is passed as the format argument of the
                // community_reader_chapter string resource.
                Text(
                    text = stringResource(Res.string.community_reader_chapter, chapter.position),
                    style = Theme.text.monoLabel,
                    color = Theme.colors.accentDark,
                )
            }
            Text(
                text = chapter.title,
                style = Theme.text.displayM,
                color = Theme.colors.offBlack,
            )
            // An empty Box with a fixed 28 by 1.5 dp size and a background draws the accent rule.
            Box(
                modifier = Modifier
                    .padding(top = Theme.spacing.xs)
                    .width(28.dp)
                    .height(1.5.dp)
                    .background(Theme.colors.accent),
            )
        }
    }
}
