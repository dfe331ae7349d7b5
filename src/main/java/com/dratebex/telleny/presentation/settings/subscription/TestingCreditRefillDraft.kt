/*
 * Holds observable Compose state for a credit refill input: whether it is open, and the text typed
 * so far.
 */
package com.dratebex.telleny.presentation.settings.subscription

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

@Stable
class TestingCreditRefillDraft {
    var open by mutableStateOf(false)
    var value by mutableStateOf("")
}
