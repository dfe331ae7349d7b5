/*
 * Backend stand-in, users group: the caller's profile (display name, names, birthday with the age
 * band it gives, bio), username availability and claim with a cooldown, avatar upload/removal and
 * serving, the age signal, the general profile, the settings store with the same value checks the
 * app's contract names, and account deletion.
 */
package com.dratebex.telleny.stubs.backend

import com.dratebex.telleny.contracts.user.AgeBand
import com.dratebex.telleny.contracts.user.AgeSignalSource
import com.dratebex.telleny.contracts.user.AvatarDTO
import com.dratebex.telleny.contracts.user.ClaimUsernameRequest
import com.dratebex.telleny.contracts.user.ProfileIncompleteReason
import com.dratebex.telleny.contracts.user.SubmitAgeSignalRequest
import com.dratebex.telleny.contracts.user.UpdateUserProfileRequest
import com.dratebex.telleny.contracts.user.UserGeneralMemoryItemResponse
import com.dratebex.telleny.contracts.user.UserGeneralMemoryResponse
import com.dratebex.telleny.contracts.user.UserGeneralMemorySectionResponse
import com.dratebex.telleny.contracts.user.UserGeneralProfileResponse
import com.dratebex.telleny.contracts.user.UserGeneralProfileUserResponse
import com.dratebex.telleny.contracts.user.UserProfileResponse
import com.dratebex.telleny.contracts.user.UserSettingItemResponse
import com.dratebex.telleny.contracts.user.UserSettingsContract
import com.dratebex.telleny.contracts.user.UserSettingsResponse
import com.dratebex.telleny.contracts.user.UserSettingsUpdateRequest
import com.dratebex.telleny.contracts.user.UsernameAvailabilityResponse
import com.dratebex.telleny.contracts.user.UsernameUnavailableReason
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.request.contentType
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.server.response.respondBytes
import io.ktor.server.routing.Route
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.patch
import io.ktor.server.routing.post
import io.ktor.server.routing.put
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.Period
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

val RESERVED_USERNAMES = setOf("admin", "administrator", "telleny", "support", "root", "moderator", "staff", "system", "help", "me")
private val USERNAME_PATTERN = Regex("^[a-z0-9_.]{3,30}$")
private const val USERNAME_COOLDOWN_DAYS = 30L
const val MAX_IMAGE_BYTES = 5 * 1024 * 1024
private val IMAGE_TYPES = setOf("image/jpeg", "image/png", "image/webp")
private val BOOLEAN_KEYS = setOf(
    UserSettingsContract.Key.UI_REDUCE_MOTION, UserSettingsContract.Key.EDITOR_TYPEWRITER_MODE, UserSettingsContract.Key.EDITOR_FOCUS_MODE,
    UserSettingsContract.Key.NOTIFICATIONS_EMAIL, UserSettingsContract.Key.NOTIFICATIONS_PUSH, UserSettingsContract.Key.NOTIFICATIONS_ANNOUNCEMENTS,
    UserSettingsContract.Key.FEATURES_BETA_ENABLED, UserSettingsContract.Key.CHAT_SHOW_CLEAN_WARNING, UserSettingsContract.Key.CHAT_SHOW_COMPACT_WARNING,
)

fun StandInState.avatarUrls(account: Account): AvatarDTO? {
    if (account.avatar == null) return null
    val base = "$baseUrl/media/avatars/${account.id}"
    return AvatarDTO("$base/64?v=${account.avatarVersion}", "$base/128?v=${account.avatarVersion}", "$base/512?v=${account.avatarVersion}")
}

fun ageBandOf(birthDate: LocalDate, today: LocalDate = LocalDate.now(ZoneOffset.UTC)): AgeBand {
    val years = Period.between(birthDate, today).years
    return when {
        years < 16 -> AgeBand.UNDER_16
        years < 18 -> AgeBand.AGE_16_17
        else -> AgeBand.ADULT
    }
}

