/*
 * Holds five fixed composable lambdas, each drawing one 22dp icon tinted offBlack. Because they
 * are stored as vals on a singleton, each lambda is created once and reused by every caller.
 */
package com.dratebex.telleny.presentation.settings.detail

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.foundation.icon.LibraryIcons
import com.dratebex.telleny.systemdesign.theme.Theme

public object ComposableSingletonsNotificationsSettingsScreen {
  /**
   * Envelope icon. A later field repeats it as a separate instance.
   */
  internal val `lambda$1601407478`: @Composable () -> Unit = {
    Icon(ChromeIcons.Envelope, null, Modifier.size(22.dp), Theme.colors.offBlack)
  }

  /**
   * Bell icon, likewise repeated by a later field.
   */
  internal val `lambda$_2066022355`: @Composable () -> Unit = {
    Icon(ChromeIcons.Bell, null, Modifier.size(22.dp), Theme.colors.offBlack)
  }

  internal val `lambda$_1371627372`: @Composable () -> Unit = {
    Icon(ChromeIcons.Envelope, null, Modifier.size(22.dp), Theme.colors.offBlack)
  }

  internal val `lambda$_1964280643`: @Composable () -> Unit = {
    Icon(ChromeIcons.Bell, null, Modifier.size(22.dp), Theme.colors.offBlack)
  }

  /**
   * The only lambda that draws from LibraryIcons instead of ChromeIcons.
   */
  internal val `lambda$_1381105099`: @Composable () -> Unit = {
    Icon(LibraryIcons.Megaphone, null, Modifier.size(22.dp), Theme.colors.offBlack)
  }
}
