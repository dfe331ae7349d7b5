/*
 * Renders one clickable row that offers to resume the work described by a ChatLatestWorkCardUi. It
 * takes a title from continueCardTitle, at most one tag and a relative date from the card. The
 * date and a localized continue-writing label form a small stamp line, and the title and tag form
 * a bold line beneath it, placed between a pencil icon and a chevron. A single interaction source
 * feeds the hover and focus state as well as the click handling, so the background color and focus
 * ring follow the same input the row responds to.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_continue_writing
import com.dratebex.telleny.core.presentation.dashboardReadableRelativeDate
import com.dratebex.telleny.presentation.dashboard.chat.model.ChatLatestWorkCardUi
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.modifier.editorialFocusRing
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

@Composable
fun ContinueWorkRow(
    card: ChatLatestWorkCardUi,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    testTag: String? = null,
) {
    // remember keeps one source across recompositions, so hover and focus state persist instead of
    // resetting on each redraw.
    val interaction = remember { MutableInteractionSource() }
    val hovered by interaction.collectIsHoveredAsState()
    val focused by interaction.collectIsFocusedAsState()
    val shape = RoundedCornerShape(Theme.shapes.medium)
    val colors = Theme.colors
    val title = continueCardTitle(card)
    // Only the last tag is kept, so tags a, b, c yield just c, and an empty tag list yields no tag
    // at all.
    val tagChips = continueCardTags(card).takeLast(1)
    val metaText = dashboardReadableRelativeDate(card.updatedAtIso)
    val continueWritingLabel = stringResource(Res.string.chat_continue_writing)
    // A blank date drops the separator, so a label L with date D gives "L · D", but a blank date
    // gives just L.
    val stampText = if (metaText.isBlank()) continueWritingLabel else "$continueWritingLabel · $metaText"
    // Order matters here. The focus ring comes before clip, so what it draws is not clipped. The
    // background follows the clip, so it is rounded. Clickable comes before padding, so the padded
    // area also takes clicks. The test tag is added only when one is given.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .editorialFocusRing(focused, Theme.shapes.medium)
            .clip(shape)
            .background(if (hovered) colors.creamDark else colors.paper)
            .border(0.5.dp, colors.border, shape)
            .clickable(
                interactionSource = interaction,
                indication = LocalIndication.current,
                onClickLabel = continueWritingLabel,
                onClick = onClick,
            )
            .heightIn(min = 48.dp)
            .padding(horizontal = 12.dp, vertical = 10.dp)
            .then(if (testTag != null) Modifier.testTag(testTag) else Modifier),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description, so accessibility relies on onClickLabel and the
        // row's text.
        Icon(ChromeIcons.pencil, null, Modifier.size(18.dp), colors.accentDark)
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                stampText,
                style = Theme.text.monoStamp,
                color = colors.dim,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // With title T and tag G this gives "T · G". With no tag it gives just T.
            val rowLabel = (listOf(title) + tagChips).joinToString(" · ")
            Text(
                text = rowLabel,
                style = Theme.text.bodyS,
                color = colors.offBlack,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                fontWeight = FontWeight.SemiBold,
            )
        }
        // The chevron is also left without a content description.
        Icon(ChromeIcons.chevronRight, null, Modifier.size(16.dp), colors.dim)
    }
}
