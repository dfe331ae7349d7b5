/*
 * Builds parts of a wide settings layout: a sign-out button guarded by a confirmation dialog, and
 * a clickable summary tile. The sign-out button keeps its own dialog-visibility flag. Tapping the
 * button only opens the dialog. The caller's sign-out callback runs only from the dialog's confirm
 * action, after the dialog has been hidden. The caller's isLoggingOut flag drives the button's
 * disabled and loading looks, while the tile pairs an icon in a tinted circle with a title and a
 * single-line value.
 */
package com.dratebex.telleny.presentation.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Logout
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_sign_out_confirm_action
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_sign_out_confirm_body
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_sign_out_confirm_cancel
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_sign_out_confirm_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_sign_out_cta
import com.dratebex.telleny.systemdesign.component.Button
import com.dratebex.telleny.systemdesign.component.ButtonShape
import com.dratebex.telleny.systemdesign.component.ButtonVariant
import com.dratebex.telleny.systemdesign.component.TellenyBareDialog
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.ErrorSemanticPalette
import com.dratebex.telleny.systemdesign.theme.TellenySpacing
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Stateless dialog: both the dialog's own dismiss request and the Cancel text call onDismiss, so
 * the caller alone decides whether the dialog stays shown.
 */
@Composable
private fun SignOutConfirmDialog(
  onDismiss: () -> Unit,
  onConfirm: () -> Unit,
) {
  TellenyBareDialog(onDismissRequest = onDismiss) {
    // Clipping comes before background so the surface colour follows the 16dp rounded corners
    // instead of filling a square.
    Column(
      modifier =
        Modifier
          .width(320.dp)
          .clip(RoundedCornerShape(16.dp))
          .background(Theme.colors.surface),
      verticalArrangement = Arrangement.spacedBy(TellenySpacing.lg),
    ) {
      // Only this text block gets the 24dp padding; the lg spacing separates it from the button
      // row below.
      Column(
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(TellenySpacing.sm),
      ) {
        Text(
          text = stringResource(Res.string.settings_home_sign_out_confirm_title),
          style =
            Theme.typography.headlineSmall.copy(
              fontWeight = FontWeight.SemiBold,
              fontFamily = displayFontFamily(),
            ),
          color = Theme.colors.foreground,
        )
        Text(
          text = stringResource(Res.string.settings_home_sign_out_confirm_body),
          style = Theme.typography.bodyMedium,
          color = Theme.colors.muted,
        )
      }

      // spacedBy with Alignment.End packs Cancel and the confirm button against the right edge, sm
      // apart, however wide the dialog is.
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(
          TellenySpacing.sm,
          Alignment.End,
        ),
      ) {
        // This height is applied only to the confirm Button; the Cancel text gets its height from
        // its own vertical padding.
        val buttonHeight = 42.dp
        // Cancel is a clickable Text rather than a Button. The clip comes before clickable so the
        // press ripple stays inside the rounded shape, and the padding after clickable widens the
        // tappable area.
        Text(
          text = stringResource(Res.string.settings_home_sign_out_confirm_cancel),
          modifier =
            Modifier
              .clip(RoundedCornerShape(10.dp))
              .clickable(onClick = onDismiss)
              .padding(horizontal = 14.dp, vertical = 9.dp),
          color = Theme.colors.muted,
          style =
            Theme.typography.labelLarge.copy(
              fontWeight = FontWeight.Medium,
              fontFamily = displayFontFamily(),
            ),
        )
        Button(
          onClick = onConfirm,
          modifier = Modifier.height(buttonHeight),
          variant = ButtonVariant.Filled,
          shape = ButtonShape.Pill,
          text = stringResource(Res.string.settings_home_sign_out_confirm_action),
        )
      }
    }
  }
}

/**
 * Owns the dialog flag; the caller supplies only the logging-out state and the confirmed sign-out
 * action.
 */
@Composable
private fun SettingsRailSignOut(
  isLoggingOut: Boolean,
  onConfirm: () -> Unit,
) {
  // remember keeps the flag across recompositions; it starts as false again if this composable
  // leaves and re-enters composition.
  var showLogoutDialog by remember { mutableStateOf(false) }
  val errorText = ErrorSemanticPalette.text

  // While isLoggingOut is true, the button is disabled, shows its loading state and drops the
  // leading icon, so it cannot reopen the dialog mid sign-out.
  Button(
    onClick = { showLogoutDialog = true },
    modifier = Modifier.fillMaxWidth(),
    variant = ButtonVariant.Outline,
    enabled = !isLoggingOut,
    loading = isLoggingOut,
    shape = ButtonShape.Rounded,
    leadingIcon = if (isLoggingOut) null else Icons.Outlined.Logout,
    text = stringResource(Res.string.settings_home_sign_out_cta),
    color = errorText,
    contentColor = errorText,
  )

  // Sign-out only runs after the user confirms it in the dialog.
  if (showLogoutDialog) {
    SignOutConfirmDialog(
      onDismiss = { showLogoutDialog = false },
      onConfirm = {
        showLogoutDialog = false
        onConfirm()
      },
    )
  }
}

/**
 * The caller's modifier is applied first, so any size or weight it carries is set before the clip,
 * border and click handling.
 */
@Composable
private fun QuickTile(
  modifier: Modifier = Modifier,
  icon: ImageVector,
  title: String,
  valueText: String,
  onClick: () -> Unit,
) {
  val shape = RoundedCornerShape(18.dp)
  // Clip, background and border share one shape. Clickable comes after clip so the ripple is
  // rounded, and the 14dp padding sits inside the click area.
  Row(
    modifier =
      modifier
        .clip(shape)
        .background(Theme.colors.surface)
        .border(1.dp, Theme.colors.border, shape)
        .clickable(onClick = onClick)
        .padding(14.dp),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(TellenySpacing.md),
  ) {
    Box(
      modifier =
        Modifier
          .size(38.dp)
          .clip(CircleShape)
          .background(Theme.colors.primary.copy(alpha = 0.1f)),
      contentAlignment = Alignment.Center,
    ) {
      // The null content description leaves the icon out of accessibility output, so the title
      // text alone carries the meaning.
      Icon(
        icon,
        null,
        Modifier.size(18.dp),
        tint = Theme.colors.primary,
      )
    }
    // weight(1f) gives this column all width left after the 38dp icon box and spacing, which lets
    // the value text be cut short rather than overflow the tile.
    Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
      Text(
        title,
        style =
          Theme.typography.labelLarge.copy(
            fontWeight = FontWeight.SemiBold,
            fontFamily = displayFontFamily(),
          ),
        color = Theme.colors.foreground,
      )
      // Limited to one line with an ellipsis, so a long value never makes the tile taller.
      Text(
        valueText,
        style = Theme.typography.bodySmall,
        color = Theme.colors.muted,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
      )
    }
  }
}
