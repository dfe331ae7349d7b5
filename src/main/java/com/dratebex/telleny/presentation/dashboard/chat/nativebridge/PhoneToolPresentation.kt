/*
 * Immutable display model for a tool call, built from title, status, detail lines and name pairs.
 */

package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_activity_read_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_activity_reading_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_batch_header_uniform_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_error_label
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_removed_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_trace_none_yet
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_write_held
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.toolReadGloss
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.toolReadNames
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.ToolCardAtom
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.isToolRead
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.resolveToolCardAtom
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.toolEntityCardKind
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.buildToolEntityContent
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolChip
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolGlossItem
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.isToolConsentHold
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.toToolDiagnosticForDisplay
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolEventPhase
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolKind
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolOperation
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolUiDescriptor
import com.dratebex.telleny.presentation.dashboard.chat.model.asLegacyToolText
import com.dratebex.telleny.presentation.dashboard.chat.model.reconciledWithStatus
import com.dratebex.telleny.presentation.dashboard.chat.resolveDisplayTextAsync
import org.jetbrains.compose.resources.getString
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
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.agreedVerbRes
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.toolKindGenderRes
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.toolNounIsFeminine
import org.jetbrains.compose.resources.getPluralString

/**
 * Default arguments let positional callers stop after canOpenDetail.
 */
internal data class PhoneToolPresentation(
    val title: String,
    val subtitle: String?,
    val statusKind: String,
    val detailLines: List<String>,
    val names: List<Pair<String, String>>,
    val canOpenDetail: Boolean,
    /** Optional entity fields; null or empty when the tool call has no entity. */
    val entityKindKey: String? = null,
    val summary: String? = null,
    val chips: List<PhoneToolChip> = emptyList(),
)

/*
 * Builds the phone chat row for one tool event. It reconciles the descriptor with its status and,
 * when the tool kind maps to an entity card, builds entity content from the parsed payload. From
 * these it picks a headline, collapsed detail lines, link targets, expandable chips and an expand
 * flag. The headline is chosen by phase first (failed, read, pending), then by operation and
 * whether an entity is present. Read extras are added only once a read has finished, and
 * everything is packed into one PhoneToolPresentation.
 */

