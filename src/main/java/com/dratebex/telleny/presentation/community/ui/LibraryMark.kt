/*
 * Resolves each Community screen role and each publishing-domain enum value to one glyph from the
 * design system's two shared icon sets, so screens ask for a meaning rather than naming an icon
 * directly. Fixed roles are read-only properties whose custom getters hand back the icon-set
 * property on every access, and enum values go through exhaustive `when` expressions with no else
 * branch. Nothing is stored or mutated here, so callers may read any member in any order and from
 * any thread that can read the icon sets.
 */
package com.dratebex.telleny.presentation.community.ui

import androidx.compose.ui.graphics.vector.ImageVector
import com.dratebex.telleny.contracts.publishing.ContentMaturity
import com.dratebex.telleny.contracts.publishing.FeedMode
import com.dratebex.telleny.contracts.publishing.GenreCode
import com.dratebex.telleny.contracts.publishing.PublicationStatus
import com.dratebex.telleny.contracts.publishing.ReadinessCheckCode
import com.dratebex.telleny.contracts.publishing.ReportReason
import com.dratebex.telleny.contracts.publishing.VolumeCompletionStatus
import com.dratebex.telleny.presentation.community.publish.ReadinessGroup
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.foundation.icon.LibraryIcons

/**
 * Maps Community roles and domain enums to the shared [LibraryIcons] and [ChromeIcons] glyphs.
 */
internal object LibraryMark {

    // ────────────────────────────────────────────────────────────────────────── Stat / meta glyphs
    val chapters: ImageVector get() = LibraryIcons.Chapters
    /**
     * time returns the same clock glyph as latest and as mode(FeedMode.LATEST), so changing that
     * glyph in the icon set changes all three places together.
     */
    val time: ImageVector get() = LibraryIcons.Clock
    val language: ImageVector get() = LibraryIcons.Language
    val comments: ImageVector get() = LibraryIcons.Comments
    val calendar: ImageVector get() = ChromeIcons.Calendar
    val readers: ImageVector get() = ChromeIcons.Community
    val writers: ImageVector get() = LibraryIcons.Scribble
    val finished: ImageVector get() = LibraryIcons.FlagFinish
    val warning: ImageVector get() = ChromeIcons.Warning
    /**
     * star and ratings resolve to the same star glyph, but each getter names the icon on its own,
     * so repointing one leaves the other unchanged.
     */
    val star: ImageVector get() = ChromeIcons.Star
    val books: ImageVector get() = ChromeIcons.Library
    val book: ImageVector get() = ChromeIcons.Book
    val nextVolume: ImageVector get() = LibraryIcons.ArrowForwardCircle

    // ────────────────────────────────────────────────────────────────────────── Actions
    val report: ImageVector get() = ChromeIcons.Flag
    /**
     * block returns the glyph also used for the HATE report reason and the TAKEN_DOWN publication
     * status.
     */
    val block: ImageVector get() = ChromeIcons.Block
    val reply: ImageVector get() = ChromeIcons.Reply
    val more: ImageVector get() = ChromeIcons.Ellipsis
    /**
     * hidden shares its slashed-eye glyph with the SEXUAL_CONTENT report reason and the
     * UNPUBLISHED status.
     */
    val hidden: ImageVector get() = ChromeIcons.EyeSlash
    val reveal: ImageVector get() = ChromeIcons.Eye
    val mine: ImageVector get() = LibraryIcons.MyShelf
    val synopsis: ImageVector get() = LibraryIcons.TextLines
    val ratings: ImageVector get() = ChromeIcons.Star
    val ai: ImageVector get() = ChromeIcons.Sparkle
    val bookmark: ImageVector get() = LibraryIcons.Bookmark
    val worlds: ImageVector get() = ChromeIcons.Globe
    val series: ImageVector get() = ChromeIcons.Stack

