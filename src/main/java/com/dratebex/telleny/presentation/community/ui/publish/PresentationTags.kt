/*
 * Supplies tag strings for the cover and presentation UI: fixed constants for single controls, and
 * functions that give each enum choice its own tag. The per-value tags come from the lowercased
 * constant name, so renaming an enum constant changes its tag.
 */
package com.dratebex.telleny.presentation.community.ui.publish

import com.dratebex.telleny.contracts.publishing.ContentMaturity
import com.dratebex.telleny.contracts.publishing.ContentWarning
import com.dratebex.telleny.contracts.publishing.VolumeCompletionStatus

/**
 * Test tags threaded through the cover and presentation path so a UI test finds them by stable
 * id rather than by display text.
 */
internal object PresentationTags {
    const val EDITOR: String = "community_presentation_editor"
    const val CHOOSE: String = "community_cover_choose"
    const val REMOVE: String = "community_cover_remove"
    const val STATUS: String = "community_cover_status"
    const val HOOK: String = "community_presentation_hook"
    const val SAVE: String = "community_presentation_save"
    const val CROPPER: String = "community_cover_cropper"
    const val CROP_HINT: String = "community_crop_hint"
    const val CROP_USE: String = "community_cover_crop_use"

    /**
     * For example, a constant named ABC yields "community_presentation_completion_abc".
     */
    fun completion(value: VolumeCompletionStatus): String =
        "community_presentation_completion_${value.name.lowercase()}"

    fun maturity(value: ContentMaturity): String =
        "community_presentation_maturity_${value.name.lowercase()}"

    /**
     * Produces one tag per warning option, so a test can find the control for each warning.
     */
    fun warning(value: ContentWarning): String =
        "community_presentation_warning_${value.name.lowercase()}"
}
