/*
 * Shows the app updater's status inside the dashboard rail, either as a full notice card or as a
 * small clickable mark when the rail is collapsed. RailUpdateSection reads the updater from the
 * composition local. RailUpdateContent drops the quiet statuses and then chooses between the card
 * and the mark. Both views build their text and colour from one status-to-NoticeCopy mapping, so
 * the lede and tone always match between modes. The card adds version, detail, a download progress
 * bar and an action row wired to AppUpdateActions callbacks, while the mark only calls back to
 * expand the rail.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.clientdashboard.generated.resources.Res
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_update_available_detail
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_update_available_lede
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_update_collapsed_label
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_update_dismiss
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_update_download
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_update_downloading_lede
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_update_failed_check
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_update_failed_download
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_update_failed_install
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_update_failed_verification
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_update_installing_lede
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_update_later
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_update_move_detail
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_update_move_lede
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_update_ready_detail
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_update_ready_detail_on_quit
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_update_ready_lede
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_update_restart
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_update_retry
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_update_show_a11y
import com.dratebex.telleny.core.presentation.update.AppUpdateActions
import com.dratebex.telleny.core.presentation.update.AppUpdateFailure
import com.dratebex.telleny.core.presentation.update.AppUpdateStatus
import com.dratebex.telleny.core.presentation.update.AppUpdateUi
import com.dratebex.telleny.core.presentation.update.LocalAppUpdate
import com.dratebex.telleny.systemdesign.component.EditorialButtonSize
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.systemdesign.component.EditorialTooltip
import com.dratebex.telleny.systemdesign.component.EditorialTooltipPlacement
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.LinearProgressIndicator
import com.dratebex.telleny.systemdesign.component.MonoLink
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyDownloadsIcon
import com.dratebex.telleny.systemdesign.modifier.editorialFocusRing
import com.dratebex.telleny.systemdesign.theme.Theme

import kotlin.Triple

import org.jetbrains.compose.resources.stringResource

/**
 * Side of the square tile behind the notice icon. With MarkIconSize at 16 dp, the glyph has 8 dp
 * of tile on each side.
 */
private val MarkTileSize = 32.dp
private val MarkIconSize = 16.dp
/**
 * Applied to the status tone for the tile fill, so the tone shows at 13% opacity over the card.
 * MarkHairlineAlpha gives the 1 dp tile border the same tone at a stronger 30%.
 */
private const val MarkFillAlpha = 0.13f
private const val MarkHairlineAlpha = 0.30f

/**
 * The updater surfaced in the rail, bound to the shared [LocalAppUpdate]. State: [isNotice]; copy: [noticeCopy].
 * Renders nothing when no updater is provided.
 */
@Composable
fun RailUpdateSection(
    expanded: Boolean,
    onExpandRail: () -> Unit,
    metrics: RailMetrics = RailMetrics.Pointer,
) {
    // Reading the composition local here makes the section follow whichever updater is provided. A
    // null provider returns before anything is emitted, so the rail reserves no space for it.
    val update = LocalAppUpdate.current ?: return
    RailUpdateContent(update, expanded, onExpandRail, metrics)
}

/**
 * Renders the given [AppUpdateUi] in the rail: the full notice when [expanded], otherwise the collapsed mark.
 * Quiet states render nothing.
 */
@Composable
fun RailUpdateContent(
    update: AppUpdateUi,
    expanded: Boolean,
    onExpandRail: () -> Unit,
    metrics: RailMetrics = RailMetrics.Pointer,
) {
    // The quiet-status check runs before the expanded/collapsed split, so a quiet status hides
    // both the card and the mark. The private renderers below therefore never receive Idle,
    // Checking or UpToDate through this path.
    if (!update.status.isNotice) return
    if (expanded) {
        UpdateNotice(update, metrics)
    } else {
        // Collapsed mode only receives onExpandRail because the mark's one action is opening the
        // rail. The update actions are reachable only from the expanded card.
        CollapsedUpdateMark(update, onExpandRail, metrics)
    }
}

