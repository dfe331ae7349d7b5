/*
 * Renders the dashboard's downloads screen on phones (DownloadsWorkspace, which picks this or the
 * large variant, stands in this file). The mobile variant stacks a drawer strip, a masthead and
 * DownloadsContent from top to bottom. It passes the state through unchanged, so DownloadsContent alone decides how the list,
 * loading and error cases appear.
 */

package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientdashboard.generated.resources.Res
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_downloads_masthead_eyebrow
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_downloads_masthead_synopsis
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_downloads_title
import com.dratebex.telleny.core.presentation.currentTabletArrangement
import com.dratebex.telleny.presentation.dashboard.shell.state.DownloadStoryGroupUi
import com.dratebex.telleny.systemdesign.component.Masthead
import com.dratebex.telleny.systemdesign.modifier.atmosphericBackground
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.unit.Dp
import com.dratebex.telleny.systemdesign.component.GlassIconCircle
import com.dratebex.telleny.systemdesign.foundation.a11y.sideNavContentDescription
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.widthIn
import com.dratebex.telleny.systemdesign.modifier.titleBarDoubleClick
import com.dratebex.telleny.systemdesign.theme.LocalTitleBarDoubleClick
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.dratebex.telleny.systemdesign.component.EditorialCard
import com.dratebex.telleny.systemdesign.component.EditorialCardDefaults
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.elevation.elevationFlat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.runtime.getValue
import androidx.compose.ui.draw.rotate
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_downloads_chapter_plural
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_downloads_chapter_singular
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_downloads_file_plural
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_downloads_file_singular
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_downloads_volume_plural
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_downloads_volume_singular
import androidx.compose.ui.text.style.TextOverflow
import com.dratebex.telleny.presentation.dashboard.shell.state.DownloadChapterGroupUi
import com.dratebex.telleny.presentation.dashboard.shell.state.DownloadVolumeGroupUi
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import com.dratebex.telleny.presentation.dashboard.shell.state.DownloadFileUi
import androidx.compose.foundation.border
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.text.style.TextAlign
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_downloads_empty_cta
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_downloads_empty_line
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_downloads_loading
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_downloads_retry
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.systemdesign.component.EmptyState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.State
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_downloads_toggle_collapse_a11y
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_downloads_toggle_expand_a11y
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_card_eyebrow
import com.dratebex.telleny.systemdesign.component.HorizontalDivider
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons

private val WIDE_DOWNLOADS_COLUMN_MAX = 820.dp

@Composable
private fun DownloadsWorkspaceMobile(
    downloads: List<DownloadStoryGroupUi>,
    isLoading: Boolean,
    error: String?,
    onRefresh: () -> Unit,
    onOpenSidebar: () -> Unit,
    onOpenLibrary: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies first, then fillMaxSize, then the cream background, and
    // atmosphericBackground is applied last on top of that chain.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Theme.colors.cream)
            .atmosphericBackground(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The tablet flag is read again inside this variant, so the strip uses 48.dp when
        // currentTabletArrangement reports a tablet and 44.dp otherwise.
        val tablet = currentTabletArrangement().isTablet
        DownloadsDrawerStrip(
            onOpenSidebar = onOpenSidebar,
            size = if (tablet) 48.dp else 44.dp,
        )
        // A small gap sits under the strip and a larger one under the masthead.
        Spacer(Modifier.height(Theme.spacing.sm))
        Masthead(
            eyebrow = stringResource(Res.string.dashboard_downloads_masthead_eyebrow),
            title = stringResource(Res.string.dashboard_downloads_title),
            synopsis = stringResource(Res.string.dashboard_downloads_masthead_synopsis),
            modifier = Modifier.padding(horizontal = Theme.spacing.base),
        )
        Spacer(Modifier.height(Theme.spacing.lg))
        // contentPadding uses the same base spacing as the masthead's horizontal padding, so both
        // use one inset value.
        DownloadsContent(
            downloads = downloads,
            isLoading = isLoading,
            error = error,
            onRefresh = onRefresh,
            onOpenLibrary = onOpenLibrary,
            horizontalPadding = Theme.spacing.base,
            cardMaxWidth = null,
        )
    }
}

