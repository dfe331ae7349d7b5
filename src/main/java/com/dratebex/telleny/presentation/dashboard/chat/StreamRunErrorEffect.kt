/*
 * Maps a remote data error to a chat effect that shows the error, using the error's UI text
 * conversion.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.presentation.util.toUiText

//tóm tắt: Chuyển lỗi remote của ChatViewModel.streamRun thành effect hiển thị lỗi.
internal class StreamRunErrorEffect : suspend (DataError.Remote) -> ChatEffect {
    override suspend fun invoke(error: DataError.Remote): ChatEffect =
        ChatEffect.ShowError(error.toUiText())
}
