/*
 * Renders the body of a speech-to-text picker sheet with a Simple tab and an Advanced tab, and
 * reports every user choice as a ChatIntent through onIntent rather than changing state itself.
 * SttPickerContent holds only the saveable tab index and shows one tab below a segmented control.
 * SttSimpleTab derives the Live/Batch availability, the language list and the microphone list from
 * SttUiState and the current model choice. SttSimpleStatus shows download progress or readiness
 * for that choice. SttAdvancedTab hands model selection to SttModelTab and also invokes
 * onAdvancedModelPicked with the picked id.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.stt_picker_simple_tab
import com.dratebex.telleny.clientchat.generated.resources.stt_picker_advanced_tab
import com.dratebex.telleny.clientchat.generated.resources.stt_mode_live_unavailable_device
import com.dratebex.telleny.clientchat.generated.resources.stt_mode_live_unavailable_language
import com.dratebex.telleny.clientchat.generated.resources.stt_simple_mode_label
import com.dratebex.telleny.clientchat.generated.resources.stt_mode_live_title
import com.dratebex.telleny.clientchat.generated.resources.stt_mode_batch_title
import com.dratebex.telleny.clientchat.generated.resources.stt_mode_live_body
import com.dratebex.telleny.clientchat.generated.resources.stt_mode_batch_body
import com.dratebex.telleny.clientchat.generated.resources.stt_simple_language_label
import com.dratebex.telleny.clientchat.generated.resources.stt_simple_microphone_label
import com.dratebex.telleny.clientchat.generated.resources.stt_simple_no_model
import com.dratebex.telleny.clientchat.generated.resources.stt_simple_status_downloading_format
import com.dratebex.telleny.clientchat.generated.resources.stt_simple_status_ready
import com.dratebex.telleny.clientchat.generated.resources.stt_simple_privacy
import com.dratebex.telleny.clientchat.generated.resources.stt_advanced_override_note
import com.dratebex.telleny.presentation.dashboard.chat.SttModelTab
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.state.SttUiState
import com.dratebex.telleny.presentation.dashboard.chat.stt.SpeechCoverage
import com.dratebex.telleny.presentation.dashboard.chat.stt.SpeechLanguages
import com.dratebex.telleny.presentation.dashboard.chat.stt.currentModelChoice
import com.dratebex.telleny.presentation.dashboard.chat.stt.SttTranscriptionMode
import com.dratebex.telleny.systemdesign.component.SheetCheckRow
import com.dratebex.telleny.systemdesign.component.SheetDivider
import com.dratebex.telleny.systemdesign.component.SheetSection
import com.dratebex.telleny.systemdesign.component.SheetSegmentedControl
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme

import io.github.darkryh.sst.SpeechModelRuntimeState

/**
 * Tab indices are also the segment positions in the top control, so the mappings between them in
 * SttPickerContent are one-to-one.
 */
private const val SIMPLE_TAB = 0

private const val ADVANCED_TAB = 1

@Composable
fun SttPickerContent(
    stt: SttUiState,
    onIntent: (ChatIntent) -> Unit,
    onAdvancedModelPicked: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // First open lands on Advanced when the user is already on a manually-picked model so a
    // re-open shows their active selection.
    var selectedTab by rememberSaveable {
        // The initializer runs only when no saved value exists, so a later change to the
        // manual-selection state does not move the user off the tab they are viewing.
        mutableIntStateOf(if (stt.isManualModelSelection) ADVANCED_TAB else SIMPLE_TAB)
    }
    Column(modifier.fillMaxWidth()) {
        // Switching tabs only changes local state and sends no intent.
        SheetSegmentedControl(
            labels =
                listOf(
                    stringResource(Res.string.stt_picker_simple_tab),
                    stringResource(Res.string.stt_picker_advanced_tab),
                ),
            selectedIndex = if (selectedTab == SIMPLE_TAB) 0 else 1,
            onSelect = { selectedTab = if (it == 0) SIMPLE_TAB else ADVANCED_TAB },
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
        )
        // weight with fill = false gives the tab at most the space left below the control without
        // stretching it, which bounds the height that the Simple tab's verticalScroll needs.
        Box(Modifier.weight(weight = 1f, fill = false)) {
            if (selectedTab == SIMPLE_TAB) {
                SttSimpleTab(stt = stt, onIntent = onIntent)
            } else {
                SttAdvancedTab(
                    stt = stt,
                    onIntent = onIntent,
                    onAdvancedModelPicked = onAdvancedModelPicked,
                )
            }
        }
    }
}

