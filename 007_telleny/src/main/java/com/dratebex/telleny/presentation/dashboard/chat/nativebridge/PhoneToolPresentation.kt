/*
 * Immutable display model for a tool call, built from title, status, detail lines and name pairs.
 */
package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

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
