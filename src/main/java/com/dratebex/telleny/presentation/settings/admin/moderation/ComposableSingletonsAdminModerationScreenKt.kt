/*
 * Holds one shared composable lambda that draws the refresh icon at 20 dp in the theme's off-black
 * colour, with its description read from the moderation string resources.
 */
package com.dratebex.telleny.presentation.settings.admin.moderation

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_moderation_refresh
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource

/**
 * As a top-level value, one lambda instance is reused wherever it is passed; the label is resolved
 * at each composition.
 */
internal val refreshIconContent: @Composable () -> Unit = {
    Icon(ChromeIcons.refresh, stringResource(Res.string.settings_admin_moderation_refresh), Modifier.size(20.dp), Theme.colors.offBlack)
}