fun StandInState.profileOf(account: Account) = UserProfileResponse(
    displayName = account.displayName,
    username = account.username,
    usernameChangeAvailableAt = account.usernameClaimedAt?.plusSeconds(USERNAME_COOLDOWN_DAYS * 86_400)?.takeIf { it.isAfter(now()) }?.toString(),
    fullName = account.fullName,
    givenName = account.givenName,
    familyName = account.familyName,
    birthDate = account.birthDate,
    ageBand = account.ageBand,
    ageSource = account.ageSource,
    bio = account.bio,
    avatar = avatarUrls(account),
    isProfessionalWriter = isProfessionalWriter(account.id),
    providerAvatarAvailable = false,
    profileIncomplete = when (account.ageBand) {
        AgeBand.UNKNOWN -> ProfileIncompleteReason.AGE_REQUIRED
        AgeBand.UNDER_16 -> ProfileIncompleteReason.UNDER_16
        else -> null
    },
)

private fun StandInState.usernameAvailability(handle: String, asker: Account?): UsernameAvailabilityResponse {
    val normalized = handle.trim().removePrefix("@").lowercase()
    val cooldownEnds = asker?.usernameClaimedAt?.plusSeconds(USERNAME_COOLDOWN_DAYS * 86_400)
    val reason = when {
        !USERNAME_PATTERN.matches(normalized) -> UsernameUnavailableReason.INVALID
        normalized in RESERVED_USERNAMES -> UsernameUnavailableReason.RESERVED
        accountByUsername(normalized)?.let { it.id != asker?.id } == true -> UsernameUnavailableReason.TAKEN
        cooldownEnds != null && cooldownEnds.isAfter(now()) && normalized != asker.username -> UsernameUnavailableReason.COOLDOWN
        else -> null
    }
    return UsernameAvailabilityResponse(
        handle = normalized,
        available = reason == null,
        reason = reason,
        availableAt = if (reason == UsernameUnavailableReason.COOLDOWN) cooldownEnds.toString() else null,
    )
}

/** Checks one setting the way the contract describes its values; unknown keys must look like "group.name". */
private fun checkSetting(key: String, value: String): String {
    if (!Regex("^[a-z_]+(\\.[a-z_0-9]+)+$").matches(key)) badRequest("INVALID_SETTING_KEY", "Unknown setting $key.")
    return when (key) {
        UserSettingsContract.Key.UI_LOCALE -> UserSettingsContract.UiLocale.normalizeOrNull(value)
            ?: badRequest("UNSUPPORTED_LOCALE", "Language $value is not supported.")
        UserSettingsContract.Key.UI_THEME -> UserSettingsContract.UiTheme.normalizeOrNull(value)?.takeIf { it in UserSettingsContract.UiTheme.SUPPORTED }
            ?: badRequest("INVALID_SETTING_VALUE", "Theme $value is not supported.")
        UserSettingsContract.Key.EDITOR_FONT_SIZE -> value.trim().toIntOrNull()
            ?.takeIf { it in UserSettingsContract.Range.EDITOR_FONT_SIZE_MIN..UserSettingsContract.Range.EDITOR_FONT_SIZE_MAX }?.toString()
            ?: badRequest("INVALID_SETTING_VALUE", "Font size must be ${UserSettingsContract.Range.EDITOR_FONT_SIZE_MIN}-${UserSettingsContract.Range.EDITOR_FONT_SIZE_MAX}.")
        in BOOLEAN_KEYS -> value.trim().lowercase().toBooleanStrictOrNull()?.toString()
            ?: badRequest("INVALID_SETTING_VALUE", "$key takes true or false.")
        else -> value.also { if (it.length > 4_000) badRequest("INVALID_SETTING_VALUE", "$key is too long.") }
    }
}

private fun Account.settingsResponse(prefix: String? = null) = UserSettingsResponse(
    settings.filterKeys { prefix == null || it.startsWith("$prefix.") }
        .map { (key, entry) -> UserSettingItemResponse(key, entry.first, entry.second.toString()) },
)

