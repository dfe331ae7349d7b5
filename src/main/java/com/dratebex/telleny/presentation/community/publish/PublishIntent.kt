/*
 * Defines the closed set of publication actions as a sealed interface, so a `when` over
 * PublishIntent can be exhaustive without an else branch; data objects carry no payload, while
 * data classes carry the value each action sets.
 */
package com.dratebex.telleny.presentation.community.publish

import com.dratebex.telleny.contracts.publishing.GenreCode
import com.dratebex.telleny.contracts.writing.VolumePresentationDTO

/**
 * Ações possíveis na publicação.
 */
sealed interface PublishIntent {
    /**
     * Start requires only chatId and storyTitle; preferredVolumeNumber and storyId default to null
     * when the caller omits them.
     */
    data class Start(
        val chatId: String,
        val storyTitle: String,
        val preferredVolumeNumber: Int? = null,
        val storyId: String? = null,
    ) : PublishIntent

    data class PresentationSaved(
        val volumeId: String,
        val presentation: VolumePresentationDTO,
    ) : PublishIntent
    data class SelectVolume(val volumeId: String) : PublishIntent
    data object RetryLoad : PublishIntent

    data object RefreshReadiness : PublishIntent
    data class ToggleGenre(val genre: GenreCode) : PublishIntent
    data class SetLanguage(val language: String) : PublishIntent
    data class SetSynopsis(val synopsis: String) : PublishIntent
    data class SetTerms(val accepted: Boolean) : PublishIntent
    data class SetRights(val asserted: Boolean) : PublishIntent
    data class SetSafety(val permitted: Boolean) : PublishIntent
    data class ShowTerms(val visible: Boolean) : PublishIntent
    data object Publish : PublishIntent
    data object RetryAfterStale : PublishIntent
    data object Reset : PublishIntent
}
