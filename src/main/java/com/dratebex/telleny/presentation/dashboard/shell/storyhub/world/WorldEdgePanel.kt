/*
 * Turns the wire enums for edges into glyphs and localized labels, reads the belief fields a
 * KNOWLEDGE edge keeps in its JSON props, and lays out the form that draws a new edge between two
 * graph nodes. The composer keeps category, label, intensity and the veiled flag as local Compose
 * state, keyed so they reset when the allowed list or the ends change. Nothing leaves the form
 * until the connect button passes all four values to onSubmit. Flipping the direction is left to
 * the caller through onSwap; the form only shows the source and target it is handed back. The
 * private EdgeEnds and EdgeEnd draw the two ends above the choices.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.clientstory.generated.resources.*
import com.dratebex.telleny.contracts.world.EdgeCategory
import com.dratebex.telleny.contracts.world.EdgeStatus
import com.dratebex.telleny.contracts.world.KnowledgeEdgeProps
import com.dratebex.telleny.contracts.world.StoryEdgeDTO
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO
import com.dratebex.telleny.contracts.world.WorldEndpointKind
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.entityKindFor
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.component.EntityPlaceholder
import com.dratebex.telleny.systemdesign.component.TellenyTextField
import com.dratebex.telleny.systemdesign.foundation.color.entityHue
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.monoFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

import org.jetbrains.compose.resources.stringResource

// Size of the belief glyph.
private val WORLD_BELIEF_MARK = 14.dp

// The intensity the composer starts at — a middle value.
private const val WORLD_EDGE_DEFAULT_INTENSITY = 5

// The tile, its corner radius and the art at each end of the edge.
private val WORLD_EDGE_END_TILE = 56.dp
/**
 * With a 56 dp tile, a 16 dp radius gives a rounded square rather than a circle, which would need
 * 28 dp.
 */
private val WORLD_EDGE_END_RADIUS = 16.dp
/**
 * Centred in the 56 dp tile, 34 dp art leaves (56 − 34) / 2 = 11 dp of tinted margin on each side.
 */
private val WORLD_EDGE_END_ART = 34.dp

// The swap control and its glyph.
private val WORLD_EDGE_SWAP = 40.dp
/**
 * The control is clipped with a radius of WORLD_EDGE_SWAP / 2 = 20 dp, so the 40 dp box becomes a
 * circle and the 20 dp glyph fills half its width.
 */
private val WORLD_EDGE_SWAP_MARK = 20.dp

// --- The edge vocabulary → its glyph -----------------------------------------------------

fun EdgeCategory.mark(): WorldMark = when (this) {
    // The when has no else branch, so a new EdgeCategory constant stops this from compiling until
    // it is given a mark here.
    EdgeCategory.BOND -> WorldMark.Bond
    EdgeCategory.MEMBERSHIP -> WorldMark.Membership
    EdgeCategory.CONTAINMENT -> WorldMark.Containment
    EdgeCategory.OWNERSHIP -> WorldMark.Ownership
    EdgeCategory.PLACEMENT -> WorldMark.Placement
    EdgeCategory.CAUSATION -> WorldMark.Causation
    EdgeCategory.PARTICIPATION -> WorldMark.Participation
    EdgeCategory.DEPICTION -> WorldMark.Depiction
    EdgeCategory.DRAMATIZATION -> WorldMark.Dramatization
    EdgeCategory.FORK -> WorldMark.Fork
    EdgeCategory.KNOWLEDGE -> WorldMark.Knowledge
    EdgeCategory.REFERENCE -> WorldMark.Reference
}

/**
 * The colour each edge category is drawn in (legends, connection rows), read from the theme: the
 * hue of the entity kind the category mostly ties to, and muted for plain references.
 */
@Composable
fun edgeCategoryColors(): (EdgeCategory) -> Color {
    val colors = Theme.colors
    return { category ->
        when (category) {
            EdgeCategory.BOND -> colors.entityCharacter
            EdgeCategory.MEMBERSHIP -> colors.entityOrganization
            EdgeCategory.CONTAINMENT, EdgeCategory.PLACEMENT -> colors.entityLocation
            EdgeCategory.OWNERSHIP -> colors.entityArtifact
            EdgeCategory.CAUSATION, EdgeCategory.PARTICIPATION -> colors.entityEvent
            EdgeCategory.DEPICTION -> colors.entityChapter
            EdgeCategory.DRAMATIZATION -> colors.entityScene
            EdgeCategory.FORK -> colors.entityContinuity
            EdgeCategory.KNOWLEDGE -> colors.entityCulture
            EdgeCategory.REFERENCE -> colors.muted
        }
    }
}

