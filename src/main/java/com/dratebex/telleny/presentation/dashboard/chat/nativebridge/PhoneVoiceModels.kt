/*
 * Wraps an ordered list of voice sections with two text fields, note and empty.
 */

package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.stt_advanced_override_note
import com.dratebex.telleny.clientchat.generated.resources.stt_badge_blocked
import com.dratebex.telleny.clientchat.generated.resources.stt_badge_risky
import com.dratebex.telleny.clientchat.generated.resources.stt_badge_unavailable
import com.dratebex.telleny.clientchat.generated.resources.stt_lang_english
import com.dratebex.telleny.clientchat.generated.resources.stt_lang_locale_set
import com.dratebex.telleny.clientchat.generated.resources.stt_lang_multilingual
import com.dratebex.telleny.clientchat.generated.resources.stt_picker_empty
import com.dratebex.telleny.clientchat.generated.resources.stt_picker_section_blocked
import com.dratebex.telleny.clientchat.generated.resources.stt_picker_section_compatible
import com.dratebex.telleny.clientchat.generated.resources.stt_picker_section_count_format
import com.dratebex.telleny.clientchat.generated.resources.stt_picker_section_recommended
import com.dratebex.telleny.clientchat.generated.resources.stt_picker_section_risky
import com.dratebex.telleny.clientchat.generated.resources.stt_picker_section_unavailable
import com.dratebex.telleny.clientchat.generated.resources.stt_reason_abi_unsupported
import com.dratebex.telleny.clientchat.generated.resources.stt_reason_activation_failed
import com.dratebex.telleny.clientchat.generated.resources.stt_reason_engine_disabled
import com.dratebex.telleny.clientchat.generated.resources.stt_reason_engine_experimental
import com.dratebex.telleny.clientchat.generated.resources.stt_reason_engine_not_implemented
import com.dratebex.telleny.clientchat.generated.resources.stt_reason_insufficient_ram
import com.dratebex.telleny.clientchat.generated.resources.stt_reason_insufficient_storage
import com.dratebex.telleny.clientchat.generated.resources.stt_reason_low_ram_risk
import com.dratebex.telleny.clientchat.generated.resources.stt_reason_unknown_profile
import com.dratebex.telleny.clientchat.generated.resources.stt_recommendation_english
import com.dratebex.telleny.clientchat.generated.resources.stt_recommendation_multilingual
import com.dratebex.telleny.clientchat.generated.resources.stt_state_activating
import com.dratebex.telleny.clientchat.generated.resources.stt_state_active
import com.dratebex.telleny.clientchat.generated.resources.stt_state_downloading
import com.dratebex.telleny.clientchat.generated.resources.stt_state_failed
import com.dratebex.telleny.clientchat.generated.resources.stt_state_not_yet
import com.dratebex.telleny.clientchat.generated.resources.stt_state_on_device
import com.dratebex.telleny.clientchat.generated.resources.stt_state_verifying
import com.dratebex.telleny.presentation.dashboard.chat.components.sttGhostId
import com.dratebex.telleny.presentation.dashboard.chat.components.sttModelName
import com.dratebex.telleny.presentation.dashboard.chat.state.SttUiState
import io.github.darkryh.sst.SpeechEngineReadiness
import io.github.darkryh.sst.SpeechModel
import io.github.darkryh.sst.SpeechModelEligibilityStatus
import io.github.darkryh.sst.SpeechModelLanguageScope
import io.github.darkryh.sst.SpeechModelRuntimeState
import io.github.darkryh.sst.SpeechModelSection
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString

data class PhoneVoiceModels(
    val note: String,
    val empty: String,
    val sections: List<PhoneVoiceSection>,
)

/*
 * Turns the speech-to-text picker state into display-ready sections of voice model rows with
 * localized text. The entry function groups the models by recommendation section. It walks the
 * sections in a fixed order and hands each model to the row builder. The row builder merges live
 * runtime progress over the model's own snapshot. From that it derives the badge, status text,
 * tone, selectability and download progress. Small helpers choose string resources for section
 * titles, language scope and reasons, and every text lookup suspends, so the whole path must run
 * in a coroutine.
 */

