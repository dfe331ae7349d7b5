/*
 * Describes one published build for a channel and platform, with version, download location,
 * checksum and optional size, signature and release notes.
 */
package com.dratebex.telleny.contracts.update

import kotlinx.serialization.Serializable

/**
 * When decoding, fields with defaults may be missing from the input, but publishedAt has no
 * default and must be present.
 */
@Serializable
data class UpdateManifestDTO(
    val channel: UpdateChannel,
    val platform: UpdatePlatform,

    val versionCore: String,
    val buildNumber: Int,
    val versionDisplay: String,

    val downloadUrl: String,
    val sha256: String,

    val sizeBytes: Long? = null,
    val edSignature: String? = null,

    val mandatory: Boolean = false,
    val notes: String? = null,
    val publishedAt: String
)
