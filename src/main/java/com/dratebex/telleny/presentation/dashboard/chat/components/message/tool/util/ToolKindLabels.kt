/*
 * Labels, plurals, hues and styles of tool kinds for the tool-call cards: the singular and plural
 * kind words, the nameless row fallback, the entity kind behind a tool kind or a backend type
 * token, and the ToolKindStyle bundle of one kind.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.dratebex.telleny.clientchat.generated.resources.*
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.toolEntityKindOrNull
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.toolNamelessLabel
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolKind
import com.dratebex.telleny.systemdesign.foundation.color.TellenyEntityKind
import com.dratebex.telleny.systemdesign.foundation.color.entityHue
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/** The entity kind a tool kind writes, or null for tool kinds that touch no world entity. */
fun entityKindOrNull(kind: ToolKind): TellenyEntityKind? = when (kind) {
    // Thirteen tool kinds map to an entity kind here; every other kind, such as TIMELINE,
    // STATE_CHANGE, PROPOSAL, the chapter text and edit kinds, the draft kinds and UNKNOWN, falls
    // to the else branch and yields null, which toolKindStyleFor turns into the dim accent.
    ToolKind.CHARACTER -> TellenyEntityKind.Character
    ToolKind.LOCATION -> TellenyEntityKind.Location
    ToolKind.WORLD_RULE -> TellenyEntityKind.WorldRule
    ToolKind.ORGANIZATION -> TellenyEntityKind.Organization
    ToolKind.CULTURE -> TellenyEntityKind.Culture
    ToolKind.EVENT -> TellenyEntityKind.Event
    ToolKind.ARTIFACT -> TellenyEntityKind.Artifact
    ToolKind.RELATIONSHIP -> TellenyEntityKind.Relationship
    // The memory tool kind is the one entry whose entity kind carries a different name,
    // Continuity.
    ToolKind.CONTINUITY_MEMORY -> TellenyEntityKind.Continuity
    ToolKind.VOLUME -> TellenyEntityKind.Volume
    ToolKind.CHAPTER -> TellenyEntityKind.Chapter
    ToolKind.SCENE -> TellenyEntityKind.Scene
    ToolKind.ARC -> TellenyEntityKind.Arc
    else -> null
}

/** The entity kind named by a backend type token ("CHARACTER", "world_rule", …), or null. */
fun entityKindForToolType(type: String?): TellenyEntityKind? = toolEntityKindOrNull(type)

/**
 * This when has no else branch, so every ToolKind must be listed and adding one will not compile
 * until it gets a label here; INTERACTION and UNKNOWN share the generic entity label.
 */
private fun toolKindLabelRes(kind: ToolKind): StringResource = when (kind) {
    ToolKind.INTERACTION -> Res.string.chat_tool_label_entity
    ToolKind.STORY_CONTEXT -> Res.string.chat_tool_label_story_context
    ToolKind.PROPOSAL -> Res.string.chat_tool_label_proposal
    ToolKind.ENTITY_SEARCH -> Res.string.chat_tool_label_entity_search
    ToolKind.CHARACTER -> Res.string.chat_tool_label_character
    ToolKind.LOCATION -> Res.string.chat_tool_label_location
    ToolKind.WORLD_RULE -> Res.string.chat_tool_label_world_rule
    ToolKind.ORGANIZATION -> Res.string.chat_tool_label_organization
    ToolKind.CULTURE -> Res.string.chat_tool_label_culture
    ToolKind.EVENT -> Res.string.chat_tool_label_event
    ToolKind.ARTIFACT -> Res.string.chat_tool_label_artifact
    ToolKind.TIMELINE -> Res.string.chat_tool_label_timeline
    ToolKind.RELATIONSHIP -> Res.string.chat_tool_label_relationship
    ToolKind.STATE_CHANGE -> Res.string.chat_tool_label_state_change
    ToolKind.CONTINUITY_MEMORY -> Res.string.chat_tool_label_memory
    ToolKind.VOLUME -> Res.string.chat_tool_label_volume
    ToolKind.CHAPTER -> Res.string.chat_tool_label_chapter
    ToolKind.SCENE -> Res.string.chat_tool_label_scene
    ToolKind.ARC -> Res.string.chat_tool_label_arc
    ToolKind.CHAPTER_TEXT -> Res.string.chat_tool_label_chapter_text
    ToolKind.CHAPTER_EDIT -> Res.string.chat_tool_label_chapter_edit
    // Three draft kinds read as the same singular word, while DRAFT_VERSION keeps its own label on
    // the next line.
    ToolKind.DRAFT, ToolKind.DRAFT_PROPOSAL, ToolKind.DRAFT_PREVIEW -> Res.string.chat_tool_label_draft
    ToolKind.DRAFT_VERSION -> Res.string.chat_tool_label_draft_version
    ToolKind.UNKNOWN -> Res.string.chat_tool_label_entity
}

/**
 * Kinds not listed, namely INTERACTION, STORY_CONTEXT, CONTINUITY_MEMORY and UNKNOWN, take the
 * generic plural; for example ToolBatchCallLabel with three memory calls of one operation prints
 * the action, the count 3 and that generic word.
 */
