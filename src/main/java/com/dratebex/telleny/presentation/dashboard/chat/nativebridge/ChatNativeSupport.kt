/*
 * Adapts the shared chat presentation helpers for a phone-side bridge. Most functions forward
 * directly to shared components for timeline filtering, text scrubbing, attachment resolution and
 * duration formatting. A few make their own choices: picking an attachment source, mapping tool
 * labels, choosing placeholders, checking whether an answer can be submitted, and formatting run
 * durations and privacy notice text. The suspend functions resolve localized text through Compose
 * resources `getString`, so they must be called from a coroutine. No state is held or shared
 * between calls.
 */
package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

import com.dratebex.telleny.clientchat.generated.resources.*
import com.dratebex.telleny.contracts.chat.ChatAttachmentDTO
import com.dratebex.telleny.contracts.chat.ChatAttachmentSourceDTO
import com.dratebex.telleny.feature.chat.domain.models.WorldChatHandoff
import com.dratebex.telleny.presentation.dashboard.chat.applyWorldChatHandoff
import com.dratebex.telleny.presentation.dashboard.chat.components.buildRenderRows
import com.dratebex.telleny.presentation.dashboard.chat.components.effectiveDateLabel
import com.dratebex.telleny.presentation.dashboard.chat.components.filterVisibleMessagesForTimeline
import com.dratebex.telleny.presentation.dashboard.chat.components.formatProcessingDuration
import com.dratebex.telleny.presentation.dashboard.chat.components.isInteractionQuestionAnswerValid
import com.dratebex.telleny.presentation.dashboard.chat.components.RenderMessageRow
import com.dratebex.telleny.presentation.dashboard.chat.components.resolveStreamingCursorTargetMessageId
import com.dratebex.telleny.presentation.dashboard.chat.components.writePlanQuestionHeading
import com.dratebex.telleny.presentation.dashboard.chat.components.message.compactedMemorySummaryBody
import com.dratebex.telleny.presentation.dashboard.chat.components.message.isCompactedMemorySummary
import com.dratebex.telleny.presentation.dashboard.chat.components.message.resolveMessageAttachment
import com.dratebex.telleny.presentation.dashboard.chat.components.message.withoutUserFacingIdentifiers
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.toolTraceWithoutIds
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.toToolDiagnosticForDisplay
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolKind
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptAnswerState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptQuestionState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptState
import com.dratebex.telleny.presentation.dashboard.chat.state.PendingAttachmentUi
import com.dratebex.telleny.presentation.dashboard.chat.state.PrivacyConsentUiState
import com.dratebex.telleny.presentation.dashboard.chat.state.PrivacyNoticeKind
import com.dratebex.telleny.presentation.dashboard.chat.toPendingAttachment
import io.github.vinceglb.filekit.PlatformFile
import org.jetbrains.compose.resources.getString

/**
 * Filters before building rows, so messages hidden from the timeline never become render rows.
 */
internal fun phoneTranscriptRows(messages: List<MessageUiModel>): List<RenderMessageRow> =
    buildRenderRows(filterVisibleMessagesForTimeline(messages))

/**
 * Applies the same visibility filter as phoneTranscriptRows, so the cursor target is chosen only
 * among messages the transcript can actually show; a null runId is passed through unchanged.
 */
internal fun phoneStreamingCursor(messages: List<MessageUiModel>, streaming: Boolean, runId: String?): String? =
    resolveStreamingCursorTargetMessageId(filterVisibleMessagesForTimeline(messages), streaming, runId)

internal fun phoneAssistantText(text: String): String = text.withoutUserFacingIdentifiers()

internal fun phoneToolText(text: String): String = text.toolTraceWithoutIds()

internal fun phoneToolDiagnostic(text: String?): String? = text.toToolDiagnosticForDisplay()

internal fun phoneIsCompaction(text: String): Boolean = isCompactedMemorySummary(text)

internal fun phoneCompactionBody(text: String): String = compactedMemorySummaryBody(text)

internal fun phoneDuration(seconds: Long): String = formatProcessingDuration(seconds)

/**
 * The safe cast turns any non-String image model into null, so callers only ever receive a string
 * or null, never another model type.
 */
internal fun phoneAttachmentUrl(attachment: ChatAttachmentDTO): String? =
    resolveMessageAttachment(attachment).imageModel as? String

internal suspend fun phonePendingAttachment(
    file: PlatformFile,
    mimeType: String?,
    name: String?,
): PendingAttachmentUi? {
    // The prefix check is case-sensitive: "image/png" maps to GALLERY, while "IMAGE/PNG",
    // "application/pdf" or a null mime type map to FILE_PICKER.
    val source = if (mimeType?.startsWith("image/") == true) {
        ChatAttachmentSourceDTO.GALLERY
    } else {
        ChatAttachmentSourceDTO.FILE_PICKER
    }
    // A null result from toPendingAttachment is returned as is, so callers must handle a file that
    // could not be turned into a pending attachment.
    return file.toPendingAttachment(
        source,
        mimeType,
        name,
    )
}

