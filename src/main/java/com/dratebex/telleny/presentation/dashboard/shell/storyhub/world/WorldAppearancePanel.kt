/*
 * Renders the Appearance panel for one story graph node: a face preview, picture actions and, for
 * characters only, a presentation picker. The node's cover and presentation facet decide what is
 * drawn; every change leaves through the three callbacks, so the panel keeps no state of its own
 * and only updates once the caller recomposes it with a new node. Kind and hue come from the node
 * type and tint the preview, the placeholders and the choice tiles alike. The presentation shown
 * as selected is read back from the same facet strings that `onPresentation` sends out.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_back_to_drawing_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_back_to_drawing_label
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_image_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_picture_section
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_presentation_feminine
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_presentation_masculine
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_presentation_neutral
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_reads_note
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_reads_section
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_replace_image
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_use_image
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO
import com.dratebex.telleny.contracts.world.StoryNodeType
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.entityKindFor
import com.dratebex.telleny.systemdesign.component.CharacterPresentation
import com.dratebex.telleny.systemdesign.component.EntityPlaceholder
import com.dratebex.telleny.systemdesign.foundation.color.entityHue
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Pairs each presentation with the facet string passed to `onPresentation`. List order is the row
 * order, and the first row gets no divider above it.
 */
private val PRESENTATIONS: List<Pair<CharacterPresentation, String>> = listOf(
    CharacterPresentation.Masculine to "masculine",
    CharacterPresentation.Feminine to "feminine",
    CharacterPresentation.Neutral to "neutral",
)

@Composable
private fun presentationLabel(presentation: CharacterPresentation): String = when (presentation) {
    CharacterPresentation.Masculine -> stringResource(Res.string.world_appearance_presentation_masculine)
    CharacterPresentation.Feminine -> stringResource(Res.string.world_appearance_presentation_feminine)
    CharacterPresentation.Neutral -> stringResource(Res.string.world_appearance_presentation_neutral)
}

/**
 * The Appearance panel content for any character/place: a large face preview
 * (the uploaded image, or the drawn placeholder), the picture actions, and for
 * characters the choice of presentation.
 */
@Composable
fun WorldAppearancePanelContent(
    node: StoryGraphNodeDTO,
    onPresentation: (String) -> Unit,
    onPickImage: () -> Unit,
    onRemoveImage: () -> Unit,
) {
    // The kind is looked up from the node type's enum name. Its hue is reused for every tinted
    // background and placeholder in the panel.
    val kind = entityKindFor(node.ref.type.name)
    val hue = entityHue(kind)
    // A null cover and a blank cover both count as no image. For example, `"  "` becomes null,
    // which shows the placeholder, the "use image" label and no back-to-drawing row.
    val cover = node.cover?.takeIf { it.isNotBlank() }
    // Only characters get the presentation section. Other node types see just the picture actions.
    val isCharacter = node.ref.type == StoryNodeType.CHARACTER

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The face: the uploaded image, or the drawn placeholder at the
        // chosen presentation.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(WORLD_FACE_PREVIEW)
                .clip(RoundedCornerShape(Theme.shapes.lg))
                .background(hue.copy(alpha = 0.08f)),
            contentAlignment = Alignment.Center,
        ) {
            // The image fills the full preview height and is cropped to fit. The placeholder is
            // drawn smaller and centred instead.
            if (cover != null) {
                AsyncImage(
                    model = mediaUrl(cover),
                    contentDescription = node.ref.name,
                    modifier = Modifier.fillMaxWidth().height(WORLD_FACE_PREVIEW),
                    contentScale = ContentScale.Crop,
                )
            } else {
                // The drawing follows the node's stored presentation facet, so choosing a row
                // below changes this preview once the node is updated.
                EntityPlaceholder(
                    kind = kind,
                    modifier = Modifier.size(WORLD_FACE_ART),
                    presentation = CharacterPresentation.fromFacet(node.presentation),
                    ink = hue,
                )
            }
        }

        // The actions. Replace/Use opens the picker; with an image set, the
        // entity can also go back to its drawing.
        WorldFormSection(stringResource(Res.string.world_appearance_picture_section))
        // The label switches between "use" and "replace" depending on whether a cover exists. Both
        // open the same picker through `onPickImage`.
        WorldActionRow(
            label = if (cover == null) {
                stringResource(Res.string.world_appearance_use_image)
            } else {
                stringResource(Res.string.world_appearance_replace_image)
            },
            gloss = stringResource(Res.string.world_appearance_image_gloss),
            onClick = onPickImage,
            indicator = {
                WorldMarkTile(WorldMark.Face, Theme.colors.accent, pressed = cover != null)
            },
        )
        // Going back to the drawing only makes sense while an image is set. It calls
        // `onRemoveImage` and leaves the presentation untouched.
        if (cover != null) {
            WorldFormDivider()
            WorldActionRow(
                label = stringResource(Res.string.world_appearance_back_to_drawing_label),
                gloss = stringResource(Res.string.world_appearance_back_to_drawing_gloss),
                onClick = onRemoveImage,
                indicator = {
                    WorldMarkTile(WorldMark.Face, Theme.colors.accent)
                },
            )
        }

        // Characters choose their presentation (masculine/feminine/neutral).
        if (isCharacter) {
            WorldFormSection(stringResource(Res.string.world_appearance_reads_section))
            if (cover != null) {
                // This note only appears while an image covers the drawn face.
                WorldFormNote(stringResource(Res.string.world_appearance_reads_note))
            }
            // The selection is computed once and compared with each row, so exactly the row
            // matching the node's facet is shown as selected.
            val current = CharacterPresentation.fromFacet(node.presentation)
            PRESENTATIONS.forEachIndexed { index, (presentation, facet) ->
                if (index > 0) WorldFormDivider()
                WorldChoiceRow(
                    label = presentationLabel(presentation),
                    selected = current == presentation,
                    onSelect = remember(onPresentation, facet) { { onPresentation(facet) } },
                    indicator = {
                        Box(
                            modifier = Modifier
                                .size(WORLD_ROW_TILE)
                                .clip(RoundedCornerShape(9.dp))
                                .background(
                                    hue.copy(alpha = if (current == presentation) 0.18f else 0.1f),
                                ),
                            contentAlignment = Alignment.Center,
                        ) {
                            // Each tile draws its own presentation rather than the current one, so
                            // users preview every option. The selected tile's background is
                            // stronger, at alpha 0.18 instead of 0.1.
                            EntityPlaceholder(
                                kind = kind,
                                modifier = Modifier.size(WORLD_PRESENTATION_ART),
                                presentation = presentation,
                                ink = hue,
                            )
                        }
                    },
                )
            }
        }

        // Adds bottom spacing after the last section.
        Box(Modifier.height(Theme.spacing.md))
    }
}

/**
 * The box and the image share this height, so the image always fills the preview exactly.
 */
private val WORLD_FACE_PREVIEW = 132.dp
/**
 * Smaller than the 132 dp preview height, leaving a tinted margin around the centred placeholder.
 */
private val WORLD_FACE_ART = 76.dp
private val WORLD_PRESENTATION_ART = 22.dp