/*
 * Draws a full-width top row for the downloads workspace whose only content is a round glass
 * button that calls the caller's sidebar-opening callback when tapped.
 */

// Status-bar-padded strip holding the sidebar opener icon.
@Composable
private fun DownloadsDrawerStrip(onOpenSidebar: () -> Unit, size: Dp = 44.dp) {
  // The 10dp top padding is added beneath the status-bar inset, so the button always clears system
  // icons, with a start inset taken from the theme's base spacing.
  Row(
    modifier =
      Modifier.fillMaxWidth()
        .statusBarsPadding()
        .padding(start = Theme.spacing.base, top = 10.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The circle's diameter follows size, default 44dp, while the inner icon stays fixed at 20dp
    // and passes a null description, leaving the circle's own description as the one read aloud.
    GlassIconCircle(
      onClick = onOpenSidebar,
      contentDescription = sideNavContentDescription(),
      size = size,
      content = { GlassIcon(DashboardSparklesIcon, null, Modifier.size(20.dp)) },
    )
  }
}

/*
 * Lays out the large-screen downloads view as a vertical stack: a top band that hands double
 * clicks to the title bar handler, then the downloads content. The band opens with either a drawer
 * strip or a plain spacer, depending on whether a sidebar callback is given, and then shows the
 * masthead. The list, loading and error state and the refresh and library callbacks pass straight
 * through to DownloadsContent. The masthead and the content share one width cap so their columns
 * line up.
 */

/** Maximum width of the masthead and the downloads column on large layouts. */

/**
 * Large downloads view: a title bar band that reacts to double clicks, an
 * optional sidebar strip, the masthead, and the downloads content below it.
 */
@Composable
private fun DownloadsWorkspaceLarge(
    downloads: List<DownloadStoryGroupUi>,
    isLoading: Boolean,
    error: String?,
    onRefresh: () -> Unit,
    onOpenLibrary: () -> Unit,
    modifier: Modifier = Modifier,
    onOpenSidebar: (() -> Unit)? = null,
) {
    // The handler comes from a composition local, so a provider higher in the tree decides what a
    // double click does; it is attached only to the top band.
    val onDoubleClick = LocalTitleBarDoubleClick.current
    Column(modifier = modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The whole band (drawer strip + masthead) is one double-click target.
        Column(
            modifier = Modifier.fillMaxWidth().titleBarDoubleClick(onDoubleClick),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A non-null onOpenSidebar means the sidebar must be reachable from here; when it is
            // null the strip is left out and the larger xl spacer keeps the masthead off the top
            // edge.
            if (onOpenSidebar != null) {
                DownloadsDrawerStrip(onOpenSidebar, 48.dp)
                // The strip already takes up the top space, so only a small gap follows it.
                Spacer(modifier = Modifier.height(Theme.spacing.sm))
            } else {
                Spacer(modifier = Modifier.height(Theme.spacing.xl))
            }
            // Masthead with eyebrow, title and synopsis, capped at the wide column width.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
                // TopCenter centres the masthead whenever its width cap is narrower than the row.
                Masthead(
                    eyebrow = stringResource(
                        Res.string.dashboard_downloads_masthead_eyebrow,
                    ),
                    title = stringResource(
                        Res.string.dashboard_downloads_title,
                    ),
                    synopsis = stringResource(
                        Res.string.dashboard_downloads_masthead_synopsis,
                    ),
                    modifier = Modifier.widthIn(max = WIDE_DOWNLOADS_COLUMN_MAX),
                )
            }
        }
        // This gap lies outside the inner Column, so clicks here do not reach the double-click
        // handler.
        Spacer(modifier = Modifier.height(Theme.spacing.lg))
        // The content uses the same maxColumnWidth as the masthead so it lines up beneath it, and
        // gets an xxl bottom inset.
        DownloadsContent(
            downloads = downloads,
            isLoading = isLoading,
            error = error,
            onRefresh = onRefresh,
            onOpenLibrary = onOpenLibrary,
            horizontalPadding = Theme.spacing.base,
            cardMaxWidth = WIDE_DOWNLOADS_COLUMN_MAX,
        )
    }
}

/*
 * The centred caption the downloads screen shows while loading. (The downloads content with its
 * four states stands below.)
 */

