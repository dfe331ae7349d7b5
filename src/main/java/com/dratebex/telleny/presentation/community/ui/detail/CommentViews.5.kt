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

/**
 * Contextual comment actions menu.
 */
@Composable
private fun CommentMenu(
    comment: PublicationCommentDTO,
    actions: CommentActions,
) {
    // This one flag is read and written by both the trigger and the menu items, so it is the only
    // thing that decides whether the dropdown is shown.
    var open by remember { mutableStateOf(false) }
    // The same resolved string serves as both the tooltip text and the trigger's accessibility
    // label.
    val accessibilityLabel = stringResource(Res.string.community_comment_actions_a11y)
    Box(contentAlignment = Alignment.TopStart) {
        EditorialTooltip(
            text = accessibilityLabel,
            content = {
                CommentMenuTooltip(
                    accessibilityLabel = accessibilityLabel,
                    comment = comment,
                    open = { open },
                ) { open = it }
            },
        )
        // The dismiss lambda is remembered so its instance stays the same across recompositions,
        // and a dismiss always closes the menu.
        DropdownMenu(expanded = open, onDismissRequest = remember { { open = false } }) {
            CommentMenuItems(comment, actions, open = { open }, onToggle = { open = it })
        }
    }
}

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
        text = { MenuRowText(label = label, tone = tone) },
        onClick = onClick,
        leadingIcon = { MenuRowIcon(icon = icon, tone = tone) },
    )
}
