/*
 * Renders a single comment in a publication's discussion as one row: an avatar or a tombstone
 * ring, header chips, an optional chapter chip, then a tombstone notice, a spoiler veil or the
 * body, and finally a line with the reply action and the overflow menu. CommentRow is the entry
 * point and decides once whether the comment is a tombstone; that flag then gates every later
 * section. Every user intent leaves through a CommentActions callback, and nothing here changes
 * the comment itself. The only local state is the open flag of each row's overflow menu. ScopeChip
 * and IconTextAction are the shared building blocks, and CommentTags marks the row and its parts
 * for tests.
 */

package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import com.dratebex.telleny.systemdesign.component.DropdownMenu
import com.dratebex.telleny.systemdesign.component.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_comment_about_chapter
import com.dratebex.telleny.clientcommunity.generated.resources.community_comment_author_label
import com.dratebex.telleny.clientcommunity.generated.resources.community_comment_block
import com.dratebex.telleny.clientcommunity.generated.resources.community_comment_by_you
import com.dratebex.telleny.clientcommunity.generated.resources.community_comment_delete
import com.dratebex.telleny.clientcommunity.generated.resources.community_comment_deleted
import com.dratebex.telleny.clientcommunity.generated.resources.community_comment_edit
import com.dratebex.telleny.clientcommunity.generated.resources.community_comment_more_mine
import com.dratebex.telleny.clientcommunity.generated.resources.community_comment_more_theirs
import com.dratebex.telleny.clientcommunity.generated.resources.community_comment_removed
import com.dratebex.telleny.clientcommunity.generated.resources.community_comment_reply
import com.dratebex.telleny.clientcommunity.generated.resources.community_comment_report
import com.dratebex.telleny.clientcommunity.generated.resources.community_comment_spoiler_warning
import com.dratebex.telleny.contracts.publishing.CommentStatus
import com.dratebex.telleny.contracts.publishing.PublicationCommentDTO
import com.dratebex.telleny.presentation.community.LibraryPresentation
import com.dratebex.telleny.presentation.community.detail.isBlurred
import com.dratebex.telleny.presentation.community.detail.isTombstone
import com.dratebex.telleny.presentation.community.ui.AuthorAvatar
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.systemdesign.component.AvatarSize
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import com.dratebex.telleny.clientcommunity.generated.resources.community_comment_spoiler_hidden
import androidx.compose.ui.text.TextStyle
import com.dratebex.telleny.clientcommunity.generated.resources.community_comment_actions_a11y
import com.dratebex.telleny.systemdesign.component.EditorialTooltip
import androidx.compose.ui.semantics.selected
import com.dratebex.telleny.clientcommunity.generated.resources.*
import com.dratebex.telleny.presentation.community.detail.CommentComposerState
import com.dratebex.telleny.presentation.community.ui.LibraryCapsule
import com.dratebex.telleny.presentation.community.ui.MetaLabel
import com.dratebex.telleny.presentation.community.ui.feed.FilterMenu
import com.dratebex.telleny.presentation.community.ui.feed.FilterOption
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.component.EditorialButtonSize
import com.dratebex.telleny.systemdesign.component.TellenyTextField
import com.dratebex.telleny.clientcommunity.generated.resources.community_comment_replies_error
import com.dratebex.telleny.clientcommunity.generated.resources.community_comment_show_more_replies
import org.jetbrains.compose.resources.pluralStringResource
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.dratebex.telleny.clientcommunity.generated.resources.community_comment_edited
import com.dratebex.telleny.clientcommunity.generated.resources.community_comment_held
import com.dratebex.telleny.clientcommunity.generated.resources.community_comment_pending
import com.dratebex.telleny.clientcommunity.generated.resources.community_report_note_hint
import com.dratebex.telleny.clientcommunity.generated.resources.community_report_note_label
import com.dratebex.telleny.clientcommunity.generated.resources.community_report_note_placeholder
import com.dratebex.telleny.clientcommunity.generated.resources.community_report_prompt
import com.dratebex.telleny.clientcommunity.generated.resources.community_report_send
import com.dratebex.telleny.clientcommunity.generated.resources.community_report_title
import com.dratebex.telleny.contracts.publishing.ReportReason
import com.dratebex.telleny.presentation.community.detail.ReportDraft
import com.dratebex.telleny.presentation.community.ui.CommunityModal
import com.dratebex.telleny.presentation.community.ui.isoDate
import com.dratebex.telleny.presentation.community.ui.subtitle
import com.dratebex.telleny.systemdesign.foundation.icon.LibraryIcons
import com.dratebex.telleny.clientcommunity.generated.resources.community_report_failed
import androidx.compose.foundation.layout.ColumnScope
import com.dratebex.telleny.clientcommunity.generated.resources.community_report_note
import com.dratebex.telleny.clientcommunity.generated.resources.community_report_reason
import com.dratebex.telleny.presentation.community.ui.label
import com.dratebex.telleny.systemdesign.component.SheetCheckRow
import com.dratebex.telleny.systemdesign.component.SheetDivider
import com.dratebex.telleny.systemdesign.component.SheetSection

// IconTextAction (the bare-word icon + label action) is built once, below; the first version of this file
// stands whole in CommentViews.firstcommit.kt, out of the build.