/**
 * Both branches are exhaustive `when` expressions with no else, so adding a ToolKind entry fails
 * to compile until it is mapped in both the plural and singular tables.
 */
internal suspend fun phoneToolKindLabel(kind: ToolKind, plural: Boolean = false): String =
    if (plural) {
        when (kind) {
            // CHARACTER and CONTINUITY_MEMORY deliberately share the character label in both
            // plural and singular forms.
            ToolKind.CHARACTER, ToolKind.CONTINUITY_MEMORY -> getString(Res.string.chat_tool_plural_character)
            ToolKind.LOCATION -> getString(Res.string.chat_tool_plural_location)
            ToolKind.WORLD_RULE -> getString(Res.string.chat_tool_plural_world_rule)
            ToolKind.ORGANIZATION -> getString(Res.string.chat_tool_plural_organization)
            ToolKind.CULTURE -> getString(Res.string.chat_tool_plural_culture)
            ToolKind.EVENT -> getString(Res.string.chat_tool_plural_event)
            ToolKind.STATE_CHANGE -> getString(Res.string.chat_tool_plural_state_change)
            ToolKind.TIMELINE -> getString(Res.string.chat_tool_plural_timeline)
            ToolKind.ARTIFACT -> getString(Res.string.chat_tool_plural_artifact)
            ToolKind.RELATIONSHIP -> getString(Res.string.chat_tool_plural_relationship)
            ToolKind.VOLUME -> getString(Res.string.chat_tool_plural_volume)
            ToolKind.CHAPTER -> getString(Res.string.chat_tool_plural_chapter)
            ToolKind.CHAPTER_TEXT -> getString(Res.string.chat_tool_plural_chapter_text)
            ToolKind.CHAPTER_EDIT -> getString(Res.string.chat_tool_plural_chapter_edit)
            ToolKind.SCENE -> getString(Res.string.chat_tool_plural_scene)
            ToolKind.ARC -> getString(Res.string.chat_tool_plural_arc)
            ToolKind.ENTITY_SEARCH -> getString(Res.string.chat_tool_plural_entity_search)
            ToolKind.DRAFT, ToolKind.DRAFT_PROPOSAL, ToolKind.DRAFT_PREVIEW -> getString(Res.string.chat_tool_plural_draft)
            ToolKind.DRAFT_VERSION -> getString(Res.string.chat_tool_plural_draft_version)
            ToolKind.PROPOSAL -> getString(Res.string.chat_tool_plural_proposal)
            // STORY_CONTEXT, INTERACTION and UNKNOWN collapse into one generic plural, whereas the
            // singular table gives each of them a distinct string.
            ToolKind.STORY_CONTEXT, ToolKind.INTERACTION, ToolKind.UNKNOWN -> getString(Res.string.chat_tool_plural_generic)
        }
    } else {
        when (kind) {
            ToolKind.CHARACTER, ToolKind.CONTINUITY_MEMORY -> getString(Res.string.chat_tool_label_character)
            ToolKind.LOCATION -> getString(Res.string.chat_tool_label_location)
            ToolKind.WORLD_RULE -> getString(Res.string.chat_tool_label_world_rule)
            ToolKind.ORGANIZATION -> getString(Res.string.chat_tool_label_organization)
            ToolKind.CULTURE -> getString(Res.string.chat_tool_label_culture)
            ToolKind.EVENT -> getString(Res.string.chat_tool_label_event)
            ToolKind.STATE_CHANGE -> getString(Res.string.chat_tool_label_state_change)
            ToolKind.TIMELINE -> getString(Res.string.chat_tool_label_timeline)
            ToolKind.ARTIFACT -> getString(Res.string.chat_tool_label_artifact)
            ToolKind.RELATIONSHIP -> getString(Res.string.chat_tool_label_relationship)
            ToolKind.VOLUME -> getString(Res.string.chat_tool_label_volume)
            ToolKind.CHAPTER -> getString(Res.string.chat_tool_label_chapter)
            ToolKind.CHAPTER_TEXT -> getString(Res.string.chat_tool_label_chapter_text)
            ToolKind.CHAPTER_EDIT -> getString(Res.string.chat_tool_label_chapter_edit)
            ToolKind.SCENE -> getString(Res.string.chat_tool_label_scene)
            ToolKind.ARC -> getString(Res.string.chat_tool_label_arc)
            ToolKind.ENTITY_SEARCH -> getString(Res.string.chat_tool_label_entity_search)
            ToolKind.DRAFT, ToolKind.DRAFT_PROPOSAL, ToolKind.DRAFT_PREVIEW -> getString(Res.string.chat_tool_label_draft)
            ToolKind.DRAFT_VERSION -> getString(Res.string.chat_tool_label_draft_version)
            ToolKind.PROPOSAL -> getString(Res.string.chat_tool_label_proposal)
            ToolKind.STORY_CONTEXT -> getString(Res.string.chat_tool_label_story_context)
            // INTERACTION and UNKNOWN reuse a header string and a preview string instead of
            // dedicated chat_tool_label keys.
            ToolKind.INTERACTION -> getString(Res.string.chat_tool_header_interaction)
            ToolKind.UNKNOWN -> getString(Res.string.chat_preview_tool_generic)
        }
    }

