/*
 * Shows a per-comment overflow control: a 36dp circular tap target with a muted "more" icon that,
 * when clicked, sets a remembered boolean so a dropdown is composed. The dropdown offers edit and
 * delete when comment.isMine is true, and report and block otherwise. Each item passes the comment
 * to the matching CommentActions callback. Every item handler clears the open flag before calling
 * its callback, and dismissing the dropdown clears it too, so the menu never stays open after a
 * choice.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_action_close
import com.dratebex.telleny.clientcommunity.generated.resources.community_comment_block
import com.dratebex.telleny.clientcommunity.generated.resources.community_comment_delete
import com.dratebex.telleny.clientcommunity.generated.resources.community_comment_edit
import com.dratebex.telleny.clientcommunity.generated.resources.community_comment_more
import com.dratebex.telleny.clientcommunity.generated.resources.community_comment_report
import com.dratebex.telleny.contracts.publishing.PublicationCommentDTO
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/*
 * Menu de ações do comentário, ancorado a um botão "…" discreto. Aberto/fechado num `mutableStateOf`
 * local.
 */
@Composable
private fun CommentMenu(
    comment: PublicationCommentDTO,
    actions: CommentActions,
) {
    // Remembered without keys, so the flag survives recompositions but starts false again whenever
    // this composable re-enters composition.
    var open by remember { mutableStateOf(false) }
    // One localized string serves as both the click label and the icon's content description, so
    // accessibility services announce the same action for both.
    val moreDescription = stringResource(Res.string.community_comment_more)

    // The trigger and the conditional dropdown share this container, which keeps the menu declared
    // next to the button it belongs to.
    Box {
        // The test tag is derived from comment.id, so each comment's trigger gets a distinct tag
        // when several comments are shown.
        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .clickable(role = Role.Button, onClickLabel = moreDescription) { open = true }
                .pointerHoverIcon(PointerIcon.Hand)
                .testTag(CommentTags.actions(comment.id)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(LibraryMark.more, moreDescription, Modifier.size(16.dp), tint = Theme.colors.muted)
        }

        // The dropdown is only composed while open is true; onDismissRequest resets the flag,
        // which removes it on the next recomposition.
        if (open) {
            DropdownMenu(
                anchor = Alignment.TopEnd,
                onDismissRequest = { open = false },
                dismissLabel = stringResource(Res.string.community_action_close),
            ) {
                // Menu adaptado por contexto: autor vê edit/delete, demais veem report/block.
                if (comment.isMine) {
                    val editLabel = stringResource(Res.string.community_comment_edit)
                    // Keying on actions and comment rebuilds the handler when either changes, so a
                    // click never reaches an outdated callback object or comment; otherwise the
                    // same lambda instance is reused across recompositions.
                    val edit = remember(actions, comment) {
                        { open = false;
                            actions.onEdit(comment) }
                    }
                    MenuRow(editLabel, ChromeIcons.pencil, onClick = edit)

                    val deleteLabel = stringResource(Res.string.community_comment_delete)
                    val delete = remember(actions, comment) {
                        { open = false;
                            actions.onDelete(comment) }
                    }
                    // Delete uses the rejected tone, setting the destructive item apart from edit.
                    MenuRow(deleteLabel, ChromeIcons.trash, tone = Theme.colors.rejected, onClick = delete)
                } else {
                    val reportLabel = stringResource(Res.string.community_comment_report)
                    // Same pattern as edit: close first, then forward the comment.
                    val report = remember(actions, comment) {
                        { open = false;
                            actions.onReport(comment) }
                    }
                    MenuRow(reportLabel, LibraryMark.report, onClick = report)

                    val blockLabel = stringResource(Res.string.community_comment_block)
                    val block = remember(actions, comment) {
                        { open = false;
                            actions.onBlock(comment) }
                    }
                    // Block gets the rejected tone, like delete in the author's menu.
                    MenuRow(blockLabel, LibraryMark.block, tone = Theme.colors.rejected, onClick = block)
                }
            }
        }
    }
}
