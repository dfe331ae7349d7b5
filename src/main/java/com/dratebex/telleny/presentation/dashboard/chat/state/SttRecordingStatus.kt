/*
 * Status values for Stt recording, which moves from idle to recording, then transcribing.
 */
package com.dratebex.telleny.presentation.dashboard.chat.state

enum class SttRecordingStatus {
    IDLE,        // 대기
    RECORDING,
    TRANSCRIBING,
}
