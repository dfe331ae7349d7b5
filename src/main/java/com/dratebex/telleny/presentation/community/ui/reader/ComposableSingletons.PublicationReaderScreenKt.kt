/*
 * Holds two composable lambdas that each draw one icon at 20 dp, tinted with the theme's off-black
 * colour. Either can be passed wherever a no-argument composable slot is expected.
 */
package com.dratebex.telleny.presentation.community.ui.reader

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * As a top-level val, this lambda is created once and shared by every caller.
 */
val closeIcon: @Composable() (() -> Unit) = @Composable() {
    Icon(
    ChromeIcons.close,
    null,
    modifier = Modifier.size(20.dp),
    tint = Theme.colors.offBlack,
)
  }

/**
 * This icon has the same size and tint as closeIcon, but its image comes from LibraryMark instead
 * of ChromeIcons.
 */
val chaptersIcon: @Composable() (() -> Unit) = @Composable() {
    Icon(
    LibraryMark.chapters,
    null,
    modifier = Modifier.size(20.dp),
    tint = Theme.colors.offBlack,
)
  }