    // ────────────────────────────────────────────────────────────────────────── Mode tabs
    val latest: ImageVector get() = LibraryIcons.Clock
    /**
     * popular shares the flame glyph with FeedMode.POPULAR and with GenreCode.HORROR.
     */
    val popular: ImageVector get() = LibraryIcons.Flame
    val yourRating: ImageVector get() = LibraryIcons.HandTap

    // ────────────────────────────────────────────────────────────────────────── Publish flow
    val post: ImageVector get() = LibraryIcons.PaperPlane
    val republish: ImageVector get() = LibraryIcons.ArrowUpCircle
    val genre: ImageVector get() = LibraryIcons.Tag
    val close: ImageVector get() = ChromeIcons.Close
    val chevronDown: ImageVector get() = ChromeIcons.ChevronDown
    val chevronRight: ImageVector get() = ChromeIcons.ChevronRight
    val moderation: ImageVector get() = ChromeIcons.Shield
    val terms: ImageVector get() = ChromeIcons.DocText

    // ────────────────────────────────────────────────────────────────────────── Enum maps
    fun completion(status: VolumeCompletionStatus): ImageVector = when (status) {
        // Because this is a `when` expression over an enum with no else branch, adding a
        // VolumeCompletionStatus value stops compilation until it is mapped here; the same holds
        // for every enum map below.
        VolumeCompletionStatus.COMPLETE -> LibraryIcons.SealCheck
        VolumeCompletionStatus.ONGOING -> LibraryIcons.PencilLine
    }

    /** A shield for mature work, a plain figure for anything else (including unknown). */
    fun audience(maturity: ContentMaturity?): ImageVector =
        if (maturity == ContentMaturity.MATURE) LibraryIcons.ShieldAlert else LibraryIcons.Figure

    /**
     * LATEST and POPULAR return the same glyphs as the latest and popular properties, so a tab
     * built from either path looks alike; FOR_YOU has no matching tab property and reuses the
     * sparkle that ai returns.
     */
    fun mode(mode: FeedMode): ImageVector = when (mode) {
        FeedMode.FOR_YOU -> ChromeIcons.Sparkle
        FeedMode.POPULAR -> LibraryIcons.Flame
        FeedMode.LATEST -> LibraryIcons.Clock
    }

    /**
     * This function coexists with the genre property: `genre` without arguments gives the generic
     * tag, while `genre(code)` gives a per-genre glyph.
     */
    fun genre(code: GenreCode): ImageVector = when (code) {
        GenreCode.FANTASY -> LibraryIcons.Wand
        GenreCode.SCIENCE_FICTION -> LibraryIcons.Atom
        // Two codes share one branch, so MYSTERY and CRIME render the same search glyph and cannot
        // be told apart by icon alone.
        GenreCode.MYSTERY, GenreCode.CRIME -> ChromeIcons.Search
        GenreCode.THRILLER -> LibraryIcons.Bolt
        GenreCode.ROMANCE -> LibraryIcons.Heart
        GenreCode.HORROR -> LibraryIcons.Flame
        GenreCode.HISTORICAL -> LibraryIcons.Columns
        GenreCode.LITERARY -> ChromeIcons.Book
        // YOUNG_ADULT reuses the figure glyph that audience returns for non-mature or null
        // maturity and that reason returns for CHILD_SAFETY.
        GenreCode.YOUNG_ADULT -> LibraryIcons.Figure
        GenreCode.CHILDREN -> LibraryIcons.Teddy
        GenreCode.ADVENTURE -> ChromeIcons.Map
        GenreCode.DRAMA -> LibraryIcons.Masks
        GenreCode.COMEDY -> LibraryIcons.Smile
        GenreCode.POETRY -> LibraryIcons.Quote
        GenreCode.NONFICTION -> ChromeIcons.DocText
        GenreCode.MEMOIR -> ChromeIcons.IdCard
        GenreCode.DYSTOPIAN -> LibraryIcons.Buildings
        GenreCode.PARANORMAL -> ChromeIcons.Moon
        // OTHER falls back to the same tag glyph as the genre property and the GENRE_SET and
        // AI_GENRE_FIT readiness checks.
        GenreCode.OTHER -> LibraryIcons.Tag
    }

