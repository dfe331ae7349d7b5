/*
 * Turns a write-plan row's raw entityType string into a lowercase icon key, then turns that key
 * into an entity kind for coloring and into a localized type label. Data flows writePlanIconKey →
 * writePlanIconKind → writePlanTypeLabelResource, and the two later functions take the key made by
 * the first rather than the raw entityType. All three are stateless top-level functions, and both
 * kind lookups go through entityKindForToolType.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_nameless_arc
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_nameless_artifact
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_nameless_chapter
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_nameless_character
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_nameless_continuity
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_nameless_culture
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_nameless_entry
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_nameless_event
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_nameless_location
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_nameless_organization
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_nameless_relationship
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_nameless_scene
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_nameless_volume
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_nameless_world_rule
import com.dratebex.telleny.contracts.world.EdgeCategory
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.entityKindForToolType
import com.dratebex.telleny.systemdesign.foundation.color.TellenyEntityKind
import org.jetbrains.compose.resources.StringResource

/**
 * Maps stored plan `entityType` strings to a stable, UI-only icon/accent token.
 *
 * Mapping delegates to the `toolType` registry in [entityKindForToolType], so
 * plan-card rows resolve both the icon/color and the type label
 * (`chat_tool_nameless_<kind>`) off the same source as the chat tool-call log.
 * Returns an unknown-type key for anything unrecognized.
 */
fun writePlanIconKey(entityType: String?): String {
    // Normalizing first makes matching case- and padding-insensitive, so " connection " becomes
    // "CONNECTION". A null entityType stays null, fails both relationship checks below, and is
    // handed on to the registry as null.
    val r = entityType?.trim()?.uppercase()
    // Edge categories and connection-style types map to the relationship key.
    if (EdgeCategory.entries.any { it.name == r } ||
        r in setOf("CONNECTION", "CONNECTIONS", "WORLD_EDGE", "RELATION")
    ) return "relationship"
    // A null from the registry returns "unknown" at once; every other key is derived from the
    // resolved kind.
    val kind = entityKindForToolType(r) ?: return "unknown"
    // TellenyEntityKind.WorldRule → "world_rule"; the rest lowercase to themselves.
    return if (kind == TellenyEntityKind.WorldRule) "world_rule" else kind.name.lowercase()
}

/**
 * Resolve the stable [writePlanIconKey] back to its [TellenyEntityKind], so a
 * plan row can color itself by the entity it touches.
 */
fun writePlanIconKind(key: String): TellenyEntityKind? = entityKindForToolType(key)

/**
 * Localized lowercase entity-type label for a [writePlanIconKey], derived from its
 * [TellenyEntityKind]. Feeds the `chat_tool_nameless_*` strings so the raw
 * `entityType` token never reaches the user; unknown kinds fall back to the
 * generic entry label.
 */
fun writePlanTypeLabelResource(key: String): StringResource =
    when (writePlanIconKind(key)) {
        // This when is an expression over a nullable enum, so Kotlin requires this null branch
        // plus one branch per TellenyEntityKind. Adding a kind to the enum therefore fails
        // compilation here until its label is mapped.
        null -> Res.string.chat_tool_nameless_entry
        TellenyEntityKind.Character -> Res.string.chat_tool_nameless_character
        TellenyEntityKind.Location -> Res.string.chat_tool_nameless_location
        TellenyEntityKind.Artifact -> Res.string.chat_tool_nameless_artifact
        TellenyEntityKind.Culture -> Res.string.chat_tool_nameless_culture
        TellenyEntityKind.Event -> Res.string.chat_tool_nameless_event
        TellenyEntityKind.Relationship -> Res.string.chat_tool_nameless_relationship
        TellenyEntityKind.Organization -> Res.string.chat_tool_nameless_organization
        TellenyEntityKind.Scene -> Res.string.chat_tool_nameless_scene
        TellenyEntityKind.Arc -> Res.string.chat_tool_nameless_arc
        TellenyEntityKind.Chapter -> Res.string.chat_tool_nameless_chapter
        TellenyEntityKind.Volume -> Res.string.chat_tool_nameless_volume
        // WorldRule uses the underscored world_rule resource, which matches the underscored key
        // that writePlanIconKey emits for this kind.
        TellenyEntityKind.WorldRule -> Res.string.chat_tool_nameless_world_rule
        TellenyEntityKind.Continuity -> Res.string.chat_tool_nameless_continuity
    }