// --- Vocabulary labels --------------------------------------------------------------------
// Display names for the wire enums, taken from string resources rather than the enum's `.name`.

@Composable
fun worldEdgeCategoryLabel(category: EdgeCategory): String = when (category) {
    // stringResource is composable, so these labels can only be read during composition, not from
    // view models or plain functions.
    EdgeCategory.BOND -> stringResource(Res.string.world_edge_category_bond)
    EdgeCategory.MEMBERSHIP -> stringResource(Res.string.world_edge_category_membership)
    EdgeCategory.CONTAINMENT -> stringResource(Res.string.world_edge_category_containment)
    EdgeCategory.OWNERSHIP -> stringResource(Res.string.world_edge_category_ownership)
    EdgeCategory.PLACEMENT -> stringResource(Res.string.world_edge_category_placement)
    EdgeCategory.CAUSATION -> stringResource(Res.string.world_edge_category_causation)
    EdgeCategory.PARTICIPATION -> stringResource(Res.string.world_edge_category_participation)
    EdgeCategory.DEPICTION -> stringResource(Res.string.world_edge_category_depiction)
    EdgeCategory.DRAMATIZATION -> stringResource(Res.string.world_edge_category_dramatization)
    EdgeCategory.FORK -> stringResource(Res.string.world_edge_category_fork)
    EdgeCategory.KNOWLEDGE -> stringResource(Res.string.world_edge_category_knowledge)
    EdgeCategory.REFERENCE -> stringResource(Res.string.world_edge_category_reference)
}

@Composable
fun worldEdgeStatusLabel(status: EdgeStatus): String = when (status) {
    // As with categories, the exhaustive when forces every new status to get its own string
    // resource.
    EdgeStatus.CANON -> stringResource(Res.string.world_edge_status_canon)
    EdgeStatus.PROPOSED -> stringResource(Res.string.world_edge_status_proposed)
    EdgeStatus.ENDED -> stringResource(Res.string.world_edge_status_ended)
    EdgeStatus.ARCHIVED -> stringResource(Res.string.world_edge_status_archived)
}

@Composable
fun worldEndpointKindLabel(kind: WorldEndpointKind): String = when (kind) {
    // Each endpoint kind maps to its own resource, so the shown text can differ from the
    // constant's name.
    WorldEndpointKind.NODE -> stringResource(Res.string.world_endpoint_kind_node)
    WorldEndpointKind.VOLUME -> stringResource(Res.string.world_endpoint_kind_volume)
    WorldEndpointKind.CHAPTER -> stringResource(Res.string.world_endpoint_kind_chapter)
    WorldEndpointKind.SCENE -> stringResource(Res.string.world_endpoint_kind_scene)
}

// --- The composer copy --------------------------------------------------------------------
// Each kind earns a title and a one-line claim saying what the connection is.

@Composable
fun EdgeCategory.title(): String = when (this) {
    // The composer shows title() and claim() together on each category row, so a new category
    // needs both resources.
    EdgeCategory.BOND -> stringResource(Res.string.world_edge_panel_title_bond)
    EdgeCategory.MEMBERSHIP -> stringResource(Res.string.world_edge_panel_title_membership)
    EdgeCategory.CONTAINMENT -> stringResource(Res.string.world_edge_panel_title_containment)
    EdgeCategory.OWNERSHIP -> stringResource(Res.string.world_edge_panel_title_ownership)
    EdgeCategory.PLACEMENT -> stringResource(Res.string.world_edge_panel_title_placement)
    EdgeCategory.CAUSATION -> stringResource(Res.string.world_edge_panel_title_causation)
    EdgeCategory.PARTICIPATION -> stringResource(Res.string.world_edge_panel_title_participation)
    EdgeCategory.DEPICTION -> stringResource(Res.string.world_edge_panel_title_depiction)
    EdgeCategory.DRAMATIZATION -> stringResource(Res.string.world_edge_panel_title_dramatization)
    EdgeCategory.FORK -> stringResource(Res.string.world_edge_panel_title_fork)
    EdgeCategory.KNOWLEDGE -> stringResource(Res.string.world_edge_panel_title_knowledge)
    EdgeCategory.REFERENCE -> stringResource(Res.string.world_edge_panel_title_reference)
}

