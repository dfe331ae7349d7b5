/*
 * Turns any error value into a short type name for debug output.
 */
package com.dratebex.telleny.domain.operation

import com.dratebex.telleny.domain.error_handler.Error
import com.dratebex.telleny.domain.error_handler.Result
import kotlin.time.TimeSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

private fun Any.toDebugErrorType(): String {
    // An enum gives ClassName.CONSTANT; a value whose class has no simple name, such as an
    // anonymous object, gives UnknownError.
    return when (this) {
        is Enum<*> -> "${this::class.simpleName}.$name"
        else -> this::class.simpleName ?: "UnknownError"
    }
}

/*
 * Runs keyed one-shot and streaming requests in the given scope, retries them under a policy, and
 * folds their results into caller state through reducer functions while reporting lifecycle
 * events. Both execute and collect pass through prepareStart to apply the in-flight strategy, then
 * markRunning to drive a single loading flag, then runWithRetry, and finally the success or error
 * reducers. The jobs and inFlightCounts maps are shared state across all keys: registerJob and
 * unregisterJob keep the live jobs reachable for cancel and cancelAll, and each job's finally
 * block undoes its own registration and count.
 */

class OperationExecutor<S, E>(
    private val scope: CoroutineScope,
    private val updateState: ((S) -> S) -> Unit,
    private val emitEffect: suspend (E) -> Unit,
    private val setLoadingState: (Boolean) -> ((S) -> S),
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val onOperationEvent: (OperationExecutionEvent) -> Unit = {}
) {

    // Live jobs per key; a key's entry is dropped once its last job unregisters, so a present key
    // always has at least one job in its set.
    private val jobs = mutableMapOf<OperationKey, MutableSet<Job>>()
    // Number of starts per key that still hold the loading flag; isRunning and the global loading
    // state are both derived from it.
    private val inFlightCounts = mutableMapOf<OperationKey, Int>()

    // With collect and loadingUntilFirstEmission false, the count is released at once, so this can
    // report false while a flow is still being collected.
    fun isRunning(key: OperationKey): Boolean = synchronized(jobs) { (inFlightCounts[key] ?: 0) > 0 }

    // Only signals cancellation; the per-key cleanup happens later in each job's finally block.
    fun cancel(key: OperationKey) {
        synchronized(jobs) { jobs[key]?.toList() }?.forEach { it.cancel() }
    }

    fun cancelAll() {
        synchronized(jobs) { jobs.values.flatten() }.forEach { it.cancel() }
    }

    fun <T, ErrorType : Error> execute(
        key: OperationKey,
        onRequest: suspend () -> Result<T, ErrorType>,
        onSuccess: (T) -> ((S) -> S),
        onError: (ErrorType) -> ((S) -> S) = { { it } },
        onEffect: suspend (ErrorType) -> E? = { null },
        retryPolicy: RetryPolicy<ErrorType> = defaultRetryPolicy(),
        policy: OperationPolicy = OperationPolicy(),
        callbacks: ExecuteCallbacks<T, ErrorType, S>? = null
    ) {
        // Under IGNORE_NEW with the key already running, the request is dropped with no state
        // change and no events.
        if (!prepareStart(key, policy.inFlightStrategy)) return

        // The count is raised before launching, so the loading flag is set synchronously and a
        // second call with the same key already sees it running.
        markRunning(key, true)
        val job = scope.launch(defaultDispatcher, start = CoroutineStart.LAZY) {
            callbacks?.onStart?.let(updateState)
            val startedAt = TimeSource.Monotonic.markNow()
            var attempts = 0
            // Starts as CANCELLED and is overwritten only in the success or failure branch, so the
            // Completed event of any run that ends by a throw before those branches reports
            // CANCELLED.
            var outcome = OperationExecutionOutcome.CANCELLED
            var errorType: String? = null

            onOperationEvent(OperationExecutionEvent.Started(key))
            try {
                when (val execution = runWithRetry(key, retryPolicy, onRequest)) {
                    is RetryExecutionResult.Success -> {
                        attempts = execution.attempts
                        outcome = OperationExecutionOutcome.SUCCESS
                        updateState(onSuccess(execution.value))
                        callbacks?.onSuccessSideEffect?.invoke(execution.value)
                    }

                    is RetryExecutionResult.Failure -> {
                        attempts = execution.attempts
                        outcome = OperationExecutionOutcome.FAILURE
                        // Set only on failure, so Completed carries null for success and
                        // cancellation.
                        errorType = execution.error.toDebugErrorType()
                        updateState(onError(execution.error))
                        // An effect is emitted only when onEffect maps the error to a non-null
                        // value.
                        onEffect(execution.error)?.let { emitEffect(it) }
                        callbacks?.onErrorSideEffect?.invoke(execution.error)
                    }
                }
            } catch (e: CancellationException) {
                // Attempts is assigned only from a returned retry result, so a cancellation during
                // the request leaves it at 0; it is clamped to 1 for reporting.
                attempts = maxOf(attempts, 1)
                outcome = OperationExecutionOutcome.CANCELLED
                onOperationEvent(OperationExecutionEvent.Cancelled(key))
                // Rethrowing keeps cancellation propagating to the parent; the finally block still
                // runs.
                throw e
            } finally {
                // Cleanup order is onComplete reducer, count release, job removal, then Completed,
                // which follows any Cancelled event.
                callbacks?.onComplete?.let(updateState)
                markRunning(key, false)
                // This coroutine's own Job, which is the same object registerJob stores for this
                // key.
                unregisterJob(key, coroutineContext[Job])
                onOperationEvent(
                    OperationExecutionEvent.Completed(
                        key = key,
                        outcome = outcome,
                        attempts = maxOf(attempts, 1),
                        durationMillis = startedAt.elapsedNow().inWholeMilliseconds,
                        errorType = errorType
                    )
                )
            }
        }
        registerJob(key, job)
        job.start()
    }


    // Retries cover only obtaining the Flow; each emitted item is folded into state through onEach
    // until the flow completes.
    fun <T, ErrorType : Error> collect(
        key: OperationKey,
        onRequest: suspend () -> Result<Flow<T>, ErrorType>,
        onEach: (T) -> ((S) -> S),
        onError: (ErrorType) -> ((S) -> S) = { { it } },
        onEffect: suspend (ErrorType) -> E? = { null },
        retryPolicy: RetryPolicy<ErrorType> = defaultRetryPolicy(),
        policy: OperationPolicy = OperationPolicy(),
        callbacks: CollectCallbacks<T, ErrorType, S>? = null,
        loadingUntilFirstEmission: Boolean = true
    ) {
        if (!prepareStart(key, policy.inFlightStrategy)) return

        markRunning(key, true)
        val job = scope.launch(defaultDispatcher, start = CoroutineStart.LAZY) {
            callbacks?.onStart?.let(updateState)
            val startedAt = TimeSource.Monotonic.markNow()
            var attempts = 0
            var outcome = OperationExecutionOutcome.CANCELLED
            var errorType: String? = null

            onOperationEvent(OperationExecutionEvent.Started(key))
            // Loading stays on until the first emission unless the caller opts out.
            var loadingReleased = false
            // With the opt-out, the count is released before the request even starts, so loading
            // does not reflect this operation.
            if (!loadingUntilFirstEmission) {
                markRunning(key, false)
                loadingReleased = true
            }

            try {
                when (val execution = runWithRetry(key, retryPolicy, onRequest)) {
                    is RetryExecutionResult.Success -> {
                        attempts = execution.attempts
                        // Suspends until the flow completes, so outcome becomes SUCCESS only after
                        // normal completion.
                        execution.value.collect { data ->
                            if (!loadingReleased) {
                                markRunning(key, false)
                                loadingReleased = true
                            }
                            updateState(onEach(data))
                            callbacks?.onEachSideEffect?.invoke(data)
                        }
                        outcome = OperationExecutionOutcome.SUCCESS
                    }

                    is RetryExecutionResult.Failure -> {
                        attempts = execution.attempts
                        outcome = OperationExecutionOutcome.FAILURE
                        errorType = execution.error.toDebugErrorType()
                        updateState(onError(execution.error))
                        onEffect(execution.error)?.let { emitEffect(it) }
                        callbacks?.onErrorSideEffect?.invoke(execution.error)
                    }
                }
            } catch (e: CancellationException) {
                attempts = maxOf(attempts, 1)
                outcome = OperationExecutionOutcome.CANCELLED
                onOperationEvent(OperationExecutionEvent.Cancelled(key))
                throw e
            } finally {
                // This covers a flow that emitted nothing, a failed request, or a cancellation
                // before the first item, all of which still hold the count.
                if (!loadingReleased) {
                    markRunning(key, false)
                }
                callbacks?.onComplete?.let(updateState)
                unregisterJob(key, coroutineContext[Job])
                onOperationEvent(
                    OperationExecutionEvent.Completed(
                        key = key,
                        outcome = outcome,
                        attempts = maxOf(attempts, 1),
                        durationMillis = startedAt.elapsedNow().inWholeMilliseconds,
                        errorType = errorType
                    )
                )
            }
        }
        registerJob(key, job)
        job.start()
    }


    private fun registerJob(key: OperationKey, job: Job) {
        synchronized(jobs) { jobs.getOrPut(key) { mutableSetOf() }.add(job) }
    }

    private fun unregisterJob(key: OperationKey, job: Job?) {
        if (job == null) return
        synchronized(jobs) {
            val set = jobs[key] ?: return
            set.remove(job)
            // Removing the empty set keeps a key's presence in jobs tied to live work.
            if (set.isEmpty()) jobs.remove(key)
        }
    }

    // CANCEL_PREVIOUS only signals the old jobs; their finally blocks release their counts later,
    // so old and new runs are counted together for a while. Any other strategy lets runs overlap.
    private fun prepareStart(key: OperationKey, strategy: InFlightStrategy): Boolean = synchronized(jobs) {
        val hasRunning = isRunning(key)
        return when {
            !hasRunning -> true
            strategy == InFlightStrategy.IGNORE_NEW -> false
            strategy == InFlightStrategy.CANCEL_PREVIOUS -> {
                jobs[key]?.toList()?.forEach { it.cancel() }
                true
            }

            else -> true
        }
    }

    private fun markRunning(key: OperationKey, running: Boolean) = synchronized(jobs) {
        if (running) {
            inFlightCounts[key] = (inFlightCounts[key] ?: 0) + 1
        } else {
            val current = inFlightCounts[key] ?: 0
            // A count of 1 or less removes the key, so a count never goes negative or sticks at
            // zero.
            if (current <= 1) {
                inFlightCounts.remove(key)
            } else {
                inFlightCounts[key] = current - 1
            }
        }
        // Loading is global, not per key: with counts {A:2, B:1}, finishing B leaves {A:1} and
        // loading stays true.
        val isLoadingAny = inFlightCounts.values.any { it > 0 }
        updateState(setLoadingState(isLoadingAny))
    }

    private suspend fun <T, ErrorType : Error> runWithRetry(
        key: OperationKey,
        retryPolicy: RetryPolicy<ErrorType>,
        block: suspend () -> Result<T, ErrorType>
    ): RetryExecutionResult<T, ErrorType> {
        // Any non-Exponential policy means exactly one attempt with no retry events.
        if (retryPolicy !is RetryPolicy.Exponential<*>) {
            return when (val result = block()) {
                is Result.OnFailure -> RetryExecutionResult.Failure(result.error, attempts = 1)
                is Result.OnSuccess -> RetryExecutionResult.Success(result.data, attempts = 1)
            }
        }

        // maxAttempts 0 or less still gives one attempt; a negative initial delay is treated as no
        // delay.
        val totalAttempts = retryPolicy.maxAttempts.coerceAtLeast(1)
        var delayMillis = retryPolicy.initialDelayMillis.coerceAtLeast(0L)

        repeat(totalAttempts) {
            when (val result = block()) {
                is Result.OnSuccess -> return RetryExecutionResult.Success(result.data, attempts = it + 1)
                is Result.OnFailure -> {
                    val typedError = result.error.let {
                        @Suppress("UNCHECKED_CAST")
                        it as ErrorType
                    }
                    // A non-retryable error ends the loop at once with the attempts made so far
                    // and no RetryExhausted event.
                    @Suppress("UNCHECKED_CAST")
                    val shouldRetry = (retryPolicy.shouldRetry as (ErrorType) -> Boolean)(typedError)
                    if (!shouldRetry) return RetryExecutionResult.Failure(typedError, attempts = it + 1)

                    // RetryExhausted is emitted only when the final allowed attempt fails with a
                    // retryable error.
                    val isLastAttempt = it + 1 >= totalAttempts
                    if (isLastAttempt) {
                        onOperationEvent(
                            OperationExecutionEvent.RetryExhausted(
                                key = key,
                                attempts = it + 1,
                                errorType = typedError.toDebugErrorType()
                            )
                        )
                        return RetryExecutionResult.Failure(typedError, attempts = it + 1)
                    }

                    // With a zero delay, the next attempt starts immediately and no RetryScheduled
                    // event is sent; attempt it + 2 is the 1-based number of the attempt that
                    // follows.
                    if (delayMillis > 0L) {
                        onOperationEvent(
                            OperationExecutionEvent.RetryScheduled(
                                key = key,
                                attempt = it + 2,
                                delayMillis = delayMillis
                            )
                        )
                        delay(delayMillis)
                    }
                    // Example: initial 500, factor 2, max 3000 gives 500, 1000, 2000, 3000, 3000.
                    // An initial delay of 0 stays 0 for every later attempt.
                    delayMillis = (delayMillis * retryPolicy.factor).toLong()
                        .coerceAtMost(retryPolicy.maxDelayMillis)
                }
            }
        }
        // The last iteration always returns on either success or failure, so control never reaches
        // this line.
        error("Unreachable retry loop terminal state")
    }

    // One shared default profile is cast to the caller's error type.
    private fun <ErrorType : Error> defaultRetryPolicy(): RetryPolicy<ErrorType> {
        return (@Suppress("UNCHECKED_CAST")
        (OperationRetryProfiles.DEFAULT_REMOTE_BACKOFF as RetryPolicy<ErrorType>))
    }
}
