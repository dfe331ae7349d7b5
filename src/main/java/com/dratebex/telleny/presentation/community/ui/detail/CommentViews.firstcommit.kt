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
import androidx.compose.foundation.Spacer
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
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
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

/** A bare-word action: small flat icon + label. */
@Composable
internal fun IconTextAction(label: String, icon: ImageVector, tone: Color = Color.Unspecified, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Clip comes before clickable so the ripple keeps to the small shape, and padding comes after
    // it, so the trailing gap belongs to the tap target.
    Row(
        modifier =
            modifier
                .clip(MaterialTheme.shapes.small)
                .clickable(role = Role.Button, onClickLabel = label, onClick = onClick)
                .pointerHoverIcon(PointerIcon.Hand)
                .padding(end = Theme.spacing.sm + 2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Color.Unspecified means no tone was given: icon and label then both fall back to muted
        // together. A given tone colours both. The icon has no description because the label and
        // onClickLabel already name the action.
        Icon(icon, contentDescription = null, modifier = Modifier.size(14.dp), tint = if (tone == Color.Unspecified) Theme.colors.muted else tone)
        Spacer(Modifier.width(Theme.spacing.xs + 2.dp))
        Text(
            text = label,
            color = if (tone == Color.Unspecified) Theme.colors.muted else tone,
            style = Theme.text.bodyS,
        )
    }
}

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
                    .testTag(CommentTags.MENU)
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
            // Each item runs its action first and then closes the menu. Both items in a menu carry
            // the same tag, EDIT for one's own comment and REPORT otherwise, so a tag identifies
            // which menu is showing rather than which item.
            items.forEach { (label, onTap) ->
                DropdownMenuItem(
                    text = { Text(text = label, style = Theme.text.bodyS) },
                    onClick = {
                        onTap()
                        open = false
                    },
                    modifier = Modifier.testTag(if (mine) CommentTags.EDIT else CommentTags.REPORT),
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
    // Chips appear in a fixed order: spoiler, then by-you, then author. The author chip is skipped
    // on one's own comment, so an author reading their own comment sees "by you" and not both.
    if (tombstone) return
    with(scope) {
        if (comment.spoiler) ScopeChip(stringResource(Res.string.community_comment_spoiler_warning))
        if (comment.isMine) ScopeChip(stringResource(Res.string.community_comment_by_you))
        if (comment.isAuthor && !comment.isMine) ScopeChip(stringResource(Res.string.community_comment_author_label))
    }
}

// What is shown: a tombstone, the veil, or the comment — in that order of precedence.
@Composable
fun CommentRow(
    comment: PublicationCommentDTO,
    revealed: Set<String>,
    isReply: Boolean,
    actions: CommentActions,
    modifier: Modifier = Modifier,
) {
    // Computed once and reused for the avatar, the chips, the chapter chip, the body and the
    // action line, so all of them agree.
    val tombstone = isTombstone(comment)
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
            } else if (isBlurred(comment, revealed)) {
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
                .clip(Theme.shapes.small)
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