// Overflow menu: edit/delete for one's own comment, report/block for anyone else's.
@Composable
private fun CommentMenu(comment: PublicationCommentDTO, actions: CommentActions) {
    // The pair of items is built during composition because stringResource must be called there;
    // each lambda captures this comment so the action receives it when tapped.
    val mine = comment.isMine
    val items: List<Pair<String, () -> Unit>> =
        if (mine) {
            listOf(
                stringResource(Res.string.community_comment_edit) to { actions.onEdit(comment) },
                stringResource(Res.string.community_comment_delete) to { actions.onDelete(comment) },
            )
        } else {
            listOf(
                stringResource(Res.string.community_comment_report) to { actions.onReport(comment) },
                stringResource(Res.string.community_comment_block) to { actions.onBlock(comment) },
            )
        }
    // Closed by default and remembered in this menu's slot in the composition; a row that leaves
    // composition comes back closed.
    var open by remember { mutableStateOf(false) }

    Box {
        // The icon itself is the trigger: a tap only sets open, and DropdownMenu follows that
        // flag. The padding sits inside the clickable, so it enlarges the hit area.
        Icon(
            ChromeIcons.moreVert,
            contentDescription =
                stringResource(
                    if (mine) {
                        Res.string.community_comment_more_mine
                    } else {
                        Res.string.community_comment_more_theirs
                    },
                ),
            modifier =
                Modifier
                    .clip(MaterialTheme.shapes.small)
                    .clickable { open = true }
                    .pointerHoverIcon(PointerIcon.Hand)
                    .testTag(CommentTags.actions(comment.id))
                    .padding(Theme.spacing.xs),
            tint = Theme.colors.muted,
        )
        // A flat outlined menu the color of the page — not Material's tonal surface, which reads as chrome.
        DropdownMenu(
            expanded = open,
            onDismissRequest = { open = false },
            containerColor = Theme.colors.paper,
            border = BorderStroke(1.dp, Theme.colors.border),
            shape = RectangleShape,
        ) {
            // Each item runs its action first and then closes the menu.
            items.forEach { (label, onTap) ->
                DropdownMenuItem(
                    text = { Text(text = label, style = Theme.text.bodyS) },
                    onClick = {
                        onTap()
                        open = false
                    },
                )
            }
        }
    }
}

// The ring a tombstone draws in place of an avatar.
private fun drawTombstoneRing(border: Color, scope: DrawScope) = scope.run {
    // The radius is half the smaller side of the canvas, so the 28dp canvas gives a 14dp circle;
    // the 1.5dp stroke is converted to pixels with the scope's density.
    drawCircle(color = border, radius = size.minDimension / 2f, style = Stroke(width = 1.5.dp.toPx()))
}

// The chips in the comment's header line; a tombstone shows none.
@Composable
private fun FlowRowScope.commentRowChips(tombstone: Boolean, comment: PublicationCommentDTO, scope: FlowRowScope) {
    // Chips appear in a fixed order: spoiler, then by-you.
    if (tombstone) return
    with(scope) {
        if (comment.spoiler) ScopeChip(stringResource(Res.string.community_comment_spoiler_warning))
        if (comment.isMine) ScopeChip(stringResource(Res.string.community_comment_by_you))
    }
}

// What is shown: a tombstone, the veil, or the comment — in that order of precedence.
@Composable
internal fun CommentRow(
    comment: PublicationCommentDTO,
    revealed: Set<String>,
    isReply: Boolean,
    actions: CommentActions,
    modifier: Modifier = Modifier,
) {
    // Computed once and reused for the avatar, the chips, the chapter chip, the body and the
    // action line, so all of them agree.
    val tombstone = comment.isTombstone()
    // Replies are indented by md at the start and top-level comments are not; top and bottom
    // padding are the same for both.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(
                    start = if (isReply) Theme.spacing.md else 0.dp,
                    top = Theme.spacing.md,
                    bottom = Theme.spacing.md,
                )
                .testTag(CommentTags.row(comment.id)),
        verticalAlignment = Alignment.Top,
    ) {
        if (tombstone) {
            // A tombstone has nothing to come from — a thin ring where the avatar stood.
            val ring = Theme.colors.border
            // The colour is read before Canvas because the draw lambda runs as a plain DrawScope
            // function outside composition.
            Canvas(modifier = Modifier.size(28.dp)) { drawTombstoneRing(ring, this) }
        } else {
            // Opens the author's profile.
            Box(
                modifier =
                    Modifier
                        .clip(CircleShape)
                        .clickable(role = Role.Button, onClickLabel = comment.author.displayName) {
                            // Only the author's id is passed on; the display name serves as the
                            // accessibility click label.
                            actions.onOpenAuthor(comment.author.id)
                        }
                        .pointerHoverIcon(PointerIcon.Hand),
            ) {
                AuthorAvatar(comment.author, AvatarSize.Sm)
            }
        }
        Spacer(Modifier.width(Theme.spacing.sm + 2.dp))

        // Weight 1 gives the column all the width left after the avatar and spacer, so long bodies
        // wrap instead of pushing the row wider.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs + 2.dp)) {
            // The chips wrap onto extra lines when space runs out, with 2dp between lines and xs
            // plus 2dp between chips.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs + 2.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                itemVerticalAlignment = Alignment.CenterVertically,
            ) {
                commentRowMeta(tombstone, comment)
                commentRowChips(tombstone, comment, this)
            }

            // Which chapter the comment was filed under.
            if (!tombstone) {
                // No chip when chapterNumber is null; otherwise the number is formatted into the
                // string, for example chapter 7.
                comment.chapterNumber?.let { number ->
                    ScopeChip(
                        label = stringResource(Res.string.community_comment_about_chapter, number),
                        modifier = Modifier.testTag(CommentTags.scope(comment.id)),
                    )
                }
            }

            if (tombstone) {
                // REMOVED picks the removed text and the block icon; every other status that
                // counts as a tombstone gets the deleted text and the trash icon.
                val tombstoneReason = if (comment.status == CommentStatus.REMOVED) {
                    Res.string.community_comment_removed
                } else {
                    Res.string.community_comment_deleted
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // No content description, because the text beside the icon says the same
                    // thing.
                    Icon(
                        if (comment.status == CommentStatus.REMOVED) ChromeIcons.block else ChromeIcons.trash,
                        null,
                        Modifier.size(13.dp),
                        Theme.colors.dim,
                    )
                    Spacer(Modifier.width(Theme.spacing.xs + 2.dp))
                    Text(
                        text = stringResource(tombstoneReason),
                        color = Theme.colors.dim,
                        style = Theme.text.bodyS,
                    )
                }
            } else if (comment.isBlurred(revealed)) {
                // The veil takes the body's place. Revealing only reports the id; whether the body
                // shows next time depends on the revealed set that isBlurred receives.
                SpoilerVeil(comment, onReveal = { actions.onReveal(comment.id) })
            } else {
                // A comment that is neither a tombstone nor veiled but whose status is not VISIBLE
                // is still shown, in muted rather than off-black.
                val bodyColor = if (comment.status == CommentStatus.VISIBLE) {
                    Theme.colors.offBlack
                } else {
                    Theme.colors.muted
                }
                // The displayed text is the body after LibraryPresentation.withoutSeedTag, not the
                // raw body.
                Text(
                    text = LibraryPresentation.withoutSeedTag(comment.body),
                    color = bodyColor,
                    style = Theme.text.bodyM,
                )
            }

            // For example, a VISIBLE top-level comment with canReply false shows only the menu,
            // shifted by -10dp. A reply never shows the reply action, whatever canReply says.
            if (!tombstone) {
                // Only the top comment can be replied to; a reply cannot carry one. Threads stay one deep.
                val showReply = !isReply && actions.canReply && comment.status == CommentStatus.VISIBLE
                // Without the reply action the row shifts left so the menu still lines up.
                Row(
                    modifier = Modifier.offset(x = if (showReply) 0.dp else (-10).dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (showReply) {
                        IconTextAction(
                            stringResource(Res.string.community_comment_reply),
                            LibraryMark.reply,
                            modifier = Modifier.testTag(CommentTags.reply(comment.id)),
                        ) { actions.onReply(comment) }
                    }
                    // The menu appears on every comment that is not a tombstone; its items depend
                    // on isMine.
                    CommentMenu(comment, actions)
                }
            }
        }
    }
}

