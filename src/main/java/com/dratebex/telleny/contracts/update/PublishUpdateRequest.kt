package com.dratebex.telleny.contracts.update

import kotlinx.serialization.Serializable

/**
 * Request to publish an update. Size, signature and notes are optional;
 * the update is not mandatory unless stated.
 */
@Serializable
data class PublishUpdateRequest(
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
    val notes: String? = null
)
