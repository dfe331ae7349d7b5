/*
 * Maps domain DataError values, local and remote, to UiText string resources for display, and
 * wraps plain strings as dynamic UiText. Callers turn an error result into user-facing text by
 * calling toUiText on it.
 */
package com.dratebex.telleny.presentation.util

import com.dratebex.telleny.clientui.generated.resources.Res
import com.dratebex.telleny.clientui.generated.resources.error_bad_request
import com.dratebex.telleny.clientui.generated.resources.error_conflict
import com.dratebex.telleny.clientui.generated.resources.error_disk_full
import com.dratebex.telleny.clientui.generated.resources.error_email_not_verified
import com.dratebex.telleny.clientui.generated.resources.error_forbidden
import com.dratebex.telleny.clientui.generated.resources.error_no_internet
import com.dratebex.telleny.clientui.generated.resources.error_not_found
import com.dratebex.telleny.clientui.generated.resources.error_payload_too_large
import com.dratebex.telleny.clientui.generated.resources.error_request_timeout
import com.dratebex.telleny.clientui.generated.resources.error_serialization
import com.dratebex.telleny.clientui.generated.resources.error_server
import com.dratebex.telleny.clientui.generated.resources.error_service_unavailable
import com.dratebex.telleny.clientui.generated.resources.error_too_many_requests
import com.dratebex.telleny.clientui.generated.resources.error_unauthorized
import com.dratebex.telleny.clientui.generated.resources.error_unexpected_redirection
import com.dratebex.telleny.clientui.generated.resources.error_unknown
import com.dratebex.telleny.core.presentation.UiText
import com.dratebex.telleny.domain.error_handler.DataError

/**
 * The when is an expression with no else branch, so it must name every DataError case; adding a
 * case to DataError fails to compile until a message is chosen here. Several cases share one
 * resource, so the text alone cannot tell which error occurred.
 */
fun DataError.toUiText(): UiText =
    when (this) {
        DataError.Local.DISK_FULL ->
            UiText.Resource(Res.string.error_disk_full)

        DataError.Local.NOT_FOUND ->
            UiText.Resource(Res.string.error_not_found)

        DataError.Local.UNKNOWN ->
            UiText.Resource(Res.string.error_unknown)

        // Both feed cursor errors show the generic bad request message, so the user sees no
        // separate text for an invalid or an expired cursor.
        DataError.Remote.BAD_REQUEST,
        DataError.Remote.INVALID_FEED_CURSOR,
        DataError.Remote.FEED_CURSOR_EXPIRED,
            -> UiText.Resource(Res.string.error_bad_request)

        DataError.Remote.REQUEST_TIMEOUT ->
            UiText.Resource(Res.string.error_request_timeout)

        DataError.Remote.UNAUTHORIZED ->
            UiText.Resource(Res.string.error_unauthorized)

        DataError.Remote.EMAIL_NOT_VERIFIED ->
            UiText.Resource(Res.string.error_email_not_verified)

        DataError.Remote.FORBIDDEN ->
            UiText.Resource(Res.string.error_forbidden)

        // Local and remote NOT_FOUND share one message, as do both UNKNOWN cases, so the text does
        // not say whether the failure happened on the device or remotely.
        DataError.Remote.NOT_FOUND ->
            UiText.Resource(Res.string.error_not_found)

        DataError.Remote.CONFLICT ->
            UiText.Resource(Res.string.error_conflict)

        DataError.Remote.TOO_MANY_REQUESTS ->
            UiText.Resource(Res.string.error_too_many_requests)

        DataError.Remote.NO_INTERNET ->
            UiText.Resource(Res.string.error_no_internet)

        DataError.Remote.PAYLOAD_TOO_LARGE ->
            UiText.Resource(Res.string.error_payload_too_large)

        DataError.Remote.SERVER_ERROR ->
            UiText.Resource(Res.string.error_server)

        DataError.Remote.SERVICE_UNAVAILABLE ->
            UiText.Resource(Res.string.error_service_unavailable)

        DataError.Remote.SERIALIZATION ->
            UiText.Resource(Res.string.error_serialization)

        DataError.Remote.UNKNOWN ->
            UiText.Resource(Res.string.error_unknown)

        DataError.Remote.UNEXPECTED_REDIRECT ->
            UiText.Resource(Res.string.error_unexpected_redirection)
    }

/**
 * Wraps text that is already built, with no resource lookup, unlike the DataError mapping above.
 */
fun String.toUiText(): UiText = UiText.DynamicString(this)
