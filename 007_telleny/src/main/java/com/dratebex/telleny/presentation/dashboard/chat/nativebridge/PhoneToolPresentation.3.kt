/*
 * Builds the localized caption shown while a chat tool call is running. It combines a verb
 * template for the operation with a noun for the kind of record the tool touches. The single
 * suspend function first resolves and lowercases a singular noun for every ToolKind, then picks a
 * format string by ToolOperation; listing uses a plural noun instead. All text comes from Compose
 * Multiplatform string resources through getString, so callers must run in a coroutine. Both when
 * expressions cover every enum value with no else branch, so adding a ToolKind or ToolOperation
 * value will not compile until each mapping gets a branch.
 */
package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_preview_tool_generic
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_header_interaction
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_arc
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_artifact
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_chapter
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_chapter_edit
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_chapter_text
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_character
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_culture
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_draft
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_draft_version
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_entity_search
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_event
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_location
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_organization
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_proposal
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_relationship
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_scene
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_state_change
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_story_context
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_timeline
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_volume
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_world_rule
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_arc
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_artifact
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_chapter
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_chapter_edit
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_chapter_text
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_character
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_culture
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_draft
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_draft_version
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_entity_search
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_event
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_generic
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_location
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_organization
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_proposal
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_relationship
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_scene
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_state_change
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_timeline
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_volume
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_world_rule
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_working_creating_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_working_fetching_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_working_generic
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_working_reading_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_working_removing_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_working_revising_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_working_saving_format
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolKind
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolOperation
import org.jetbrains.compose.resources.getString

