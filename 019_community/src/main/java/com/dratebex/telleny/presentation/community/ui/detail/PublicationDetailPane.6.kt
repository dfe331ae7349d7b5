/*
 * Builds the pieces of a publication detail pane. One piece is a cover drawn from the detail's
 * card data, with a volume badge, raised elevation and a test tag. The other is a large primary
 * read button whose width is either full or constrained.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_cover_a11y
import com.dratebex.telleny.clientcommunity.generated.resources.community_card_volume
import com.dratebex.telleny.clientcommunity.generated.resources.community_detail_read
import com.dratebex.telleny.contracts.publishing.PublicationDetailResponse
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.presentation.community.ui.cover.VolumeCover
import com.dratebex.telleny.systemdesign.component.EditorialButtonSize
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.foundation.elevation.elevationRise
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun DetailCover(
    detail: PublicationDetailResponse,
    width: Dp,
) {
    // Every label comes from detail.card. The card id serves as the cover's seed, and the title is
    // inserted into the accessibility description. Width comes first in the modifier chain, so the
    // elevation and tag modifiers act on the already sized cover.
    VolumeCover(
        cover = detail.card.cover, title = detail.card.title, author = detail.card.author.displayName,
        seed = detail.card.id, contentDescription = stringResource(Res.string.community_cover_a11y, detail.card.title),
        modifier = Modifier.width(width).elevationRise(RoundedCornerShape(Theme.shapes.xs)).testTag("community_detail_cover"),
        volumeLabel = stringResource(Res.string.community_card_volume, detail.card.volumeNumber),
    )
}

@Composable
internal fun ReadButton(
    onClick: () -> Unit,
    fullWidth: Boolean,
) {
    // When not full width, the button is capped at 300.dp and takes 78% of the available width.
    val heightModifier = if (fullWidth) Modifier else Modifier.widthIn(max = 300.dp).fillMaxWidth(0.78f)
    // With a 500.dp parent and fullWidth false, the cap leaves 300.dp and the fraction gives
    // 234.dp; a 200.dp parent gives 156.dp. The button's own fullWidth is always true, so the
    // modifier alone decides its width.
    EditorialPrimaryButton(
        label = stringResource(Res.string.community_detail_read),
        onClick = onClick,
        modifier = heightModifier.testTag("community_detail_read"),
        size = EditorialButtonSize.Lg,
        fillWidth = true,
        leadingIcon = LibraryMark.book,
    )
}
