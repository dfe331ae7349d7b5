/*
 * Shows a publication's overflow menu: a remembered open flag is set by the glass icon button,
 * read by the dropdown, and cleared on dismiss or through the lambda handed to the menu items.
 */

package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_detail_more_a11y
import com.dratebex.telleny.contracts.publishing.PublicationDetailResponse
import com.dratebex.telleny.presentation.community.detail.DetailIntent
import com.dratebex.telleny.systemdesign.component.DropdownMenu
import com.dratebex.telleny.systemdesign.component.GlassIconCircle
import org.jetbrains.compose.resources.stringResource
import androidx.compose.material3.Icon as M3Icon
import com.dratebex.telleny.clientcommunity.generated.resources.community_block_body
import com.dratebex.telleny.clientcommunity.generated.resources.community_block_cancel
import com.dratebex.telleny.clientcommunity.generated.resources.community_block_confirm
import com.dratebex.telleny.clientcommunity.generated.resources.community_block_title
import com.dratebex.telleny.clientcommunity.generated.resources.community_delete_body
import com.dratebex.telleny.clientcommunity.generated.resources.community_delete_cancel
import com.dratebex.telleny.clientcommunity.generated.resources.community_delete_confirm
import com.dratebex.telleny.clientcommunity.generated.resources.community_delete_title
import com.dratebex.telleny.presentation.community.LibraryPresentation
import com.dratebex.telleny.presentation.community.detail.PublicationDetailState
import com.dratebex.telleny.systemdesign.component.DestructiveConfirmDialog
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons

// Publication overflow menu: a glass icon button that opens a
// dropdown menu with the publication's actions.
@Composable
internal fun PublicationMenu(
    detail: PublicationDetailResponse,
    onIntent: (DetailIntent) -> Unit,
) {
    // The flag starts false, so the menu is closed on first display, and it survives
    // recomposition.
    val openState = remember { mutableStateOf(false) }
    var open by openState
    Box(contentAlignment = Alignment.TopStart) {
        // A click only sets the flag to true; closing always goes through the dropdown's dismiss
        // or the items' lambda.
        GlassIconCircle(
            onClick = { open = true },
            contentDescription = stringResource(Res.string.community_detail_more_a11y),
            modifier = Modifier.testTag("community_detail_more"),
        ) {
            // The icon's description is null because the enclosing button already carries the
            // accessibility label.
            M3Icon(Icons.Filled.MoreVert, contentDescription = null, tint = LocalContentColor.current)
        }
        DropdownMenu(
            expanded = open, onDismissRequest = { open = false },
        ) {
            // The trailing lambda lets the items close the menu by resetting the flag.
            publicationMenuLambda1(onIntent, detail, openState)
        }
    }
}

/*
 * Renders the detail screen's modal layer purely from state. Each of three nullable parts of
 * PublicationDetailState shows its own surface while it is non-null, and every user action goes
 * back as a DetailIntent through onIntent rather than changing anything here. A surface therefore
 * stays open until the state holder clears its field in response. The three checks are
 * independent, so several could compose at once if more than one field is set. Only the confirm
 * dialogs use wide, for centering.
 */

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
