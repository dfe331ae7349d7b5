/*
 * Declares suspending remote calls on a volume's presentation, each addressed by story and volume
 * strings.
 */
package com.dratebex.telleny.feature.writing

import com.dratebex.telleny.contracts.writing.VolumePresentationDTO
import kotlinx.serialization.json.JsonObject

interface VolumePresentationApi {
    suspend fun upload(story: String, volume: String, image: ByteArray): VolumePresentationDTO
    suspend fun delete(story: String, volume: String)
    /**
     * Metadata is sent as a raw JSON object rather than a typed DTO.
     */
    suspend fun patch(story: String, volume: String, metadata: JsonObject): VolumePresentationDTO
}
