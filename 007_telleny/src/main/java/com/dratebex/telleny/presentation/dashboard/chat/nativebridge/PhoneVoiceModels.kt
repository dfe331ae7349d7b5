/*
 * Wraps an ordered list of voice sections with two text fields, note and empty.
 */
package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

data class PhoneVoiceModels(
    val note: String,
    val empty: String,
    val sections: List<PhoneVoiceSection>,
)
