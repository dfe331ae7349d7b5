/*
 * Draws the review phase of the admin announcement editor from one AnnouncementsSnapshot: title
 * and body fields, plus a card holding the rationale text. Values shown come only from the
 * snapshot, while edits go back through the view model's change handlers, so the screen holds no
 * text state of its own.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScope
import com.dratebex.telleny.presentation.settings.components.SettingsGroupCard

/** Editable title and body fields of the review phase, stacked with 10.dp spacing. */
@Composable
internal fun ReviewPhaseFields(
    snapshot: AnnouncementsSnapshot,
    viewModel: AdminAnnouncementsViewModel,
    labels: AnnouncementsLabels,
) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // Keying remember on viewModel keeps the same bound handler across recompositions and
        // makes a new one only when the view model changes.
        CountedField(
            value = snapshot.editTitle,
            onValueChange = remember(viewModel) { viewModel::setEditTitle },
            placeholder = labels.titleLabel,
            count = snapshot.titleCount,
            over = snapshot.titleOver,
        )
        // The body works like the title but reads its own count and over flag and is multiline.
        CountedField(
            value = snapshot.editBody,
            onValueChange = remember(viewModel) { viewModel::setEditBody },
            placeholder = labels.bodyLabel,
            count = snapshot.bodyCount,
            over = snapshot.bodyOver,
            multiline = true,
        )
    }
}

/** Rationale card content placed inside a [SettingsGroupCard]. */
@Composable
internal fun ColumnScope.ReviewPhaseRationale(
    snapshot: AnnouncementsSnapshot,
) {
    Body(
        text = snapshot.rationale,
        modifier = Modifier.padding(20.dp),
    )
}

/**
 * ReviewPhaseRationale has a ColumnScope receiver, so it can only be called inside content such as
 * this card that supplies one.
 */
@Composable
internal fun ReviewPhaseGroup(snapshot: AnnouncementsSnapshot) {
    SettingsGroupCard {
        ReviewPhaseRationale(snapshot)
    }
}
