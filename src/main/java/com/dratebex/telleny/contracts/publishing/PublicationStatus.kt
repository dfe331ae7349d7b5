/*
 * Enumerates the serializable states a publication can be in.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
enum class PublicationStatus { PENDING_REVIEW, PUBLISHED, HELD, UNPUBLISHED, TAKEN_DOWN }
