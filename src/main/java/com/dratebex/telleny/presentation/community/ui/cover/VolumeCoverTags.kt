/*
 * Holds the stable test tags for the cover image and its fallback view.
 */
package com.dratebex.telleny.presentation.community.ui.cover

/**
 * Test-automation tags for the cover editor. Stable strings, never
 * locale-dependent copy.
 */
object VolumeCoverTags {
    const val IMAGE = "volume_cover_image"
    const val FALLBACK = "volume_cover_fallback"
}
