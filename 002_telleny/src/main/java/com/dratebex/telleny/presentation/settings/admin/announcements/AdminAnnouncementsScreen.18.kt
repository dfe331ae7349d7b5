/*
 * Renders the announcements history section as a settings group card, handing the snapshot, labels
 * and view model to historySectionContent.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import com.dratebex.telleny.presentation.settings.components.SettingsGroupCard

/**
 * Wraps the history section's content in a [SettingsGroupCard].
 */
@Composable
internal fun historySectionLambda0(
    s: AnnouncementsSnapshot,
    l: AnnouncementsLabels,
    vm: AdminAnnouncementsViewModel,
) {
    // The card's receiver is passed explicitly as this, so historySectionContent places its items
    // inside the card.
    SettingsGroupCard { historySectionContent(s, l, vm) }

}
