/*
 * Renders the detail screen's modal layer purely from state. Each of three nullable parts of
 * PublicationDetailState shows its own surface while it is non-null, and every user action goes
 * back as a DetailIntent through onIntent rather than changing anything here. A surface therefore
 * stays open until the state holder clears its field in response. The three checks are
 * independent, so several could compose at once if more than one field is set. Only the confirm
 * dialogs use wide, for centering.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.runtime.Composable
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_block_body
import com.dratebex.telleny.clientcommunity.generated.resources.community_block_cancel
import com.dratebex.telleny.clientcommunity.generated.resources.community_block_confirm
import com.dratebex.telleny.clientcommunity.generated.resources.community_block_title
import com.dratebex.telleny.clientcommunity.generated.resources.community_delete_body
import com.dratebex.telleny.clientcommunity.generated.resources.community_delete_cancel
import com.dratebex.telleny.clientcommunity.generated.resources.community_delete_confirm
import com.dratebex.telleny.clientcommunity.generated.resources.community_delete_title
import com.dratebex.telleny.presentation.community.LibraryPresentation
import com.dratebex.telleny.presentation.community.detail.DetailIntent
import com.dratebex.telleny.presentation.community.detail.PublicationDetailState
import com.dratebex.telleny.systemdesign.component.DestructiveConfirmDialog
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import org.jetbrains.compose.resources.stringResource

/**
 * The report sheet and the confirm dialogs for deleting a comment and blocking an author, each shown while
 * its part of the state is set. The confirm dialogs reuse the shared DestructiveConfirmDialog shape.
 */
@Composable
internal fun DetailDialogs(
    state: PublicationDetailState,
    onIntent: (DetailIntent) -> Unit,
    wide: Boolean,
) {
    // Reason and note edits are forwarded as intents, and the sheet reads its values back from
    // report. What it shows is whatever the state holder stored.
    state.report?.let { report ->
        ReportSheet(
            draft = report,
            onReason = { reason -> detailDialogsReasonChanged(onIntent, reason) },
            onNote = { note -> detailDialogsNoteChanged(onIntent, note) },
            onSend = { onIntent(DetailIntent.SendReport) },
            onDismiss = { onIntent(DetailIntent.DismissReport) },
        )
    }

    // The preview text drops the seed tag first, then keeps at most 80 characters. For example, a
    // 200-character comment shows its first 80 characters after the tag is removed. ConfirmDelete
    // carries no id, so the handler must still have deleteCandidate set.
    state.deleteCandidate?.let { c ->
        DestructiveConfirmDialog(
            icon = ChromeIcons.Trash,
            title = stringResource(Res.string.community_delete_title),
            body = stringResource(Res.string.community_delete_body, LibraryPresentation.withoutSeedTag(c.body).take(80)),
            confirmLabel = stringResource(Res.string.community_delete_confirm),
            cancelLabel = stringResource(Res.string.community_delete_cancel),
            onConfirm = { onIntent(DetailIntent.ConfirmDelete) },
            onDismiss = { onIntent(DetailIntent.DismissDelete) },
            wide = wide,
        )
    }

    // ConfirmBlock carries no author. The handler relies on blockCandidate, whose displayName also
    // fills the title.
    state.blockCandidate?.let { author ->
        DestructiveConfirmDialog(
            icon = ChromeIcons.Block,
            title = stringResource(Res.string.community_block_title, author.displayName),
            body = stringResource(Res.string.community_block_body),
            confirmLabel = stringResource(Res.string.community_block_confirm),
            cancelLabel = stringResource(Res.string.community_block_cancel),
            onConfirm = { onIntent(DetailIntent.ConfirmBlock) },
            onDismiss = { onIntent(DetailIntent.DismissBlock) },
            wide = wide,
        )
    }
}
