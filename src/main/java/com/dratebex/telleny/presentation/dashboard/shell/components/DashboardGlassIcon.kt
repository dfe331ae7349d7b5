/*
 * The icon drawn inside the dashboard's glass circle buttons (the sidebar opener of the downloads
 * strip), and the sparkles mark it shows.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Sparkles
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.theme.Theme

internal val DashboardSparklesIcon: ImageVector
    get() = Lucide.Sparkles

@Composable
internal fun GlassIcon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
) {
    Icon(imageVector = imageVector, contentDescription = contentDescription, modifier = modifier, tint = Theme.colors.offBlack)
}
