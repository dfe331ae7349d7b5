/*
 * Draws two pieces of the admin announcements screen in Compose, a compose phase made of two
 * sections and a language picker made of chips, all with text taken from the snapshot's labels.
 * The picker only reports taps through its callback, so the selected chip moves only when a new
 * snapshot arrives with a different ownLanguage.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.presentation.settings.admin.AdminSectionFor
import com.dratebex.telleny.systemdesign.component.FilterChip

// ---------------------------------------------------------------------------
// Compose phase
// ---------------------------------------------------------------------------

@Composable
internal fun ComposePhase(
    s: AnnouncementsSnapshot,
    vm: AdminAnnouncementsViewModel,
    wide: Boolean,
) {
    val l = s.labels
    // The detail line follows useWritingAgent, giving agentOnDetail when it is true and
    // agentOffDetail otherwise.
    AdminSectionFor(
        wideMode = wide,
        sectionTitle = l.newAnnouncement,
        sectionCaption = if (s.useWritingAgent) l.agentOnDetail else l.agentOffDetail,
    ) {
        ComposePhaseAgentCard(l, wide, s, vm)
    }
    AdminSectionFor(
        wideMode = wide,
        sectionTitle = l.messageSection,
        sectionCaption = s.draftCaption,
    ) {
        ComposePhaseMessage(s, vm, wide)
    }
}

/**
 * Shows one chip per supported language tag under a caption.
 */
@Composable
internal fun LanguagePicker(s: AnnouncementsSnapshot, onPick: (String) -> Unit) {
    val l = s.labels
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Caption(l.languageLabel)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Only "en" and "es" are offered, and a chip is selected only when ownLanguage matches
            // its tag exactly, so an unlisted value such as "fr" leaves every chip unselected.
            listOf(
                "en" to l.english,
                "es" to l.spanish,
            ).forEach { (tag, label) ->
                FilterChip(
                    selected = s.ownLanguage == tag,
                    onClick = { onPick(tag) },
                    label = { Text(label) },
                )
            }
        }
    }
}
