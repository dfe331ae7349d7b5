/*
 * Lists the final result kinds that OperationExecutionEvent.Completed records: success, failure or
 * cancellation.
 */
package com.dratebex.telleny.domain.operation

enum class OperationExecutionOutcome {
    SUCCESS,
    FAILURE,
    CANCELLED,
}
