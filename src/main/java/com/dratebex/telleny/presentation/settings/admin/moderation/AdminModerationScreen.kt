/*
 * The moderation queue: filter chips with counts, the queue rows (held items and reports), and
 * the open row's preview with the actions it offers. An action opens an inline confirmation with a
 * review reason; confirming hands it to AdminModerationViewModel, which advances the queue at
 * once and brings the row back with a retry banner if the server refuses. The compact screen sits
 * in the settings scaffold; the wide content in a wide section of the settings host.
 */
package com.dratebex.telleny.presentation.settings.admin.moderation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.common_cancel_action
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_moderation_load_more
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_moderation_refresh
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_moderation_review_reason_placeholder
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_moderation_title
import com.dratebex.telleny.contracts.publishing.ModerationQueueItemDTO
import com.dratebex.telleny.presentation.settings.admin.AdminLoadingIndicator
import com.dratebex.telleny.presentation.settings.admin.composables.AdminTextField
import com.dratebex.telleny.presentation.settings.components.SettingsDivider
import com.dratebex.telleny.presentation.settings.components.SettingsGroupCard
import com.dratebex.telleny.presentation.settings.components.SettingsScreenScaffold
import com.dratebex.telleny.presentation.settings.components.SettingsWideSection
import com.dratebex.telleny.systemdesign.component.Banner
import com.dratebex.telleny.systemdesign.component.BannerTone
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/**
 * Renders the moderation queue and everything else from one AdminModerationUiState snapshot,
 * collected from the view model, and sends each tap back as a view model call. The compact and
 * wide entry points differ only in their outer frame, and both hand off to the same private
 * content. Under that content's filter row come its banners and then a single card of rows, with
 * the open row's detail placed directly beneath it. Inside that detail, a confirmation aimed at
 * this item swaps the action buttons for a reason field and confirm and cancel buttons.
 */
@Composable
fun AdminModerationScreen(
    onBack: () -> Unit,
    viewModel: AdminModerationViewModel = koinViewModel(),
) {
    SettingsScreenScaffold(title = stringResource(Res.string.settings_admin_moderation_title), onBack = onBack) {
        AdminModerationContent(viewModel)
    }
}

/**
 * Unlike the compact screen, this one puts the shared content in its own Column with 12dp spacing
 * between children.
 */
@Composable
fun AdminModerationWideContent(
    viewModel: AdminModerationViewModel = koinViewModel(),
) {
    SettingsWideSection(title = stringResource(Res.string.settings_admin_moderation_title)) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) { AdminModerationContent(viewModel) }
    }
}

@Composable
private fun AdminModerationContent(viewModel: AdminModerationViewModel) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Because the key is Unit, start runs once each time this content enters composition and not
    // on the recompositions that state changes cause.
    LaunchedEffect(Unit) { viewModel.start() }

    FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        ModerationFilter.entries.forEach { filter ->
            TextButton(onClick = { viewModel.setFilter(filter) }) {
                // Each chip shows the filter's name with its count in brackets, so a count of 3
                // adds " (3)". Only the chip that matches state.filter is drawn in the accent
                // colour.
                Text(
                    "${stringResource(ModerationCopy.filter(filter))} (${state.count(filter)})",
                    color = if (state.filter == filter) Theme.colors.accent else Theme.colors.muted,
                )
            }
        }
        TextButton(onClick = viewModel::refresh) { Text(stringResource(Res.string.settings_admin_moderation_refresh)) }
    }
    // A load error and a failed action each get their own banner, and both can show at the same
    // time.
    state.loadError?.let { Banner(BannerTone.Danger, stringResource(ModerationCopy.actionError(it))) }
    state.failure?.let { failure ->
        Banner(BannerTone.Danger, stringResource(ModerationCopy.actionError(failure.error)))
        // The retry button is labelled with the failed action's own name, so it reads as a repeat
        // of that action.
        TextButton(onClick = viewModel::retryFailedAction) { Text(stringResource(ModerationCopy.action(failure.action))) }
    }
    state.lastResolved?.let { Banner(BannerTone.Success, stringResource(ModerationCopy.resolved(it))) }
    if (state.isLoading) AdminLoadingIndicator()

    SettingsGroupCard(Modifier.testTag(AdminModerationTags.STACK)) {
        // A divider is drawn only before rows after the first, and the selected row's detail sits
        // inside the same card directly below it.
        state.visibleItems.forEachIndexed { index, item ->
            if (index > 0) SettingsDivider()
            QueueRow(item, selected = item.id == state.selectedId) {
                // Tapping the row that is already selected passes null, which collapses it.
                // Tapping any other row passes that row's id.
                viewModel.select(if (item.id == state.selectedId) null else item.id)
            }
            if (item.id == state.selectedId) SelectedDetail(item, state, viewModel)
        }
    }
    // Load more is shown only while a next cursor exists, and it stays disabled during
    // isLoadingMore so a second tap can't start another load.
    if (state.nextCursor != null) {
        TextButton(onClick = viewModel::loadMore, enabled = !state.isLoadingMore) { Text(stringResource(Res.string.settings_admin_moderation_load_more)) }
    }
}