/**
 * Converts the [SttUiState] picker inventory into the [PhoneVoiceModels] model.
 *
 * Models are grouped by recommendation section in [sectionOrder]; empty sections
 * are skipped. Each model carries its badge, status line, progress and the short
 * recommendation/eligibility/readiness reasons.
 *
 * Localized strings are resolved through the suspending [getString].
 */
suspend fun phoneVoiceModels(stt: SttUiState): PhoneVoiceModels {
    // groupBy keeps each model's original order inside its section, so rows within a section
    // follow the order of stt.models.
    val grouped = stt.models.groupBy { it.recommendation.section }
    val sections = sectionOrder.mapNotNull { section ->
        val inGroup = grouped[section].orEmpty()
        // grouped only holds non-empty lists, so this drops exactly the sections with no models,
        // and a section is never shown with a count of zero.
        if (inGroup.isEmpty()) return@mapNotNull null
        PhoneVoiceSection(
            id = section.name,
            title = getString(sectionTitle(section)),
            countLabel = getString(Res.string.stt_picker_section_count_format, inGroup.size),
            models = inGroup.map { model -> toPhoneVoiceModel(stt, model) },
        )
    }
    // The override note and empty-state message are resolved every time, even when sections is
    // empty or full, so the caller decides which one to show.
    return PhoneVoiceModels(
        note = getString(Res.string.stt_advanced_override_note),
        empty = getString(Res.string.stt_picker_empty),
        sections = sections,
    )
}

/** Fixed presentation order of the recommendation sections. */
private val sectionOrder = listOf(
    SpeechModelSection.RECOMMENDED,
    SpeechModelSection.COMPATIBLE,
    SpeechModelSection.RISKY,
    SpeechModelSection.BLOCKED,
    SpeechModelSection.UNAVAILABLE,
)

/**
 * Builds one picker row; stt supplies the live per-model runtime entries and the current
 * selection, and model supplies static metadata and the fallback runtime snapshot.
 */