/**
 * The operator-visible, non-quiet update states — derived from the closed [AppUpdateStatus]
 * union (an exhaustive `when`, so a future variant forces a decision here). `Idle`/`Checking`/`UpToDate` render
 * nothing.
 */
private val AppUpdateStatus.isNotice: Boolean
    get() = when (this) {
        AppUpdateStatus.Idle, AppUpdateStatus.Checking, AppUpdateStatus.UpToDate -> false
        is AppUpdateStatus.Available,
        is AppUpdateStatus.Downloading,
        is AppUpdateStatus.ReadyToInstall,
        is AppUpdateStatus.Installing,
        is AppUpdateStatus.Failed,
        AppUpdateStatus.NeedsApplicationsFolder,
            -> true
    }

/** Every piece of copy a status renders, resolved together. */
private data class NoticeCopy(
    val lede: String,
    val detail: String?,
    /** The target version in mono, shown beneath the lede for the release states. */
    val version: String?,
    val tone: Color,
) {
    /** Tint for the notice mark's icon. */
    val ink: Color
        /**
         * The getter returns the tone unchanged, so the mark's icon and its tinted tile share one
         * hue.
         */
        @Composable get() = tone
}

/**
 * Maps a status to its copy and colour. It must be composable because every string is resolved
 * through stringResource. Release states use the accent tone and carry the version, with
 * ReadyToInstall choosing its detail by installsOnQuit. Failed uses the rejected tone and no
 * version, and NeedsApplicationsFolder uses warn. Both the card and the collapsed mark call this,
 * so the tooltip text and pip colour follow the card's.
 */
@Composable
private fun noticeCopy(status: AppUpdateStatus): NoticeCopy {
    val colors = Theme.colors
    return when (status) {
        is AppUpdateStatus.Available -> NoticeCopy(
            lede = stringResource(Res.string.dashboard_update_available_lede),
            detail = stringResource(Res.string.dashboard_update_available_detail),
            version = status.version,
            tone = colors.accent,
        )
        is AppUpdateStatus.Downloading -> NoticeCopy(
            lede = stringResource(Res.string.dashboard_update_downloading_lede),
            detail = null,
            version = status.version,
            tone = colors.accent,
        )
        is AppUpdateStatus.ReadyToInstall -> NoticeCopy(
            lede = stringResource(Res.string.dashboard_update_ready_lede),
            detail = stringResource(
                if (status.installsOnQuit) Res.string.dashboard_update_ready_detail_on_quit
                else Res.string.dashboard_update_ready_detail,
            ),
            version = status.version,
            tone = colors.accent,
        )
        is AppUpdateStatus.Installing -> NoticeCopy(
            lede = stringResource(Res.string.dashboard_update_installing_lede),
            detail = null,
            version = status.version,
            tone = colors.accent,
        )
        is AppUpdateStatus.Failed -> {
            // The failure reason only selects which resource forms the lede. This when over
            // AppUpdateFailure has no else branch, so a new failure kind will not compile until it
            // is given copy here.
            val lede = when (status.reason) {
                AppUpdateFailure.Check -> Res.string.dashboard_update_failed_check
                AppUpdateFailure.Download -> Res.string.dashboard_update_failed_download
                AppUpdateFailure.Verification -> Res.string.dashboard_update_failed_verification
                AppUpdateFailure.Install -> Res.string.dashboard_update_failed_install
            }
            NoticeCopy(
                lede = stringResource(lede),
                detail = null,
                version = null,
                tone = colors.rejected,
            )
        }
        AppUpdateStatus.NeedsApplicationsFolder -> NoticeCopy(
            lede = stringResource(Res.string.dashboard_update_move_lede),
            detail = stringResource(Res.string.dashboard_update_move_detail),
            version = null,
            tone = colors.warn,
        )
        // These quiet statuses exist only to keep the when exhaustive. RailUpdateContent filters
        // them out first, so this placeholder copy with the border tone is never rendered by the
        // callers shown.
        AppUpdateStatus.Idle,
        AppUpdateStatus.Checking,
        AppUpdateStatus.UpToDate,
            -> NoticeCopy(lede = "", detail = null, version = null, tone = colors.border)
    }
}