@Composable
private fun ScopeChip(label: String, modifier: Modifier = Modifier) {
    // Clip before background rounds the paper fill; the padding falls inside that fill, so the
    // chip grows around its label.
    Box(
        modifier =
            modifier
                .clip(RoundedCornerShape(Theme.shapes.small))
                .background(Theme.colors.paper)
                .padding(horizontal = Theme.spacing.sm + 2.dp, vertical = Theme.spacing.xs + 2.dp),
    ) {
        Text(
            text = label,
            style = Theme.text.bodyS,
            color = Theme.colors.muted,
        )
    }
}

/*
 * Two small pill-shaped labels: a tinted chip with a fixed book icon, and a badge outlined in a
 * colour the caller passes in. Both lay out an icon, a spacer and monospace text in a vertically
 * centred row, and take their shape, colours and spacing from Theme.
 */

/** Pill-shaped chip with a book icon and a monospace label. */
@Composable
private fun BookScopeChip(text: String, modifier: Modifier = Modifier) {
    // Background comes before padding, so the tint fills the padded area as well.
    Row(
        modifier = modifier
            .background(Theme.colors.accentTint, RoundedCornerShape(Theme.shapes.pill))
            .padding(horizontal = Theme.spacing.sm, vertical = 3.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The null content description makes screen readers skip the icon and read only the text.
        Icon(
            imageVector = LibraryMark.book,
            contentDescription = null,
            modifier = Modifier.size(11.dp),
            tint = Theme.colors.offBlack,
        )
        Spacer(Modifier.width(Theme.spacing.xs))
        Text(text = text, color = Theme.colors.offBlack, style = Theme.text.monoStamp)
    }
}

/**
 * One tone colours the border, icon and text, and the border is drawn at half opacity.
 */
@Composable
private fun StateBadge(
    text: String,
    icon: ImageVector,
    tone: Color,
) {
    Row(
        modifier = Modifier
            .border(1.dp, tone.copy(alpha = 0.5f), RoundedCornerShape(Theme.shapes.pill))
            .padding(horizontal = Theme.spacing.xs + 2.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(10.dp),
            tint = tone,
        )
        // This gap is a fixed 3dp, whereas ScopeChip uses Theme.spacing.xs.
        Spacer(Modifier.width(3.dp))
        Text(text = text, color = tone, style = Theme.text.monoStamp)
    }
}

/*
 * Renders a clickable placeholder in place of a comment flagged as a spoiler; showing the real
 * comment is left to whatever the caller's onReveal changes. One interaction source is shared
 * between hover tracking and the click handler, so the background tint follows the pointer. All
 * colors, corner sizes and spacing come from Theme. The row is test-tagged with the comment id so
 * tests can target one particular veil.
 */

// Veil drawn over a spoiler comment; clicking it reveals the comment.
@Composable
private fun SpoilerVeil(
    comment: PublicationCommentDTO,
    onReveal: () -> Unit,
) {
    // One localized string serves as the visible text, the click label and the merged content
    // description, so the whole row is announced as a single phrase.
    val label = stringResource(Res.string.community_comment_spoiler_hidden)
    val shape = RoundedCornerShape(Theme.shapes.lg)
    val dash = Theme.colors.border
    // Kept as a Dp so drawBehind can convert it with toPx inside the draw scope; clip and outline
    // share this corner size so the dashes sit on the clipped edge.
    val radius = Theme.shapes.lg
    // remember keeps one source across recompositions, so hover state survives them; passing it to
    // clickable is what feeds hover events to collectIsHoveredAsState.
    val interactionSource = remember { MutableInteractionSource() }
    val hovered by interactionSource.collectIsHoveredAsState()
    // Order matters: clip before background rounds the fill, drawBehind after background puts the
    // dashes over the fill, and padding after clickable and semantics keeps the padded area
    // clickable. indication = null removes the ripple, leaving the hover tint as the only
    // feedback.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .heightIn(min = 44.dp)
                .clip(shape)
                .background(if (hovered) Theme.colors.creamDark else Theme.colors.cream)
                .drawBehind {
                    // Dashed outline following the veil's rounded corners
                    drawRoundRect(
                        color = dash,
                        cornerRadius = CornerRadius(radius.toPx()),
                        style =
                            Stroke(
                                width = 1.dp.toPx(),
                                pathEffect = PathEffect.dashPathEffect(floatArrayOf(4.dp.toPx(), 4.dp.toPx())),
                            ),
                    )
                }.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClickLabel = label,
                    role = Role.Button,
                    onClick = onReveal,
                ).pointerHoverIcon(PointerIcon.Hand)
                .semantics(mergeDescendants = true) {
                    // With mergeDescendants the child text and icons collapse into this one node;
                    // the icons pass null descriptions, so only the label is read.
                    contentDescription = label
                }.padding(Theme.spacing.sm + 2.dp)
                .testTag(CommentTags.spoiler(comment.id)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier =
                Modifier
                    .size(34.dp)
                    .background(Theme.colors.creamDark, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = LibraryMark.hidden,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Theme.colors.muted,
            )
        }
        Spacer(Modifier.width(Theme.spacing.md))
        // weight(1f) gives this column the leftover width, which keeps the reveal icon pinned to
        // the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs + 2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text = label, color = Theme.colors.offBlack, style = Theme.text.bodyS.copy(fontWeight = FontWeight.Medium))
            Row(horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs)) {
                // Three fixed bars (46, 28 and 60 dp, pill-shaped, border color) mimic hidden text
                // lines; their widths never depend on the comment's content.
                listOf(46.dp, 28.dp, 60.dp).forEach { width ->
                    Box(
                        modifier =
                            Modifier
                                .width(width)
                                .height(6.dp)
                                .background(Theme.colors.border, RoundedCornerShape(Theme.shapes.pill)),
                    )
                }
            }
        }
        Spacer(Modifier.width(Theme.spacing.sm))
        // Decorative only; the row's semantics already describe the action.
        Icon(
            imageVector = LibraryMark.reveal,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = Theme.colors.accentDark,
        )
    }
}

