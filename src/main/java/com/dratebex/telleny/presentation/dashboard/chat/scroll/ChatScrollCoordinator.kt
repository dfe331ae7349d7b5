/*
 * Turns a stream of list samples into at most one SNAP_TO_BOTTOM command per call, with state kept
 * per chat id. Mode moves between FORCE_SNAP_ON_CHAT_OPEN, FOLLOW_BOTTOM and USER_EXPLORING. The
 * previous-sample flags let onSignal detect edges between consecutive samples, so every sample
 * must be fed in order. snapshot and restore copy every field, so the state can be saved and put
 * back on this or another instance.
 */
package com.dratebex.telleny.presentation.dashboard.chat.scroll

/**
 * User-intent scroll state machine for the chat conversation.
 *
 * If the user is at the bottom and the assistant produces output, the list
 * follows. If the user scrolls toward older content, auto-follow stops until
 * the user lands back at the bottom.
 *
 * The caller feeds it a [ChatScrollSignal] for each sample and runs the
 * returned [ChatScrollCommand], if any.
 */
class ChatScrollCoordinator {

    /**
     * Null means no chat is active. A change of id, including the first non-null id after a reset,
     * runs the chat-open branch in onSignal.
     */
    private var activeChatId: String? = null
    /**
     * Begins as FOLLOW_BOTTOM, but the first chat id always switches it to FORCE_SNAP_ON_CHAT_OPEN
     * before a command is chosen.
     */
    private var mode: ChatScrollMode = ChatScrollMode.FOLLOW_BOTTOM
    private var previousScrollInProgress: Boolean = false
    // True from the moment SNAP_TO_BOTTOM is issued; cleared once the snap
    // lands at the bottom or a scroll in progress ends.
    private var pendingAutoScroll: Boolean = false
    private var openBottomStableTicks: Int = 0
    private var openBottomStableTotalItems: Int = -1
    /**
     * These flags hold the previous sample's values for edge detection and are written at the end
     * of each onSignal call.
     */
    private var previousStreaming: Boolean = false
    private var previousResponding: Boolean = false

    /**
     * Feed a fresh signal sample. Returns a command to execute on the
     * list, or null.
     */
    fun onSignal(signal: ChatScrollSignal): ChatScrollCommand? {
        // A null chat id clears all state and never issues a command. The next non-null id is then
        // treated as a newly opened chat.
        if (signal.chatId == null) {
            reset()
            return null
        }

        if (signal.chatId != activeChatId) {
            // A different chat was opened. Reset to FORCE_SNAP_ON_CHAT_OPEN
            // and prime the previous-tick trackers from this sample.
            activeChatId = signal.chatId
            mode = ChatScrollMode.FORCE_SNAP_ON_CHAT_OPEN
            pendingAutoScroll = false
            // Priming from the current sample prevents false edges. For example, opening a chat
            // that is already streaming gives streamingJustStarted = false on this first sample.
            previousScrollInProgress = signal.isScrollInProgress
            openBottomStableTicks = 0
            openBottomStableTotalItems = -1
            previousStreaming = signal.isStreaming
            previousResponding = signal.isResponding
        }

        // Release the pending-auto-scroll flag once the snap has landed at
        // the bottom or a scroll has just ended.
        if (pendingAutoScroll) {
            val snapLanded = signal.isAtBottom
            // Example: previous sample scrolling, this one not, so the pending flag is cleared
            // even though the list is not at the bottom.
            val scrollJustEnded = !signal.isScrollInProgress && previousScrollInProgress
            if (snapLanded || scrollJustEnded) {
                pendingAutoScroll = false
            }
        }

        // A scroll in progress toward older history leaves follow mode.
        val userMovedTowardHistory =
            signal.isScrollInProgress && signal.isScrollingTowardHistory
        if (userMovedTowardHistory) {
            // Leaving follow mode also drops any pending snap, so the user's gesture wins over the
            // earlier auto-scroll.
            mode = ChatScrollMode.USER_EXPLORING
            pendingAutoScroll = false
        }
        // This is written only after the pending check above, so that check compares against the
        // prior sample's value.
        previousScrollInProgress = signal.isScrollInProgress

        // Re-arm follow when at the bottom, or near the bottom with no
        // scroll gesture in flight.
        if (mode == ChatScrollMode.USER_EXPLORING &&
            (signal.isAtBottom ||
                (signal.isNearBottom && !signal.isScrollInProgress))
        ) {
            // If the sample that just entered USER_EXPLORING also reports isAtBottom, follow mode
            // comes back here on that same sample.
            mode = ChatScrollMode.FOLLOW_BOTTOM
        }

        // A streaming turn has just started: re-arm follow even if the user
        // is exploring older content.
        val streamingJustStarted =
            !previousStreaming && signal.isStreaming
        // This compares against previousStreaming, which was primed on chat open, so a chat opened
        // mid-stream does not count as a start.
        if (streamingJustStarted && mode == ChatScrollMode.USER_EXPLORING) {
            mode = ChatScrollMode.FOLLOW_BOTTOM
        }

        // The mode left by all the transitions above decides the command.
        val command: ChatScrollCommand? = when (mode) {
            ChatScrollMode.FORCE_SNAP_ON_CHAT_OPEN -> {
                when {
                    // With an empty list or nothing laid out yet, the mode stays forced and the
                    // check runs again on later samples.
                    signal.totalItems <= 0 -> null
                    // Wait until at least one item has been laid out.
                    !signal.hasLaidOutItems -> null
                    signal.isAtBottom -> {
                        mode = ChatScrollMode.FOLLOW_BOTTOM
                        null
                    }
                    else -> {
                        openBottomStableTicks = 0
                        openBottomStableTotalItems = -1
                        // The mode stays forced, so this snap is issued again on every sample
                        // until one reports isAtBottom.
                        ChatScrollCommand.SNAP_TO_BOTTOM
                    }
                }
            }

            ChatScrollMode.FOLLOW_BOTTOM -> {
                // Example: the previous sample was responding and this one is not, with the list
                // not at the bottom, so one final snap catches the last output.
                val respondingJustFinished = previousResponding && !signal.isResponding
                // Compare against the *previous* responding flag — the
                // current `signal.isResponding` is already false on the
                // sample that fires the end-of-turn snap.
                if ((signal.isResponding || respondingJustFinished) && !signal.isAtBottom) {
                    // While a response is in progress, a snap is issued on every sample that is
                    // not at the bottom.
                    ChatScrollCommand.SNAP_TO_BOTTOM
                } else {
                    null
                }
            }

            // Exploring never auto-scrolls until one of the re-arm rules above restores follow
            // mode.
            ChatScrollMode.USER_EXPLORING -> null
        }

        // Only mark pendingAutoScroll when a snap is actually requested.
        if (command == ChatScrollCommand.SNAP_TO_BOTTOM) {
            // The flag is set even if a snap was already pending. It is cleared only by the
            // release or exploring rules.
            pendingAutoScroll = true
        }
        // Edge trackers are updated last, so every transition in this call was measured against
        // the prior sample.
        previousStreaming = signal.isStreaming
        previousResponding = signal.isResponding
        return command
    }

