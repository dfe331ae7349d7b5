/*
 * Asks a focus requester for focus and discards any exception the request throws.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.requestSheetFocus(sheetFocus: FocusRequester) {
    runCatching { sheetFocus.requestFocus() }
}
