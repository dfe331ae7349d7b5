/*
 * Defines the release channels a PublishUpdateRequest can target.
 */
package com.dratebex.telleny.contracts.update

import kotlinx.serialization.Serializable

/**
 * Entries serialize by name, so renaming one changes the wire format.
 */
@Serializable
enum class UpdateChannel { ALPHA, BETA, PRODUCTION }
