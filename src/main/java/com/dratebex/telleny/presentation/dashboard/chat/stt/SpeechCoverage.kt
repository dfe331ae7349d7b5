/*
 * Answers whether a list of speech models covers a language or live transcription, and whether the
 * app's tag should be passed to the engine. Every query scans the list with any, so an empty list
 * always gives false. languageHintFor returns null when the model is null or does not match.
 */
package com.dratebex.telleny.presentation.dashboard.chat.stt

import io.github.darkryh.sst.SpeechEngineReadiness
import io.github.darkryh.sst.SpeechModel
import io.github.darkryh.sst.SpeechModelEligibilityStatus

/**
 * Pure coverage queries over speech model rows. Two rules keep them from
 * reporting a false gap:
 * - Runnability means a ready engine and, if the model is blocked, only
 *   transient (non-structural) reasons, so a row transiently blocked never
 *   counts as missing.
 * - Language matching compares PRIMARY subtags, so a region variant of the
 *   app's tag ("en-US" vs "en") is covered.
 */
internal object SpeechCoverage {

    /** Primary-subtag match of this app's language against a model's languages. */
    fun supportsLanguage(model: SpeechModel, languageTag: String): Boolean {
        // Both tags are normalized and then cut at the first hyphen, so an app tag of "en-US"
        // matches a model that lists "en-GB".
        val wanted = primarySubtag(languageTag)
        // A model whose language list is empty never matches any tag.
        return model.languages.any { primarySubtag(it) == wanted }
    }

    /** True iff any runnable model supports [languageTag]. */
    fun isLanguageAvailable(models: List<SpeechModel>, languageTag: String): Boolean =
        models.any { it.isRunnable() && supportsLanguage(it, languageTag) }

    /** True iff any runnable model supports live AND [languageTag]. */
    fun isLiveAvailable(models: List<SpeechModel>, languageTag: String): Boolean =
        models.any { it.isRunnable() && it.supportsStreaming && supportsLanguage(it, languageTag) }

    /**
     * True iff any of [models] offers live transcription for [languageTag],
     * whether or not it is runnable. Unlike [isLiveAvailable], runnability
     * is not checked.
     */
    fun isLiveOfferedForLanguage(models: List<SpeechModel>, languageTag: String): Boolean =
        models.any { it.supportsStreaming && supportsLanguage(it, languageTag) }

    /**
     * The language to hand the engine: the app's [languageTag] when [model]
     * supports it, otherwise null (model default).
     */
    fun languageHintFor(model: SpeechModel?, languageTag: String): String? =
        model?.takeIf { supportsLanguage(it, languageTag) }?.let { languageTag }

    /**
     * True iff a model could run apart from transient gates: its engine is
     * ready, and its status is anything but BLOCKED, or it is blocked only
     * for reasons that are all non-structural.
     */
    fun isRunnableIgnoringTransientBlocks(model: SpeechModel): Boolean {
        // Readiness is checked first: an engine that is not READY fails whatever its eligibility
        // says.
        if (model.engineReadiness != SpeechEngineReadiness.READY) return false
        val eligibility = model.eligibility
        // A BLOCKED model with no reasons counts as not runnable. Without the isNotEmpty check,
        // none would be true on the empty list and the model would pass.
        return eligibility.status != SpeechModelEligibilityStatus.BLOCKED ||
            (eligibility.reasons.isNotEmpty() && eligibility.reasons.none { it.isStructural })
    }

    /**
     * A tag with no hyphen comes back as the whole normalized tag.
     */
    private fun primarySubtag(tag: String): String =
        SpeechLanguages.normalize(tag).substringBefore('-')

    private fun SpeechModel.isRunnable(): Boolean = isRunnableIgnoringTransientBlocks(this)
}