@Composable
private fun DownloadsCenteredCaption(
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

/*
 * Draws one collapsible card header for a downloaded story: the story name, a line counting its
 * volumes, chapters and files, and a chevron that turns to show whether the card is open. The card
 * keeps no state of its own. The caller passes isExpanded and must flip it when onToggle fires, or
 * the chevron and colour never change. storyMetaLine works out the counts and picks the singular
 * or plural string for each one.
 */

/**
 * The chevron angle, the container colour and the icon description all come from isExpanded alone.
 */
@Composable
internal fun DownloadStoryCard(
    story: DownloadStoryGroupUi,
    isExpanded: Boolean,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Open cards settle at 0 degrees, so the down-chevron points down. Closed cards sit at -90
    // degrees, turned a quarter-turn anticlockwise. Each change of isExpanded animates between the
    // two using the theme's medium duration and easing.
    val chevronRotation = animateFloatAsState(
        targetValue = if (isExpanded) 0f else -90f,
        animationSpec = tween(
            durationMillis = Theme.motion.durationMedium,
            easing = Theme.motion.easingCanvas,
        ),
        label = "downloadsChevron",
    )
    // The card's own padding is zero so that the header Row can add the padding inside its
    // clickable area. This makes the whole padded header, edge to edge, respond to taps. Closed
    // cards pass null instead of the accent colour.
    EditorialCard(
        modifier = modifier.elevationFlat(EditorialCardDefaults.shape),
        contentPadding = PaddingValues(0.dp),
        accentOutline = if (isExpanded) Theme.colors.accent else null,
    ) {
        // The header row (which toggles the card) and, while open, the volumes.
        storyCardBody(
            onToggle = onToggle,
            isExpanded = isExpanded,
            story = story,
            chevronRotation = chevronRotation,
        )
    }
}

/**
 * Marked Composable because stringResource can only be read during composition.
 */
@Composable
private fun storyMetaLine(story: DownloadStoryGroupUi): String {
    val volumeCount = story.volumes.size
    // Chapters are counted across every volume. For example, volumes with 2 and 3 chapters give 5.
    val chapterCount = story.volumes.sumOf { it.chapters.size }
    // Only a count of exactly 1 takes the singular string, which gets no count argument. Zero goes
    // through the plural string with 0 passed in.
    val volumeLabel = if (volumeCount == 1) {
        stringResource(Res.string.dashboard_downloads_volume_singular)
    } else {
        stringResource(Res.string.dashboard_downloads_volume_plural, volumeCount)
    }
    val chapterLabel = if (chapterCount == 1) {
        stringResource(Res.string.dashboard_downloads_chapter_singular)
    } else {
        stringResource(Res.string.dashboard_downloads_chapter_plural, chapterCount)
    }
    // The file count is read from totalFileCount instead of being worked out from the volumes.
    val fileLabel = if (story.totalFileCount == 1) {
        stringResource(Res.string.dashboard_downloads_file_singular)
    } else {
        stringResource(Res.string.dashboard_downloads_file_plural, story.totalFileCount)
    }
    // The three labels are joined with a middle dot, in the order volumes, chapters, files.
    return "$volumeLabel \u00B7 $chapterLabel \u00B7 $fileLabel"
}

/*
 * Renders one downloaded volume as a header row, with a thin marker bar beside the folder name,
 * followed by one chapter block per chapter. All spacing, colors and text styles come from Theme.
 */

// A volume's folder name with its chapter blocks listed beneath it.
@Composable
private fun DownloadVolumeBlock(volume: DownloadVolumeGroupUi) {
  Column(verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm)) {
    Row(
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
    ) {
      // The box has no content, so the fixed 2 by 12 dp size and border color alone make it
      // visible.
      Box(modifier = Modifier.size(width = 2.dp, height = 12.dp).background(Theme.colors.border))
      // One line with an ellipsis, so a long folder name never wraps or makes the row taller.
      Text(
        text = volume.volumeFolderName,
        style = Theme.text.monoLabel,
        color = Theme.colors.muted,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
      )
    }
    // Chapters keep list order, and an empty list leaves only the header row.
    volume.chapters.forEach { chapter -> DownloadChapterBlock(chapter = chapter) }
  }
}

