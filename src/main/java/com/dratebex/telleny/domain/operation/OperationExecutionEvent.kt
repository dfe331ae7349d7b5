/*
 * Defines the events an operation run can emit, each tagged with its OperationKey. Because the
 * interface is sealed, a when expression over it can cover every case without an else. Only
 * Completed carries an OperationExecutionOutcome, and its errorType may be null.
 */
package com.dratebex.telleny.domain.operation

sealed interface OperationExecutionEvent {
    val key: OperationKey

    data class Started(
        override val key: OperationKey,
    ) : OperationExecutionEvent

    data class RetryScheduled(
        override val key: OperationKey,
        val attempt: Int,
        val delayMillis: Long,
    ) : OperationExecutionEvent

    data class RetryExhausted(
        override val key: OperationKey,
        val attempts: Int,
        val errorType: String,
    ) : OperationExecutionEvent

    data class Cancelled(
        override val key: OperationKey,
    ) : OperationExecutionEvent

    data class Completed(
        override val key: OperationKey,
        val outcome: OperationExecutionOutcome,
        val attempts: Int,
        val durationMillis: Long,
        val errorType: String?,
    ) : OperationExecutionEvent
}