/*
 * Renders small pill-shaped text buttons, one with plain text and one with a leading icon, both
 * tinted by a single tone colour that defaults to the theme's muted colour. Each marks itself with
 * the Button role and shows a hand cursor on hover.
 */

@Composable
fun TextAction(
    label: String,
    tone: Color = Theme.colors.muted,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Clip comes before clickable so the default press ripple stays inside the pill. Padding comes
    // after clickable, so the padded area is part of the touch target.
    Text(
        text = label,
        modifier = modifier
            .clip(RoundedCornerShape(Theme.shapes.pill))
            .clickable(role = Role.Button, onClick = onClick)
            .pointerHoverIcon(PointerIcon.Hand)
            .padding(horizontal = Theme.spacing.sm, vertical = Theme.spacing.sm),
        color = tone,
        style = Theme.text.bodyS,
    )
}

@Composable
fun IconTextAction(
    label: String,
    icon: ImageVector,
    tone: Color = Theme.colors.muted,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Remembered so the clickable and the hover collector share one source across recompositions.
    // A fresh source on each recomposition would drop the hover state.
    val interactionSource = remember { MutableInteractionSource() }
    // Switching this value recomposes the row, which swaps its background fill.
    val isHovered by interactionSource.collectIsHoveredAsState()
    // Clip precedes background so the hover fill is rounded. With indication set to null there is
    // no ripple, so the hover fill is the only pointer feedback. The row is at least 36dp tall.
    Row(
        modifier = modifier
            .heightIn(min = 36.dp)
            .clip(RoundedCornerShape(Theme.shapes.pill))
            .background(if (isHovered) Theme.colors.creamDark else Color.Transparent)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                role = Role.Button,
                onClick = onClick,
            )
            .pointerHoverIcon(PointerIcon.Hand)
            .padding(horizontal = Theme.spacing.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // No content description, since the adjacent label already names the action.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(13.dp),
            tint = tone,
        )
        // The gap is the theme's xs spacing plus 2dp.
        Spacer(Modifier.width(Theme.spacing.xs + 2.dp))
        Text(
            text = label,
            color = tone,
            style = Theme.text.bodyS.copy(fontWeight = FontWeight.Medium),
        )
    }
}

/*
 * Shows a comment's action menu: a tooltip-wrapped trigger and a dropdown share one local open
 * flag that controls whether the dropdown is visible. MenuRow draws a single dropdown entry whose
 * text and leading icon share one tone.
 */

// CommentMenu, the comment's actions menu, is built once, above; another version stands in CommentViews.5.kt,
// out of the build.

@Composable
fun MenuRow(
    label: String,
    icon: ImageVector,
    tone: Color = Theme.colors.offBlack,
    onClick: () -> Unit,
) {
    // The tone is passed to both the text and the icon so they always match, and it defaults to
    // the theme's offBlack color.
    DropdownMenuItem(
        text = { menuRowLambda0(label, tone) },
        onClick = onClick,
        leadingIcon = { menuRowLambda1(icon, tone) },
    )
}

/*
 * Renders a rounded card for writing a new comment, a reply or an edit, all driven by one
 * CommentComposerState snapshot. Every user change goes back out through the callbacks, so the
 * caller owns the state and must recompose with updated values for anything to change on screen.
 * When the composer is disabled, only a lock icon and a reason are shown. Otherwise it shows, in
 * order, a mode banner, the text field, the chapter and spoiler controls, length and failure
 * warnings, and a moderation note next to the send or save button.
 */