@Composable
private fun QueueRow(item: ModerationQueueItemDTO, selected: Boolean, onClick: () -> Unit) {
    // Each row's test tag is ROW followed by the item id, which gives every row its own tag.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .testTag(AdminModerationTags.ROW + item.id)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        Text(stringResource(ModerationCopy.kind(item)), style = Theme.text.bodyXs, color = Theme.colors.muted)
        // If headline returns null, the row falls back to the string resource named by
        // targetName(item, null).fallback.
        Text(
            ModerationCopy.headline(item) ?: stringResource(ModerationCopy.targetName(item, null).fallback),
            style = Theme.text.bodyM,
            color = if (selected) Theme.colors.accent else Theme.colors.offBlack,
        )
        // A report names its reason through the screen's own reason labels.
        item.reason?.let { Text(stringResource(ModerationCopy.reason(it)), style = Theme.text.bodyXs, color = Theme.colors.muted) }
    }
}

@Composable
private fun SelectedDetail(item: ModerationQueueItemDTO, state: AdminModerationUiState, viewModel: AdminModerationViewModel) {
    Column(
        modifier = Modifier.fillMaxWidth().testTag(AdminModerationTags.DETAIL).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        val preview = state.preview
        if (preview?.isLoading == true) AdminLoadingIndicator()
        // The author reads "name (@handle)" when both are set and the name alone when the handle
        // is null. Nothing is shown when the name is null, even if a handle exists. Null fields
        // are skipped, so a null preview adds no lines.
        listOfNotNull(preview?.title, preview?.authorName?.let { name -> preview.authorHandle?.let { "$name (@$it)" } ?: name })
            .forEach { Text(it, style = Theme.text.bodyM, color = Theme.colors.offBlack) }
        // The longer preview texts come after the title and author, in a smaller muted style.
        listOfNotNull(preview?.synopsis, preview?.excerpt, preview?.bio)
            .forEach { Text(it, style = Theme.text.bodyS, color = Theme.colors.muted) }

        val confirm = state.confirm
        // The action buttons stay visible unless the pending confirmation belongs to this item, so
        // a confirmation for another id does not hide them here.
        if (confirm == null || confirm.itemId != item.id) {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                moderationActionsFor(item).forEach { action ->
                    TextButton(onClick = { viewModel.beginAction(action) }) {
                        Text(
                            stringResource(ModerationCopy.action(action)),
                            color = if (action.isDestructive()) Theme.colorScheme.error else Theme.colors.accent,
                        )
                    }
                }
            }
        } else {
            Text(stringResource(ModerationCopy.confirmBody(confirm.action)), style = Theme.text.bodyS, color = Theme.colors.offBlack)
            // The reason is multi-line and bound to confirm.reason, and every edit goes through
            // setConfirmReason.
            AdminTextField(
                value = confirm.reason,
                onValueChange = viewModel::setConfirmReason,
                placeholder = stringResource(Res.string.settings_admin_moderation_review_reason_placeholder),
                singleLine = false,
            )
            FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // Whether confirming is allowed comes entirely from confirm.canConfirm. The button
                // repeats the action's name rather than a generic label.
                TextButton(onClick = viewModel::confirmAction, enabled = confirm.canConfirm) {
                    Text(stringResource(ModerationCopy.action(confirm.action)), color = Theme.colors.accent)
                }
                TextButton(onClick = viewModel::cancelAction) { Text(stringResource(Res.string.common_cancel_action), color = Theme.colors.muted) }
            }
        }
    }
}