// Builds the working-pill caption for a tool operation on the given kind.
internal suspend fun phoneWorkingPillCopy(operation: ToolOperation, kind: ToolKind): String {
    // Singular noun resource chosen for each kind. Several kinds share a label: CONTINUITY_MEMORY
    // reads as a character, and DRAFT_PROPOSAL and DRAFT_PREVIEW read as a draft, so their
    // captions are identical. INTERACTION borrows a header string instead of a label, and UNKNOWN
    // falls back to a generic preview string.
    val noun = when (kind) {
        ToolKind.CHARACTER, ToolKind.CONTINUITY_MEMORY -> Res.string.chat_tool_label_character
        ToolKind.LOCATION -> Res.string.chat_tool_label_location
        ToolKind.WORLD_RULE -> Res.string.chat_tool_label_world_rule
        ToolKind.ORGANIZATION -> Res.string.chat_tool_label_organization
        ToolKind.CULTURE -> Res.string.chat_tool_label_culture
        ToolKind.EVENT -> Res.string.chat_tool_label_event
        ToolKind.STATE_CHANGE -> Res.string.chat_tool_label_state_change
        ToolKind.TIMELINE -> Res.string.chat_tool_label_timeline
        ToolKind.ARTIFACT -> Res.string.chat_tool_label_artifact
        ToolKind.RELATIONSHIP -> Res.string.chat_tool_label_relationship
        ToolKind.VOLUME -> Res.string.chat_tool_label_volume
        ToolKind.CHAPTER -> Res.string.chat_tool_label_chapter
        ToolKind.CHAPTER_TEXT -> Res.string.chat_tool_label_chapter_text
        ToolKind.CHAPTER_EDIT -> Res.string.chat_tool_label_chapter_edit
        ToolKind.SCENE -> Res.string.chat_tool_label_scene
        ToolKind.ARC -> Res.string.chat_tool_label_arc
        ToolKind.ENTITY_SEARCH -> Res.string.chat_tool_label_entity_search
        ToolKind.DRAFT, ToolKind.DRAFT_PROPOSAL, ToolKind.DRAFT_PREVIEW -> Res.string.chat_tool_label_draft
        ToolKind.DRAFT_VERSION -> Res.string.chat_tool_label_draft_version
        ToolKind.PROPOSAL -> Res.string.chat_tool_label_proposal
        ToolKind.STORY_CONTEXT -> Res.string.chat_tool_label_story_context
        ToolKind.INTERACTION -> Res.string.chat_tool_header_interaction
        ToolKind.UNKNOWN -> Res.string.chat_preview_tool_generic
    }
    // The noun is resolved before the operation is known, so LIST and UNKNOWN fetch it and never
    // use it. It is lowercased so it reads mid-sentence inside the template; for example, a label
    // such as "Location" becomes "location". Kotlin's lowercase() applies invariant-locale rules,
    // not the device locale.
    val word = getString(noun).lowercase()
    return when (operation) {
        // Listing is the only operation that needs a plural noun. A second table mirrors the
        // singular mapping with plural resources, so a new kind must be added to both tables.
        ToolOperation.LIST -> {
            // This path makes three resource lookups: the singular noun, the plural and the
            // format. Every other path makes at most two.
            val plural = getString(
                when (kind) {
                    ToolKind.CHARACTER, ToolKind.CONTINUITY_MEMORY -> Res.string.chat_tool_plural_character
                    ToolKind.LOCATION -> Res.string.chat_tool_plural_location
                    ToolKind.WORLD_RULE -> Res.string.chat_tool_plural_world_rule
                    ToolKind.ORGANIZATION -> Res.string.chat_tool_plural_organization
                    ToolKind.CULTURE -> Res.string.chat_tool_plural_culture
                    ToolKind.EVENT -> Res.string.chat_tool_plural_event
                    ToolKind.STATE_CHANGE -> Res.string.chat_tool_plural_state_change
                    ToolKind.TIMELINE -> Res.string.chat_tool_plural_timeline
                    ToolKind.ARTIFACT -> Res.string.chat_tool_plural_artifact
                    ToolKind.RELATIONSHIP -> Res.string.chat_tool_plural_relationship
                    ToolKind.VOLUME -> Res.string.chat_tool_plural_volume
                    ToolKind.CHAPTER -> Res.string.chat_tool_plural_chapter
                    ToolKind.CHAPTER_TEXT -> Res.string.chat_tool_plural_chapter_text
                    ToolKind.CHAPTER_EDIT -> Res.string.chat_tool_plural_chapter_edit
                    ToolKind.SCENE -> Res.string.chat_tool_plural_scene
                    ToolKind.ARC -> Res.string.chat_tool_plural_arc
                    ToolKind.ENTITY_SEARCH -> Res.string.chat_tool_plural_entity_search
                    ToolKind.DRAFT, ToolKind.DRAFT_PROPOSAL, ToolKind.DRAFT_PREVIEW -> Res.string.chat_tool_plural_draft
                    ToolKind.DRAFT_VERSION -> Res.string.chat_tool_plural_draft_version
                    ToolKind.PROPOSAL -> Res.string.chat_tool_plural_proposal
                    // Unlike the singular table, STORY_CONTEXT and INTERACTION have no plural of
                    // their own here. They share the generic plural with UNKNOWN.
                    ToolKind.STORY_CONTEXT, ToolKind.INTERACTION, ToolKind.UNKNOWN -> Res.string.chat_tool_plural_generic
                },
            )
            // The plural is passed unchanged, not lowercased like the singular word, so its
            // resource text must already have the casing wanted inside the fetching sentence.
            getString(Res.string.chat_tool_working_fetching_format, plural)
        }
        // Each remaining operation has its own verb template with the lowercased singular as the
        // only argument. For example, GET on LOCATION fills the reading template with the
        // lowercased location label.
        ToolOperation.GET -> getString(Res.string.chat_tool_working_reading_format, word)
        ToolOperation.CREATE -> getString(Res.string.chat_tool_working_creating_format, word)
        ToolOperation.UPDATE -> getString(Res.string.chat_tool_working_revising_format, word)
        // UPSERT gets its own saving template rather than reusing the creating or revising one, so
        // its caption does not say whether a record was created or changed.
        ToolOperation.UPSERT -> getString(Res.string.chat_tool_working_saving_format, word)
        ToolOperation.DELETE -> getString(Res.string.chat_tool_working_removing_format, word)
        // An unknown operation ignores the kind and returns a fixed generic caption that takes no
        // argument, so the noun resolved above is discarded.
        ToolOperation.UNKNOWN -> getString(Res.string.chat_tool_working_generic)
    }
}
