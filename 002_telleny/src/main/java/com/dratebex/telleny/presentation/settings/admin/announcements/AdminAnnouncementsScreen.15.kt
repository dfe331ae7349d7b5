/*
 * Renders the audience-targeting part of an announcement editor from an immutable snapshot,
 * forwarding every user action to the view model. An "everyone" chip comes first, then platform
 * and language chip groups, then a query field and button for adding people, and last the chips
 * for people already chosen. Handlers are remembered per view-model instance, so recomposition
 * keeps passing the same function references.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.presentation.settings.admin.composables.AdminTextField
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.systemdesign.component.FilterChip

@Composable
internal fun AudienceSectionsContent(
    s: AnnouncementsSnapshot,
    vm: AdminAnnouncementsViewModel,
    l: AnnouncementsLabels,
) {
    Column(verticalArrangement = Arrangement.spacedBy(14.dp)) {
        // "Everyone" is a gate → gate-style FilterChip.
        val onToggleEveryone = remember(vm) { vm::clearAudience }
        FilterChip(
            selected = s.isEveryone,
            onClick = onToggleEveryone,
            label = { AudienceSectionsChipLabel(l) },
        )
        if (s.isEveryone) {
            // The detail caption appears only while the gate is on; the platform, language and
            // people controls below stay visible either way.
            Caption(l.everyoneDetail)
        }
        Caption(l.platformsLabel)
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The helper runs in the FlowRow scope, so its chips are children of this wrapping row.
            platformChoices(s, vm)
        }
        Caption(l.languagesLabel)
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            languageChoices(s, vm)
        }
        Caption(l.specificPeople)
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Keyed on vm, so a new view model yields a fresh bound reference while recompositions
            // reuse the old one.
            val onUserQueryChange = remember(vm) { vm::setUserQuery }
            AdminTextField(
                value = s.userQuery,
                onValueChange = onUserQueryChange,
                placeholder = l.userPlaceholder,
                modifier = Modifier.weight(1f),
            )
            val onAdd = remember(vm) { vm::addUser }
            // Add is enabled only for a non-blank query with busy empty; a whitespace-only query
            // or any busy entry disables it.
            EditorialSecondaryButton(
                label = l.add,
                onClick = onAdd,
                enabled = s.userQuery.isNotBlank() && s.busy.isEmpty(),
                // Sized to its label, so the weighted query field keeps the rest of the row.
                fillWidth = false,
            )
        }
        // Selected users, shown only when there are any.
        if (s.users.isNotEmpty()) {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                userChoices(s, vm, l)
            }
        }
    }
}

/**
 * Supplies the everyone chip's label as plain text from the labels bundle.
 */
@Composable
private fun AudienceSectionsChipLabel(l: AnnouncementsLabels) =
    Text(l.everyone)
