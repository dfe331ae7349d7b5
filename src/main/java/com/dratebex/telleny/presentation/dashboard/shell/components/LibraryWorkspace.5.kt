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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.R
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardLibraryStoryUi
import com.dratebex.telleny.systemdesign.component.EditorialCard
import com.dratebex.telleny.systemdesign.component.EditorialCardDefaults
import com.dratebex.telleny.systemdesign.component.LumeButtonStyle
import com.dratebex.telleny.systemdesign.component.LumeUiButton
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.elevation.elevationFlat
import com.dratebex.telleny.systemdesign.theme.Theme

@Composable
private fun LibraryCenteredCaption(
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
    // borderColor.
    EditorialCard(
        modifier =
            modifier
                .elevationFlat(EditorialCardDefaults.shape)
                .clickable(onClick = onClick),
        contentPadding = PaddingValues(Theme.spacing.lg),
        borderColor = if (isSelected) accent else null,
    ) {
        Text(
            text = story.title,
            color = Theme.colors.textPrimary,
            style = Theme.text.titleM,
            maxLines = 2,
        )
        // Joins the count with the citations title in lowercase. For example, a rememberedCount of
        // 3 and a title of "Citations" show "3 citations". The same word is used for every count.
        // Kotlin's lowercase() ignores the device locale.
        Text(
            text = "${story.rememberedCount} ${stringResource(R.string.citations_section_title).lowercase()}",
            color = accent,
            style = Theme.text.labelXs,
        )
        // Both buttons have weight 1f, so they split the row's width equally after the 8dp gap.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement =
                androidx.compose.foundation.layout.Arrangement
                    .spacedBy(8.dp),
        ) {
            LumeUiButton(
                text = stringResource(R.string.common_open_chat),
                onClick = onOpenChat,
                modifier = Modifier.weight(1f),
            )
            LumeUiButton(
                text = stringResource(R.string.story_settings),
                onClick = onOpenStorySettings,
                style = LumeButtonStyle.Secondary,
                modifier = Modifier.weight(1f),
            )
        }
        // Arrangement.End moves the lone delete button to the end edge of the full-width row,
        // apart from the other actions.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
        ) {
            LumeUiButton(
                text = stringResource(R.string.common_delete),
                onClick = onDeleteRequest,
                style = LumeButtonStyle.Danger,
            )
        }
    }
}
