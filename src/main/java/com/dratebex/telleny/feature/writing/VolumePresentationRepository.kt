/*
 * Wraps each presentation API call in responseToResult, so callers get a Result typed with
 * DataError.Remote instead of a direct return value. Every method passes its arguments through
 * unchanged and does nothing before or after the call.
 */
package com.dratebex.telleny.feature.writing

import com.dratebex.telleny.contracts.writing.VolumePresentationDTO
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.domain.util.responseToResult
import kotlinx.serialization.json.JsonObject

class VolumePresentationRepository(
    private val api: VolumePresentationApi,
) {
    suspend fun upload(
        story: String,
        volume: String,
        image: ByteArray,
    ): Result<VolumePresentationDTO, DataError.Remote> =
        responseToResult { api.upload(story, volume, image) }

    /**
     * A success carries Unit, since the API call returns nothing.
     */
    suspend fun delete(story: String, volume: String): Result<Unit, DataError.Remote> =
        responseToResult { api.delete(story, volume) }

    suspend fun patch(
        story: String,
        volume: String,
        metadata: JsonObject,
    ): Result<VolumePresentationDTO, DataError.Remote> =
        responseToResult { api.patch(story, volume, metadata) }
}
