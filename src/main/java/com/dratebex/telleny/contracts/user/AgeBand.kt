/*
 * Declares four serializable age bands, with UNKNOWN kept as a band of its own.
 */
package com.dratebex.telleny.contracts.user

import kotlinx.serialization.Serializable

/** Broad age band. */
@Serializable
enum class AgeBand {
    UNKNOWN,
    UNDER_16,
    AGE_16_17,
    ADULT,
}
