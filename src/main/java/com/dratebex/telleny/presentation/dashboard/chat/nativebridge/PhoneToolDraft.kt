/*
 * Immutable data holder for a draft card's captions, lines and optional canvas ids.
 */
package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

/**
 * Equality and copy come from the data class and compare all ten fields.
 */
data class PhoneToolDraft(
    val eyebrow: String,
    val status: String?,
    val statusText: String?,
    val note: String?,
    val lines: List<PhoneDraftLine>,
    val emptyCaption: String?,
    val footer: String?,
    val cta: String?,
    val canvasChapterId: String?,
    val canvasVolumeId: String?,
)
