/*
 * Closes a bottom sheet on Escape: a key-down launches the sheet's hide in the given scope, and
 * the dismiss callback read from the state runs once that job completes.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.dratebex.telleny.systemdesign.component

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.State
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class EditorialBottomSheetEscapeHandler(
    private val escapeScope: CoroutineScope,
    private val sheetState: SheetState,
    private val currentDismiss: State<() -> Unit>,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (event.key != Key.Escape) return false
        if (event.type == KeyEventType.KeyDown) {
            val hide = escapeScope.launch { sheetState.hide() }
            // Completion also fires when the hide is cancelled, so dismiss still runs.
            hide.invokeOnCompletion { currentDismiss.value() }
        }
        // Escape key-up is consumed too; every other key passes through unhandled.
        return true
    }
}