private fun toolKindPluralRes(kind: ToolKind): StringResource = when (kind) {
    ToolKind.PROPOSAL -> Res.string.chat_tool_plural_proposal
    ToolKind.ENTITY_SEARCH -> Res.string.chat_tool_plural_entity_search
    ToolKind.CHARACTER -> Res.string.chat_tool_plural_character
    ToolKind.LOCATION -> Res.string.chat_tool_plural_location
    ToolKind.WORLD_RULE -> Res.string.chat_tool_plural_world_rule
    ToolKind.ORGANIZATION -> Res.string.chat_tool_plural_organization
    ToolKind.CULTURE -> Res.string.chat_tool_plural_culture
    ToolKind.EVENT -> Res.string.chat_tool_plural_event
    ToolKind.ARTIFACT -> Res.string.chat_tool_plural_artifact
    ToolKind.TIMELINE -> Res.string.chat_tool_plural_timeline
    ToolKind.RELATIONSHIP -> Res.string.chat_tool_plural_relationship
    ToolKind.STATE_CHANGE -> Res.string.chat_tool_plural_state_change
    ToolKind.VOLUME -> Res.string.chat_tool_plural_volume
    ToolKind.CHAPTER -> Res.string.chat_tool_plural_chapter
    ToolKind.SCENE -> Res.string.chat_tool_plural_scene
    ToolKind.ARC -> Res.string.chat_tool_plural_arc
    ToolKind.CHAPTER_TEXT -> Res.string.chat_tool_plural_chapter_text
    ToolKind.CHAPTER_EDIT -> Res.string.chat_tool_plural_chapter_edit
    // The three draft kinds share one plural word, matching how they share one singular label
    // above.
    ToolKind.DRAFT, ToolKind.DRAFT_PROPOSAL, ToolKind.DRAFT_PREVIEW -> Res.string.chat_tool_plural_draft
    ToolKind.DRAFT_VERSION -> Res.string.chat_tool_plural_draft_version
    else -> Res.string.chat_tool_plural_generic
}

/** The singular display word of a tool kind ("Character", "Draft", …). */
@Composable
fun toolKindLabel(kind: ToolKind): String = stringResource(toolKindLabelRes(kind))

/** The plural display word of a tool kind ("characters", …). */
@Composable
fun toolKindPluralLabel(kind: ToolKind): String = stringResource(toolKindPluralRes(kind))

/** The fallback name of a row whose entity has no usable name; generic when the kind is unknown. */
@Composable
fun toolNamelessRowLabel(kind: TellenyEntityKind?): String =
    if (kind != null) toolNamelessLabel(kind) else stringResource(Res.string.chat_tool_nameless_entry)

/** The accent of an entity kind, or the dim ink when the kind is unknown. */
@Composable
fun toolTypeHue(kind: TellenyEntityKind?): Color = if (kind != null) entityHue(kind) else Theme.colors.dim

/**
 * Kinds missing from this list, UNKNOWN among them, get the unknown drawable through the else
 * branch, so the glyph does not have to follow the label mapping kind for kind.
 */
private fun toolKindDrawable(kind: ToolKind): DrawableResource = when (kind) {
    ToolKind.INTERACTION -> Res.drawable.ic_tool_interaction
    ToolKind.STORY_CONTEXT -> Res.drawable.ic_tool_story_context
    ToolKind.LOCATION -> Res.drawable.ic_tool_location
    ToolKind.WORLD_RULE -> Res.drawable.ic_tool_world_rule
    ToolKind.ORGANIZATION -> Res.drawable.ic_tool_organization
    ToolKind.CULTURE -> Res.drawable.ic_tool_culture
    ToolKind.EVENT -> Res.drawable.ic_tool_event
    ToolKind.ARTIFACT -> Res.drawable.ic_tool_artifact
    ToolKind.TIMELINE -> Res.drawable.ic_tool_timeline
    ToolKind.RELATIONSHIP -> Res.drawable.ic_tool_relationship
    ToolKind.VOLUME -> Res.drawable.ic_tool_volume
    // The chapter, chapter text and chapter edit kinds keep separate labels and plurals but share
    // one chapter glyph.
    ToolKind.CHAPTER, ToolKind.CHAPTER_TEXT, ToolKind.CHAPTER_EDIT -> Res.drawable.ic_tool_chapter
    ToolKind.SCENE -> Res.drawable.ic_tool_scene
    ToolKind.ARC -> Res.drawable.ic_tool_arc
    // Unlike the labels, DRAFT_VERSION joins the other three draft kinds here, so all four show
    // the same draft glyph.
    ToolKind.DRAFT, ToolKind.DRAFT_PROPOSAL, ToolKind.DRAFT_PREVIEW, ToolKind.DRAFT_VERSION -> Res.drawable.ic_tool_draft
    else -> Res.drawable.ic_tool_unknown
}

/** The accent, soft container, drawable and label of one tool kind. */
@Composable
internal fun toolKindStyleFor(kind: ToolKind): ToolKindStyle {
    // The accent comes from the entity kind, so a kind with no entity, for example TIMELINE giving
    // null, gets Theme.colors.dim through toolTypeHue instead of an entity hue.
    val accent = toolTypeHue(entityKindOrNull(kind))
    // The container is the same accent at 12 percent alpha, the same alpha OpenActionIcon uses for
    // its fill, and the label is resolved through the composable toolKindLabel, which is why this
    // function must be called in composition.
    return ToolKindStyle(
        accent = accent,
        container = accent.copy(alpha = 0.12f),
        icon = toolKindDrawable(kind),
        label = toolKindLabel(kind),
    )
}
