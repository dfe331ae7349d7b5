/*
 * Dispatches ReaderIntent.Close when the owning disposable effect leaves composition.
 */
package com.dratebex.telleny.presentation.community.ui.reader

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import com.dratebex.telleny.presentation.community.reader.ReaderIntent

private class CloseOnDispose(
    private val dispatchDelegate: State<(ReaderIntent) -> Unit>,
) : DisposableEffectResult {
    override fun dispose() {
        // Reading the State here calls the newest dispatcher, not one captured at creation.
        dispatchDelegate.value(ReaderIntent.Close)
    }
}