/**
 * Expanded card: a bordered column holding the mark and lede row, optional detail text, a progress
 * bar while downloading, and finally the action row.
 */
@Composable
private fun UpdateNotice(update: AppUpdateUi, metrics: RailMetrics) {
    val status = update.status
    val actions = update.actions
    val copy = noticeCopy(status)
    val shape = RoundedCornerShape(Theme.shapes.xl)

    // Modifier order matters here. The outer padding comes before background and border, so the
    // card sits inset by blockInset inside the rail, and the last padding insets the content. The
    // bottom inset drops to xs when hasNoticeActions is true, because the action row then forms
    // the card's bottom edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = metrics.blockInset, vertical = Theme.spacing.sm)
            .testTag("rail_update_notice")
            .background(Theme.colors.paper, shape)
            .border(1.dp, Theme.colors.border, shape)
            .clip(shape)
            .padding(
                start = Theme.spacing.md,
                top = Theme.spacing.md,
                end = Theme.spacing.md,
                bottom = if (status.hasNoticeActions) Theme.spacing.xs else Theme.spacing.md,
            ),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
            verticalAlignment = Alignment.Top,
        ) {
            NoticeMark(copy.tone, copy.ink)
            // The weight gives the text column whatever width remains after the 32 dp mark and the
            // md gap. Long ledes therefore wrap instead of squeezing the mark.
            Column(modifier = Modifier.weight(1f)) {
                // Marking the lede as a polite live region lets accessibility services announce
                // status changes, such as downloading turning into ready, without interrupting
                // current speech.
                Text(
                    text = copy.lede,
                    color = Theme.colors.offBlack,
                    style = Theme.text.bodyS.copy(fontWeight = FontWeight.SemiBold),
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics { liveRegion = LiveRegionMode.Polite },
                )
                // The version is limited to one line with an ellipsis, so a long version string is
                // cut off rather than making the card taller.
                copy.version?.let { version ->
                    Text(
                        text = version,
                        color = Theme.colors.dim,
                        style = Theme.text.monoStamp,
                        modifier = Modifier.padding(top = Theme.spacing.xs),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }

        // The detail sits outside the Row, so it spans the full card width beneath the mark rather
        // than only the text column.
        copy.detail?.let { detail ->
            Text(
                text = detail,
                color = Theme.colors.muted,
                style = Theme.text.bodyXs,
                modifier = Modifier.padding(top = Theme.spacing.sm),
            )
        }

        // Download progress — only while downloading. An unknown fraction renders an indeterminate bar;
        // a known one fills the bar.
        if (status is AppUpdateStatus.Downloading) {
            // Both progress variants share this modifier, so the spacing and test tag stay the
            // same whichever bar is shown.
            val progressModifier = Modifier
                .fillMaxWidth()
                .padding(top = Theme.spacing.md)
                .testTag("rail_update_progress")
            val fraction = status.fraction
            if (fraction == null) {
                LinearProgressIndicator(
                    color = Theme.colors.accent,
                    trackColor = Theme.colors.accentTint,
                    modifier = progressModifier,
                )
            } else {
                // The fraction is clamped before drawing. For example, 1.2 draws a full bar and
                // -0.1 draws an empty one.
                LinearProgressIndicator(
                    progress = { fraction.coerceIn(0f, 1f) },
                    color = Theme.colors.accent,
                    trackColor = Theme.colors.accentTint,
                    modifier = progressModifier,
                )
            }
        }

        // NoticeActions is always called. It returns without emitting anything for statuses that
        // have no actions, such as Downloading and Installing.
        NoticeActions(status, actions)
    }
}

/**
 * Mark tile: the status tone at low alpha fills the tile and draws its hairline, and the downloads
 * icon tinted by ink sits centred on top.
 */
@Composable
private fun NoticeMark(tone: Color, ink: Color) {
    val tileShape = RoundedCornerShape(Theme.shapes.sm)
    Box(
        modifier = Modifier
            .size(MarkTileSize)
            .clip(tileShape)
            .background(tone.copy(alpha = MarkFillAlpha))
            .border(1.dp, tone.copy(alpha = MarkHairlineAlpha), tileShape),
        contentAlignment = Alignment.Center,
    ) {
        // The icon has no content description because it is decorative; the lede beside it carries
        // the meaning.
        Icon(
            imageVector = tellenyDownloadsIcon,
            contentDescription = null,
            modifier = Modifier.size(MarkIconSize),
            tint = ink,
        )
    }
}

/** Whether this state carries any action — the notice tightens its bottom inset when it does. */
private val AppUpdateStatus.hasNoticeActions: Boolean
    get() = this is AppUpdateStatus.Available ||
        this is AppUpdateStatus.ReadyToInstall ||
        this is AppUpdateStatus.Failed ||
        this == AppUpdateStatus.NeedsApplicationsFolder

/**
 * Picks a primary button and a quiet link for each status, as a Triple of primary label, primary
 * callback and quiet label. Available offers Download and Later, and ReadyToInstall offers Restart
 * and Later. Failed offers Retry and Dismiss only when canRetry is true, otherwise just Dismiss.
 * NeedsApplicationsFolder offers only Dismiss.
 */
@Composable
private fun NoticeActions(status: AppUpdateStatus, actions: AppUpdateActions) {
    // Both quiet labels are resolved before the when so that several branches can reuse them.
    val later = stringResource(Res.string.dashboard_update_later)
    val dismiss = stringResource(Res.string.dashboard_update_dismiss)
    val (primaryLabel, onPrimary, quietLabel) = when (status) {
        is AppUpdateStatus.Available ->
            Triple(stringResource(Res.string.dashboard_update_download), actions.onDownload, later)
        is AppUpdateStatus.ReadyToInstall ->
            Triple(stringResource(Res.string.dashboard_update_restart), actions.onInstall, later)
        is AppUpdateStatus.Failed ->
            if (status.canRetry) Triple(stringResource(Res.string.dashboard_update_retry), actions.onRetry, dismiss) else Triple(null, null, dismiss)
        AppUpdateStatus.NeedsApplicationsFolder -> Triple(null, null, dismiss)
        else -> Triple(null, null, null)
    }
    // Downloading, Installing and the quiet statuses fall to the else branch with every slot null
    // and exit here, so no empty row is emitted. The statuses that pass must stay in step with
    // hasNoticeActions, which sets the card's bottom inset.
    if (primaryLabel == null && quietLabel == null) return

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Theme.spacing.xs),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Checking both label and callback lets the smart cast pass non-null values to the button.
        // In every branch above, the two are null together.
        if (primaryLabel != null && onPrimary != null) {
            EditorialSecondaryButton(
                label = primaryLabel,
                onClick = onPrimary,
                size = EditorialButtonSize.Sm,
            )
        }
        if (quietLabel != null) {
            // With no primary beside it, the quiet link is pulled left by one sm step.
            val quietEdge =
                if (primaryLabel == null) Modifier.offset(x = -Theme.spacing.sm) else Modifier
            // The label switches between Later and Dismiss, but the click always calls
            // actions.onDismiss.
            MonoLink(
                text = quietLabel,
                onClick = actions.onDismiss,
                modifier = quietEdge,
                color = Theme.colors.muted,
            )
        }
    }
}

