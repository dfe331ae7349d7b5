/*
 * Helpers for a wide chat composer: they measure and place the slash-command popup, run a chosen
 * command, and write focus, semantics and context-reference detail into caller-owned state. The
 * popup content keeps one click handler across recompositions and passes it, with the current
 * selected index, to SlashCommandsPopup.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.wide

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.presentation.dashboard.chat.state.PendingContextRefUi

// The slash-command popup slides in by a sixth of its height.
private fun slashPopupEnterOffset(fullHeight: Int): Int = fullHeight / 6

// The slash-command popup slides out by a sixth of its height.
private fun slashPopupExitOffset(fullHeight: Int): Int = fullHeight / 6

// Takes no layout space and places the popup above the composer, 12.dp clear of it.
private fun MeasureScope.placeSlashPopupAbove(
    measurable: Measurable,
    constraints: Constraints
): MeasureResult {
    val placeable = measurable.measure(constraints)
    // A 0x0 size means siblings lay out as if the popup were absent, and the negative y lifts it
    // by its own height plus 12.dp; for example, a 300px popup at density 2 lands at y = -324.
    return layout(0, 0) {
        placeable.placeRelative(0, -placeable.height - 12.dp.roundToPx())
    }
}

// Runs the chosen command and clears the input.
internal fun runSlashCommand(onTextChanged: (TextFieldValue) -> Unit, cmd: SlashCommandInfo) {
    cmd.action()
    // This runs after the action and replaces the text with an empty value, which also puts the
    // selection at 0.
    onTextChanged(TextFieldValue(""))
}

@Composable
private fun AnimatedVisibilityScope.SlashCommandsPopupContent(
    filteredCommands: List<SlashCommandInfo>,
    onTextChanged: (TextFieldValue) -> Unit,
    reduceMotion: Boolean,
    selectedCommandIndex: MutableState<Int>
) {
    // Keyed on onTextChanged, so the lambda is rebuilt only when that callback changes.
    val onCommandClick: (SlashCommandInfo) -> Unit = remember(onTextChanged) {
        { cmd -> runSlashCommand(onTextChanged, cmd) }
    }
    SlashCommandsPopup(
        filteredCommands,
        selectedCommandIndex.value,
        onCommandClick,
        reduceMotion = reduceMotion
    )
}

private fun onComposerFocusChanged(focused: MutableState<Boolean>, state: FocusState) {
    // Overwrites the shared flag on every focus event.
    focused.value = state.isFocused
}

private fun KeyboardActionScope.submitFromKeyboard(onSubmit: () -> Unit) {
    onSubmit()
}

private fun SemanticsPropertyReceiver.sendButtonSemantics(a11yLabel: String) {
    contentDescription = a11yLabel
}

// Opens the detail view for a pending context reference.
private fun showContextRefDetail(
    ref: PendingContextRefUi,
    detailRef: MutableState<PendingContextRefUi>
) {
    // Replaces any reference already shown.
    detailRef.value = ref
}
