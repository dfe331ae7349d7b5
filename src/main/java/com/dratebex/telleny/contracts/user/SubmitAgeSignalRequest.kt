/*
 * Serializable request pairing an AgeSignalSource with an AgeBand; both types need serializers
 * too.
 */
package com.dratebex.telleny.contracts.user

import kotlinx.serialization.Serializable

@Serializable
data class SubmitAgeSignalRequest(val source: AgeSignalSource, val band: AgeBand)