/**
 * Collapsed rail: a pip over a soft halo on a compact tile with a hover/press wash, toned by
 * [AppUpdateUi.status]. Clicking expands the rail. Shows a short label beneath the pip when
 * [RailMetrics.showCollapsedLabels].
 */
@Composable
private fun CollapsedUpdateMark(update: AppUpdateUi, onExpandRail: () -> Unit, metrics: RailMetrics) {
    // The collapsed mark uses only the lede, for the tooltip and content description, and the
    // tone, for the pip. Detail and version are not shown here.
    val copy = noticeCopy(update.status)
    // One remembered source feeds hoverable, clickable and the three collected states. Hover,
    // press and focus are therefore tracked together and survive recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    val hovered by interactionSource.collectIsHoveredAsState()
    val pressed by interactionSource.collectIsPressedAsState()
    val focused by interactionSource.collectIsFocusedAsState()

    // Press wins over hover: a pressed tile animates to accentGlow, hovering alone animates to
    // accentTint, and otherwise the wash fades to transparent. Focus does not affect the wash; it
    // is shown by editorialFocusRing instead.
    val wash by animateColorAsState(
        targetValue = when {
            pressed -> Theme.colors.accentGlow
            hovered -> Theme.colors.accentTint
            else -> Color.Transparent
        },
        animationSpec = tween(Theme.motion.durationFast, easing = Theme.motion.easingStandard),
        label = "railUpdateMarkWash",
    )

    val tileRadius = Theme.shapes.md
    // With labels shown, the tile widens to a fixed 76 dp at collapsedTile height so the label
    // fits. Otherwise the tile is a collapsedTile square.
    val labelled = metrics.showCollapsedLabels
    // Used as the click label, so assistive technology describes the click as expanding, while the
    // content description carries the status lede.
    val expandLabel = stringResource(Res.string.dashboard_update_show_a11y)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Theme.spacing.xs),
        contentAlignment = Alignment.Center,
    ) {
        // The tooltip shows the lede on the end side, so the status can be read without expanding
        // the rail.
        EditorialTooltip(text = copy.lede, placement = EditorialTooltipPlacement.End) {
            // The indication is null because the animated wash already gives the hover and press
            // feedback.
            Column(
                modifier = Modifier
                    .testTag("rail_update_collapsed_mark")
                    .then(
                        if (labelled) Modifier.width(76.dp).height(metrics.collapsedTile)
                        else Modifier.size(metrics.collapsedTile),
                    )
                    .editorialFocusRing(focused, tileRadius, 0.dp)
                    .clip(RoundedCornerShape(tileRadius))
                    .background(wash)
                    .hoverable(interactionSource)
                    .pointerHoverIcon(PointerIcon.Hand)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClickLabel = expandLabel,
                        role = Role.Button,
                        onClick = onExpandRail,
                    )
                    .semantics { contentDescription = copy.lede },
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                // The halo and pip are stacked and centred. The 6 dp pip inside the 14 dp halo
                // leaves a 4 dp ring of the tone at 16% alpha on each side.
                Box(contentAlignment = Alignment.Center, modifier = Modifier.size(PipHaloSize)) {
                    Box(
                        modifier = Modifier
                            .size(PipHaloSize)
                            .clip(CircleShape)
                            .background(copy.tone.copy(alpha = 0.16f)),
                    )
                    Box(
                        modifier = Modifier
                            .size(PipSize)
                            .clip(CircleShape)
                            .background(copy.tone),
                    )
                }
                // The label sits 3 dp below the pip and is kept to one line with an ellipsis, so
                // it stays within the 76 dp width.
                if (labelled) {
                    Spacer(Modifier.height(3.dp))
                    Text(
                        text = stringResource(Res.string.dashboard_update_collapsed_label),
                        color = Theme.colors.muted,
                        style = Theme.text.bodyXs,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }
}

/**
 * Used only by the collapsed mark. Changing either size changes the halo ring width, which is (14
 * − 6) / 2 = 4 dp.
 */
private val PipSize = 6.dp
private val PipHaloSize = 14.dp
