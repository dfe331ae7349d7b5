/*
 * Renders a library story as a tappable card. Tapping anywhere on the card reports through
 * onClick, while each button forwards to its own callback. Selection is shown only by an
 * accent-coloured border. Colours, spacing and text styles come from Theme and labels from string
 * resources, so the card keeps no state of its own. A private helper centres a single caption in
 * all the space its parent allows.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardLibraryStoryUi
import com.dratebex.telleny.systemdesign.component.EditorialCard
import com.dratebex.telleny.systemdesign.component.EditorialCardDefaults
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.elevation.elevationFlat
import com.dratebex.telleny.systemdesign.theme.Theme

@Composable
internal fun LibraryCenteredCaption(
    text: String,
    color: androidx.compose.ui.graphics.Color,
) {
    // fillMaxSize takes the full size the parent allows, so Alignment.Center places the caption in
    // the middle of that area.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text, color = color, style = Theme.text.displayN)
    }
}

@Composable
fun LibraryStoryCard(
    story: DashboardLibraryStoryUi,
    isSelected: Boolean,
    onClick: () -> Unit,
    onOpenChat: () -> Unit,
    onOpenStorySettings: () -> Unit,
    onDeleteRequest: () -> Unit,
    onPublish: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    val accent = Theme.colors.accent
    // The accent border appears only while isSelected is true. Otherwise null is passed as
    // accentOutline.
    EditorialCard(
        modifier =
            modifier
                .elevationFlat(EditorialCardDefaults.shape)
                .clickable(onClick = onClick),
        contentPadding = PaddingValues(Theme.spacing.lg),
        accentOutline = if (isSelected) accent else null,
    ) {
        // The card body (eyebrow, title, synopsis, progress, counts and actions) is laid out by
        // LibraryStoryCardContent.
        LibraryStoryCardContent(
            story = story,
            accent = accent,
            onOpenChat = onOpenChat,
            onPublish = onPublish,
            onOpenStorySettings = onOpenStorySettings,
            onDeleteRequest = onDeleteRequest,
        )
    }
}
