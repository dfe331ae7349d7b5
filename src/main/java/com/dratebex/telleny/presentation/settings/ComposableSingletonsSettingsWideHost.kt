/*
 * Holds the sign-out confirmation title and body as two composable lambdas in an object, each
 * created once, so every reader gets the same function instance. Their text and styling match the
 * title and body lambdas in ComposableSingletonsSettingsScreenKt.
 */
package com.dratebex.telleny.presentation.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_sign_out_confirm_body
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_sign_out_confirm_title
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

internal object ComposableSingletonsSettingsWideHostKt {
  internal val `lambda$-1762390702`: @Composable () -> Unit = {
          Text(text = stringResource(Res.string.settings_home_sign_out_confirm_title), style = Theme.typography.titleMedium.copy(fontFamily = displayFontFamily(),
                fontWeight = FontWeight.SemiBold,
                color = Theme.colors.offBlack,))
      }
  
  internal val `lambda$1084569747`: @Composable () -> Unit = {
          Text(text = stringResource(Res.string.settings_home_sign_out_confirm_body), style = Theme.typography.bodyMedium.copy(fontFamily = displayFontFamily(),
                color = Theme.colors.muted,))
      }
}
