/*
 * Turns publication cards and pane widths into the decisions the community library screens show.
 * Seed-tag scrubbing cleans display text, the lead-panel helpers pick which rating summary a
 * card's badge carries, and the width checks compare a pane's dp against fixed breakpoints.
 * `authorShelves` folds an author's cards into totals, an average, optional Popular and Latest
 * sections, and title-grouped series. Every function is stateless and reads only its arguments and
 * the constants, so calls can come in any order.
 */
package com.dratebex.telleny.presentation.community

import com.dratebex.telleny.contracts.publishing.PublicationCardDTO
import com.dratebex.telleny.contracts.publishing.RatingSummaryDTO

/**
 * Pure presentation decisions for the community library screens, kept apart
 * from the UI so each of them can be tested on its own.
 */
object LibraryPresentation {

    /** News-feed grid switches on at 640dp. */
    const val FEED_GRID_FROM_DP = 640

    /** Two-column story detail switches on at 680dp. */
    const val DETAIL_TWO_COLUMNS_FROM_DP = 680

    /** The author profile widens its lead column at 640dp. */
    const val AUTHOR_WIDE_FROM_DP = 640

    /** Below this an author's shelf is list-only, no sections. */
    const val AUTHOR_SECTIONS_FROM = 4

    /** Items per author-shelf section. */
    const val AUTHOR_SECTION_SIZE = 3

    /** Narrowest width a rating panel may take on a shared row. */
    const val RATING_PANEL_MIN_DP = 220

    /** The rating panels' horizontal gap. */
    const val RATING_PANEL_GAP_DP = 12

    /** Strips the internal demo-seed marker from any text that shows it. */
    private val SEED_TAG = Regex("""\s*\[telleny-preview[^\]]*]""")

    /** The internal demo-seed marker, scrubbed for display wherever it may sit. */
    fun withoutSeedTag(text: String): String = text.replace(SEED_TAG, "").trim()

    /** The text without the seed marker, or null when nothing readable is left. */
    fun cleanOrNull(text: String?): String? =
        text?.let { withoutSeedTag(it) }?.ifBlank { null }

    /** A panel counts as rated when it has ratings and a mean to show. */
    private fun RatingSummaryDTO.rated(): Boolean = count > 0 && mean != null

    /** Which panel the card's primary badge carries. */
    enum class LeadPanel { READERS, WRITERS }

    /**
     * The panel the card leads with: Readers when readers have rated it,
     * Writers otherwise, and neither for an unrated story.
     */
    fun leadPanel(card: PublicationCardDTO): LeadPanel? = when {
        // Readers are tested first, so a card rated by both panels leads with Readers. A panel
        // with a positive count but a null mean is not rated, so a card whose panels are both like
        // that gets no lead panel.
        card.panels.readers.rated() -> LeadPanel.READERS
        card.panels.writers.rated() -> LeadPanel.WRITERS
        else -> null
    }

    /** The lead panel's summary, or null for an unrated card. */
    fun leadSummary(card: PublicationCardDTO): RatingSummaryDTO? = when (leadPanel(card)) {
        // This is driven by `leadPanel`, so the badge choice and the summary shown always agree.
        LeadPanel.READERS -> card.panels.readers
        LeadPanel.WRITERS -> card.panels.writers
        null -> null
    }

    // --- responsive switches, dp in → bool out -----------------------------

    fun feedIsGrid(paneWidthDp: Float): Boolean = paneWidthDp >= FEED_GRID_FROM_DP

    /**
     * The breakpoints are inclusive: 680.0 dp gives two columns, 679.9 dp does not.
     */
    fun detailIsTwoColumn(paneWidthDp: Float): Boolean = paneWidthDp >= DETAIL_TWO_COLUMNS_FROM_DP

    fun authorIsWide(paneWidthDp: Float): Boolean = paneWidthDp >= AUTHOR_WIDE_FROM_DP

