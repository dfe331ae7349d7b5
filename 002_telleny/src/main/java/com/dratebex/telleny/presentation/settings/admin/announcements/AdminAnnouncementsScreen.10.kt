/*
 * Draws two parts of the admin announcement screen's phases from one AnnouncementsSnapshot: the
 * message part of the compose phase (the draft and the write button) and the lock-screen preview
 * of the review phase. The composables keep no state; edits and taps go back through the view
 * model.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.component.Text

@Composable
internal fun ComposePhaseMessage(
    s: AnnouncementsSnapshot,
    vm: AdminAnnouncementsViewModel,
    wide: Boolean,
) {
    val l = s.labels
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        CountedField(s.draftText, vm::setDraftText, l.bodyLabel, s.draftCount, s.draftOver, true)
        // The caption appears only when the layout is not wide.
        if (!wide) Caption(s.draftCaption)

        EditorialPrimaryButton(
            label = when {
                s.busy == "writing" -> l.writing
                s.useWritingAgent -> l.write
                else -> l.continueOwn
            },
            onClick = vm::write,
            enabled = s.canWrite,
            loading = s.busy == "writing",
        )
    }
}

@Composable
internal fun ReviewPhase(s: AnnouncementsSnapshot) {
    val l = s.labels
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        LockScreenPreview(l, s.editTitle, s.editBody)
        // Warnings follow the preview in list order.
        s.warnings.forEach { Warning(it) }
    }
}
