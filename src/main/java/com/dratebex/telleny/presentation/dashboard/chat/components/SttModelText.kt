/*
 * Builds the user-facing texts for a speech-to-text model from library data: a reason line, a
 * language hint, an id with version label, and a short name. Every text-producing function takes a
 * text lambda that resolves a StringResource, so callers decide how resources are looked up.
 * sttRecommendationReasonUsing is the entry point for reasons. It picks a branch by the model's
 * section and hands the eligibility and engine-readiness cases to the two helpers above it.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.stt_lang_english
import com.dratebex.telleny.clientchat.generated.resources.stt_lang_locale_set
import com.dratebex.telleny.clientchat.generated.resources.stt_lang_multilingual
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
import io.github.darkryh.sst.SpeechEngineReadiness
import io.github.darkryh.sst.SpeechModel
import io.github.darkryh.sst.SpeechModelEligibilityReason
import io.github.darkryh.sst.SpeechModelLanguageScope
import io.github.darkryh.sst.SpeechModelSection
import org.jetbrains.compose.resources.StringResource

/** Localized text for a known eligibility reason code, else the reason's own detail. */
internal inline fun sttEligibilityReasonUsing(
    reason: SpeechModelEligibilityReason?,
    text: (StringResource) -> String,
): String? {
    // A missing reason gives no text at all. Codes outside the listed six fall back to the
    // library's own detail text, so new codes still show something.
    if (reason == null) return null
    return when (reason.code) {
        "LOW_RAM_DEVICE_RISK" -> text(Res.string.stt_reason_low_ram_risk)
        "INSUFFICIENT_RAM" -> text(Res.string.stt_reason_insufficient_ram)
        "INSUFFICIENT_STORAGE" -> text(Res.string.stt_reason_insufficient_storage)
        "UNKNOWN_DEVICE_PROFILE" -> text(Res.string.stt_reason_unknown_profile)
        "MODEL_ACTIVATION_FAILED" -> text(Res.string.stt_reason_activation_failed)
        "ABI_UNSUPPORTED" -> text(Res.string.stt_reason_abi_unsupported)
        else -> reason.detail
    }
}

/**
 * NOT_IMPLEMENTED and DISABLED always use local strings and ignore rawReason. The other two states
 * prefer a non-blank rawReason.
 */
internal inline fun sttEngineReadinessReasonUsing(
    readiness: SpeechEngineReadiness,
    rawReason: String?,
    text: (StringResource) -> String,
): String? = when (readiness) {
    SpeechEngineReadiness.NOT_IMPLEMENTED -> text(Res.string.stt_reason_engine_not_implemented)
    SpeechEngineReadiness.DISABLED -> text(Res.string.stt_reason_engine_disabled)
    // For example, rawReason "  " is blank, so the generic experimental text is used instead.
    SpeechEngineReadiness.EXPERIMENTAL ->
        rawReason?.takeIf { it.isNotBlank() } ?: text(Res.string.stt_reason_engine_experimental)
    // A ready engine needs no explanation, so the result is null unless a non-blank raw reason is
    // supplied.
    SpeechEngineReadiness.READY -> rawReason?.takeIf { it.isNotBlank() }
}

/**
 * Picks at most one reason for a recommendation, based on the model's
 * recommendation section.
 */
internal inline fun sttRecommendationReasonUsing(
    model: SpeechModel,
    text: (StringResource) -> String,
): String? = when (model.recommendation.section) {
    // Only ENGLISH_ONLY gets the English recommendation. LOCALE_SET and UNKNOWN share the
    // multilingual wording.
    SpeechModelSection.RECOMMENDED -> when (model.languageScope) {
        SpeechModelLanguageScope.ENGLISH_ONLY -> text(Res.string.stt_recommendation_english)
        SpeechModelLanguageScope.MULTILINGUAL,
        SpeechModelLanguageScope.LOCALE_SET,
        SpeechModelLanguageScope.UNKNOWN -> text(Res.string.stt_recommendation_multilingual)
    }
    // Only the first eligibility reason is shown. An empty reasons list gives null.
    SpeechModelSection.RISKY,
    SpeechModelSection.BLOCKED -> sttEligibilityReasonUsing(model.eligibility.reasons.firstOrNull(), text)
    SpeechModelSection.UNAVAILABLE ->
        sttEngineReadinessReasonUsing(model.engineReadiness, model.engineReadinessReason, text)
    // Compatible models show no reason line.
    SpeechModelSection.COMPATIBLE -> null
}

/** Language hint for the model's language scope. */
internal inline fun sttLanguageHintUsing(
    model: SpeechModel,
    text: (StringResource) -> String,
): String? = when (model.languageScope) {
    SpeechModelLanguageScope.ENGLISH_ONLY -> text(Res.string.stt_lang_english)
    SpeechModelLanguageScope.MULTILINGUAL -> text(Res.string.stt_lang_multilingual)
    SpeechModelLanguageScope.LOCALE_SET -> text(Res.string.stt_lang_locale_set)
    // An unknown scope gives no hint, so callers must handle null.
    SpeechModelLanguageScope.UNKNOWN -> null
}

/**
 * The exact model id plus its version label, or just the id when the
 * version is empty.
 */
fun sttGhostId(model: SpeechModel): String {
    val rawVersion = model.version.trim()
    if (rawVersion.isEmpty()) return model.id
    // A version that already starts with v or V is kept as it is. For example, " 1.2 " becomes
    // "v1.2" and "V2" stays "V2".
    val versionLabel = if (rawVersion.startsWith("v", ignoreCase = true)) rawVersion else "v$rawVersion"
    // Joins the parts with a middle dot, giving for example "base · v1.2".
    return "${model.id} \u00b7 $versionLabel"
}

/**
 * The model's display name without any parenthesized suffix.
 */
fun sttModelName(model: SpeechModel): String {
    val raw = model.displayName.trim()
    // Cuts at the first space followed by an opening parenthesis, so "Tiny (English)" becomes
    // "Tiny". A name without one is returned trimmed.
    return raw.substringBefore(" (").ifBlank { raw }
}
