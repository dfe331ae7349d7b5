/*
 * Groups nineteen Compose text styles into one immutable value, so every style can be handed
 * around together and compared as a single object.
 */
package com.dratebex.telleny.systemdesign.foundation.typography

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * The annotation promises Compose these fields never change after construction, so composables
 * receiving an equal instance can skip recomposition; data class equality compares all nineteen
 * styles.
 */
@Immutable
data class TellenyTextStyles(
    // Display, body and mono styles
    val displayXl: TextStyle,
    val displayL: TextStyle,
    val displayM: TextStyle,
    val displayS: TextStyle,
    val displayN: TextStyle,
    val displayNs: TextStyle,
    val bodyL: TextStyle,
    val bodyM: TextStyle,
    val bodyS: TextStyle,
    val bodyXs: TextStyle,
    val monoLabel: TextStyle,
    val monoTag: TextStyle,
    val monoStamp: TextStyle,
    // Show styles
    val showHero: TextStyle,
    val showDisplay: TextStyle,
    val showTitle: TextStyle,
    val showTerm: TextStyle,
    val showLede: TextStyle,
    val showLead: TextStyle,
) {
    // Names some screens read for the same styles.
    val body: TextStyle get() = bodyM
    val label: TextStyle get() = monoLabel
    val labelXs: TextStyle get() = monoStamp
    val monoXs: TextStyle get() = monoStamp
    val fineMeta: TextStyle get() = monoStamp
    val uiControl: TextStyle get() = bodyS.copy(fontWeight = FontWeight.Medium)
    val titleM: TextStyle get() = displayS
    val h3: TextStyle get() = displayM
}
