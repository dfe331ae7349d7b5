/*
 * Optional hooks of one OperationExecutor.execute run: a state reducer applied when the run starts,
 * suspending side effects after a success or a failure, and a reducer applied when it ends.
 */
package com.dratebex.telleny.domain.operation

class ExecuteCallbacks<T, E, S>(
    val onStart: (S.() -> S)? = null,
    val onSuccessSideEffect: (suspend (T) -> Unit)? = null,
    val onErrorSideEffect: (suspend (E) -> Unit)? = null,
    val onComplete: (S.() -> S)? = null,
)
