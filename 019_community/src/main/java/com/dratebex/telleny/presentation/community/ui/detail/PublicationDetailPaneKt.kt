/*
 * Shows a publication's overflow menu: a remembered open flag is set by the glass icon button,
 * read by the dropdown, and cleared on dismiss or through the lambda handed to the menu items.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_detail_more_a11y
import com.dratebex.telleny.contracts.publishing.PublicationDetailResponse
import com.dratebex.telleny.presentation.community.detail.DetailIntent
import com.dratebex.telleny.systemdesign.component.DropdownMenu
import com.dratebex.telleny.systemdesign.component.GlassIconCircle
import org.jetbrains.compose.resources.stringResource
import androidx.compose.material3.Icon as M3Icon

// Publication overflow menu: a glass icon button that opens a
// dropdown menu with the publication's actions.
@Composable
internal fun PublicationMenu(
    detail: PublicationDetailResponse,
    onIntent: (DetailIntent) -> Unit,
) {
    // The flag starts false, so the menu is closed on first display, and it survives
    // recomposition.
    val openState = remember { mutableStateOf(false) }
    var open by openState
    Box(contentAlignment = Alignment.TopStart) {
        // A click only sets the flag to true; closing always goes through the dropdown's dismiss
        // or the items' lambda.
        GlassIconCircle(
            onClick = { open = true },
            contentDescription = stringResource(Res.string.community_detail_more_a11y),
            modifier = Modifier.testTag("community_detail_more"),
        ) {
            // The icon's description is null because the enclosing button already carries the
            // accessibility label.
            M3Icon(Icons.Filled.MoreVert, contentDescription = null, tint = LocalContentColor.current)
        }
        DropdownMenu(
            expanded = open, onDismissRequest = { open = false },
        ) {
            // The trailing lambda lets the items close the menu by resetting the flag.
            publicationMenuLambda1(onIntent, detail, openState)
        }
    }
}