private suspend fun toPhoneVoiceModel(stt: SttUiState, model: SpeechModel): PhoneVoiceModel {
    // The live entry keyed by model id overrides the model's own runtime snapshot, but each field
    // falls back separately.
    val progress = stt.modelRuntimeStateById[model.id]
    val state = progress?.state ?: model.runtime.state
    // If a live entry exists but its progressFraction is null, the model's snapshot fraction is
    // used, so an entry in DOWNLOADING with no fraction can still show the snapshot's value.
    val fraction = progress?.progressFraction ?: model.runtime.progressFraction
    val isSelected = stt.selectedModelId == model.id
    // Any readiness other than READY counts as unavailable, including EXPERIMENTAL.
    val engineUnavailable = model.engineReadiness != SpeechEngineReadiness.READY
    val blocked = model.eligibility.status == SpeechModelEligibilityStatus.BLOCKED
    val risky = model.eligibility.status == SpeechModelEligibilityStatus.ELIGIBLE_WITH_RISK

    // Badge priority: unavailable, blocked, then risky.
    val badge = when {
        // When several flags hold, the first one wins: an EXPERIMENTAL engine with BLOCKED
        // eligibility gets the UNAVAILABLE badge, and its reason then comes from readinessReason
        // rather than eligibilityReason.
        engineUnavailable -> PhoneVoiceBadge.UNAVAILABLE
        blocked -> PhoneVoiceBadge.BLOCKED
        risky -> PhoneVoiceBadge.RISKY
        else -> null
    }

    val statusLine = getString(
        when (state) {
            // A ready model reads as active only when it is the selected one; every other ready
            // model reads as being on the device.
            SpeechModelRuntimeState.READY -> if (isSelected) Res.string.stt_state_active else Res.string.stt_state_on_device
            SpeechModelRuntimeState.NOT_DOWNLOADED -> Res.string.stt_state_not_yet
            SpeechModelRuntimeState.DOWNLOADING -> Res.string.stt_state_downloading
            SpeechModelRuntimeState.VERIFYING -> Res.string.stt_state_verifying
            SpeechModelRuntimeState.ACTIVATING -> Res.string.stt_state_activating
            SpeechModelRuntimeState.FAILED -> Res.string.stt_state_failed
        },
    )

    // Only NOT_DOWNLOADED is quiet and only FAILED uses the failure tone; ready and in-progress
    // states share the accent tone.
    val statusTone = when (state) {
        SpeechModelRuntimeState.NOT_DOWNLOADED -> PhoneVoiceTone.QUIET
        SpeechModelRuntimeState.FAILED -> PhoneVoiceTone.FAILED
        else -> PhoneVoiceTone.ACCENT
    }

    // These three states are the in-flight transitions; READY, NOT_DOWNLOADED and FAILED are
    // treated as idle.
    val busy = state == SpeechModelRuntimeState.DOWNLOADING ||
        state == SpeechModelRuntimeState.VERIFYING ||
        state == SpeechModelRuntimeState.ACTIVATING

    // Risky models keep canSelect true because only a blocked eligibility or an unavailable engine
    // disables selection. The recommended flag depends only on the section, not on the badge.
    return PhoneVoiceModel(
        id = model.id,
        ghostId = sttGhostId(model),
        name = sttModelName(model),
        languageHint = languageHint(model),
        reason = recommendationReason(model)?.ifBlank { null },
        badge = badge,
        badgeLabel = when (badge) {
            PhoneVoiceBadge.UNAVAILABLE -> getString(Res.string.stt_badge_unavailable)
            PhoneVoiceBadge.BLOCKED -> getString(Res.string.stt_badge_blocked)
            PhoneVoiceBadge.RISKY -> getString(Res.string.stt_badge_risky)
            // With no badge the label is an empty string rather than null, while statusReason
            // below becomes null in that case.
            null -> ""
        },
        badgeReason = when (badge) {
            // The reason follows the same source as the badge, and a blank result is turned into
            // null by the trailing ifBlank.
            PhoneVoiceBadge.UNAVAILABLE -> readinessReason(model)
            PhoneVoiceBadge.BLOCKED, PhoneVoiceBadge.RISKY -> eligibilityReason(model)
            null -> null
        }?.ifBlank { null },
        stateLabel = statusLine,
        stateTone = statusTone,
        isSelected = isSelected,
        isRecommended = model.recommendation.section == SpeechModelSection.RECOMMENDED,
        isInteractive = !blocked && !engineUnavailable,
        isPreparing = busy,
        progress = progressValue(fraction, state),
    )
}

/**
 * The when has no else branch, so it must list every section value, and sectionOrder lists the
 * same five.
 */
private fun sectionTitle(section: SpeechModelSection): StringResource = when (section) {
    SpeechModelSection.RECOMMENDED -> Res.string.stt_picker_section_recommended
    SpeechModelSection.COMPATIBLE -> Res.string.stt_picker_section_compatible
    SpeechModelSection.RISKY -> Res.string.stt_picker_section_risky
    SpeechModelSection.BLOCKED -> Res.string.stt_picker_section_blocked
    SpeechModelSection.UNAVAILABLE -> Res.string.stt_picker_section_unavailable
}

/** Download progress clamped to 0..1, reported only while downloading. */
private fun progressValue(fraction: Float?, state: SpeechModelRuntimeState): Float? =
    if (state == SpeechModelRuntimeState.DOWNLOADING && fraction != null) {
        // Out-of-range values are clamped, for example 1.2 becomes 1.0 and -0.1 becomes 0.0; any
        // other state, or a missing fraction, yields null so no bar is drawn.
        fraction.coerceIn(0f, 1f)
    } else {
        null
    }