@Suppress("CognitiveComplexMethod")
internal suspend fun phoneToolPresentation(descriptor: ToolUiDescriptor): PhoneToolPresentation {
    // Every later check reads this reconciled copy rather than the raw descriptor, so phase and
    // status agree for the rest of the function.
    val tool = descriptor.reconciledWithStatus()
    // Both REQUEST and STARTED count as pending, but only STARTED later gets a trailing ellipsis
    // on the working pill.
    val pending = tool.phase == ToolEventPhase.STARTED || tool.phase == ToolEventPhase.REQUEST
    val toolKind = tool.toolKind
    val entityKind = toolKind.toolEntityCardKind()
    val entityContent = entityKind?.let { buildToolEntityContent(tool.parsedPayload, it) }
    // Each target pairs a display value with a kind name. The entity name goes first with the
    // tool's own kind, then each chip that references another kind. The preceding filter is what
    // keeps the `!!` from throwing.
    val targets = buildList {
        entityContent?.name?.let { add(it to toolKind.name) }
        entityContent?.chips
            .orEmpty()
            .filter { it.referencedKind != null }
            .forEach { chip -> add(chip.value to chip.referencedKind!!.name) }
    }
    val errorDiagnostic = tool.rawDetail.toToolDiagnosticForDisplay()
    // Lines run in this order: summary if present, then chip values, then gloss bodies. The list
    // is empty when there is no entity content.
    val entityLines = entityContent
        ?.let { listOfNotNull(it.summary) + it.chips.map(ToolChip::value) + it.glosses.map(ToolGlossItem::body) }
        .orEmpty()
    // A failed row drops all entity lines and keeps only the diagnostic, so it has no lines when
    // the raw detail yields no diagnostic.
    val collapsedDetails = if (tool.phase == ToolEventPhase.FAILED) {
        listOfNotNull(errorDiagnostic)
    } else {
        entityLines
    }
    val displayText = when {
        tool.phase == ToolEventPhase.FAILED -> {
            // A consent-hold error code shows the held label instead of the generic error label.
            val failureKey = if (isToolConsentHold(tool.parsedPayload?.errorCode)) {
                Res.string.chat_tool_write_held
            } else {
                Res.string.chat_tool_error_label
            }
            getString(failureKey)
        }
        // This branch comes before the pending branch, so a pending read shows the "reading"
        // format with an ellipsis rather than the generic working pill.
        isToolRead(tool.toolNameRaw, tool.operation) -> {
            val subject = phoneToolReadSubject(tool, toolKind)
            val reading = getString(
                if (pending) Res.string.chat_tool_activity_reading_format
                else Res.string.chat_tool_activity_read_format,
                subject,
            ) + (if (pending) "\u2026" else "")
            // A finished listing read that came back empty says so out loud
            // instead of showing a bare caption.
            if (!pending &&
                tool.operation == ToolOperation.LIST &&
                tool.parsedPayload?.parsedSummary?.entries?.isEmpty() == true
            ) {
                "$reading · ${getString(Res.string.chat_tool_trace_none_yet)}"
            } else {
                reading
            }
        }
        pending -> {
            // Live-state-first: the CALL, not the promised outcome.
            phoneWorkingPillCopy(tool.operation, toolKind) +
                    if (tool.phase == ToolEventPhase.STARTED) "\u2026" else ""
        }
        // Delete outcome earns a named headline ("Removed reminder · <name>").
        tool.operation == ToolOperation.DELETE ->
            getString(
                Res.string.chat_tool_removed_format,
                phoneToolKindLabel(toolKind).lowercase(),
            ) + (entityContent?.name?.let { " · $it" }.orEmpty())
        // Reached only for finished, non-failed, non-read, non-delete rows. The uniform batch
        // format gets count "1", the lowercased kind label and a singular verb. A relationship
        // tool takes this path even without entity content. Any other row falls back to resolving
        // its display key, with the legacy text as fallback.
        entityContent != null || toolKind == ToolKind.RELATIONSHIP ->
            getString(
                Res.string.chat_tool_batch_header_uniform_format,
                "1",
                phoneToolKindLabel(toolKind).lowercase(),
                phoneToolVerb(tool.operation, toolKind, 1, pluralNoun = false),
            )
        else -> phoneToolText(resolveDisplayTextAsync(tool.displayKey, fallback = tool.asLegacyToolText()))
    }
    // Read target names are gathered only for finished reads, so pending reads stay header-only.
    val readTargetNames =
        if (!pending && isToolRead(tool.toolNameRaw, tool.operation)) {
            toolReadNames(tool)
        } else {
            emptyList()
        }
    // The gloss is a pair: its first part can stand in as the row name, and its second part
    // becomes a detail line.
    val readNaturalGloss =
        if (!pending && isToolRead(tool.toolNameRaw, tool.operation)) {
            toolReadGloss(tool)
        } else {
            null
        }
    // Collapsed details are ordered as entity or diagnostic lines, then read target names, then
    // the gloss body.
    val collapsed = collapsedDetails + readTargetNames + listOfNotNull(readNaturalGloss?.second)
    // Failed rows never offer chips, even when the entity has collapsed chips.
    val expandableChips = if (tool.phase == ToolEventPhase.FAILED) {
        emptyList()
    } else {
        phoneToolChips(entityContent?.collapsedChips.orEmpty())
    }
    // Pending rows and consent holds stay header-only; a row with detail lines,
    // an entity, or a bespoke card may expand.
    val canExpand = !pending && !isToolConsentHold(tool.parsedPayload?.errorCode) &&
        (
                collapsed.isNotEmpty() ||
                        entityContent != null ||
                        resolveToolCardAtom(toolKind, tool.operation, tool.toolNameRaw) == ToolCardAtom.BESPOKE
                )
    // The name falls back to the read gloss when there is no entity. The entity summary is
    // withheld on failure, so a failed row shows only the diagnostic.
    return PhoneToolPresentation(
        title = displayText,
        subtitle = entityContent?.name ?: readNaturalGloss?.first,
        statusKind = tool.status.name,
        detailLines = collapsed,
        names = targets,
        canOpenDetail = canExpand,
        entityKindKey = entityContent?.kind?.name,
        summary = entityContent?.summary?.takeUnless { tool.phase == ToolEventPhase.FAILED },
        chips = expandableChips,
    )
}

/*
 * Builds the localized caption shown while a chat tool call is running. It combines a verb
 * template for the operation with a noun for the kind of record the tool touches. The single
 * suspend function first resolves and lowercases a singular noun for every ToolKind, then picks a
 * format string by ToolOperation; listing uses a plural noun instead. All text comes from Compose
 * Multiplatform string resources through getString, so callers must run in a coroutine. Both when
 * expressions cover every enum value with no else branch, so adding a ToolKind or ToolOperation
 * value will not compile until each mapping gets a branch.
 */

// Builds the working-pill caption for a tool operation on the given kind.
private suspend fun phoneWorkingPillCopy(operation: ToolOperation, kind: ToolKind): String {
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

// Converts tool chips into phone tool chips, resolving each chip's text one after another.
private suspend fun phoneToolChips(chips: List<ToolChip>): List<PhoneToolChip> =
    chips.map { chip ->
        PhoneToolChip(
            phoneToolChipText(chip),
            chip.propertyClass.name,
            chip.referencedKind?.name,
        )
    }

/*
 * Builds a localized verb for a tool operation: it reads the tool kind's gender string, picks the
 * matching verb resource, then chooses its plural form by count.
 */

// Localized verb for an operation on a kind of tool at a count. The agreed
// (grammatical-gender) form needs the tool noun's own gender, resolved from
// the localized kind name.
suspend fun phoneToolVerb(
    operation: ToolOperation,
    kind: ToolKind,
    count: Int,
    pluralNoun: Boolean,
): String {
    // The gender comes from a localized string, so it follows the current locale, and pluralNoun
    // is passed to the gender check.
    val nounIsFeminine = getString(toolKindGenderRes(kind)).toolNounIsFeminine(pluralNoun)
    val resource = agreedVerbRes(operation, nounIsFeminine)
    // The locale's plural rules decide which form count selects, so 1 and 5 may give different
    // words.
    return getPluralString(resource, count)
}