/**
 * Builds the Simple tab from three sections: Live/Batch mode, language and an optional microphone
 * list, with a status block between the first two.
 */
@Composable
fun SttSimpleTab(
    stt: SttUiState,
    onIntent: (ChatIntent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The choice may be null, in which case the mode and the Live coverage fall back to fields
    // read directly from stt and the model list.
    val choice = stt.currentModelChoice()
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // Mode: Live is disabled with a reason when it can't run for the selected language or on
        // this device; the reason is shown as a warn note.
        val modeUnavailable = stt.liveAvailableByLanguage[stt.voiceLanguageTag] != true
        // "Live not offered for this language" vs "offered but not runnable here" — distinct reasons.
        val liveForLanguage =
            choice?.let { !it.liveNotOfferedForLanguage }
                ?: SpeechCoverage.isLiveOfferedForLanguage(stt.models, stt.voiceLanguageTag)
        // modeUnavailable is true when the language has no entry in liveAvailableByLanguage, not
        // only when the entry is false. For example, an unavailable mode with liveForLanguage true
        // yields the device reason, with false the language reason, and an available mode yields
        // null.
        val liveUnavailable =
            when {
                !modeUnavailable -> null
                liveForLanguage -> stringResource(Res.string.stt_mode_live_unavailable_device)
                else -> stringResource(Res.string.stt_mode_live_unavailable_language)
            }
        // A non-null choice wins over the requested mode, so the shown segment reflects what will
        // actually run.
        val effectiveMode = choice?.effectiveMode ?: stt.requestedTranscriptionMode
        // When Live is unavailable, the Batch segment appears selected even if LIVE was requested.
        val liveSelected = !modeUnavailable && effectiveMode == SttTranscriptionMode.LIVE
        SheetSection(label = stringResource(Res.string.stt_simple_mode_label)) {
            Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // The enabled lambda disables only index 0 (Live) when unavailable. Batch is
                // always selectable.
                SheetSegmentedControl(
                    labels =
                        listOf(
                            stringResource(Res.string.stt_mode_live_title),
                            stringResource(Res.string.stt_mode_batch_title),
                        ),
                    selectedIndex = if (liveSelected) 0 else 1,
                    onSelect = {
                        onIntent(
                            ChatIntent.SelectSttTranscriptionMode(
                                if (it == 0) SttTranscriptionMode.LIVE else SttTranscriptionMode.BATCH,
                            ),
                        )
                    },
                    enabled = { index -> index != 0 || !modeUnavailable },
                )
                // Precedence: the Live description while Live is selected, then the unavailability
                // reason, then the Batch description.
                val modeBody =
                    when {
                        liveSelected -> stringResource(Res.string.stt_mode_live_body)
                        liveUnavailable != null -> liveUnavailable
                        else -> stringResource(Res.string.stt_mode_batch_body)
                    }
                // Only the unavailability reason uses the warn colour. Both descriptions stay
                // muted.
                Text(
                    text = modeBody,
                    style = Theme.text.bodyS,
                    color = if (liveSelected || liveUnavailable == null) Theme.colors.muted else Theme.colors.warn,
                    modifier = Modifier.padding(horizontal = 4.dp),
                )
            }
        }
        // Status and privacy note lead, before the larger language/device choices.
        Box(Modifier.padding(horizontal = 16.dp)) { SttSimpleStatus(stt = stt) }
        // Language: the available tags, or every known language when none are reported; endonyms via SpeechLanguages.
        val languageTags = stt.availableLanguageTags.ifEmpty { SpeechLanguages.all.map { it.tag } }
        // Tags are listed in their given order, with a divider before every row except the first.
        SheetSection(label = stringResource(Res.string.stt_simple_language_label)) {
            languageTags.forEachIndexed { index, tag ->
                if (index > 0) SheetDivider()
                // Tapping the already selected language sends no intent, which avoids a redundant
                // SelectSttLanguage.
                SheetCheckRow(
                    label = SpeechLanguages.endonymOf(tag),
                    selected = tag == stt.voiceLanguageTag,
                    onClick = {
                        if (tag != stt.voiceLanguageTag) onIntent(ChatIntent.SelectSttLanguage(tag))
                    },
                )
            }
        }
        // Microphone: shown only when the platform supports input-device selection and reports devices.
        if (stt.supportsInputDeviceSelection && stt.inputDevices.isNotEmpty()) {
            // With no explicit selection, the first reported device is treated as active. first()
            // cannot throw here because the list was checked to be non-empty.
            val activeDeviceId = stt.selectedInputDeviceId ?: stt.inputDevices.first().id
            SheetSection(label = stringResource(Res.string.stt_simple_microphone_label)) {
                stt.inputDevices.forEachIndexed { index, device ->
                    if (index > 0) SheetDivider()
                    // As with languages, the intent is sent only for a device that differs from
                    // the active one, including the implicit first-device default.
                    SheetCheckRow(
                        label = device.name,
                        selected = device.id == activeDeviceId,
                        onClick = {
                            if (device.id != activeDeviceId) onIntent(ChatIntent.SelectSttInputDevice(device.id))
                        },
                    )
                }
            }
        }
    }
}