/**
 * Pure forwarder: handoff and blank are passed on unchanged, and anything applyWorldChatHandoff
 * emits reaches the caller only through the intent callback.
 */
internal fun phoneApplyWorldHandoff(
    handoff: WorldChatHandoff,
    blank: Boolean,
    intent: (ChatIntent) -> Unit,
) = applyWorldChatHandoff(handoff, blank, intent)

internal suspend fun phoneInteractionPlaceholder(
    prompt: InteractionPromptState,
    question: InteractionPromptQuestionState,
): String =
    when {
        // Write-plan prompts always get the plan-change placeholder, and the question's
        // customPlaceholder is ignored. Otherwise a value such as "Name your hero" is kept, while
        // null, blank, or "WRITE YOUR OWN OPTION" (compared ignoring case) fall back to the
        // localized label.
        prompt.isWritePlan -> getString(Res.string.chat_interaction_plan_change_placeholder)
        // Generic "own option" placeholders fall back to the localized label.
        else -> question.customPlaceholder
            ?.takeIf { raw ->
                raw.isNotBlank() &&
                    !raw.equals("Or write your own option", ignoreCase = true) &&
                    !raw.equals("Write your own option", ignoreCase = true) &&
                    !raw.equals("Add your own option", ignoreCase = true) &&
                    !raw.equals("Or add your own option", ignoreCase = true)
            }
            ?: getString(Res.string.chat_interaction_custom_option_label)
    }

internal fun phoneWritePlanHeading(question: String): String = writePlanQuestionHeading(question)

/**
 * Returns true only when the active question has an answer that passes the shared validator, using
 * the write-plan rules when the prompt is a write plan.
 */
internal fun phoneInteractionCanSubmit(prompt: InteractionPromptState): Boolean {
    // An empty question list or an out-of-range activeQuestionIndex yields false instead of
    // throwing.
    val question = prompt.questions.getOrNull(prompt.activeQuestionIndex) ?: return false
    // A question with no stored answer is validated against a default-constructed answer state, so
    // validation still runs and decides whether an empty answer is acceptable.
    val answer = prompt.answers[question.questionId] ?: InteractionPromptAnswerState()
    return isInteractionQuestionAnswerValid(question, answer, prompt.isWritePlan)
}

/**
 * A non-null runningSeconds takes precedence and completedMillis is then ignored; when both are
 * null the result is null.
 */
internal suspend fun phoneRunDurationText(runningSeconds: Long?, completedMillis: Long?): String? =
    runningSeconds?.let(::formatProcessingDuration)
        ?: completedMillis?.let { millis ->
            val totalSeconds = millis.coerceAtLeast(0L) / 1000L
            // Negative millis are clamped to 0, and integer division truncates, so anything under
            // 1000 ms becomes 0 seconds and selects the under-a-second text.
            val duration = if (totalSeconds == 0L) {
                // The spread of an empty array calls the vararg `getString` overload with no
                // format arguments.
                getString(Res.string.chat_task_duration_under_second, *emptyArray<Any>())
            } else {
                // Worked splits: 3,725,000 ms gives 3725 s, which is 1 h 2 min 5 s and uses the
                // hours format. 125,000 ms gives 0 h 2 min 5 s and uses the minutes format. 45,000
                // ms gives only 45 s and uses the seconds format.
                val hours = totalSeconds / 3600
                val minutes = (totalSeconds % 3600) / 60
                val seconds = totalSeconds % 60
                if (hours > 0) {
                    getString(Res.string.chat_task_duration_hours_minutes_seconds_format, hours, minutes, seconds)
                } else if (minutes > 0) {
                    getString(Res.string.chat_task_duration_minutes_seconds_format, minutes, seconds)
                } else {
                    getString(Res.string.chat_task_duration_seconds_format, seconds)
                }
            }
            // Whichever duration text was chosen is wrapped in the completed-duration format, so
            // completed runs always carry that surrounding phrase while running durations do not.
            getString(Res.string.chat_task_completed_duration_format, duration)
        }

/**
 * A null status leaves policy null, so for the Updated kind effectiveDateLabel receives three
 * nulls and must produce its own fallback.
 */
internal suspend fun phonePrivacyNoticeLede(privacy: PrivacyConsentUiState): String {
    val consent = privacy.status
    val policy = consent?.policy
    // Any notice kind other than Updated, Off and Unavailable falls through to the required lede.
    return when (privacy.noticeKind) {
        // Only the Updated lede embeds the policy's effective date, built from its effectiveAt,
        // locale and version fields.
        PrivacyNoticeKind.Updated -> getString(
            Res.string.chat_privacy_lede_updated,
            effectiveDateLabel(policy?.effectiveAt, policy?.locale, policy?.version),
        )
        PrivacyNoticeKind.Off -> getString(Res.string.chat_privacy_lede_off)
        PrivacyNoticeKind.Unavailable -> getString(Res.string.chat_privacy_lede_unavailable)
        else -> getString(Res.string.chat_privacy_lede_required)
    }
}
