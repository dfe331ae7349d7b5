/*
 * Shows a comment's action menu: a tooltip-wrapped trigger and a dropdown share one local open
 * flag that controls whether the dropdown is visible. MenuRow draws a single dropdown entry whose
 * text and leading icon share one tone.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_comment_actions_a11y
import com.dratebex.telleny.contracts.publishing.PublicationCommentDTO
import com.dratebex.telleny.systemdesign.component.DropdownMenu
import com.dratebex.telleny.systemdesign.component.DropdownMenuItem
import com.dratebex.telleny.systemdesign.component.EditorialTooltip
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// CommentMenu, the comment's actions menu, is built once, in CommentViews.kt.

@Composable
fun MenuRow(
    label: String,
    icon: ImageVector,
    tone: Color = Theme.colors.offBlack,
    onClick: () -> Unit,
) {
    // The tone is passed to both the text and the icon so they always match, and it defaults to
    // the theme's offBlack color.
    DropdownMenuItem(
        text = { menuRowLambda0(label, tone) },
        onClick = onClick,
        leadingIcon = { menuRowLambda1(icon, tone) },
    )
}
