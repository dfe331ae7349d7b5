/*
 * Wraps the admin announcement HTTP endpoints as suspend calls that return Result, so callers see
 * no thrown error except coroutine cancellation. Every request first turns off Ktor's success
 * check through relaxed() and then branches on the status. A 2xx body decodes to the expected DTO,
 * and any other status goes through refusalOf, which reads a lenient error body or falls back to
 * text based on the status. Transport and decoding exceptions become an AnnouncementFailure with a
 * null code.
 */
package com.dratebex.telleny.feature.notification

import com.dratebex.telleny.contracts.notification.AnnouncementAudienceDTO
import com.dratebex.telleny.contracts.notification.AnnouncementAudiencePreviewResponse
import com.dratebex.telleny.contracts.notification.AnnouncementCopyDTO
import com.dratebex.telleny.contracts.notification.AnnouncementListResponse
import com.dratebex.telleny.contracts.notification.AnnouncementResponse
import com.dratebex.telleny.contracts.notification.AnnouncementSendResponse
import com.dratebex.telleny.contracts.notification.ApproveAnnouncementRequest
import com.dratebex.telleny.contracts.notification.CreateAnnouncementRequest
import com.dratebex.telleny.contracts.notification.ReviseAnnouncementRequest
import com.dratebex.telleny.contracts.notification.SendAnnouncementRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.util.concurrent.CancellationException

/**
 * Admin announcement endpoints over the shared Ktor client. Every mutation returns the
 * resulting announcement (or the delivery summary); a non-2xx response becomes an
 * [AnnouncementFailure] carrying the backend's machine `code`, display `message` and the HTTP status.
 */
class KtorAdminAnnouncementRepository(private val client: HttpClient) : AdminAnnouncementRepository {
  /**
   * The announcement history — `GET /announcements`, first 50 entries.
   */
  override suspend fun list(): Result<List<AnnouncementResponse>> = try {
    // The limit is sent as a query parameter, as in announcements?limit=50, and only the items of
    // the wrapping list response are returned.
    val response = client.get(PATH) {
      parameter("limit", 50)
      relaxed()
    }
    if (response.status.isSuccess()) {
      Result.success(response.body<AnnouncementListResponse>().items)
    } else {
      Result.failure(refusalOf(response))
    }
  } catch (cancel: CancellationException) {
    throw cancel
  } catch (failure: Exception) {
    // The body decode also runs inside this try, so a malformed success body ends here too.
    Result.failure(AnnouncementFailure(code = null, message = "Couldn't reach the server. Check your connection and try again."))
  }

  /** A single announcement's details — `GET /announcements/{id}`. */
  override suspend fun get(id: String): Result<AnnouncementResponse> = try {
    // The id is appended as given as a path segment, so id "abc" requests announcements/abc.
    val response = client.get("$PATH/$id") { relaxed() }
    if (response.status.isSuccess()) {
      Result.success(response.body<AnnouncementResponse>())
    } else {
      Result.failure(refusalOf(response))
    }
  } catch (cancel: CancellationException) {
    throw cancel
  } catch (failure: Exception) {
    Result.failure(AnnouncementFailure(code = null, message = "Couldn't reach the server. Check your connection and try again."))
  }

  /**
   * The type that call decodes is inferred from the declared return type, here
   * AnnouncementResponse.
   */
  override suspend fun create(request: CreateAnnouncementRequest): Result<AnnouncementResponse> =
    call { client.post(PATH) { relaxed(); setBody(request) } }

  override suspend fun revise(id: String, feedback: String): Result<AnnouncementResponse> =
    call { client.post("$PATH/$id/revise") { relaxed(); setBody(ReviseAnnouncementRequest(feedback)) } }

  override suspend fun approve(id: String, copy: AnnouncementCopyDTO): Result<AnnouncementResponse> =
    call { client.post("$PATH/$id/approve") { relaxed(); setBody(ApproveAnnouncementRequest(copy)) } }

  /**
   * Discard posts no body and still returns the resulting announcement.
   */
  override suspend fun discard(id: String): Result<AnnouncementResponse> =
    call { client.post("$PATH/$id/discard") { relaxed() } }

  override suspend fun previewAudience(audience: AnnouncementAudienceDTO): Result<AnnouncementAudiencePreviewResponse> =
    call { client.post("$PATH/audience-preview") { relaxed(); setBody(audience) } }

  /**
   * The test flag travels inside SendAnnouncementRequest next to the audience. Success decodes to
   * the delivery summary rather than an announcement.
   */
  override suspend fun send(
    id: String,
    audience: AnnouncementAudienceDTO,
    test: Boolean,
  ): Result<AnnouncementSendResponse> =
    call { client.post("$PATH/$id/send") { relaxed(); setBody(SendAnnouncementRequest(audience, test)) } }

  // Turn off Ktor's response validation so a non-2xx status reaches refusalOf instead of
  // throwing out of the calling suspend.
  private fun HttpRequestBuilder.relaxed() { expectSuccess = false }

  /**
   * The function is inline with reified T so body<T>() can decode to the caller's type. The
   * request lambda runs inside the try, so send failures and body failures reach the same catches.
   */
  private suspend inline fun <reified T> call(request: () -> HttpResponse): Result<T> = try {
    val response = request()
    if (response.status.isSuccess()) Result.success(response.body<T>()) else Result.failure(refusalOf(response))
  } catch (cancel: CancellationException) {
    // Never convert cooperative cancellation into a friendly "couldn't reach the server" routed
    // through onFailure — rethrow so structured concurrency cancels the coroutine cleanly.
    throw cancel
  } catch (failure: Exception) {
    // One place maps "couldn't reach the server" (connectivity, timeout, malformed body)
    // to a friendly failure.
    Result.failure(AnnouncementFailure(code = null, message = "Couldn't reach the server. Check your connection and try again."))
  }

  /**
   * The failure is built from the error body where it can be. A 403 with body
   * {"code":"x","message":""} gives code x and, because the message is blank, the
   * owners-and-admins text. A 502 with a body that is not JSON gives a null code and the
   * server-problem text.
   */
  private suspend fun refusalOf(response: HttpResponse): AnnouncementFailure {
    // Reads only `code` + the friendly `message` from the body; falls back to a status-derived
    // sentence if the body isn't the expected shape.
    val body = runCatching { errorJson.decodeFromString<RefusalBody>(response.bodyAsText()) }.getOrNull()
    // The cases are checked in order, so 401 and 403 take the first branch, 503 takes the second,
    // and 418 yields "The request was refused (418)."
    val fallback = when (response.status.value) {
      401, 403 -> "Only owners and admins can send announcements."
      in 500..599 -> "The server had a problem. Try again in a moment."
      else -> "The request was refused (${response.status.value})."
    }
    return AnnouncementFailure(
      code = body?.code,
      message = body?.message?.takeIf { it.isNotBlank() } ?: fallback,
      response.status.value,
    )
  }

  /**
   * Both fields default to null, so an error body missing either key still decodes.
   */
  @Serializable private data class RefusalBody(val code: String? = null, val message: String? = null)

  private companion object {
    // Relative to the client's configured base URL.
    const val PATH = "announcements"
    /**
     * ignoreUnknownKeys lets error bodies that carry extra fields still decode into RefusalBody.
     */
    val errorJson: Json = Json { ignoreUnknownKeys = true }
  }
}