/*
 * Draws one chapter group of the downloads list: a header row with a faint dot and the folder
 * name, then an indented column of that chapter's files. The file column's start padding is added
 * to the outer block's padding, so files sit one step further right than the header. Sizes,
 * colours and text styles all come from Theme.
 */

// ════════════════════════════════════════════════════════════════
// Subcomponents
// ════════════════════════════════════════════════════════════════

// Chapter folder label with a small marker dot, followed by the chapter's file rows.
@Composable
private fun DownloadChapterBlock(
    chapter: com.dratebex.telleny.presentation.dashboard.shell.state.DownloadChapterGroupUi
) {
    // This start padding sets how far the whole chapter sits in from its parent, and spacedBy adds
    // an xs gap between the header row and the file column.
    Column(
        modifier = Modifier.padding(start = Theme.spacing.md),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm)
        ) {
            // The dot uses the same dim colour as the label but at half alpha, so the marker looks
            // fainter than the text beside it.
            Box(
                modifier =
                    Modifier.size(4.dp)
                        .clip(RoundedCornerShape(Theme.shapes.xs))
                        .background(Theme.colors.dim.copy(alpha = 0.5f))
            )
            // One line with an ellipsis keeps the header the same height even when the folder name
            // is long.
            Text(
                text = chapter.chapterFolderName,
                style = Theme.text.monoStamp,
                color = Theme.colors.dim,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        // The two md paddings add up: if md were 12dp, the header would start at 12dp and the
        // files at 24dp.
        Column(
            modifier = Modifier.padding(start = Theme.spacing.md),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs)
        ) {
            // Files are drawn in list order, and an empty list still shows the header.
            chapter.files.forEach { DownloadFileRow(file = it) }
        }
    }
}

/*
 * Renders one downloaded-file entry as a Compose row, placing a stamp built from the file's
 * extension beside a two-line text column whose content comes straight from a DownloadFileUi.
 */

