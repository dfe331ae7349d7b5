/*
 * Renders the story canvas selection dock that appears during multi-selection.
 * StoryCanvasSelectionDockBar reads the dock mode and the canvas state, works out a selected count
 * and whether anything is pending, and passes these to StoryCanvasMultiSelectionBar along with
 * lambdas that send intents. That bar fills the private StoryCanvasDock shell with four pill
 * buttons. Every control, including dismiss, is disabled while the state reports a snapshot
 * mutation. State flows down into the composables, and user actions flow back up only as
 * ChatIntent values.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_count_selected
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_multi_approve
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_multi_clear
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_multi_reject
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_multi_select_all
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.state.StoryCanvasState
import com.dratebex.telleny.presentation.dashboard.chat.state.pendingCount
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.StoryCanvasSelectionDock
import com.dratebex.telleny.systemdesign.component.CountChip
import com.dratebex.telleny.systemdesign.component.CountChipTone
import com.dratebex.telleny.systemdesign.component.GhostButtonPill
import com.dratebex.telleny.systemdesign.component.GhostButtonPillTone
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.OutlinedIconButton
import com.dratebex.telleny.systemdesign.component.Surface
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.foundation.typography.monoFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Shared "selection dock" chrome: a dismiss button, the selected count and an
 * optional range label, above a flowing row of mode-specific verbs.
 */
@Composable
private fun StoryCanvasDock(
    selectedCount: Int,
    rangeLabel: String?,
    isMutating: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    verbs: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier,
        color = Theme.colors.cream,
        border = BorderStroke(0.5.dp, Theme.colors.border),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Dismiss uses the same isMutating gate as the verbs, so the whole dock is inert
                // while a mutation runs.
                OutlinedIconButton(
                    onClick = onDismiss,
                    modifier = Modifier
                        .size(34.dp)
                        .testTag("chat_story_canvas_selection_dock_dismiss"),
                    enabled = !isMutating,
                    border = BorderStroke(1.dp, Theme.colors.border),
                ) {
                    // The icon has no content description; tests find the control by the tag on
                    // the button instead.
                    Icon(
                        imageVector = ChromeIcons.close,
                        contentDescription = null,
                        tint = Theme.colors.ink,
                        modifier = Modifier.size(18.dp),
                    )
                }
                // The chip shows selectedCount exactly as passed, including zero, because the dock
                // stays on screen when nothing is selected.
                CountChip(
                    value = selectedCount,
                    label = stringResource(Res.string.chat_story_canvas_count_selected),
                    tone = CountChipTone.Neutral,
                )
                // The only caller in this file passes null, so for multi-selection this label is
                // always skipped and the header holds just the button and the chip.
                if (rangeLabel != null) {
                    Text(
                        text = rangeLabel,
                        style = Theme.typography.labelSmall.copy(fontFamily = monoFontFamily()),
                        color = Theme.colors.muted,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
            // FlowRow wraps the verbs onto further lines when the width is too narrow, with 6dp
            // gaps in both directions.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // The verbs lambda is a plain composable, not a FlowRow scope, so each button it
                // emits becomes one flow item.
                verbs()
            }
        }
    }
}

/**
 * Stateless bar whose enabled rules come only from its arguments: approve, reject and clear need
 * selectedCount > 0, select-all needs hasPending, and all four need !isMutating. For example, with
 * count 0, hasPending true and no mutation, only select-all is enabled.
 */
@Composable
fun StoryCanvasMultiSelectionBar(
    selectedCount: Int,
    hasPending: Boolean,
    isMutating: Boolean,
    onApproveSelected: () -> Unit,
    onRejectSelected: () -> Unit,
    onSelectAll: () -> Unit,
    onClear: () -> Unit,
    onExit: () -> Unit,
    modifier: Modifier = Modifier,
) {
    StoryCanvasDock(
        selectedCount = selectedCount,
        rangeLabel = null,
        isMutating = isMutating,
        onDismiss = onExit,
        modifier = modifier,
    ) {
        GhostButtonPill(
            label = stringResource(Res.string.chat_story_canvas_multi_approve),
            onClick = onApproveSelected,
            modifier = Modifier.testTag("chat_story_canvas_approve_selected"),
            tone = GhostButtonPillTone.Approve,
            enabled = selectedCount > 0 && !isMutating,
        )
        GhostButtonPill(
            label = stringResource(Res.string.chat_story_canvas_multi_reject),
            onClick = onRejectSelected,
            modifier = Modifier.testTag("chat_story_canvas_reject_selected"),
            tone = GhostButtonPillTone.Reject,
            enabled = selectedCount > 0 && !isMutating,
        )
        // Select-all depends on pending spans rather than on the selection, so it can start a
        // selection from an empty one; unlike approve and reject, it has no test tag.
        GhostButtonPill(
            label = stringResource(Res.string.chat_story_canvas_multi_select_all),
            onClick = onSelectAll,
            enabled = hasPending && !isMutating,
            leadingIcon = ChromeIcons.check,
        )
        GhostButtonPill(
            label = stringResource(Res.string.chat_story_canvas_multi_clear),
            onClick = onClear,
            enabled = selectedCount > 0 && !isMutating,
        )
    }
}

@Composable
fun StoryCanvasSelectionDockBar(
    dock: StoryCanvasSelectionDock,
    state: StoryCanvasState,
    onIntent: (ChatIntent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The tag is added once to the caller's modifier and is used only by the Multi branch.
    val barModifier = modifier.testTag("chat_story_canvas_selection_dock")
    when (dock) {
        // Nothing is composed for None, so the caller's modifier and tag take no space.
        StoryCanvasSelectionDock.None -> {}
        StoryCanvasSelectionDock.Multi -> {
            // Precise targets take precedence over whole-span selection.
            val count = if (state.preciseSelectionTargets.isNotEmpty()) {
                state.preciseSelectionTargets.size
            } else {
                state.selectedSpanIndexes.size
            }
            // The pending count only gates select-all; it does not affect the count shown in the
            // chip.
            val hasPending = state.pendingCount > 0
            // Each callback is wrapped in remember keyed on onIntent, so the same lambda instances
            // are reused across recompositions until onIntent itself changes, and each one sends a
            // single fixed intent.
            StoryCanvasMultiSelectionBar(
                selectedCount = count,
                hasPending = hasPending,
                isMutating = state.isMutatingSnapshot,
                onApproveSelected = remember(onIntent) {
                    { onIntent(ChatIntent.StoryCanvasApproveSelectedSpans) }
                },
                onRejectSelected = remember(onIntent) {
                    { onIntent(ChatIntent.StoryCanvasRejectSelectedSpans) }
                },
                onSelectAll = remember(onIntent) {
                    { onIntent(ChatIntent.StoryCanvasSelectAllSpans) }
                },
                onClear = remember(onIntent) {
                    { onIntent(ChatIntent.StoryCanvasClearSpanSelection) }
                },
                onExit = remember(onIntent) {
                    { onIntent(ChatIntent.StoryCanvasExitMultiSelectionMode) }
                },
                modifier = barModifier,
            )
        }
    }
}
