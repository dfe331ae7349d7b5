/*
 * Error type for chat requests, wrapping either a remote DataError (Remote) or an AI run failure
 * (Ai).
 */
package com.dratebex.telleny.feature.chat.backend

import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Error

sealed interface ChatRequestError : Error {
    data class Remote(val error: DataError.Remote) : ChatRequestError
    data class Ai(val error: AiRunError) : ChatRequestError
}
