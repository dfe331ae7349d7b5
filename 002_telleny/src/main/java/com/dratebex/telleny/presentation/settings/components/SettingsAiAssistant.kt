/*
 * Draws the design system's shield vector as a fixed 22 dp icon tinted off-black, private to this
 * file.
 */
package com.dratebex.telleny.presentation.settings.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyShieldIcon
import com.dratebex.telleny.systemdesign.theme.Theme

@Composable
private fun TellenyShieldIcon() {
    // A null content description marks the icon as decorative, so accessibility services skip it.
    Icon(
        imageVector = tellenyShieldIcon,
        contentDescription = null,
        modifier = Modifier.size(22.dp),
        tint = Theme.colors.offBlack,
    )
}
