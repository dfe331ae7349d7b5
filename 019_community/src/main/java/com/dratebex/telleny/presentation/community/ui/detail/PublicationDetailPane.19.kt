/*
 * Builds the lazy-list items of a publication detail screen, choosing between a two-column
 * arrangement and a single-column one. Callers pass each section as a prebuilt composable lambda,
 * with null meaning the section is absent, so this code decides only placement and order. Both
 * branches reuse the "header" and "ratings" keys, and only one branch runs per call.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.contracts.publishing.PublicationDetailResponse
import com.dratebex.telleny.presentation.community.detail.PublicationDetailState
import com.dratebex.telleny.presentation.community.detail.DetailIntent
import com.dratebex.telleny.systemdesign.theme.Theme

// Items of the detail list for the two-column and the single-column layout.
internal fun LazyListScope.detailItems(
    twoColumn: Boolean,
    detail: PublicationDetailResponse,
    state: PublicationDetailState,
    onIntent: (DetailIntent) -> Unit,
    onOpenAuthor: (String) -> Unit,
    read: (() -> Unit)?,
    facts: List<DetailFact>,
    notesBlock: @Composable () -> Unit,
    synopsisBlock: (@Composable () -> Unit)?,
    chaptersBlock: (@Composable () -> Unit)?,
    nextBlock: (@Composable () -> Unit)?,
) {
    // In the two-column case every block, including notes, next volume, synopsis and chapters,
    // goes to DetailContentItem inside one "header" item, so the only rows after it are ratings and
    // the conversation.
    if (twoColumn) {
        item(key = "header") {
            DetailContentItem(
                read, facts, state, onIntent, detail, onOpenAuthor,
                notesBlock, nextBlock, synopsisBlock, chaptersBlock,
            )
        }
        // Ratings here are shifted by TRAILING_INDENT and pass includeMine = false, unlike the
        // single-column branch, which passes true with no padding.
        item(key = "ratings") {
            RatingsSection(
                state = state,
                onIntent = onIntent,
                modifier = Modifier.padding(start = TRAILING_INDENT),
                includeMine = false,
            )
        }
        // The conversation gets the same TRAILING_INDENT, keeping it aligned with the ratings
        // above.
        conversation(TRAILING_INDENT, detail, state, onIntent, onOpenAuthor)
    } else {
        item(key = "header") {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(Theme.spacing.base),
            ) {
                DetailCover(detail, width = HERO_COVER)
                TitleBlock(detail, centered = true, onOpenAuthor = onOpenAuthor)
                // The read button appears only when a read action was supplied; with a null read
                // the header holds just the cover and title.
                read?.let { ReadButton(onClick = it, fullWidth = false) }
            }
        }
        item(key = "facts") { FactStrip(facts) }
        // Notes get an item only if genre codes, maturity or content warnings are present; a
        // detail with no genres, null maturity and no warnings adds no "notes" row.
        if (detail.card.genreCodes.isNotEmpty() || detail.maturity != null || detail.contentWarnings.isNotEmpty()) {
            item(key = "notes") { notesBlock() }
        }
        // Optional blocks become items in a fixed order: next volume, then synopsis, then
        // chapters; a null lambda skips its item.
        nextBlock?.let { block -> item(key = "next-volume") { block() } }
        synopsisBlock?.let { block -> item(key = "synopsis") { block() } }
        chaptersBlock?.let { block -> item(key = "chapters") { block() } }
        item(key = "ratings") {
            RatingsSection(state = state, onIntent = onIntent, includeMine = true)
        }
        // The conversation takes a 0.dp indent here, matching the unpadded ratings above it.
        conversation(0.dp, detail, state, onIntent, onOpenAuthor)
    }
}