@Composable
fun EdgeCategory.claim(): String = when (this) {
    // The claim is the body text under the title in the composer's choice row.
    EdgeCategory.BOND -> stringResource(Res.string.world_edge_panel_claim_bond)
    EdgeCategory.MEMBERSHIP -> stringResource(Res.string.world_edge_panel_claim_membership)
    EdgeCategory.CONTAINMENT -> stringResource(Res.string.world_edge_panel_claim_containment)
    EdgeCategory.OWNERSHIP -> stringResource(Res.string.world_edge_panel_claim_ownership)
    EdgeCategory.PLACEMENT -> stringResource(Res.string.world_edge_panel_claim_placement)
    EdgeCategory.CAUSATION -> stringResource(Res.string.world_edge_panel_claim_causation)
    EdgeCategory.PARTICIPATION -> stringResource(Res.string.world_edge_panel_claim_participation)
    EdgeCategory.DEPICTION -> stringResource(Res.string.world_edge_panel_claim_depiction)
    EdgeCategory.DRAMATIZATION -> stringResource(Res.string.world_edge_panel_claim_dramatization)
    EdgeCategory.FORK -> stringResource(Res.string.world_edge_panel_claim_fork)
    EdgeCategory.KNOWLEDGE -> stringResource(Res.string.world_edge_panel_claim_knowledge)
    EdgeCategory.REFERENCE -> stringResource(Res.string.world_edge_panel_claim_reference)
}

// --- Belief rendering ---------------------------------------------------------------------

// Only a KNOWLEDGE edge can hold a false belief; `believesTrue` is read from its props and
// judged by [KnowledgeEdgeProps.believesTrue].
fun StoryEdgeDTO.believesFalsely(): Boolean {
    // Any other category reports false, so a caller that skips the category check still treats the
    // edge as not believed falsely.
    if (category != EdgeCategory.KNOWLEDGE) return false
    // If the key is missing, holds a JSON object or array, or holds JSON null, raw is null; what
    // null means is then decided by KnowledgeEdgeProps.believesTrue. A JSON boolean arrives in its
    // text form, e.g. true becomes "true".
    val raw = (props["believesTrue"] as? JsonPrimitive)?.contentOrNull
    // Negates the shared rule, so this reading and any other use of
    // KnowledgeEdgeProps.believesTrue cannot disagree.
    return !KnowledgeEdgeProps.believesTrue(raw)
}

// The presented `account` — an optional narrative string; blank counts as absent.
fun StoryEdgeDTO.beliefAccount(): String? {
    // Trimming comes before the empty check: "  " becomes "" and then null, while " Saw it "
    // becomes "Saw it".
    val account = (props["account"] as? JsonPrimitive)?.contentOrNull?.trim()
    return account?.takeIf { it.isNotEmpty() }
}

// The presented `confidence` — shown verbatim when it is a non-empty string.
fun StoryEdgeDTO.beliefConfidence(): String? {
    // Any primitive counts, since its content is read as text: a JSON number 0.8 is returned as
    // "0.8".
    val confidence = (props["confidence"] as? JsonPrimitive)?.contentOrNull?.trim()
    return confidence?.takeIf { it.isNotEmpty() }
}

// The belief note of a KNOWLEDGE edge: its colour tells a wrong belief from a true one,
// followed by the optional account and confidence. Nothing renders for any other category.
@Composable
fun WorldBeliefNote(edge: StoryEdgeDTO, modifier: Modifier = Modifier) {
    // Returning before any layout means a non-knowledge edge adds no padding or empty space to its
    // parent.
    if (edge.category != EdgeCategory.KNOWLEDGE) return
    val wrong = edge.believesFalsely()
    // The glyph and the status text share one ink, so both turn rejected together when the belief
    // is wrong.
    val ink = if (wrong) Theme.colors.rejected else Theme.colors.muted
    Column(modifier = modifier.fillMaxWidth().padding(top = Theme.spacing.sm)) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // WORLD_BELIEF_MARK sizes this glyph to suit the 11 sp status text beside it.
            WorldMarkIcon(WorldMark.Knowledge, ink, Modifier.size(WORLD_BELIEF_MARK))
            Text(
                text = if (wrong) stringResource(Res.string.world_edge_panel_belief_wrong)
                       else stringResource(Res.string.world_edge_panel_belief_true),
                style = TextStyle(color = ink, fontSize = 11.sp, fontFamily = monoFontFamily()),
            )
        }
        // The account is wrapped by a format resource; when absent, the whole Text and its top
        // padding are skipped.
        edge.beliefAccount()?.let { account ->
            Text(
                text = stringResource(Res.string.world_edge_panel_belief_account_format, account),
                modifier = Modifier.padding(top = Theme.spacing.xs),
                style = TextStyle(
                    color = Theme.colors.muted,
                    fontSize = 13.sp,
                    fontFamily = displayFontFamily(),
                ),
            )
        }
        // Confidence is shown raw, with no format string, in the smallest and dimmest text of the
        // note.
        edge.beliefConfidence()?.let { confidence ->
            Text(
                text = confidence,
                modifier = Modifier.padding(top = 2.dp),
                style = TextStyle(color = Theme.colors.dim, fontSize = 10.sp, fontFamily = monoFontFamily()),
            )
        }
    }
}

// The form that draws a new edge between two nodes: its ends, its kind, its words, its
// intensity and whether it is veiled. The choices reset when the ends change.
@Composable
fun WorldEdgeComposerContent(
    source: StoryGraphNodeDTO,
    target: StoryGraphNodeDTO,
    allowed: List<EdgeCategory>,
    labelRequired: (EdgeCategory) -> Boolean,
    onSwap: () -> Unit,
    onSubmit: (category: EdgeCategory, label: String, intensity: Int, veiled: Boolean) -> Unit,
) {
    // allowed must hold at least one category, since first() throws on an empty list. The key is
    // compared by equality, so only a different list resets the choice; when the ends change but
    // allowed stays equal, the chosen category is kept.
    var category by remember(allowed) { mutableStateOf(allowed.first()) }
    // Keys are compared by position, so a swap turns (a, b) into (b, a) and resets the label,
    // intensity and veiled flag along with the ends.
    var label by remember(source.ref.id, target.ref.id) { mutableStateOf("") }
    // The intensity restarts at WORLD_EDGE_DEFAULT_INTENSITY (5) whenever either end changes.
    var intensity by remember(source.ref.id, target.ref.id) { mutableIntStateOf(WORLD_EDGE_DEFAULT_INTENSITY) }
    var secret by remember(source.ref.id, target.ref.id) { mutableStateOf(false) }
    // Recomputed on every recomposition from the current category, so picking another row at once
    // changes the note and whether the button is enabled.
    val required = labelRequired(category)

    Column(modifier = Modifier.fillMaxWidth()) {
        // The ends the edge connects, with the swap control.
        EdgeEnds(source = source, target = target, onSwap = onSwap)

        WorldFormSection(title = stringResource(Res.string.world_edge_panel_section_connects))
        // A divider goes only before rows after the first: three categories give two dividers.
        allowed.forEachIndexed { index, candidate ->
            if (index > 0) WorldFormDivider()
            // A click only changes local state; nothing is reported to the caller until submit.
            WorldChoiceRow(
                title = candidate.title(),
                selected = candidate == category,
                onClick = { category = candidate },
                body = candidate.claim(),
            ) {
                // active mirrors selected, so the tile and the row highlight together.
                WorldMarkTile(
                    mark = candidate.mark(),
                    tint = Theme.colors.accent,
                    active = candidate == category,
                )
            }
        }

        WorldFormSection(title = stringResource(Res.string.world_edge_panel_section_your_words))
        // The note follows required, which tells the user whether the button will wait for text.
        WorldFormNote(
            text = if (required) {
                stringResource(Res.string.world_edge_panel_label_required_note)
            } else {
                stringResource(Res.string.world_edge_panel_label_optional_note)
            },
        )
        // The text is stored exactly as typed and reaches onSubmit without trimming.
        TellenyTextField(
            Modifier.fillMaxWidth(),
            label,
            { label = it },
            "",
            stringResource(Res.string.world_edge_panel_label_hint),
        )

        WorldFormSection(title = stringResource(Res.string.world_edge_panel_section_intensity))
        // Whatever value the stepper reports is stored as it is; this function applies no range of
        // its own.
        WorldStepperRow(
            label = stringResource(Res.string.world_edge_panel_intensity_label),
            value = intensity,
            onValueChange = { intensity = it },
            minLabel = stringResource(Res.string.world_edge_panel_intensity_low),
            maxLabel = stringResource(Res.string.world_edge_panel_intensity_high),
        )

        WorldFormSection(title = stringResource(Res.string.world_edge_panel_section_visibility))
        WorldToggleRow(
            title = stringResource(Res.string.world_edge_panel_veiled_label),
            checked = secret,
            onCheckedChange = { secret = !secret },
            body = stringResource(Res.string.world_edge_panel_veiled_gloss),
        ) {
            WorldMarkTile(WorldMark.Hidden, Theme.colors.muted, active = secret)
        }

        // The button is disabled only when a label is required and blank: required with "  " is
        // disabled, optional with "" is enabled. The veiled flag goes to onSubmit as secret.
        EditorialPrimaryButton(
            label = stringResource(Res.string.world_edge_panel_connect_button),
            onClick = { onSubmit(category, label, intensity, secret) },
            modifier = Modifier.fillMaxWidth().padding(top = Theme.spacing.lg),
            enabled = !required || label.isNotBlank(),
        )
    }
}

// The two ends of a drawn edge, with a control between them that flips its direction.
@Composable
private fun EdgeEnds(source: StoryGraphNodeDTO, target: StoryGraphNodeDTO, onSwap: () -> Unit) {
    // The two ends both carry weight(1f), so they split the width left after the fixed 40 dp
    // control equally and sit symmetrically around it.
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = Theme.spacing.sm),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        EdgeEnd(source, Modifier.weight(1f))
        // The circular, accent-washed swap control.
        val swapSource = remember { MutableInteractionSource() }
        Box(
            modifier = Modifier
                .size(WORLD_EDGE_SWAP)
                .clip(RoundedCornerShape(WORLD_EDGE_SWAP / 2))
                .background(Theme.colors.accentTint)
                .pointerHoverIcon(PointerIcon.Hand)
                .clickable(interactionSource = swapSource, indication = null, onClick = onSwap),
            contentAlignment = Alignment.Center,
        ) {
            WorldMarkIcon(WorldMark.Swap, Theme.colors.accentDark, Modifier.size(WORLD_EDGE_SWAP_MARK))
        }
        // The target is always drawn on the right, so onSwap shows its effect only when the caller
        // passes the ends back reversed.
        EdgeEnd(target, Modifier.weight(1f))
    }
    // The hint is a sibling of the Row rather than inside it, so it is stacked by whatever Column
    // calls EdgeEnds.
    Text(
        text = stringResource(Res.string.world_edge_panel_swap_hint),
        modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
        style = TextStyle(
            color = Theme.colors.dim,
            fontSize = 10.sp,
            fontFamily = bodyFontFamily(),
        ),
        textAlign = TextAlign.Center,
    )
}

// One end of the edge: the node's kind art on a tinted tile, its name and its type.
@Composable
private fun EdgeEnd(node: StoryGraphNodeDTO, modifier: Modifier = Modifier) {
    // One kind feeds both the hue and the placeholder, so the tile wash and the art always match;
    // it is found from the name of the ref's type constant.
    val kind = entityKindFor(node.ref.type.name)
    val hue = entityHue(kind)
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier = Modifier
                .size(WORLD_EDGE_END_TILE)
                .clip(RoundedCornerShape(WORLD_EDGE_END_RADIUS))
                .background(hue.copy(alpha = 0.10f)),
            contentAlignment = Alignment.Center,
        ) {
            EntityPlaceholder(kind = kind, modifier = Modifier.size(WORLD_EDGE_END_ART), ink = hue)
        }
        Spacer(Modifier.height(6.dp))
        Text(
            text = node.ref.name ?: stringResource(Res.string.world_edge_panel_unnamed),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyle(
                color = Theme.colors.offBlack,
                fontSize = 13.sp,
                fontFamily = displayFontFamily(),
            ),
        )
        // Kotlin's lowercase() ignores the device locale, so the type label is lowercased the same
        // way in every language.
        Text(
            text = worldTypeLabel(node.ref.type).lowercase(),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = TextStyle(
                color = Theme.colors.dim,
                fontSize = 10.sp,
                fontFamily = bodyFontFamily(),
            ),
        )
    }
}
