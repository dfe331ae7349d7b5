/*
 * Keeps one pending World Chat handoff in a process-wide state flow. Callers offer handoffs, which
 * merge into that slot. The receiving side consumes the slot, reading and emptying it in one step.
 * Refs are deduplicated by the key from worldRefKey, so an entity offered twice appears once, at
 * its first position but with its latest value.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.feature.chat.domain.models.WorldChatHandoff
import com.dratebex.telleny.feature.chat.domain.models.WorldContextRef
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update

/**
 * In-memory, process-scoped, single-slot handoff to World Chat.
 *
 * Item identity is `storyId + entityType + entityId` (see [worldRefKey]) so refs from various
 * stories merge into one handoff without collision. [consume] and [clear] empty the slot.
 */
object WorldChatPromptStore {

    /**
     * Starts as an empty handoff, so pending never holds null.
     */
    private val _pending = MutableStateFlow(WorldChatHandoff())

    /** The pending handoff (empty when none). */
    val pending: StateFlow<WorldChatHandoff> = _pending.asStateFlow()

    /**
     * Merge [handoff]'s refs and adopt its prompt/target in one atomic update.
     * A non-blank prompt replaces the current one; a null or blank prompt keeps it.
     * No-op for a fully empty [handoff].
     */
    fun offer(handoff: WorldChatHandoff) {
        if (handoff.isEmpty) return
        // update reruns the lambda if another caller changed the value meanwhile, so concurrent
        // offers keep each other's refs; a non-null targetChatId replaces the current one, a null
        // one keeps it.
        _pending.update { current ->
            WorldChatHandoff(
                mergeRefs(current.refs, handoff.refs),
                handoff.prompt?.takeIf { it.isNotBlank() } ?: current.prompt,
                handoff.targetChatId ?: current.targetChatId,
            )
        }
    }

    /**
     * Returns the pending handoff (or null when empty) and clears it in one atomic update.
     */
    fun consume(): WorldChatHandoff? = _pending.getAndSetEmpty().takeIf { !it.isEmpty }

    fun clear() {
        // Discards the pending handoff without returning it, leaving the same empty value consume
        // leaves.
        _pending.value = WorldChatHandoff()
    }

    /** Merges refs keyed by [worldRefKey], keeping first-seen order; a later ref replaces an
     * earlier one with the same key. Returns [current] unchanged when nothing arrives. */
    private fun mergeRefs(
        current: List<WorldContextRef>,
        incoming: List<WorldContextRef>,
    ): List<WorldContextRef> {
        if (incoming.isEmpty()) return current
        // Example: current [A, B] and incoming [B2, C], where B2 shares B's key, give [A, B2, C],
        // since reassigning an existing key keeps its insertion position.
        val merged = LinkedHashMap<String, WorldContextRef>(current.size + incoming.size)
        (current + incoming).forEach { ref ->
            merged[worldRefKey(ref)] = ref
        }
        return merged.values.toList()
    }

    /** Atomically swaps in an empty handoff and returns the previous one. */
    private fun MutableStateFlow<WorldChatHandoff>.getAndSetEmpty(): WorldChatHandoff =
        getAndUpdate { WorldChatHandoff() }
}
