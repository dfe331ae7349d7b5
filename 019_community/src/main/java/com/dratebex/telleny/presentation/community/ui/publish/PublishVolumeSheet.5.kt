/*
 * Builds the slot composables for the volume-publishing sheet: a footer that delegates to
 * SubmitFooter, a padded column that hosts PublishBody, and a flow-row body with one chip per
 * volume. All three read the same PublishVolumeState and report user actions only through
 * onIntent, so a selection comes back to the screen as a new state rather than being held here.
 */
package com.dratebex.telleny.presentation.community.ui.publish

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_volume_option
import com.dratebex.telleny.presentation.community.publish.PublishIntent
import com.dratebex.telleny.presentation.community.publish.PublishVolumeState
import com.dratebex.telleny.presentation.community.ui.feed.CommunityChip
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Footer slot of the publish sheet modal.
@Composable
internal fun PublishVolumeSheetFooter(state: PublishVolumeState, onIntent: (PublishIntent) -> Unit) {
    SubmitFooter(state, onIntent)
}

// Content slot of the publish sheet modal.
@Composable
internal fun ColumnScope.PublishVolumeSheetContent(
    state: PublishVolumeState,
    onIntent: (PublishIntent) -> Unit,
    onOpenProfile: () -> Unit,
    onOpenAccount: () -> Unit,
    presentationEditor: @Composable () -> Unit,
) {
    // The test tag lets UI tests find the whole sheet body.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Theme.spacing.lg)
            .testTag("community_publish_sheet"),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.base),
    ) {
        PublishBody(state, onIntent, onOpenProfile, onOpenAccount, presentationEditor)
        // spacedBy adds a base gap before this spacer, so the bottom gap after the body is base
        // plus sm.
        Spacer(Modifier.height(Theme.spacing.sm))
    }
}

// One selectable chip per volume; the title is appended only when it is not blank.
@Composable
internal fun FlowRowScope.PublishBodyFlowRowContent(
    state: PublishVolumeState,
    onIntent: (PublishIntent) -> Unit,
) {
    state.volumes.forEach { volume ->
        Box(modifier = Modifier.testTag(PublishTags.volume(volume.volumeNumber))) {
            val volumeLabel = stringResource(Res.string.community_publish_volume_option, volume.volumeNumber)
            // For volume 2 titled "Dawn", the label is the option text followed by " · Dawn"; a
            // null or whitespace-only title gives the option text alone.
            val label = volume.takeIf { !it.title.isNullOrBlank() }?.let { "$volumeLabel · ${it.title}" } ?: volumeLabel
            // A chip is highlighted only when its volumeId equals selectedVolumeId, so no chip is
            // highlighted when nothing matches.
            CommunityChip(
                label = label,
                selected = volume.volumeId == state.selectedVolumeId,
                onClick = { onIntent(PublishIntent.SelectVolume(volume.volumeId)) },
            )
        }
    }
}
