/*
 * Reads the payload of a JWT ID token, without checking its signature, to classify the token and
 * build a one-line log description. Both public methods call decodeJwtDiagnostic, which decodes
 * the second dot-separated segment as Base64url JSON and copies selected claims into a
 * JwtDiagnostic. Malformed input yields a marker tokenType instead of an exception.
 */
package com.dratebex.telleny.auth

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

@OptIn(ExperimentalEncodingApi::class)
object AuthTokenDiagnostics {
    fun isFirebaseIdToken(idToken: String): Boolean {
        // The type depends only on the issuer claim, so a non-JWT or undecodable token returns
        // false.
        return decodeJwtDiagnostic(idToken).tokenType == "firebase-id-token"
    }

    fun describe(label: String, idToken: String): String {
        val diagnostic = decodeJwtDiagnostic(idToken)
        return buildString {
            append("TellenyAuthTokenDiagnostic[")
            append(label)
            append("]: ")
            // Absent claims are appended as the text "null", and the subject appears only as a
            // hash.
            append("tokenType=").append(diagnostic.tokenType)
            append(", issuer=").append(diagnostic.issuer)
            append(", audience=").append(diagnostic.audience)
            append(", subjectHash=").append(diagnostic.subjectHash)
            append(", azp=").append(diagnostic.authorizedParty)
            append(", email=").append(diagnostic.email)
            append(", emailVerified=").append(diagnostic.emailVerified)
            append(", firebaseProvider=").append(diagnostic.firebaseProvider)
            append(", tokenLength=").append(idToken.length)
        }
    }

    private fun decodeJwtDiagnostic(idToken: String): JwtDiagnostic {
        // A token with no dot, such as "abc", splits into a single element, so getOrNull(1) is
        // null.
        val payload = idToken.split('.').getOrNull(1) ?: return JwtDiagnostic(tokenType = "not-jwt")
        // For example, a 10-character payload gets (4 - 10 % 4) % 4 = 2 '=' characters and a
        // 12-character one gets none. Any decode or parse failure, including JSON that is not an
        // object, returns early through the getOrElse block.
        val json = runCatching {
            // JWT segments drop Base64 padding; restore it before decoding
            val paddedPayload = payload.padEnd(
                length = payload.length + ((4 - payload.length % 4) % 4),
                padChar = '='
            )
            val payloadJson = Base64.UrlSafe.decode(paddedPayload).decodeToString()
            Json.parseToJsonElement(payloadJson).jsonObject
        }.getOrElse {
            return JwtDiagnostic(tokenType = "jwt-decode-failed")
        }
        val issuer = json.stringClaim("iss")
        val firebase = json["firebase"] as? JsonObject
        // Apple is matched by exact issuer and Firebase by prefix; any other or missing issuer
        // gives "jwt".
        val tokenType = when {
            issuer == "https://appleid.apple.com" -> "apple-id-token"
            issuer?.startsWith("https://securetoken.google.com/") == true -> "firebase-id-token"
            else -> "jwt"
        }
        // The sub hashCode is read as unsigned and printed in hex, so -1 becomes "ffffffff".
        return JwtDiagnostic(
            tokenType = tokenType,
            issuer = issuer,
            audience = json.audienceClaim(),
            subjectHash = json.stringClaim("sub")?.hashCode()?.toUInt()?.toString(16),
            authorizedParty = json.stringClaim("azp"),
            email = json.stringClaim("email"),
            emailVerified = json.stringClaim("email_verified"),
            firebaseProvider = firebase?.stringClaim("sign_in_provider")
        )
    }

    private fun JsonObject.stringClaim(name: String): String? {
        // A primitive yields its unquoted content, so a boolean true becomes "true". Objects and
        // arrays fall back to their JSON text.
        return when (val value = this[name]) {
            is JsonPrimitive -> value.content
            null -> null
            else -> value.toString()
        }
    }

    private fun JsonObject.audienceClaim(): String? {
        return when (val value = this["aud"]) {
            is JsonPrimitive -> value.content
            is JsonArray -> value.joinToString(prefix = "[", postfix = "]") { it.jsonPrimitive.content }
            null -> null
            else -> value.toString()
        }
    }

    /**
     * The early failure paths set only tokenType and leave every claim null.
     */
    private data class JwtDiagnostic(
        val tokenType: String,
        val issuer: String? = null,
        val audience: String? = null,
        val subjectHash: String? = null,
        val authorizedParty: String? = null,
        val email: String? = null,
        val emailVerified: String? = null,
        val firebaseProvider: String? = null
    )
}
