/*
 * Immutable label and body pair, used as one gloss line of an entity card.
 */
package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

data class PhoneToolGloss(
    val label: String,
    val body: String,
)
