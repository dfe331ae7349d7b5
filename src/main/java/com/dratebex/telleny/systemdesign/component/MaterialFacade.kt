/*
 * Exposes Material 3's content-colour local under this package's name, so reading or providing it
 * uses that same local.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.LocalContentColor as MaterialLocalContentColor

val LocalContentColor: ProvidableCompositionLocal<Color>
    get() = MaterialLocalContentColor