// The row that shows one downloadable file: its extension stamp,
// its name, and its size and modification line.
@Composable
private fun DownloadFileRow(file: DownloadFileUi) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
    ) {
        ExtensionStamp(file.extension)
        // The weight gives this column all width left after the stamp, so long text is cut with an
        // ellipsis instead of pushing the stamp aside.
        Column(modifier = Modifier.weight(1f)) {
            // Capped at one line, so every row keeps the same height.
            Text(
                text = file.fileName,
                style = Theme.text.bodyS,
                color = Theme.colors.offBlack,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = buildString {
                    append(file.sizeLabel)
                    // A blank modifiedAt drops the separator too, so a sizeLabel of "4 KB" shows
                    // alone with no trailing dot.
                    if (file.modifiedAt.isNotBlank()) append("  ·  ${file.modifiedAt}")
                },
                style = Theme.text.monoStamp,
                color = Theme.colors.dim,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/*
 * Shows the downloads screen, picking a large-screen or a mobile layout from the current tablet
 * arrangement and handing both the same download groups, loading flag, error and callbacks. It
 * also defines a small stamp that shows a file extension as a short label.
 */

@Composable
fun DownloadsWorkspace(
    downloads: List<DownloadStoryGroupUi>,
    isLoading: Boolean,
    error: String?,
    onRefresh: () -> Unit = {},
    onOpenSidebar: () -> Unit,
    onOpenLibrary: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The arrangement is read on every composition, so crossing the tablet threshold swaps
    // layouts, and remembered state inside the old branch is dropped.
    if (currentTabletArrangement().isTablet) {
        DownloadsWorkspaceLarge(
            downloads = downloads,
            isLoading = isLoading,
            error = error,
            onRefresh = onRefresh,
            onOpenLibrary = onOpenLibrary,
            modifier = modifier,
            // The sidebar toggle is only offered on tablets.
            onOpenSidebar = onOpenSidebar.takeIf { currentTabletArrangement().isTablet },
        )
    } else {
        // The mobile layout always gets the sidebar callback as given, never null.
        DownloadsWorkspaceMobile(
            downloads = downloads,
            isLoading = isLoading,
            error = error,
            onRefresh = onRefresh,
            onOpenSidebar = onOpenSidebar,
            onOpenLibrary = onOpenLibrary,
            modifier = modifier,
        )
    }
}

@Composable
private fun ExtensionStamp(
    extension: String,
) {
    // Uppercases, then keeps at most four characters: "epub3" becomes "EPUB" and "pdf" becomes
    // "PDF". An empty or all-space extension falls back to "FILE".
    val label = extension.uppercase().take(4).ifBlank { "FILE" }
    val accent = Theme.colors.accent

    // Clip and border share one rounded shape so the tinted fill and outline meet at the corners.
    // Padding comes last, so it sits inside the border.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(Theme.shapes.xs))
            .background(accent.copy(alpha = 0.1f))
            .border(1.dp, accent.copy(alpha = 0.2f), RoundedCornerShape(Theme.shapes.xs))
            .padding(horizontal = 7.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = label,
            color = accent,
            style = Theme.text.monoStamp,
        )
    }
}

/*
 * Renders the body of the downloads view as exactly one of four states: a loading caption, an
 * error card with a retry button, an empty state that points to the library, or a scrolling list
 * of downloaded stories. The loading flag, error message and list emptiness are combined into one
 * animation target, so moving between states is animated. Cards in every state share one width
 * modifier, and the per-story expansion map lives outside the animation so it is kept when the
 * view switches states and back.
 */

@Composable
private fun DownloadsContent(
    downloads: List<DownloadStoryGroupUi>,
    isLoading: Boolean,
    error: String?,
    onRefresh: () -> Unit,
    onOpenLibrary: () -> Unit,
    horizontalPadding: Dp,
    cardMaxWidth: Dp?,
) {
    // The map is keyed by String and remembered with no keys, above AnimatedContent, so expand
    // flags survive state switches and list updates; it is handed to downloadsContentItems.
    val expandedStories: SnapshotStateMap<String, Boolean> = remember { mutableStateMapOf() }
    // A transition runs when any part of the Triple changes, including a new error text; since
    // only emptiness of downloads is included, a list going from 3 to 5 stories updates in place
    // without an animation.
    AnimatedContent(
        targetState = Triple(isLoading, error, downloads.isEmpty()),
    ) { (loading, err, empty) ->
        // Cards fill the width, capped at cardMaxWidth when one is given.
        val cardModifier = Modifier
            .then(if (cardMaxWidth != null) Modifier.widthIn(max = cardMaxWidth) else Modifier)
            .fillMaxWidth()
        // Branch order sets priority: loading beats error, and error beats empty. For example,
        // loading=true with error "x" shows the loading caption, while loading=false, error=null
        // and empty=true shows EmptyState. The branches use the destructured target values, so
        // outgoing content keeps showing the state it animated from.
        when {
            loading -> DownloadsCenteredCaption(text = stringResource(Res.string.dashboard_downloads_loading), color = Theme.colors.dim)
            err != null -> {
                // A full-size box aligned TopCenter keeps a width-capped card centred at the top
                // instead of pinned to the start edge.
                Box(
                    modifier = Modifier.fillMaxSize().padding(horizontal = horizontalPadding),
                    contentAlignment = Alignment.TopCenter,
                ) {
                    DownloadsErrorPanel(
                        message = err,
                        onRetry = onRefresh,
                        modifier = cardModifier,
                    )
                }
            }
            empty -> {
                Box(
                    modifier = Modifier.fillMaxSize().padding(horizontal = horizontalPadding),
                    contentAlignment = Alignment.TopCenter,
                ) {
                    EmptyState(
                        line = stringResource(Res.string.dashboard_downloads_empty_line),
                        cta = stringResource(Res.string.dashboard_downloads_empty_cta),
                        onCta = onOpenLibrary,
                        modifier = cardModifier,
                    )
                }
            }
            else -> {
                // Side padding goes in contentPadding rather than a modifier, and bottom uses xxl,
                // so the last card can scroll clear of the bottom edge.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        start = horizontalPadding,
                        top = 0.dp,
                        end = horizontalPadding,
                        bottom = Theme.spacing.xxl,
                    ),
                    verticalArrangement = Arrangement.spacedBy(Theme.spacing.md),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Passing this LazyListScope lets the helper emit the story items straight
                    // into this column.
                    downloadsContentItems(
                        downloads = downloads,
                        expandedStories = expandedStories,
                        itemModifier = cardModifier,
                        scope = this,
                    )
                }
            }
        }
    }
}

