/*
 * Renders the admin announcements screen from view model state, which is turned into a snapshot
 * holding labels, messages and a phase string. The phase string chooses which sub-content
 * composes. Send and discard go through local confirmation flags that open a dialog before the
 * view model is called. Unauthorized users see only a notice.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import com.dratebex.telleny.presentation.settings.admin.AdminSectionFor
import com.dratebex.telleny.presentation.settings.admin.EditorialConfirmDialog
import com.dratebex.telleny.presentation.settings.admin.composables.AdminInfoCard
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme

// Shows the unauthorized notice, the send and discard confirmation dialogs,
// and the content for the current announcement phase.
@Composable
fun AdminAnnouncementsContent(
    viewModel: AdminAnnouncementsViewModel = koinViewModel(),
    wideMode: Boolean = false
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Keyed on state, so the snapshot is rebuilt only when a new state is emitted, not on every
    // recomposition.
    val snapshot = remember(state) { announcementsSnapshot(state) }
    val l = snapshot.labels

    if (!state.isAuthorized) {
        Column(
            modifier = Modifier.padding(top = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(l.unauthorizedTitle, color = Theme.colors.offBlack, style = Theme.typography.titleMedium)
            Text(l.unauthorizedMessage, color = Theme.colors.muted, style = Theme.typography.bodyMedium)
        }
        // The confirmation flags below are remembered only after this check, so losing and
        // regaining authorization recreates both as false.
        return
    }

    // These flags live only in the composition, not in the view model, so an open dialog is lost
    // when this content leaves composition.
    val confirmSend = remember { mutableStateOf(false) }
    val confirmDiscard = remember { mutableStateOf(false) }

    if (confirmSend.value) {
        // The flag is cleared before calling send, so the dialog closes whether or not send
        // changes the phase.
        EditorialConfirmDialog(
            title = snapshot.sendConfirmTitle,
            message = snapshot.sendConfirmMessage,
            confirmLabel = l.send,
            onDismiss = { confirmSend.value = false },
            onConfirm = {
                confirmSend.value = false
                viewModel.send()
            }
        )
    }
    if (confirmDiscard.value) {
        EditorialConfirmDialog(
            title = l.discard,
            message = l.discardConfirm,
            confirmLabel = l.discard,
            onDismiss = { confirmDiscard.value = false },
            onConfirm = {
                confirmDiscard.value = false
                viewModel.discard()
            }
        )
    }

    // Spacing is 32 dp in wide mode and 20 dp otherwise.
    Column(
        verticalArrangement = Arrangement.spacedBy(if (wideMode) 32.dp else 20.dp)
    ) {
        AdminInfoCard(snapshot.errorMessage, snapshot.infoMessage)

        // Any phase string other than the four listed, including unexpected values, falls through
        // to ResultPhase. Only the compose phase offers no discard request.
        when (snapshot.phase) {
            "compose" -> ComposePhase(snapshot, viewModel, wideMode)
            "review" -> ReviewPhase(
                snapshot, viewModel, wideMode,
                onDiscardRequest = { confirmDiscard.value = true }
            )
            "ready" -> ReadyPhase(
                snapshot, viewModel, wideMode,
                onSend = { confirmSend.value = true },
                onDiscard = { confirmDiscard.value = true }
            )
            "working" -> WorkingPhase(
                snapshot, wideMode,
                onDiscardRequest = { confirmDiscard.value = true }
            )
            else -> ResultPhase(snapshot, viewModel, wideMode)
        }

        // History shows under every phase.
        HistorySection(snapshot, viewModel, wideMode)
        Spacer(Modifier.size(24.dp))
    }
}

/**
 * Review phase: the lock-screen preview with its warnings and the editable copy; for drafts the
 * wording agent wrote, also its rationale, the revise box and the original text. Approve and
 * discard follow.
 */
@Composable
internal fun ReviewPhase(
    s: AnnouncementsSnapshot,
    vm: AdminAnnouncementsViewModel,
    wide: Boolean,
    onDiscardRequest: () -> Unit,
) {
    val l = s.labels
    AdminSectionFor(wide, l.lockScreen, s.statusLabel) { ReviewPhase(s) }
    AdminSectionFor(wide, l.editSection, s.revisionNote) { ReviewPhaseFields(s, vm, l) }
    if (s.writtenByAgent) {
        if (s.rationale.isNotBlank()) AdminSectionFor(wide, l.whySection) { ReviewPhaseGroup(s) }
        AdminSectionFor(wide, l.feedbackSection) { ReviewPhaseActions(s, vm, l) }
        if (s.original.isNotBlank()) AdminSectionFor(wide, l.originalSection) { ReviewPhaseCard(s) }
    }
    Column(verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.Start) {
        EditorialPrimaryButton(
            label = l.approve, onClick = vm::approve, enabled = s.canApprove,
            loading = s.busy == "approving",
        )
        if (s.canDiscard) {
            EditorialSecondaryButton(label = l.discard, onClick = onDiscardRequest, destructive = true)
        }
    }
}

/** Working phase: the progress card while the announcement is translated, queued or sent. */
@Composable
internal fun WorkingPhase(
    s: AnnouncementsSnapshot,
    wide: Boolean,
    onDiscardRequest: () -> Unit,
) {
    AdminSectionFor(wide, s.statusLabel) { WorkingCard(s) }
    if (s.canDiscard) {
        EditorialSecondaryButton(label = s.labels.discard, onClick = onDiscardRequest, destructive = true)
    }
}
