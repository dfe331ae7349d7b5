/*
 * Manages a volume's cover and metadata through a shared Ktor HttpClient: each call targets a URL
 * under one story/volume prefix, then uploads an image as multipart data, deletes the cover, or
 * sends a JSON patch, decoding replies into VolumePresentationDTO.
 */
package com.dratebex.telleny.feature.writing

import com.dratebex.telleny.contracts.writing.VolumePresentationDTO
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.patch
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import kotlinx.serialization.json.JsonObject

class KtorVolumePresentationApi(
    private val client: HttpClient
) : VolumePresentationApi {

    /**
     * Relative path with no leading slash; ids are interpolated unescaped, e.g. story "s1", volume
     * "v2" gives "stories/s1/volumes/v2".
     */
    private fun path(story: String, volume: String) = "stories/$story/volumes/$volume"

    /**
     * PUT replaces the cover; the reply body is decoded into the DTO.
     */
    override suspend fun upload(story: String, volume: String, image: ByteArray): VolumePresentationDTO =
        client.put("${path(story, volume)}/cover") {
            setBody(
                MultiPartFormDataContent(
                    formData {
                        // The single part is named "image" and is always sent as octet-stream with
                        // a fixed filename, so the image's real format is not declared.
                        append("image", image, Headers.build {
                            append(HttpHeaders.ContentDisposition, "filename=cover")
                            append(HttpHeaders.ContentType, ContentType.Application.OctetStream.toString())
                        })
                    }
                )
            )
        }.body()

    /**
     * Returns nothing; the response is never read.
     */
    override suspend fun delete(story: String, volume: String) {
        client.delete("${path(story, volume)}/cover")
    }

    override suspend fun patch(story: String, volume: String, metadata: JsonObject): VolumePresentationDTO =
        client.patch("${path(story, volume)}/metadata") {
            // Declares JSON explicitly so the JsonObject is sent as a JSON body.
            contentType(ContentType.Application.Json)
            setBody(metadata)
        }.body()
}
