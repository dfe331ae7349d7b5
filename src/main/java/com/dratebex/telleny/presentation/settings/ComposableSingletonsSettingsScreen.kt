/*
 * Holds four composable lambdas as vals of an object, each created once when the object
 * initializes, so every reader gets the same function instance. Two draw 22dp icons from
 * ChromeIcons: sidebar in offBlack and signOut in the rejected color. The other two render the
 * sign-out confirmation title and body from string resources, styled from the theme typography.
 */
package com.dratebex.telleny.presentation.settings

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_sign_out_confirm_body
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_sign_out_confirm_title
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

internal object ComposableSingletonsSettingsScreenKt {
  /**
   * A null contentDescription gives accessibility services no label, so this icon is treated as
   * decorative.
   */
  internal val `lambda$212230000`: @Composable () -> Unit = {
          Icon(
            imageVector = ChromeIcons.sidebar,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = Theme.colors.offBlack,
          )
      }
  
  /**
   * The title starts from titleMedium and uses copy to override only font family, weight and
   * color; every other style field comes from the theme.
   */
  internal val `lambda$-589071838`: @Composable () -> Unit = {
          Text(text = stringResource(Res.string.settings_home_sign_out_confirm_title), style = Theme.typography.titleMedium.copy(fontFamily = displayFontFamily(),
                fontWeight = FontWeight.SemiBold,
                color = Theme.colors.offBlack,))
      }
  
  /**
   * The body keeps the weight from bodyMedium and changes only the font family and the muted
   * color.
   */
  internal val `lambda$474116771`: @Composable () -> Unit = {
          Text(text = stringResource(Res.string.settings_home_sign_out_confirm_body), style = Theme.typography.bodyMedium.copy(fontFamily = displayFontFamily(),
                color = Theme.colors.muted,))
      }
  
  /**
   * The rejected tint sets the sign-out icon apart from the offBlack sidebar icon above.
   */
  internal val `lambda$-447004920`: @Composable () -> Unit = {
          Icon(
            imageVector = ChromeIcons.signOut,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = Theme.colors.rejected,
          )
      }
}
