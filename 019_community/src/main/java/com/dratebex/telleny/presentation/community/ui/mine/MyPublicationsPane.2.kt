/*
 * Builds the Compose UI for a user's own publications: an empty state that sends the user to
 * worlds, a small icon-and-text status line, and a card for one publication. The card shows the
 * title taken from the item's nested card and adds a status line whenever the status is anything
 * other than PUBLISHED. None of these composables keeps state. The empty state's only action is
 * the callback its caller passes in.
 */
package com.dratebex.telleny.presentation.community.ui.mine

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_mine_empty
import com.dratebex.telleny.clientcommunity.generated.resources.community_mine_open_worlds
import com.dratebex.telleny.contracts.publishing.MyPublicationDTO
import com.dratebex.telleny.contracts.publishing.PublicationStatus
import com.dratebex.telleny.presentation.community.mine.MyPublicationsIntent
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.systemdesign.component.EditorialButtonSize
import com.dratebex.telleny.systemdesign.component.EditorialCard
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Centered column of a dim icon, a message and one button. The test tags let UI tests find these
 * nodes by name, so renaming a tag changes what a test must look up.
 */
@Composable
internal fun MineEmptyState(onOpenWorlds: () -> Unit) {
    // Children are spaced by the theme's md step plus 2.dp, and xxxl vertical padding keeps the
    // block away from the edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Theme.spacing.xxxl)
            .testTag("community_mine_empty"),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.md + 2.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it and read only the message.
        Icon(
            imageVector = LibraryMark.books, contentDescription = null,
            modifier = Modifier.size(22.dp), tint = Theme.colors.dim,
        )
        // The 420.dp cap keeps the centered message in short lines on wide screens instead of
        // stretching edge to edge.
        Text(
            text = stringResource(Res.string.community_mine_empty),
            style = Theme.text.displayN, color = Theme.colors.muted,
            modifier = Modifier.widthIn(max = 420.dp),
            textAlign = TextAlign.Center,
        )
        // The click goes straight to onOpenWorlds; the button never shows a spinner.
        EditorialSecondaryButton(
            label = stringResource(Res.string.community_mine_open_worlds),
            onClick = onOpenWorlds,
            modifier = Modifier.testTag("community_mine_open_worlds"),
            leadingIcon = LibraryMark.worlds,
            size = EditorialButtonSize.Md,
        )
    }
}

// ─── Status row with a leading icon ────────────────────

@Composable
internal fun NoteLine(icon: ImageVector, text: String, color: Color) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon and the text share the one color argument, so the whole line is tinted alike.
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(14.dp), tint = color)
        Spacer(Modifier.width(Theme.spacing.sm))
        Text(text = text, style = Theme.text.bodyS, color = color)
    }
}

// ─── One of the user's publications as a card ────────────────────

@Composable
internal fun MineCard(
    item: MyPublicationDTO,
    busy: Boolean,
    onIntent: (MyPublicationsIntent) -> Unit,
    onOpen: () -> Unit,
) {
    val card = item.card
    // Only published entries can be opened for reading.
    val readable = item.status == PublicationStatus.PUBLISHED
    // The card takes all the height its parent allows rather than sizing to its content.
    EditorialCard(
        modifier = Modifier.fillMaxHeight(),
        contentPadding = PaddingValues(Theme.spacing.base),
        background = Theme.colors.paper,
    ) {
        Text(text = card.title, style = Theme.text.bodyM, color = Theme.colors.muted)
        if (!readable) {
            // The status enum's name is shown verbatim, so the text is the constant's identifier
            // rather than a localized string resource.
            NoteLine(icon = LibraryMark.books, text = item.status.name, color = Theme.colors.dim)
        }
    }
}
