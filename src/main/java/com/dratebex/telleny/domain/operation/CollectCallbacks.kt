/*
 * Optional hooks of one OperationExecutor.collect run: a state reducer applied when the run starts,
 * a suspending side effect for each emitted item and for a failure, and a reducer applied when it
 * ends.
 */
package com.dratebex.telleny.domain.operation

class CollectCallbacks<T, E, S>(
    val onStart: (S.() -> S)? = null,
    val onEachSideEffect: (suspend (T) -> Unit)? = null,
    val onErrorSideEffect: (suspend (E) -> Unit)? = null,
    val onComplete: (S.() -> S)? = null,
)
