/*
 * Renders a story graph node as a full-width, 96dp-high clickable banner. One remembered
 * interaction source feeds hover, focus and click, so the background dims on hover, an accent
 * border shows on focus and taps go to onClick. The node's cover image fills the banner when it
 * has one, and an entity placeholder is shown otherwise. A fixed caption sits in the bottom-end
 * corner over either one.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_appearance_caption
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.entityKindFor
import com.dratebex.telleny.systemdesign.component.CharacterPresentation
import com.dratebex.telleny.systemdesign.component.EntityPlaceholder
import com.dratebex.telleny.systemdesign.foundation.color.entityHue
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Clickable entity banner: a cover image or a placeholder, with a caption,
// a hover background and a focus border.
@Composable
fun EntityBanner(node: StoryGraphNodeDTO, onClick: () -> Unit) {
    // The kind derived from the node's type name is used only in the placeholder branch, where it
    // picks both the placeholder and its hue.
    val kind = entityKindFor(node.ref.type.name)
    // Remembering the source keeps it across recompositions, and sharing it with hoverable and
    // clickable lets both state flows below observe the same interactions.
    val interaction = remember { MutableInteractionSource() }
    val hovered by interaction.collectIsHoveredAsState()
    val focused by interaction.collectIsFocusedAsState()
    // The one shape is reused for the background and the focus border, so the highlight follows
    // the same rounded corners.
    val shape = RoundedCornerShape(Theme.shapes.lg)
    // Hover lowers the background alpha from 1 to 0.7, and when not focused the empty Modifier
    // adds nothing; because padding comes before background, the fill and border sit inside the
    // horizontal inset.
    val base = Modifier
        .fillMaxWidth()
        .padding(horizontal = Theme.spacing.base)
        .height(96.dp)
        .background(if (hovered) Theme.colors.creamDark.copy(alpha = 0.7f) else Theme.colors.creamDark, shape)
        .then(if (focused) Modifier.border(1.dp, Theme.colors.accent, shape) else Modifier)

    // indication = null turns off the default click indication, so the only visual feedback comes
    // from the hover and focus styling in base.
    Box(
        modifier = base
            .hoverable(interaction)
            .pointerHoverIcon(PointerIcon.Hand)
            .clickable(interactionSource = interaction, indication = null, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // Copying the property into a local val lets the null check below smart-cast it to a
        // non-null String.
        val cover = node.cover
        // A null, empty or whitespace-only cover, such as "  ", falls through to the placeholder.
        if (!cover.isNullOrBlank()) {
            AsyncImage(
                model = mediaUrl(cover),
                contentDescription = node.ref.name,
                modifier = Modifier.fillMaxWidth().height(96.dp).clip(RoundedCornerShape(Theme.shapes.lg)),
                contentScale = ContentScale.Crop,
            )
        } else {
            // At 72dp inside the 96dp-high box, the placeholder is centred by the box's
            // contentAlignment.
            val presentation = CharacterPresentation.fromFacet(node.presentation)
            EntityPlaceholder(kind, modifier = Modifier.size(72.dp), presentation = presentation, ink = entityHue(kind))
        }
        // Caption tucked into the bottom-end corner.
        Text(
            text = stringResource(Res.string.world_whatif_appearance_caption),
            modifier = Modifier.align(Alignment.BottomEnd).padding(Theme.spacing.sm),
            style = TextStyle(
                color = Theme.colors.dim,
                fontSize = 11.sp,
                fontFamily = bodyFontFamily(),
            ),
        )
    }
}
