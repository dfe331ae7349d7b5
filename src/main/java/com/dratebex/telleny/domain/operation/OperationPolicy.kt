/*
 * Holds per-operation settings; so far only the in-flight strategy, which defaults to
 * CANCEL_PREVIOUS.
 */
package com.dratebex.telleny.domain.operation

data class OperationPolicy(
    val inFlightStrategy: InFlightStrategy = InFlightStrategy.CANCEL_PREVIOUS,
)
