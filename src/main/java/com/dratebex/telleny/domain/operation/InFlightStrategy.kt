/*
 * Lists the in-flight choices an OperationPolicy can hold, with CANCEL_PREVIOUS as its default.
 */
package com.dratebex.telleny.domain.operation

enum class InFlightStrategy {
    IGNORE_NEW,
    CANCEL_PREVIOUS,
    PARALLEL,
}
