/*
 * Sends chat requests as POSTs to relative paths through the injected Ktor client and decodes each
 * response body into the declared return type: JSON for starting a story AI run, raw bytes plus
 * query metadata for uploading an attachment.
 */
package com.dratebex.telleny.feature.chat.data.service

import com.dratebex.telleny.contracts.chat.AiRunCreatedResponse
import com.dratebex.telleny.contracts.chat.ChatAttachmentDTO
import com.dratebex.telleny.contracts.chat.StoryAiMessageRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

// Implements ChatApiService over a Ktor HttpClient.
class KtorChatApiService(
    private val client: HttpClient
) : ChatApiService {

    override suspend fun createInitialStoryAiRun(
        request: StoryAiMessageRequest
    ): AiRunCreatedResponse =
        client.post("chat/story/ai") {
            // No content type is set here, so how the request object is encoded depends on the
            // client's configuration.
            setBody(request)
        }.body()

    override suspend fun prepareAttachment(
        chatId: String,
        attachment: ChatAttachmentDTO,
        bytes: ByteArray
    ): ChatAttachmentDTO =
        client.post("chat/$chatId/attachments/prepare") {
            parameter("attachmentId", attachment.id)
            // Enums travel by their constant names rather than ordinals.
            parameter("kind", attachment.kind.name)
            parameter("source", attachment.source.name)
            // Null optional fields add no query parameter at all, rather than a literal "null".
            attachment.fileName?.let { parameter("fileName", it) }
            attachment.width?.let { parameter("width", it) }
            attachment.height?.let { parameter("height", it) }
            // A malformed mimeType makes parse throw before anything is sent.
            contentType(ContentType.parse(attachment.mimeType))
            setBody(bytes)
        }.body()

}
