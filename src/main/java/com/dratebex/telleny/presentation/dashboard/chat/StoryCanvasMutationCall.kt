/*
 * Builds the target list for a Story Canvas decision from the current selection and sends the
 * matching request through the backend gateway. Every value is read from _state and the snapshot
 * before the one suspending call, so the request reflects the state at dispatch time. The snapshot
 * supplies the revision and proposal id, and the streaming run id from state goes with every call.
 */
package com.dratebex.telleny.presentation.dashboard.chat

/**
 * Dispatches the gateway call for [kind] against the current [snapshot] and
 * unwraps its result. Single-selection kinds send only the first target.
 */
internal suspend fun ChatViewModel.mutateStoryCanvasCall(
    snapshot: com.dratebex.telleny.contracts.writing.StoryCanvasSnapshotDTO,
    kind: ChatViewModel.StoryCanvasMutationKind,
    chatId: String,
    chapterId: String
): com.dratebex.telleny.feature.chat.backend.StoryCanvasMutationResult {
    val gateway = storyCanvasBackendGateway
    val selectedIndex = _state.value.storyCanvas.selectedSpanIndex
    // Sorting fixes target order by span index: with selection {4, 1} the targets are spans 1 then
    // 4, so a single-selection kind sends span 1 even if selectedSpanIndex is 4.
    val selectedIndexes = _state.value.storyCanvas.selectedSpanIndexes
        .toList()
        .sorted()
    val proposalId = snapshot.proposalId
    val preciseTargets = _state.value.storyCanvas.preciseSelectionTargets
    // Fall back to existing span bounds only when no precise selection is
    // available. Each selected span expands to one target; with none of them
    // resolvable, the single selected span is used.
    val spanTargets = if (preciseTargets.isNotEmpty()) preciseTargets else {
        // getOrNull drops stale indexes: with 3 review spans and indexes [1, 5], only span 1
        // becomes a target.
        selectedIndexes.mapNotNull { idx ->
            snapshot.reviewSpans.getOrNull(idx)?.let {
                com.dratebex.telleny.contracts.writing.StoryCanvasDecisionTargetDTO(
                    it.startOffset,
                    it.endOffset
                )
            }
        }.ifEmpty {
            // A negative or out-of-range selectedSpanIndex yields an empty list, so the request
            // goes out with no targets.
            listOfNotNull(snapshot.reviewSpans.getOrNull(selectedIndex)?.let {
                com.dratebex.telleny.contracts.writing.StoryCanvasDecisionTargetDTO(
                    it.startOffset,
                    it.endOffset
                )
            })
        }
    }
    val rid = _state.value.streamingRunId
    val revision = snapshot.revision

    return when (kind) {
        ChatViewModel.StoryCanvasMutationKind.ApproveSelected -> gateway.approveCanvas(
            chatId, chapterId,
            revision,
            proposalId,
            targets = spanTargets.take(1),
            runId = rid
        ).unwrap()

        ChatViewModel.StoryCanvasMutationKind.RejectSelected -> gateway.rejectCanvas(
            chatId, chapterId,
            revision,
            proposalId,
            targets = spanTargets.take(1),
            runId = rid
        ).unwrap()

        ChatViewModel.StoryCanvasMutationKind.ApproveMultiSelected -> gateway.approveCanvas(
            chatId, chapterId,
            revision,
            proposalId,
            targets = spanTargets,
            runId = rid
        ).unwrap()

        ChatViewModel.StoryCanvasMutationKind.RejectMultiSelected -> gateway.rejectCanvas(
            chatId, chapterId,
            revision,
            proposalId,
            targets = spanTargets,
            runId = rid
        ).unwrap()

        // All-span kinds send no targets, so the current selection plays no part in them.
        ChatViewModel.StoryCanvasMutationKind.ApproveAll -> gateway.approveAllCanvas(
            chatId, chapterId,
            revision,
            proposalId,
            runId = rid
        ).unwrap()

        ChatViewModel.StoryCanvasMutationKind.RejectAll -> gateway.rejectAllCanvas(
            chatId, chapterId,
            revision,
            proposalId,
            runId = rid
        ).unwrap()
        // Discard sends neither proposal id nor targets, only the revision and run id.
        ChatViewModel.StoryCanvasMutationKind.Discard -> gateway.discardCanvas(
            chatId,
            chapterId,
            revision,
            runId = rid
        ).unwrap()
    }
}