@Composable
private fun SttSimpleStatus(stt: SttUiState) {
    // SttSimpleStatus draws at most one status line and then the privacy note, all chosen from the
    // current model choice.
    val choice = stt.currentModelChoice()
    val model = choice?.model
    // A runtime entry keyed by the model id in modelRuntimeStateById takes priority over the
    // runtime carried on the model. Runtime is null when there is no model.
    val runtime = model?.let { stt.modelRuntimeStateById[it.id] ?: it.runtime }
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        when {
            // This branch is reached when a choice exists but has no model, and shows a warning
            // instead of progress. A null choice skips it.
            choice != null && model == null ->
                Text(
                    stringResource(Res.string.stt_simple_no_model),
                    style = Theme.typography.bodySmall,
                    color = Theme.colors.warn,
                )
            // DOWNLOADING, VERIFYING and ACTIVATING all share one progress bar. A null runtime
            // yields a null state, which is not in the set.
            runtime?.state in
                setOf(
                    SpeechModelRuntimeState.DOWNLOADING,
                    SpeechModelRuntimeState.VERIFYING,
                    SpeechModelRuntimeState.ACTIVATING,
                ) -> {
                // The progress fraction is clamped so that the bar width and the percentage stay
                // within 0 to 100. A missing fraction shows an empty bar.
                val fraction = (runtime?.progressFraction ?: 0f).coerceIn(0f, 1f)
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(4.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(Theme.colors.border),
                ) {
                    // The inner bar spans the clamped fraction of the track width, so 0.42 fills
                    // 42 percent.
                    Box(
                        Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(fraction)
                            .background(Theme.colors.accent),
                    )
                }
                // toInt truncates, so 0.999 shows 99 and the label reaches 100 only at exactly
                // 1.0.
                Text(
                    stringResource(Res.string.stt_simple_status_downloading_format, (fraction * 100).toInt()),
                    style = Theme.text.monoLabel.withTabularFigures(),
                    color = Theme.colors.muted,
                )
            }
            // A model flagged as installed counts as ready even when its runtime reports another
            // state outside the progress set. Otherwise no status line is drawn.
            runtime?.state == SpeechModelRuntimeState.READY || model?.isInstalled == true ->
                Text(
                    stringResource(Res.string.stt_simple_status_ready),
                    style = Theme.text.monoLabel,
                    color = Theme.colors.muted,
                )
            else -> {}
        }
        // The privacy note is drawn in every case, including when no status line appears.
        Text(
            stringResource(Res.string.stt_simple_privacy),
            style = Theme.typography.bodySmall,
            color = Theme.colors.muted,
        )
    }
}

/**
 * Advanced tab — the advanced model single-select.
 */
@Composable
fun SttAdvancedTab(
    stt: SttUiState,
    onIntent: (ChatIntent) -> Unit,
    onAdvancedModelPicked: (String) -> Unit,
) {
    // The override note sits above the model list so it is read before a model is picked.
    Column {
        // The padding, then the border, then the padding again put a rounded outline inside the
        // outer margin and inset the text within it.
        Text(
            stringResource(Res.string.stt_advanced_override_note),
            style = Theme.typography.bodySmall,
            color = Theme.colors.muted,
            modifier =
                Modifier
                    .padding(horizontal = 20.dp, vertical = 6.dp)
                    .fillMaxWidth()
                    .border(1.dp, Theme.colors.border, RoundedCornerShape(10.dp))
                    .padding(horizontal = 12.dp, vertical = 9.dp),
        )
        // Picking a model first sends SelectSttModel through onIntent, then passes the model id to
        // onAdvancedModelPicked, in that order.
        SttModelTab(
            models = stt.models,
            selectedModelId = stt.selectedModelId,
            runtimeStateById = stt.modelRuntimeStateById,
            onSelectModel = { model ->
                onIntent(ChatIntent.SelectSttModel(model))
                onAdvancedModelPicked(model.id)
            },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