    /**
     * Can [panels] rating panels of at least [RATING_PANEL_MIN_DP], with
     * [RATING_PANEL_GAP_DP] between them, live on one row in this much width?
     */
    fun ratingsFitInRow(
        availableDp: Float,
        panels: Int = 3,
    ): Boolean {
        // Each panel adds its minimum width, and there is one gap between each pair. With the
        // default 3 panels that is 3*220 + 12*2 = 684 dp, and with 1 panel it is 220 dp. For 0
        // panels the sum is -12, so any width fits.
        val need = panels * RATING_PANEL_MIN_DP + RATING_PANEL_GAP_DP * (panels - 1)
        return availableDp >= need
    }

    // --- author shelf -------------------------------------------------------

    /** Summary and sections of an author's shelf. */
    data class AuthorShelves(
        val volumeCount: Int,
        val ratingCount: Long,
        /** Weighted mean over every panel's count; null when nothing is rated. */
        val average: Double?,
        /** The sum of the shelf's per-card comment counts. */
        val commentCount: Long,
        /** Sections only at [AUTHOR_SECTIONS_FROM]+ titles; below, a flat shelf. */
        val sectioned: Boolean,
        val popular: List<PublicationCardDTO>,
        val latest: List<PublicationCardDTO>,
        val series: List<AuthorSeries>,
    )

    /** The volumes sharing one story title, in volume order. */
    data class AuthorSeries(
        val title: String,
        val volumes: List<PublicationCardDTO>,
    )

    fun totalRatings(card: PublicationCardDTO): Long =
        card.panels.writers.count + card.panels.readers.count

    fun authorShelves(publications: List<PublicationCardDTO>): AuthorShelves {
        // Each panel's mean is weighted by its count. For example, readers at mean 4.0 from 3
        // ratings and writers at 5.0 from 1 give 12 + 5 = 17 here, 4 ratings in all, and an
        // average of 4.25. A panel with a count but a null mean adds 0 here while its count still
        // enters `ratingCount`.
        val weighted = publications.sumOf { card ->
            (card.panels.writers.mean ?: 0.0) * card.panels.writers.count +
                (card.panels.readers.mean ?: 0.0) * card.panels.readers.count
        }
        val ratingCount = publications.sumOf { totalRatings(it) }
        // Comment counts summed over the shelf.
        val commentCount = publications.sumOf { it.commentCount }
        // Four cards make a sectioned shelf. With three or fewer, `popular` and `latest` stay
        // empty and only the flat list and series are used.
        val sectioned = publications.size >= AUTHOR_SECTIONS_FROM
        // Popular: most-rated first, then by readers' mean; Latest: newest first.
        val popular = if (!sectioned) emptyList() else publications
            .filter { totalRatings(it) > 0 }
            .sortedWith(
                compareByDescending<PublicationCardDTO> { totalRatings(it) }
                    .thenByDescending { it.panels.readers.mean ?: 0.0 },
            )
            .take(AUTHOR_SECTION_SIZE)
        // `publishedAt` values are compared as plain strings. A null date becomes an empty string,
        // so undated cards sort after every dated one.
        val latest = if (!sectioned) emptyList() else publications
            .sortedByDescending { it.publishedAt.orEmpty() }
            .take(AUTHOR_SECTION_SIZE)
        // Volumes grouped by story title, falling back to the volume title.
        val series = publications
            .groupBy { it.storyTitle.ifBlank { it.title } }
            .map { (title, volumes) -> AuthorSeries(title, volumes.sortedBy { it.volumeNumber }) }
        // `average` is null when there are no ratings, which keeps the division away from zero.
        // `series` is built even for a flat shelf, and `groupBy` keeps the titles in the order
        // they first appear in `publications`.
        return AuthorShelves(
            volumeCount = publications.size,
            ratingCount = ratingCount,
            average = if (ratingCount > 0) weighted / ratingCount else null,
            commentCount = commentCount,
            sectioned = sectioned,
            popular = popular,
            latest = latest,
            series = series,
        )
    }

    // --- synopsis -----------------------------------------------------------

    /** How many characters the synopsis is over [max]: 0 when it fits. */
    fun synopsisOverBy(synopsis: String, max: Int = 1000): Int = (synopsis.length - max).coerceAtLeast(0)
}