/** Composer for top-level comments AND replies. */
@Composable
fun CommentComposer(
    composer: CommentComposerState,
    chapterPositions: List<Int>,
    enabled: Boolean,
    disabledReason: String?,
    onBody: (String) -> Unit,
    onSpoiler: (Boolean) -> Unit,
    onChapter: (Int?) -> Unit,
    onCancelMode: () -> Unit,
    onSend: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // One shape is shared by clip and border so that the fill and the outline follow the same
    // rounded corners.
    val shape = RoundedCornerShape(Theme.shapes.xl)
    // Clip comes before background so the paper fill stays inside the corners, and padding comes
    // last so the content sits inside the border.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(Theme.colors.paper)
            .border(1.dp, Theme.colors.border, shape)
            .padding(Theme.spacing.base),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm + 2.dp),
    ) {
        // While disabled, none of the callbacks can be reached. A null disabledReason still draws
        // the lock, next to empty text.
        if (!enabled) {
            Row(verticalAlignment = Alignment.Top) {
                Icon(ChromeIcons.lock, null, Modifier.padding(top = 2.dp).size(12.dp), Theme.colors.dim)
                Spacer(Modifier.width(Theme.spacing.sm))
                Text(disabledReason.orEmpty(), color = Theme.colors.muted, style = Theme.text.bodyS)
            }
        } else {
            // replyTo is checked first, so its label wins when both replyTo and editing are set.
            // When neither is set, mode is null and no banner or cancel action appears.
            val mode = composer.replyTo?.let { stringResource(Res.string.community_composer_replying, it.author.displayName) }
                ?: composer.editing?.let { stringResource(Res.string.community_composer_editing) }
            if (mode != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) lets the label take the free width, which pushes the cancel
                    // action to the end of the row.
                    MetaLabel(if (composer.editing != null) ChromeIcons.pencil else LibraryMark.reply, mode, Modifier.weight(1f), Theme.colors.offBlack)
                    IconTextAction(stringResource(Res.string.community_composer_cancel), LibraryMark.close, onClick = onCancelMode)
                }
            }
            // The error state turns on only above 4000 characters, so a body of exactly 4000 is
            // fine and 4001 is flagged. The field still accepts the longer text.
            TellenyTextField(
                value = composer.body,
                onValueChange = onBody,
                label = stringResource(Res.string.community_composer_label),
                hint = stringResource(Res.string.community_composer_hint),
                isError = composer.body.length > 4000,
                singleLine = false,
                fieldTestTag = "community_composer_field",
            )
            // Controls row: anchor (top-level only) + spoiler.
            val isReply = composer.replyTo != null
            // The anchor control is hidden while editing a comment that has replies.
            val editingAnchored = composer.editing?.let { it.previewReplies.isNotEmpty() || it.replyCount != 0L } ?: false
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The chapter menu appears only for a top-level comment, not while editing one
                // that has replies or a reply count, and only when chapter positions exist. Its
                // first option carries null for no chapter, so positions [1, 3] yield three
                // options: none, 1 and 3.
                if (!isReply && !editingAnchored && chapterPositions.isNotEmpty()) {
                    FilterMenu(
                        options = listOf<FilterOption<Int>>(
                            FilterOption(null, stringResource(Res.string.community_composer_chapter_none)),
                        ) + chapterPositions.map { number ->
                            FilterOption(number, stringResource(Res.string.community_composer_chapter_option, number))
                        },
                        selected = composer.chapterNumber,
                        icon = LibraryMark.book,
                        onSelect = onChapter,
                        tag = "community_composer_chapter",
                    )
                }
                // The weighted spacer pushes the spoiler capsule to the right edge whether or not
                // the chapter menu is shown.
                Spacer(Modifier.weight(1f).width(Theme.spacing.sm))
                // A click sends the negation of the current flag, so the icon and selected state
                // flip only after the caller updates composer.spoiler. The semantics selected flag
                // exposes the same state to accessibility and tests.
                LibraryCapsule(
                    label = stringResource(Res.string.community_composer_spoiler),
                    onClick = { onSpoiler(!composer.spoiler) },
                    modifier = Modifier
                        .semantics { selected = composer.spoiler }
                        .testTag("community_composer_spoiler"),
                    icon = if (composer.spoiler) LibraryMark.hidden else LibraryMark.reveal,
                    selected = composer.spoiler,
                )
            }
            // over counts the characters past the limit. A 4012-character body gives 12, and zero
            // or a negative value shows no warning.
            val over = composer.body.length - 4000
            if (over > 0) {
                MetaLabel(ChromeIcons.warning, stringResource(Res.string.community_composer_too_long, over), color = Theme.colors.rejected)
            }
            // Only a generic failure message is shown. The content of composer.error is never
            // displayed.
            if (composer.error != null) {
                MetaLabel(ChromeIcons.warning, stringResource(Res.string.community_composer_failed), color = Theme.colors.rejected)
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The note takes all remaining width, so the button with fullWidth = false keeps
                // its natural size.
                Row(Modifier.weight(1f), verticalAlignment = Alignment.Top) {
                    Icon(LibraryMark.moderation, null, Modifier.padding(top = 1.dp).size(12.dp), Theme.colors.dim)
                    Spacer(Modifier.width(Theme.spacing.xs + 2.dp))
                    Text(
                        text = stringResource(Res.string.community_composer_moderation_note),
                        color = Theme.colors.dim,
                        style = Theme.text.bodyXs,
                    )
                }
                Spacer(Modifier.width(Theme.spacing.sm))
                // Editing switches the label to save and the icon to a check. Whether the button
                // is enabled comes only from composer.canSend, not from the length check above.
                EditorialPrimaryButton(
                    label = stringResource(if (composer.editing != null) Res.string.community_composer_save else Res.string.community_composer_send),
                    onClick = onSend,
                    enabled = composer.canSend,
                    loading = composer.isSending,
                    size = EditorialButtonSize.Md,
                    fillWidth = false,
                    leadingIcon = if (composer.editing != null) ChromeIcons.check else LibraryMark.post,
                    modifier = Modifier.testTag("community_composer_send"),
                )
            }
        }
    }
}