suspend fun io.ktor.server.application.ApplicationCall.receiveImage(): StoredFile {
    val type = request.contentType().withoutParameters().toString().lowercase()
    if (type !in IMAGE_TYPES) fail(HttpStatusCode.UnsupportedMediaType, "UNSUPPORTED_MEDIA_TYPE", "Use a JPEG, PNG or WebP image.")
    val bytes = receive<ByteArray>()
    if (bytes.size > MAX_IMAGE_BYTES) fail(HttpStatusCode.PayloadTooLarge, "PAYLOAD_TOO_LARGE", "Images are limited to 5 MB.")
    if (bytes.isEmpty()) badRequest("EMPTY_IMAGE", "The image is empty.")
    return StoredFile(bytes, type)
}

fun Route.userRoutes(state: StandInState) {
    get("/users/me/profile") {
        val caller = state.caller(call)
        call.respond(state.tx { state.profileOf(caller.account) })
    }

    patch("/users/me/profile") {
        val caller = state.caller(call)
        val request = call.receive<UpdateUserProfileRequest>()
        val profile = state.tx {
            val account = caller.account
            val displayName = request.displayName.trim()
            if (displayName.isEmpty() || displayName.length > 60) badRequest("INVALID_DISPLAY_NAME", "A display name has 1 to 60 characters.")
            if ((request.bio?.length ?: 0) > 500) badRequest("INVALID_BIO", "A bio has at most 500 characters.")
            val birthDate = request.birthDate?.takeIf { it.isNotBlank() }?.let {
                runCatching { LocalDate.parse(it) }.getOrNull()?.takeIf { date -> !date.isAfter(LocalDate.now(ZoneOffset.UTC)) }
                    ?: badRequest("INVALID_BIRTH_DATE", "Enter the birthday as YYYY-MM-DD.")
            }
            account.displayName = displayName
            account.fullName = request.fullName?.trim()?.takeIf { it.isNotEmpty() }
            account.givenName = request.givenName?.trim()?.takeIf { it.isNotEmpty() }
            account.familyName = request.familyName?.trim()?.takeIf { it.isNotEmpty() }
            account.bio = request.bio?.trim()?.takeIf { it.isNotEmpty() }
            if (birthDate != null) {
                account.birthDate = birthDate.toString()
                account.ageBand = ageBandOf(birthDate)
                account.ageSource = AgeSignalSource.SELF_DECLARED
            }
            account.updatedAt = state.now()
            state.profileOf(account)
        }
        call.respond(profile)
    }

    get("/users/username-availability") {
        val caller = state.callerOrNull(call)
        val handle = call.request.queryParameters["handle"].orEmpty()
        call.respond(state.tx { state.usernameAvailability(handle, caller?.account) })
    }

    post("/users/me/username") {
        val caller = state.caller(call)
        val request = call.receive<ClaimUsernameRequest>()
        val profile = state.tx {
            val check = state.usernameAvailability(request.handle, caller.account)
            if (!check.available) {
                val status = if (check.reason == UsernameUnavailableReason.TAKEN || check.reason == UsernameUnavailableReason.COOLDOWN) HttpStatusCode.Conflict else HttpStatusCode.BadRequest
                fail(status, "USERNAME_${check.reason}", "The username ${check.handle} is not available.", check.availableAt)
            }
            if (check.handle != caller.account.username) {
                caller.account.username = check.handle
                caller.account.usernameClaimedAt = state.now()
            }
            state.profileOf(caller.account)
        }
        call.respond(profile)
    }

    post("/users/me/avatar") {
        val caller = state.caller(call)
        val image = call.receiveImage()
        val profile = state.tx {
            caller.account.avatar = image
            caller.account.avatarVersion++
            state.profileOf(caller.account)
        }
        call.respond(profile)
    }

    post("/users/me/avatar/import-provider") {
        state.caller(call)
        // No provider account stands behind the stand-in, so there is no provider picture to copy.
        notFound("PROVIDER_AVATAR_UNAVAILABLE", "No provider picture is available for this account.")
    }

    delete("/users/me/avatar") {
        val caller = state.caller(call)
        state.tx { caller.account.avatar = null; caller.account.avatarVersion++ }
        call.respond(HttpStatusCode.NoContent)
    }

    get("/media/avatars/{userId}/{size}") {
        val file = state.tx { state.accounts[call.parameters["userId"]]?.avatar } ?: notFound()
        call.respondBytes(file.bytes, ContentType.parse(file.contentType))
    }

    post("/users/me/age-signal") {
        val caller = state.caller(call)
        val request = call.receive<SubmitAgeSignalRequest>()
        val profile = state.tx {
            // A declared birthday stays the stronger signal; a band arrives only where none is known.
            if (caller.account.birthDate == null || caller.account.ageBand == AgeBand.UNKNOWN) {
                caller.account.ageBand = request.band
                caller.account.ageSource = request.source
            }
            state.profileOf(caller.account)
        }
        call.respond(profile)
    }

    get("/users/me/general") {
        val caller = state.caller(call)
        val response = state.tx {
            val account = caller.account
            val profileItems = buildList {
                add(UserGeneralMemoryItemResponse("display_name", "Display name", listOf(account.displayName), state.learnedPhrase(account.updatedAt)))
                account.bio?.let { add(UserGeneralMemoryItemResponse("bio", "Bio", listOf(it), state.learnedPhrase(account.updatedAt))) }
                account.settings[UserSettingsContract.Key.UI_LOCALE]?.let { (value, at) ->
                    add(UserGeneralMemoryItemResponse("language", "Language", listOf(UserSettingsContract.UiLocale.toDisplayLabel(value)), state.learnedPhrase(at)))
                }
            }
            val sections = buildList {
                add(UserGeneralMemorySectionResponse("profile", "Profile", profileItems))
                state.memorySections(account.id).takeIf { it.isNotEmpty() }?.let { addAll(it) }
            }
            UserGeneralProfileResponse(
                user = UserGeneralProfileUserResponse(account.id, account.username, account.email, account.status.name),
                memory = UserGeneralMemoryResponse(sections),
            )
        }
        call.respond(response)
    }

    get("/users/me/settings") {
        val caller = state.caller(call)
        call.respond(state.tx { caller.account.settingsResponse() })
    }

    get("/users/me/settings/{namespace}") {
        val caller = state.caller(call)
        val namespace = call.parameters["namespace"].orEmpty()
        call.respond(state.tx { caller.account.settingsResponse(namespace) })
    }

    put("/users/me/settings") {
        val caller = state.caller(call)
        val request = call.receive<UserSettingsUpdateRequest>()
        val response = state.tx {
            // Every entry is checked before any is stored, so a refused batch changes nothing.
            val checked = request.entries.map { it.key to checkSetting(it.key, it.value) }
            val now = state.now()
            checked.forEach { (key, value) -> caller.account.settings[key] = value to now }
            caller.account.settingsResponse()
        }
        call.respond(response)
    }

    delete("/users/me/settings/{key}") {
        val caller = state.caller(call)
        state.tx { caller.account.settings.remove(call.parameters["key"].orEmpty()) }
        call.respond(HttpStatusCode.NoContent)
    }

    delete("/users/me/account") {
        val caller = state.caller(call)
        state.tx {
            state.log("account ${caller.account.email} deleted")
            state.deleteAccount(caller.account)
        }
        call.respond(HttpStatusCode.NoContent)
    }
}

/**
 * When a memory item was learned, as the phrase the settings screen shows after "Learned": "just now"
 * within a minute, "today", "yesterday", else "N days ago", counted in the machine's time zone.
 */
private fun StandInState.learnedPhrase(at: Instant): String {
    val now = now()
    val zone = ZoneId.systemDefault()
    val days = ChronoUnit.DAYS.between(at.atZone(zone).toLocalDate(), now.atZone(zone).toLocalDate())
    return when {
        Duration.between(at, now) < Duration.ofMinutes(1) -> "just now"
        days <= 0L -> "today"
        days == 1L -> "yesterday"
        else -> "$days days ago"
    }
}

/** What the stand-in remembers about the user for the general profile, from its chats and stories. */
fun StandInState.memorySections(userId: String): List<UserGeneralMemorySectionResponse> =
    memorySources.flatMap { it(userId) }