// Language scope hint; none for an unknown scope.
private suspend fun languageHint(model: SpeechModel): String? = when (model.languageScope) {
    // Each known scope maps to one fixed localized label.
    SpeechModelLanguageScope.ENGLISH_ONLY -> getString(Res.string.stt_lang_english)
    SpeechModelLanguageScope.MULTILINGUAL -> getString(Res.string.stt_lang_multilingual)
    SpeechModelLanguageScope.LOCALE_SET -> getString(Res.string.stt_lang_locale_set)
    SpeechModelLanguageScope.UNKNOWN -> null
}

// Short reason for the model's recommendation section.
private suspend fun recommendationReason(model: SpeechModel): String? = when (model.recommendation.section) {
    // A recommended model gets the English-only text only for ENGLISH_ONLY; locale-set and unknown
    // scopes share the multilingual text.
    SpeechModelSection.RECOMMENDED -> when (model.languageScope) {
        SpeechModelLanguageScope.ENGLISH_ONLY -> getString(Res.string.stt_recommendation_english)
        SpeechModelLanguageScope.MULTILINGUAL,
        SpeechModelLanguageScope.LOCALE_SET,
        SpeechModelLanguageScope.UNKNOWN,
        -> getString(Res.string.stt_recommendation_multilingual)
    }
    // Risky and blocked sections reuse the eligibility reason, and the unavailable section reuses
    // the readiness reason, so the hint can match the status reason shown under the badge.
    SpeechModelSection.RISKY, SpeechModelSection.BLOCKED -> eligibilityReason(model)
    SpeechModelSection.UNAVAILABLE -> readinessReason(model)
    // Compatible models get no hint, which the row builder keeps as null.
    SpeechModelSection.COMPATIBLE -> null
}

// First eligibility reason, mapped from its stable code; unknown codes fall back to the raw detail.
private suspend fun eligibilityReason(model: SpeechModel): String? {
    // Only the first reason is used; an empty reasons list gives null.
    val reason = model.eligibility.reasons.firstOrNull() ?: return null
    // Known codes map to localized text, while any other code returns the reason's own detail
    // directly, without a resource lookup.
    val resource = when (reason.code) {
        "LOW_RAM_DEVICE_RISK" -> Res.string.stt_reason_low_ram_risk
        "INSUFFICIENT_RAM" -> Res.string.stt_reason_insufficient_ram
        "INSUFFICIENT_STORAGE" -> Res.string.stt_reason_insufficient_storage
        "UNKNOWN_DEVICE_PROFILE" -> Res.string.stt_reason_unknown_profile
        "MODEL_ACTIVATION_FAILED" -> Res.string.stt_reason_activation_failed
        "ABI_UNSUPPORTED" -> Res.string.stt_reason_abi_unsupported
        else -> return reason.detail
    }
    // Reached only for the six known codes above.
    return getString(resource)
}

// Engine readiness reason: the raw reason when present, else a default per readiness.
private suspend fun readinessReason(model: SpeechModel): String? {
    // The raw reason is consulted only in the EXPERIMENTAL and READY branches.
    val reason = model.engineReadinessReason
    return when (model.engineReadiness) {
        // These two readiness values always resolve to their fixed localized text.
        SpeechEngineReadiness.NOT_IMPLEMENTED -> getString(Res.string.stt_reason_engine_not_implemented)
        SpeechEngineReadiness.DISABLED -> getString(Res.string.stt_reason_engine_disabled)
        // A non-blank raw reason takes precedence over the default experimental text.
        SpeechEngineReadiness.EXPERIMENTAL ->
            if (!reason.isNullOrBlank()) reason else getString(Res.string.stt_reason_engine_experimental)
        // For a ready engine there is no default text, so without a raw reason the result is null.
        SpeechEngineReadiness.READY -> if (!reason.isNullOrBlank()) reason else null
    }
}
