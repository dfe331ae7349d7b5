package com.dratebex.telleny.systemdesign.glass

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** Whether liquid controls are enabled in this tree (default: true). */
val LocalLiquidControls: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { true }

/** Whether the controls in this tree sit on glass (default: false). */
val LocalControlsOnGlass: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }
