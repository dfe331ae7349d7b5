/*
 * Maps entity type strings to the TellenyEntityKind enum and turns each kind into a localized
 * label, a hue, an ink color and a two-color style. Callers usually go from a raw type string
 * through entityKindForType and then pass the resulting kind to the other functions. The label,
 * hue and ink lookups each switch exhaustively over the enum. entityStyle builds on entityHue, so
 * a hue change in the theme also changes the style.
 */
package com.dratebex.telleny.systemdesign.foundation.color

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.dratebex.telleny.systemdesign.generated.resources.Res
import com.dratebex.telleny.systemdesign.generated.resources.common_entity_kind_arc
import com.dratebex.telleny.systemdesign.generated.resources.common_entity_kind_artifact
import com.dratebex.telleny.systemdesign.generated.resources.common_entity_kind_character
import com.dratebex.telleny.systemdesign.generated.resources.common_entity_kind_chapter
import com.dratebex.telleny.systemdesign.generated.resources.common_entity_kind_continuity
import com.dratebex.telleny.systemdesign.generated.resources.common_entity_kind_culture
import com.dratebex.telleny.systemdesign.generated.resources.common_entity_kind_event
import com.dratebex.telleny.systemdesign.generated.resources.common_entity_kind_location
import com.dratebex.telleny.systemdesign.generated.resources.common_entity_kind_organization
import com.dratebex.telleny.systemdesign.generated.resources.common_entity_kind_relationship
import com.dratebex.telleny.systemdesign.generated.resources.common_entity_kind_scene
import com.dratebex.telleny.systemdesign.generated.resources.common_entity_kind_volume
import com.dratebex.telleny.systemdesign.generated.resources.common_entity_kind_world_rule
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Matching ignores case because the input is uppercased first, so "location_feature" becomes
 * "LOCATION_FEATURE" and yields Location. Several type strings share one kind. Any string not
 * listed, including an empty one, falls through to Character, so unknown input never fails here.
 */
fun entityKindForType(entityType: String): TellenyEntityKind =
    when (entityType.uppercase()) {
        "CHARACTER", "CONTINUITY_MEMORY", "MEMORY_RETRY" -> TellenyEntityKind.Character
        "LOCATION", "LOCATION_FEATURE" -> TellenyEntityKind.Location
        "ARTIFACT" -> TellenyEntityKind.Artifact
        "CULTURE" -> TellenyEntityKind.Culture
        "EVENT", "TIMELINE" -> TellenyEntityKind.Event
        "RELATIONSHIP" -> TellenyEntityKind.Relationship
        "ORGANIZATION" -> TellenyEntityKind.Organization
        "SCENE" -> TellenyEntityKind.Scene
        "ARC" -> TellenyEntityKind.Arc
        "CHAPTER" -> TellenyEntityKind.Chapter
        "VOLUME" -> TellenyEntityKind.Volume
        "WORLD_RULE" -> TellenyEntityKind.WorldRule
        "CONTINUITY" -> TellenyEntityKind.Continuity
        else -> TellenyEntityKind.Character
    }

@Composable
fun entityKindLabel(kind: TellenyEntityKind): String {
    // This when has no else branch, so adding a value to TellenyEntityKind stops compilation here
    // until a string resource is chosen for it; the same holds for the hue and ink lookups below.
    val resource = when (kind) {
        TellenyEntityKind.Character -> Res.string.common_entity_kind_character
        TellenyEntityKind.Location -> Res.string.common_entity_kind_location
        TellenyEntityKind.Artifact -> Res.string.common_entity_kind_artifact
        TellenyEntityKind.Culture -> Res.string.common_entity_kind_culture
        TellenyEntityKind.Event -> Res.string.common_entity_kind_event
        TellenyEntityKind.Relationship -> Res.string.common_entity_kind_relationship
        TellenyEntityKind.Organization -> Res.string.common_entity_kind_organization
        TellenyEntityKind.Scene -> Res.string.common_entity_kind_scene
        TellenyEntityKind.Arc -> Res.string.common_entity_kind_arc
        TellenyEntityKind.Chapter -> Res.string.common_entity_kind_chapter
        TellenyEntityKind.Volume -> Res.string.common_entity_kind_volume
        TellenyEntityKind.WorldRule -> Res.string.common_entity_kind_world_rule
        TellenyEntityKind.Continuity -> Res.string.common_entity_kind_continuity
    }
    // stringResource resolves the text for the current locale inside composition, so this must be
    // called from a composable.
    return stringResource(resource)
}

/**
 * Reads the kind's accent from Theme.colors on each call, so the result follows whichever theme
 * colors are in effect.
 */
@Composable
@ReadOnlyComposable
fun entityHue(kind: TellenyEntityKind): Color =
    when (kind) {
        TellenyEntityKind.Character -> Theme.colors.entityCharacter
        TellenyEntityKind.Location -> Theme.colors.entityLocation
        TellenyEntityKind.Artifact -> Theme.colors.entityArtifact
        TellenyEntityKind.Culture -> Theme.colors.entityCulture
        TellenyEntityKind.Event -> Theme.colors.entityEvent
        TellenyEntityKind.Relationship -> Theme.colors.entityRelationship
        TellenyEntityKind.Organization -> Theme.colors.entityOrganization
        TellenyEntityKind.Scene -> Theme.colors.entityScene
        TellenyEntityKind.Arc -> Theme.colors.entityArc
        TellenyEntityKind.Chapter -> Theme.colors.entityChapter
        TellenyEntityKind.Volume -> Theme.colors.entityVolume
        TellenyEntityKind.WorldRule -> Theme.colors.entityWorldRule
        TellenyEntityKind.Continuity -> Theme.colors.entityContinuity
    }

/**
 * Picks from the separate entityInk palette, not the hue palette, so a kind's text color can
 * differ from the accent that entityHue returns.
 */
@Composable
@ReadOnlyComposable
fun entityReadableInk(kind: TellenyEntityKind): Color =
    when (kind) {
        TellenyEntityKind.Character -> Theme.colors.entityInkCharacter
        TellenyEntityKind.Location -> Theme.colors.entityInkLocation
        TellenyEntityKind.Artifact -> Theme.colors.entityInkArtifact
        TellenyEntityKind.Culture -> Theme.colors.entityInkCulture
        TellenyEntityKind.Event -> Theme.colors.entityInkEvent
        TellenyEntityKind.Relationship -> Theme.colors.entityInkRelationship
        TellenyEntityKind.Organization -> Theme.colors.entityInkOrganization
        TellenyEntityKind.Scene -> Theme.colors.entityInkScene
        TellenyEntityKind.Arc -> Theme.colors.entityInkArc
        TellenyEntityKind.Chapter -> Theme.colors.entityInkChapter
        TellenyEntityKind.Volume -> Theme.colors.entityInkVolume
        TellenyEntityKind.WorldRule -> Theme.colors.entityInkWorldRule
        TellenyEntityKind.Continuity -> Theme.colors.entityInkContinuity
    }

@Composable
@ReadOnlyComposable
fun entityStyle(kind: TellenyEntityKind): TellenyEntityStyle {
    // The container reuses this hue with alpha set to 0.12. copy replaces alpha rather than
    // scaling it, so an accent at alpha 1.0 and one at 0.5 both give a container at 0.12.
    val accent = entityHue(kind)
    return TellenyEntityStyle(
        accent = accent,
        container = accent.copy(alpha = 0.12f),
    )
}
