/*
 * What StreamTimelineEngine.apply did with one event: applied it (a text delta also reports the
 * accumulated text of its stream), or dropped it as a repeat by sequence or by the engine's policy.
 */
package com.dratebex.telleny.streamtimeline.client

sealed interface StreamApplyResult<out T> {
    /** The event was taken and carries no text. */
    data object Applied : StreamApplyResult<Nothing>

    /** The event's delta was appended; [latestText] is the whole text of its stream so far. */
    data class AppliedDelta<T>(val latestText: T, val delta: T) : StreamApplyResult<T>

    /** The event's sequence number is not newer than the last one applied for its stream. */
    data object DroppedBySeq : StreamApplyResult<Nothing>

    /** The engine's policy refused the event. */
    data class DroppedByPolicy(val reason: String) : StreamApplyResult<Nothing>
}
