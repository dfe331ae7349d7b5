/*
 * Draws the admin announcement screen's phases from one AnnouncementsSnapshot: composing and
 * writing the draft, choosing a target language, and reviewing a lock-screen preview. The
 * composables keep no state; edits and taps go back through the view model or callbacks.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.component.EditorialPickerChip
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.component.Text

@Composable
private fun ComposePhase(
    s: AnnouncementsSnapshot,
    vm: AdminAnnouncementsViewModel,
    wide: Boolean,
) {
    val l = s.labels
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        CountedField(s.draftText, vm::onDraftChange, l.bodyLabel, s.draftCount, s.draftOver, true)
        // The caption appears only when the layout is not wide.
        if (!wide) Caption(s.draftCaption)

        EditorialPrimaryButton(
            label = when {
                s.busy == "writing" -> l.writing
                s.useWritingAgent -> l.write
                else -> l.continueOwn
            },
            onClick = vm::onWrite,
            enabled = s.canWrite,
            loading = s.busy == "writing",
        )
    }
}

@Composable
private fun LanguagePicker(s: AnnouncementsSnapshot, onPick: (String) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each pair is a code and a display label; the chip matching targetLang is selected, and a
        // tap sends its code.
        s.languages.forEach { (code, label) ->
            EditorialPickerChip(
                selected = s.targetLang == code,
                onClick = { onPick(code) },
            ) {
                Text(label)
            }
        }
    }
}

@Composable
private fun ReviewPhase(s: AnnouncementsSnapshot) {
    val l = s.labels
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        LockScreenPreview(l, s.editTitle, s.editBody)
        // Warnings follow the preview in list order.
        s.warnings.forEach { Warning(it) }
    }
}