    fun reason(reason: ReportReason): ImageVector = when (reason) {
        ReportReason.SPAM -> LibraryIcons.Megaphone
        ReportReason.HARASSMENT -> ChromeIcons.Person
        ReportReason.HATE -> ChromeIcons.Block
        ReportReason.SEXUAL_CONTENT -> ChromeIcons.EyeSlash
        ReportReason.VIOLENCE -> LibraryIcons.Bolt
        ReportReason.CHILD_SAFETY -> LibraryIcons.Figure
        ReportReason.COPYRIGHT -> LibraryIcons.Copyright
        // OTHER uses the ellipsis glyph, identical to the more action.
        ReportReason.OTHER -> ChromeIcons.Ellipsis
    }

    fun status(status: PublicationStatus): ImageVector = when (status) {
        PublicationStatus.PUBLISHED -> ChromeIcons.CheckCircle
        PublicationStatus.PENDING_REVIEW -> LibraryIcons.Hourglass
        // HELD reuses the warning glyph, the same one returned by the warning property and by the
        // AI_CONTENT_LABELS check.
        PublicationStatus.HELD -> ChromeIcons.Warning
        PublicationStatus.UNPUBLISHED -> ChromeIcons.EyeSlash
        PublicationStatus.TAKEN_DOWN -> ChromeIcons.Block
    }

    fun readiness(code: ReadinessCheckCode): ImageVector = when (code) {
        ReadinessCheckCode.EMAIL_VERIFIED -> ChromeIcons.Envelope
        ReadinessCheckCode.ADULT -> ChromeIcons.IdCard
        ReadinessCheckCode.TERMS_ACCEPTED -> ChromeIcons.DocText
        ReadinessCheckCode.HAS_CHAPTERS -> LibraryIcons.Chapters
        ReadinessCheckCode.CHAPTERS_HAVE_TEXT -> LibraryIcons.TextLines
        ReadinessCheckCode.TITLE_SET -> ChromeIcons.TextSize
        ReadinessCheckCode.SYNOPSIS_SET -> LibraryIcons.Quote
        // GENRE_SET and AI_GENRE_FIT both map to the tag glyph, so these two rows show the same
        // icon.
        ReadinessCheckCode.GENRE_SET -> LibraryIcons.Tag
        ReadinessCheckCode.LANGUAGE_SET -> LibraryIcons.Language
        ReadinessCheckCode.WITHIN_SIZE_LIMIT -> LibraryIcons.Ruler
        ReadinessCheckCode.AI_COMPLETENESS -> ChromeIcons.Checklist
        ReadinessCheckCode.AI_CONTINUITY -> ChromeIcons.Canvas
        ReadinessCheckCode.AI_GENRE_FIT -> LibraryIcons.Tag
        ReadinessCheckCode.AI_PROSE -> ChromeIcons.Typewriter
        ReadinessCheckCode.AI_STRUCTURE -> ChromeIcons.Stack
        ReadinessCheckCode.AI_CONTENT_LABELS -> ChromeIcons.Warning
    }

    /**
     * MANUSCRIPT shares its document glyph with TERMS_ACCEPTED, NONFICTION and the terms property,
     * and AI_REVIEW shares the sparkle with ai and FeedMode.FOR_YOU.
     */
    fun group(group: ReadinessGroup): ImageVector = when (group) {
        ReadinessGroup.ACCOUNT -> ChromeIcons.Person
        ReadinessGroup.MANUSCRIPT -> ChromeIcons.DocText
        ReadinessGroup.LISTING -> ChromeIcons.Checklist
        ReadinessGroup.AI_REVIEW -> ChromeIcons.Sparkle
    }
}