/*
 * Draws the row under a capped reply block that either offers to load the hidden replies or, after
 * a failure, offers a retry. The same onClick fires in both states, so the caller decides what a
 * tap means.
 */

/** "Show <n> more replies" affordance below a capped reply block; a retry entry on failure. */
@Composable
fun MoreRepliesRow(
    rootId: String,
    hidden: Long,
    loading: Boolean,
    failed: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Theme.spacing.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A failure takes precedence over the count, so the error text shows even when hidden is
        // nonzero.
        val label = if (failed) {
            stringResource(Res.string.community_comment_replies_error)
        } else {
            // The count is passed twice: once to pick the plural form and once as the format
            // argument. With hidden = 3, for example, the "other" form is filled with 3.
            pluralStringResource(
                Res.plurals.community_comment_show_more_replies,
                hidden.toInt(),
                hidden.toInt(),
            )
        }
        // While loading, only the text becomes an ellipsis. The icon and tone still follow failed,
        // so a retry in progress keeps the refresh icon. The test tag is keyed by rootId so each
        // thread's row can be found separately.
        IconTextAction(
            label = if (loading) "…" else label,
            icon = if (failed) ChromeIcons.refresh else LibraryMark.reply,
            tone = if (failed) Theme.colors.rejected else Theme.colors.accentDark,
            modifier = Modifier
                .heightIn(min = 44.dp)
                .testTag(CommentTags.moreReplies(rootId)),
            onClick = onClick,
        )
    }
}

/*
 * Lays out one comment thread from data the caller already holds: the root, the loaded replies,
 * how many replies are still hidden, and their load state. The same revealed set and actions
 * object go to every row. Tapping the more-replies row only calls onShowMore, so the view changes
 * only when the caller passes new replies or a new hidden count.
 */

// Builds a comment thread: the root comment, then its replies and a "more replies" row when some replies are hidden.
@Composable
internal fun CommentThreadBlock(
    root: PublicationCommentDTO,
    replies: List<PublicationCommentDTO>,
    hidden: Long,
    loadingReplies: Boolean,
    repliesFailed: Boolean,
    revealed: Set<String>,
    actions: CommentActions,
    onShowMore: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = Theme.spacing.md)) {
        CommentRow(comment = root, revealed = revealed, isReply = false, actions = actions)
        // The indented block shows when replies are loaded or some are hidden. For example, with
        // no replies and hidden 3, the thread line stands beside just the more-replies row. With
        // no replies and hidden 0, only the root shows.
        if (replies.isNotEmpty() || hidden > 0) {
            // Replies are indented beside a vertical thread line.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .padding(start = 30.dp, bottom = Theme.spacing.sm),
            ) {
                // The Row's IntrinsicSize.Min height gives fillMaxHeight a bound equal to the
                // replies column, so this 1.5 dp line spans exactly the replies.
                Box(
                    modifier = Modifier
                        .width(1.5.dp)
                        .fillMaxHeight()
                        .background(Theme.colors.border),
                )
                // weight(1f) gives the replies all the width left after the line.
                Column(modifier = Modifier.weight(1f)) {
                    // Replies render in list order.
                    replies.forEach { reply ->
                        CommentRow(comment = reply, revealed = revealed, isReply = true, actions = actions)
                    }
                    // The row shows for any positive count, even while loading or after a failure,
                    // and gets those flags to show that state.
                    if (hidden > 0) {
                        MoreRepliesRow(
                            rootId = root.id,
                            hidden = hidden,
                            loading = loadingReplies,
                            failed = repliesFailed,
                            onClick = onShowMore,
                        )
                    }
                }
            }
        }
    }
}

/*
 * Compose pieces for a comment detail screen. The report sheet renders a ReportDraft it does not
 * own, sending each reason, note, send or dismiss action back to the caller. The caller must
 * update the draft for the sheet to change. Canvas helpers draw dashed outlines, converting dp to
 * pixels with the DrawScope density. Small wrappers read or write hover and menu-open state, or
 * re-invoke a composable with the same arguments.
 */

/** Sheet de denúncia. */
@Composable
fun ReportSheet(
    draft: ReportDraft,
    onReason: (ReportReason) -> Unit,
    onNote: (String) -> Unit,
    onSend: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The subtitle depends on draft.targetType. The send button in the footer is enabled only
    // while draft.canSend is true, so the draft decides whether sending is allowed.
    CommunityModal(
        title = stringResource(Res.string.community_report_title),
        onDismiss = onDismiss,
        subtitle = stringResource(draft.targetType.subtitle()),
        footer = { reportSheetLambda0(draft, onSend) },
    ) {
        ReportSheetContent(draft, onReason, onNote)
    }
}

/** Leitura do estado de hover do véu de spoiler. */
private fun spoilerVeilHovered(hoveredState: State<Boolean>): Boolean = hoveredState.value

/**
 * Returns the current hover flag. A composable that calls this reads the State and so recomposes
 * when hovering changes.
 */
private fun iconTextActionHovered(hoveredState: State<Boolean>): Boolean = hoveredState.value

/** Estado aberto do menu `⋯` de `CommentMenu`. */
private fun commentMenuOpen(openState: MutableState<Boolean>): Boolean {
    // Reads the open flag without changing it. Opening and closing go through commentMenuSetOpen.
    return openState.value
}

private fun commentMenuSetOpen(openState: MutableState<Boolean>, value: Boolean) {
    // Writing a MutableState schedules recomposition of everything that read it, so the menu's
    // open state updates on the next frame.
    openState.value = value
}

