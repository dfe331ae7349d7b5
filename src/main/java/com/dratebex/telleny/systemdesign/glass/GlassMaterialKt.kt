@file:JvmName("GlassMaterialKt")

package com.dratebex.telleny.systemdesign.glass

import androidx.compose.runtime.staticCompositionLocalOf
import com.kyant.backdrop.Backdrop

/** The backdrop shared with glass surfaces through a composition local; null when none is provided. */
val LocalLiquidBackdrop = staticCompositionLocalOf<Backdrop?> { null }