@Composable
private fun DownloadsErrorPanel(
    message: String,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The message is shown centred in the rejected colour, and the retry button calls the onRetry
    // handler, which is the caller's onRefresh.
    EditorialCard(
        modifier = modifier,
    ) {
        Text(
            text = message,
            color = Theme.colors.rejected,
            style = Theme.text.bodyM,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(Theme.spacing.md))
        EditorialSecondaryButton(
            label = stringResource(Res.string.dashboard_downloads_retry),
            onClick = onRetry,
        )
    }
}

/*
 * Renders the body of an expandable download story card inside a caller's Column. The whole header
 * row is one tap target that calls onToggle, while the caller owns both the isExpanded flag and
 * the chevron angle. The angle arrives as a State, so reading its value here recomposes the
 * chevron as the angle changes. When expanded, a divider and the story's volumes are drawn below
 * the header in list order.
 */

// Body of a download story card: its clickable header row with the eyebrow,
// title, meta line and chevron, plus the volume list shown when expanded.
// Members used here but declared elsewhere in the file:
// @Composable private fun storyMetaLine(story: DownloadStoryGroupUi): String
// @Composable private fun DownloadVolumeBlock(volume: DownloadVolumeGroupUi)
@Composable
private fun ColumnScope.storyCardBody(
    onToggle: () -> Unit,
    isExpanded: Boolean,
    story: DownloadStoryGroupUi,
    chevronRotation: State<Float>,
) {
    // clickable comes before padding in the chain, so the padded margin is also part of the touch
    // target and the ripple covers the full row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onToggle)
            .padding(
                start = Theme.spacing.lg,
                top = Theme.spacing.md,
                end = Theme.spacing.md,
                bottom = Theme.spacing.md,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width left after the 22dp chevron, so long text
        // is cut short instead of pushing the icon out of the row.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Clipping before background makes the accent colour fill only the 5dp circle
                // rather than its square bounds.
                Box(
                    modifier = Modifier
                        .size(5.dp)
                        .clip(CircleShape)
                        .background(Theme.colors.accent),
                )
                Spacer(Modifier.size(Theme.spacing.sm))
                Text(
                    text = stringResource(Res.string.dashboard_library_card_eyebrow),
                    color = Theme.colors.dim,
                    style = Theme.text.monoLabel,
                )
            }
            Spacer(Modifier.height(Theme.spacing.xs))
            // One line with an ellipsis keeps the header height fixed however long the story title
            // is.
            Text(
                text = story.storyTitle,
                color = Theme.colors.offBlack,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Theme.text.displayS,
            )
            Spacer(Modifier.height(Theme.spacing.xs))
            // The meta text comes from storyMetaLine and is clipped to one line like the title.
            Text(
                text = storyMetaLine(story),
                color = Theme.colors.dim,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Theme.text.monoStamp,
            )
        }
        // The chevron's rotation is read from the caller's State each time it changes, so any
        // animation of the angle is driven from outside this function.
        Icon(
            imageVector = ChromeIcons.ChevronDown,
            contentDescription = stringResource(
                if (isExpanded) {
                    Res.string.dashboard_downloads_toggle_collapse_a11y
                } else {
                    Res.string.dashboard_downloads_toggle_expand_a11y
                },
            ),
            modifier = Modifier
                .size(22.dp)
                .rotate(chevronRotation.value),
            tint = Theme.colors.muted,
        )
    }
    // Nothing below the header is composed while collapsed, so the divider and the volume blocks
    // appear and disappear together.
    if (isExpanded) {
        HorizontalDivider(
            thickness = 0.5.dp,
            color = Theme.colors.border.copy(alpha = 0.6f),
        )
        // spacedBy puts the md gap only between volume blocks, and the padding supplies the outer
        // inset. An empty volumes list still leaves this padded, empty column under the divider.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Theme.spacing.lg,
                    top = Theme.spacing.md,
                    end = Theme.spacing.lg,
                    bottom = Theme.spacing.md,
                ),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.md),
        ) {
            // Volumes render in the order of story.volumes, one DownloadVolumeBlock each.
            story.volumes.forEach { volume ->
                DownloadVolumeBlock(volume)
            }
        }
    }
}