/** Anel tracejado em torno do avatar. */
@Suppress("MagicNumber")
private fun DrawScope.commentRowRing(ring: Color) {
    // The radius is half the smaller side minus 0.5dp, so the 1dp stroke, which is centred on the
    // circle, stays inside the bounds. For a 40×40 px canvas at density 1, the radius is 19.5 and
    // the stroke spans 19 to 20.
    val halfMin = size.minDimension / 2
    val radius = halfMin - 0.5.dp.toPx()
    val strokeWidth = 1.dp.toPx()
    // The pattern is 3dp drawn, then 3dp skipped, starting at phase 0, so dashes and gaps are
    // equal.
    val dashes = floatArrayOf(
        3.dp.toPx(),
        3.dp.toPx()
    )
    drawCircle(
        color = ring,
        radius = radius,
        style = Stroke(
            width = strokeWidth,
            pathEffect = androidx.compose.ui.graphics.PathEffect.dashPathEffect(
                dashes,
                0f
            )
        )
    )
}

/** Linha de metadados do comentário: autor, data mono, marca de edição e selo de estado. */
@Composable
@Suppress("LongMethod")
private fun FlowRowScope.commentRowMeta(
    tombstone: Boolean,
    comment: PublicationCommentDTO
) {
    // A tombstone hides the author name and the edit mark, but the date and status badge still
    // show.
    if (!tombstone) {
        Text(
            comment.author.displayName,
            color = Theme.colors.offBlack,
            style = Theme.text.bodyS.copy(fontWeight = FontWeight.Medium),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
    // The date text appears only when isoDate yields a value. Otherwise nothing is drawn and no
    // gap is left in the flow row.
    isoDate(comment.createdAt)?.let {
        Text(
            it,
            color = Theme.colors.dim,
            style = Theme.text.monoStamp
        )
    }
    // The edit mark needs both a non-null editedAt and a non-tombstone comment.
    if (comment.editedAt != null && !tombstone) {
        MetaLabel(ChromeIcons.Pencil, stringResource(Res.string.community_comment_edited))
    }
    // Only PENDING and HELD get a badge, with different text, icon and tone. Every other status
    // adds nothing.
    when (comment.status) {
        CommentStatus.PENDING -> StateBadge(
            stringResource(Res.string.community_comment_pending),
            LibraryIcons.Hourglass,
            Theme.colors.dim
        )
        CommentStatus.HELD -> StateBadge(
            stringResource(Res.string.community_comment_held),
            ChromeIcons.Warning,
            Theme.colors.warn
        )
        else -> {}
    }
}

/** Recompõe [CommentRow] com os mesmos argumentos. */
@Composable
private fun commentRowUpdate(
    comment: PublicationCommentDTO,
    revealed: Set<String>,
    isReply: Boolean,
    actions: CommentActions,
    modifier: Modifier
) {
    // Passes all five arguments through unchanged. The same pass-through applies to the other
    // update wrappers below.
    CommentRow(comment, revealed, isReply, actions, modifier)
}

/** Recompõe [StateBadge] com os mesmos argumentos. */
@Composable
private fun stateBadgeUpdate(text: String, icon: ImageVector, tone: Color) {
    StateBadge(text, icon, tone)
}

/** Borda tracejada do véu de spoiler, recuada meio dp. */
@Suppress("MagicNumber")
private fun DrawScope.spoilerVeilDash(dash: Color, radius: Dp) {
    // The outline is inset by half the 1dp stroke so the centred stroke is not clipped at the
    // edges. For a 100×40 px canvas at density 1, the rect starts at (0.5, 0.5) with size 99×39.
    val inset = 0.5.dp.toPx()
    val topLeft = Offset(inset, inset)
    val rectSize = Size(
        size.width - inset * 2,
        size.height - inset * 2
    )
    // The same radius is used on both axes, so the corners are circular rather than elliptical.
    val cornerRadius = CornerRadius(
        x = radius.toPx(),
        y = radius.toPx()
    )
    val strokeWidth = 1.dp.toPx()
    // The pattern is 4dp drawn, then 3dp skipped, which gives the veil longer dashes than the
    // avatar ring.
    val dashes = floatArrayOf(
        4.dp.toPx(),
        3.dp.toPx()
    )

    drawRoundRect(
        color = dash,
        topLeft = topLeft,
        size = rectSize,
        cornerRadius = cornerRadius,
        style = Stroke(
            width = strokeWidth,
            pathEffect = PathEffect.dashPathEffect(
                dashes,
                0f
            )
        )
    )
}

private fun SemanticsPropertyReceiver.spoilerVeilDescription(label: String) {
    // The given label becomes the accessibility description that screen readers announce for the
    // veil.
    contentDescription = label
}

/** Recompõe [SpoilerVeil] com os mesmos argumentos. */
@Composable
private fun spoilerVeilUpdate(comment: PublicationCommentDTO, onReveal: () -> Unit) {
    // The reveal callback is handed straight to SpoilerVeil, so revealing is handled entirely by
    // the caller.
    SpoilerVeil(comment, onReveal)
}

/*
 * Small private composables for a publication's comment detail screen. Most of them only pass
 * their arguments straight on to CommentMenu, MenuRow, CommentComposer, MoreRepliesRow or
 * CommentThreadBlock. The rest build a menu row's label and icon, set selection semantics for the
 * spoiler toggle and the report reasons, and lay out the body of the report sheet from a
 * ReportDraft. None of them hold state: everything they show is read from the arguments on each
 * recomposition.
 */

@Composable
private fun commentMenuLambda4(comment: PublicationCommentDTO, actions: CommentActions) {
    CommentMenu(comment, actions)
}

/**
 * Draws a menu row's label in the same tone that menuRowLambda1 uses for the icon, so text and
 * icon always share one colour for a given row.
 */
@Composable
private fun menuRowLambda0(label: String, tone: Color) {
    Text(
        text = label,
        color = tone,
        style = Theme.text.bodyM
    )
}

/**
 * The icon gets a null contentDescription, so screen readers skip it and rely on the row's text
 * label; it is drawn at a fixed 18 dp whatever the label size.
 */
@Composable
private fun menuRowLambda1(icon: ImageVector, tone: Color) {
    Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = Modifier.size(18.dp),
        tint = tone
    )
}

@Composable
private fun menuRowLambda2(label: String, icon: ImageVector, tone: Color, onClick: () -> Unit) {
    MenuRow(label, icon, tone, onClick)
}

/**
 * Marks the node as selected exactly when the composer's spoiler flag is true, so accessibility
 * services report the spoiler toggle's on and off state.
 */
private fun commentComposerLambda0(composerState: CommentComposerState, semantics: SemanticsPropertyReceiver) {
    semantics.selected = composerState.spoiler
}

@Composable
private fun commentComposerLambda1(
    composerState: CommentComposerState,
    chapterPositions: List<Int>,
    enabled: Boolean,
    disabledReason: String,
    onBody: (String) -> Unit,
    onSpoiler: (Boolean) -> Unit,
    onChapter: (Int?) -> Unit,
    onCancelMode: () -> Unit,
    onSend: () -> Unit,
    modifier: Modifier
) {
    CommentComposer(
        composerState,
        chapterPositions,
        enabled,
        disabledReason,
        onBody,
        onSpoiler,
        onChapter,
        onCancelMode,
        onSend,
        modifier
    )
}

/**
 * The hidden reply count arrives as a Long and goes to MoreRepliesRow unchanged, together with the
 * loading and failed flags that pick which state the row shows.
 */
@Composable
private fun moreRepliesLambda1(
    rootId: String,
    hidden: Long,
    loading: Boolean,
    failed: Boolean,
    onClick: () -> Unit
) {
    MoreRepliesRow(rootId, hidden, loading, failed, onClick)
}

@Composable
private fun commentThreadBlockLambda1(
    root: PublicationCommentDTO,
    replies: List<PublicationCommentDTO>,
    hidden: Long,
    loadingReplies: Boolean,
    repliesFailed: Boolean,
    revealed: Set<String>,
    actions: CommentActions,
    onShowMore: () -> Unit
) {
    CommentThreadBlock(root, replies, hidden, loadingReplies, repliesFailed, revealed, actions, onShowMore)
}

@Composable
private fun reportSheetLambda0(draft: ReportDraft, onSend: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = Theme.spacing.lg,
                vertical = Theme.spacing.sm
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The failure label with its warning icon appears only while the draft carries an error; a
        // null error leaves just the send button.
        if (draft.error != null) {
            MetaLabel(
                ChromeIcons.warning,
                stringResource(Res.string.community_report_failed),
                color = Theme.colors.rejected
            )
            // The extra-small gap keeps the error label from touching the button and exists only
            // when the label does.
            Spacer(
                modifier = Modifier.height(Theme.spacing.xs)
            )
        }
        val s = stringResource(Res.string.community_report_send)
        // The draft's canSend and isSending flags are passed to the button in that order, right
        // after its modifier, so the button follows the draft's current state.
        val canSend = draft.canSend
        val sending = draft.isSending
        val size = EditorialButtonSize.Lg
        val report = LibraryMark.report
        EditorialPrimaryButton(
            s,
            onSend,
            Modifier.testTag("community_report_send"),
            canSend,
            sending,
            size = size,
            leadingIcon = report
        )
    }
}