    /** Read the current mode. */
    internal fun currentMode(): ChatScrollMode = mode

    /**
     * Resets to FOLLOW_BOTTOM rather than the forced mode. The forced snap comes only from the
     * next new chat id.
     */
    private fun reset() {
        activeChatId = null
        mode = ChatScrollMode.FOLLOW_BOTTOM
        previousScrollInProgress = false
        pendingAutoScroll = false
        openBottomStableTicks = 0
        openBottomStableTotalItems = -1
        previousStreaming = false
        previousResponding = false
    }

    /**
     * Immutable snapshot of the coordinator's internal state.
     */
    data class Snapshot(
        val activeChatId: String?,
        val mode: ChatScrollMode,
        val previousScrollInProgress: Boolean,
        val pendingAutoScroll: Boolean,
        val openBottomStableTicks: Int,
        val openBottomStableTotalItems: Int,
        val previousStreaming: Boolean,
        val previousResponding: Boolean = previousStreaming
    )

    /** Capture the current state. */
    fun snapshot(): Snapshot = Snapshot(
        activeChatId = activeChatId,
        mode = mode,
        previousScrollInProgress = previousScrollInProgress,
        pendingAutoScroll = pendingAutoScroll,
        openBottomStableTicks = openBottomStableTicks,
        openBottomStableTotalItems = openBottomStableTotalItems,
        previousStreaming = previousStreaming,
        previousResponding = previousResponding
    )

    /**
     * Restore a previously captured [snapshot]. The coordinator does not
     * validate that the snapshot was taken from the same chat.
     */
    fun restore(snapshot: Snapshot) {
        /**
         * All fields are overwritten with no checks. A later signal with a different chatId still
         * runs the chat-open reset.
         */
        activeChatId = snapshot.activeChatId
        mode = snapshot.mode
        previousScrollInProgress = snapshot.previousScrollInProgress
        pendingAutoScroll = snapshot.pendingAutoScroll
        openBottomStableTicks = snapshot.openBottomStableTicks
        openBottomStableTotalItems = snapshot.openBottomStableTotalItems
        previousStreaming = snapshot.previousStreaming
        previousResponding = snapshot.previousResponding
    }
}
