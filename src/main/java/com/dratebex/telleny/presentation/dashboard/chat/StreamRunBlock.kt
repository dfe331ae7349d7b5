/*
 * Streams one AI run from the backend, pacing its events through the view model's shared stream
 * timeline and handing them to a RunStreamCollector for this chat, run and account. After the
 * stream ends, or if it fails for any reason other than coroutine cancellation, a run still marked
 * as streaming counts as a remote error unless a confirmed user cancellation can be recovered.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.feature.chat.backend.BackendAiRunStreamEvent
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.streamtimeline.client.StreamPacingMetricsListener
import com.dratebex.telleny.streamtimeline.client.smoothWith
import java.util.concurrent.CancellationException

//tóm tắt: Khối suspend của ChatViewModel.streamRun; stream run qua timeline, khi stream kết thúc mà run vẫn đang stream (hoặc lỗi) thì thử khôi phục lệnh huỷ đã xác nhận của người dùng.
internal class StreamRunBlock(
    private val viewModel: ChatViewModel,
    private val chatId: String,
    private val runId: String,
    private val runMode: ChatMode,
    private val accountId: String,
    private val streamedRunId: String,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Each pacing report replaces the view model's stats string with incoming and outgoing
        // delta counts, pending characters and average added latency.
        val metricsListener = StreamPacingMetricsListener { stats ->
            viewModel.latestStreamPacingStats =
                "in=${stats.incomingDeltaCount},out=${stats.outgoingDeltaCount},pending=${stats.pendingChars},latAvg=${stats.averageAddedLatencyMs}"
        }
        try {
            // The terminal-run-id lambda gives the run id only for Completed, Failed and Cancelled
            // events and null for the rest, so the smoother can tell which events close a run.
            viewModel.chatBackendGateway.streamAiRun(chatId, runId)
                .smoothWith(
                    timeline = viewModel.streamTimeline,
                    config = ChatViewModel.TRANSPORT_COALESCE,
                    terminalRunIdOf = { event: BackendAiRunStreamEvent ->
                        when (event) {
                            is BackendAiRunStreamEvent.Completed -> event.payload.runId
                            is BackendAiRunStreamEvent.Failed -> event.payload.runId
                            is BackendAiRunStreamEvent.Cancelled -> event.payload.runId
                            else -> null
                        }
                    },
                    metricsListener = metricsListener,
                ).collect(
                    ChatStreamEventCollector(
                        viewModel, accountId, chatId,
                        runId, runMode, streamedRunId
                    )
                )
            // If another run is now selected, or streaming has already been cleared, the stream
            // ended normally and nothing is left to check.
            if (!viewModel.isSelectedRun(
                    chatId,
                    runId
                ) || !viewModel._state.value.isStreaming
            ) return
            // Stream kết thúc mà run vẫn đang stream: chỉ chấp nhận nếu người dùng đã huỷ
            if (!viewModel.recoverConfirmedUserCancellation(chatId, runId, runMode)) {
                // This throw lands in the generic Exception handler below, which tries recovery a
                // second time before rethrowing.
                throw ChatViewModel.RemoteRequestException(DataError.Remote.UNKNOWN)
            }
        } catch (e: CancellationException) {
            // Rethrown first so cancellation never reaches the recovery path below.
            throw e
        } catch (e: Exception) {
            if (!viewModel.recoverConfirmedUserCancellation(chatId, runId, runMode)) throw e
        }
    }
}
