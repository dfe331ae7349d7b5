/*
 * Lets any component announce a changed story id, and lets collectors observe those ids as a hot
 * stream.
 */
package com.dratebex.telleny.feature.chat.backend

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Broadcasts the ids of stories whose world changed.
 *
 * Emission never suspends: with DROP_OLDEST, the oldest pending ids are
 * dropped once the buffer of 16 is full.
 */
class StoryWorldChanges {
    private val _changes = MutableSharedFlow<String>(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val changes: SharedFlow<String> = _changes.asSharedFlow()

    /**
     * Uses tryEmit so callers need not suspend. With no collector subscribed and no replay, the id
     * is simply lost.
     */
    fun notifyChanged(storyId: String) {
        _changes.tryEmit(storyId)
    }
}
