/*
 * Builds the admin announcements screen: the body delegates to the content composable, and two
 * helpers close a confirmation dialog's state before asking the view model to send or discard. The
 * agent card reads one snapshot of screen state and routes every toggle and edit back to the view
 * model. Turning the writing agent off reveals manual language and title inputs.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.contracts.notification.AnnouncementSourceLanguage
import com.dratebex.telleny.presentation.settings.components.SettingsDivider
import com.dratebex.telleny.presentation.settings.components.SettingsGroupCard
import com.dratebex.telleny.systemdesign.component.ToggleRow

// Body shown inside the announcements screen.
@Composable
private fun AdminAnnouncementsScreenBody(viewModel: AdminAnnouncementsViewModel) {
    AdminAnnouncementsContent(viewModel)
}

// Closes the send confirmation, then sends the announcement.
private fun confirmSendAnnouncement(viewModel: AdminAnnouncementsViewModel, confirmSend: MutableState<Boolean>) {
    // The dialog flag is cleared before the view model call, so it is already false even if send
    // throws.
    confirmSend.value = false
    viewModel.send()
}

// Closes the discard confirmation, then discards the draft.
private fun confirmDiscardAnnouncement(viewModel: AdminAnnouncementsViewModel, confirmDiscard: MutableState<Boolean>) {
    confirmDiscard.value = false
    viewModel.discard()
}

// Card with the writing-agent toggle. Without the agent, the admin picks the
// source language and writes the title directly.
@Composable
internal fun ComposePhaseAgentCard(
    l: AnnouncementsLabels,
    wide: Boolean,
    s: AnnouncementsSnapshot,
    vm: AdminAnnouncementsViewModel,
) {
    SettingsGroupCard {
        // Wide layouts show no subtitle; otherwise it follows the toggle, e.g. wide false with the
        // agent on gives agentOnDetail.
        ToggleRow(
            title = l.agentToggle,
            description = if (wide) null else if (s.useWritingAgent) l.agentOnDetail else l.agentOffDetail,
            checked = s.useWritingAgent,
            onCheckedChange = vm::setUseWritingAgent,
            // The icon is decorative, so a null description keeps accessibility services from
            // announcing it.
            icon = { Icon(Icons.Outlined.AutoAwesome, contentDescription = null) },
        )
        if (!s.useWritingAgent) {
            SettingsDivider()
            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                LanguagePicker(s) {
                    // Only the code "es" maps to ES; every other value, including an empty one,
                    // falls back to EN.
                    vm.setOwnLanguage(
                        if (it == "es") AnnouncementSourceLanguage.ES else AnnouncementSourceLanguage.EN
                    )
                }
                // The count and over-limit flag come ready-made from the snapshot rather than
                // being computed here.
                CountedField(s.ownTitle, vm::setOwnTitle, l.titleLabel, s.ownTitleCount, s.ownTitleOver)
            }
        }
    }
}
