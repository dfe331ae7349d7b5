/*
 * Renders a loaded author profile as one scrolling column: a header, statistics, and then either
 * an empty message, one flat publications section, or popular, latest and series shelves. The
 * shelf grouping from LibraryPresentation.authorShelves decides which sections appear and supplies
 * the volume count for their labels. While the response still has a next cursor, more publications
 * are requested both automatically and through a button, each by sending AuthorIntent.LoadMore to
 * onIntent.
 */
package com.dratebex.telleny.presentation.community.ui.author

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.presentation.community.ui.AdaptiveRows
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_author_latest
import com.dratebex.telleny.clientcommunity.generated.resources.community_author_none
import com.dratebex.telleny.clientcommunity.generated.resources.community_author_popular
import com.dratebex.telleny.clientcommunity.generated.resources.community_author_publications
import com.dratebex.telleny.clientcommunity.generated.resources.community_author_stat_volumes
import com.dratebex.telleny.clientcommunity.generated.resources.community_feed_load_more
import com.dratebex.telleny.contracts.user.AuthorProfileResponse
import com.dratebex.telleny.presentation.community.LibraryPresentation
import com.dratebex.telleny.presentation.community.author.AuthorIntent
import com.dratebex.telleny.presentation.community.author.AuthorProfileState
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

/**
 * Reads maxWidth from the given BoxWithConstraintsScope through with(scope), so it must be called
 * with the scope of an enclosing BoxWithConstraints.
 */
@Composable
internal fun AuthorProfileContent(
    profile: AuthorProfileResponse,
    scope: BoxWithConstraintsScope,
    onIntent: (AuthorIntent) -> Unit,
    onOpenPublication: (String) -> Unit,
    state: AuthorProfileState,
) = with(scope) {
    // The wide flag picks the column width cap (1080 dp versus 720 dp) and the horizontal padding,
    // and is passed on to the header and the shelves.
    val wide = LibraryPresentation.authorIsWide(maxWidth.value)
    /* Разметка полок пересчитывается только при смене публикаций. */
    val shelves = remember(profile.publications) {
        LibraryPresentation.authorShelves(profile.publications)
    }
    // widthIn comes before fillMaxSize, so on a wider screen the column still takes at most its
    // cap. The padding follows verticalScroll, so it sits inside the scrolled content and moves
    // with it.
    Column(
        modifier = Modifier
            .widthIn(max = if (wide) 1080.dp else 720.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = if (wide) Theme.spacing.xl else Theme.spacing.base)
            .padding(top = Theme.spacing.md, bottom = Theme.spacing.xxl),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.xl),
    ) {
        Header(profile.author, profile.isProfessionalWriter, LibraryPresentation.cleanOrNull(profile.bio), wide)
        // Stats reads the same shelves object as the sections below, so its figures agree with
        // what is listed.
        Stats(shelves)
        /* Подпись числа томов для заголовков полок публикаций. */
        val volumes = pluralStringResource(
            Res.plurals.community_author_stat_volumes,
            shelves.volumeCount,
            shelves.volumeCount,
        )
        // Branch order matters: an empty publication list is caught first and never reaches the
        // shelf code. A non-sectioned grouping then collapses into a single flat list.
        when {
            profile.publications.isEmpty() -> Text(
                text = stringResource(Res.string.community_author_none),
                style = Theme.text.displayN,
                color = Theme.colors.dim,
            )
            // The string argument gives each section its own key. The flat list and the series
            // shelf share the Books mark and title but keep the keys community_author_all and
            // community_author_series apart.
            !shelves.sectioned -> Section(
                LibraryMark.books,
                stringResource(Res.string.community_author_publications),
                volumes,
                "community_author_all",
            ) { CardGrid(profile.publications, wide, onOpenPublication) }
            else -> {
                // The popular shelf is left out when it is empty, while the latest and series
                // sections always appear in sectioned mode. Only the Books sections carry the
                // volume subtitle; the others pass null.
                if (shelves.popular.isNotEmpty()) {
                    Section(
                        LibraryMark.popular,
                        stringResource(Res.string.community_author_popular),
                        null,
                        "community_author_popular",
                    ) { PopularShelf(shelves.popular, onOpenPublication) }
                }
                Section(
                    LibraryMark.latest,
                    stringResource(Res.string.community_author_latest),
                    null,
                    "community_author_latest",
                ) {
                    // Wider cells when the screen is wide; each cell holds a LatestRow.
                    AdaptiveRows(shelves.latest, minItemWidth = if (wide) 300.dp else 280.dp) { card, cell ->
                        LatestRow(card, cell) { onOpenPublication(card.id) }
                    }
                }
                Section(
                    LibraryMark.books,
                    stringResource(Res.string.community_author_publications),
                    volumes,
                    "community_author_series",
                ) { SeriesShelf(shelves.series, wide, onOpenPublication) }
            }
        }
        if (profile.nextCursor != null) {
            // The effect is keyed on the publication count, so it fires when first shown and again
            // after each page that grows the list. Loading continues this way until nextCursor
            // becomes null. If a page adds nothing, the size does not change and only the button
            // can ask again.
            LaunchedEffect(profile.publications.size) {
                onIntent(AuthorIntent.LoadMore)
            }
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // The button is disabled while state.isLoadingMore is true; the automatic request
                // above does not read that flag.
                EditorialSecondaryButton(
                    label = stringResource(Res.string.community_feed_load_more),
                    onClick = { onIntent(AuthorIntent.LoadMore) },
                    enabled = !state.isLoadingMore,
                    fillWidth = false,
                )
            }
        }
    }
}