/**
 * A reason option reads as selected only when it equals the draft's current reason, so exactly one
 * option is selected once a reason is chosen, and none before that.
 */
private fun reportSheetLambda1(draft: ReportDraft, reason: ReportReason, semantics: SemanticsPropertyReceiver) {
    semantics.selected = draft.reason == reason
}

/*
 * Draws the report sheet's body from a ReportDraft and passes reason taps and note edits back
 * through callbacks. The composable holds no state of its own, so the caller must feed an updated
 * draft back in for the checks and text to change.
 */

// Body of the report sheet: the list of report reasons with their check rows, then the note field.
@Composable
private fun ColumnScope.ReportSheetContent(
    draft: ReportDraft,
    onReason: (ReportReason) -> Unit,
    onNote: (String) -> Unit,
) {
    // The column takes full width with horizontal inset, and its direct children (section,
    // spacers, field) sit 2.dp apart.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Theme.spacing.lg),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        SheetSection(label = stringResource(Res.string.community_report_reason)) {
            // Every reason gets a row, in the enum's declaration order; a divider goes only before
            // rows after the first, so four reasons would give three dividers.
            ReportReason.entries.forEachIndexed { index, reason ->
                if (index > 0) SheetDivider()
                // This is single-choice: only the entry equal to draft.reason is checked, and if
                // it matches none, no row is checked.
                val selected = draft.reason == reason
                SheetCheckRow(
                    label = stringResource(reason.label()),
                    selected = selected,
                    onClick = { onReason(reason) },
                    modifier = Modifier.semantics {
                        // Mirrors the same comparison into semantics so accessibility services
                        // report which row is checked.
                        this.selected = draft.reason == reason
                    },
                )
            }
        }

        Spacer(Modifier.height(Theme.spacing.sm))

        // Multi-line because the note is free text, and its shown value always comes from the
        // draft, never from local edits.
        TellenyTextField(
            value = draft.note,
            onValueChange = onNote,
            label = stringResource(Res.string.community_report_note),
            hint = stringResource(Res.string.community_report_note_hint),
            singleLine = false,
        )

        // Trailing space after the field at the sheet's bottom edge.
        Spacer(Modifier.height(Theme.spacing.base))
    }
}
