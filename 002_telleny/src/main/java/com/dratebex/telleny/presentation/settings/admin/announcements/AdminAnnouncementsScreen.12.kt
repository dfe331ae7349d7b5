/*
 * Renders the admin announcements phases from one AnnouncementsSnapshot: the review phase pairs a
 * multi-line feedback field and a revise button wired to the view model with a card showing the
 * original text muted, and the working phase shows a small spinner beside the current working
 * message.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.presentation.settings.admin.composables.AdminTextField
import androidx.compose.foundation.layout.ColumnScope
import com.dratebex.telleny.presentation.settings.components.SettingsGroupCard
import com.dratebex.telleny.systemdesign.component.CircularProgressIndicator
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton

@Composable
internal fun ReviewPhaseActions(
  s: AnnouncementsSnapshot,
  vm: AdminAnnouncementsViewModel,
  labels: AnnouncementsLabels,
) {
  Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
    // The field shows s.feedback and sends edits to feedbackChanged, so it displays whatever the
    // view model writes back into the snapshot.
    AdminTextField(
      value = s.feedback,
      onValueChange = vm::setFeedback,
      placeholder = labels.feedbackPlaceholder,
      singleLine = false,
    )
    // The label switches to the in-progress text only while busy is "revising"; canRevise gates
    // pressing.
    EditorialSecondaryButton(
      if (s.busy == "revising") labels.revising else labels.revise,
      vm::revise,
      enabled = s.canRevise,
    )
  }
}

@Composable
internal fun ReviewPhaseCard(s: AnnouncementsSnapshot) {
  SettingsGroupCard {
    // The original text is muted to set it apart from editable content.
    Body(s.original, Modifier.padding(20.dp), muted = true)
  }
}

@Composable
internal fun WorkingPhaseCard(cardScope: ColumnScope, s: AnnouncementsSnapshot) {
  Row(
    Modifier.padding(20.dp),
    horizontalArrangement = Arrangement.spacedBy(14.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    CircularProgressIndicator(Modifier.size(20.dp))
    Body(s.workingMessage)
  }
}
