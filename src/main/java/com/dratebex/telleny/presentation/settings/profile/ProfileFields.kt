/*
 * Builds the Compose pieces of the profile settings form: the avatar editor with its picker, and
 * the display name, username, bio, full name and birthday fields with their stamps and notes. Each
 * field only shows the state it is given and reports edits through its callback, so validation and
 * username checks are decided by the caller. The avatar path runs from the picker launcher through
 * PlatformFile.toAvatarIntent, which reads, downscales and vets the image, to a single
 * ProfileIntent handed to onIntent. FieldNote and FieldStamp give every field the same helper
 * lines and trailing stamps, and formatDate turns ISO timestamps into localized dates for the
 * username notes.
 */
package com.dratebex.telleny.presentation.settings.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_general_stamp_public
import com.dratebex.telleny.clientsettings.generated.resources.settings_general_stamp_required
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_bio_counter
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_bio_hint
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_bio_label
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_bio_too_long
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_birthday_clear
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_birthday_done
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_birthday_from_google
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_birthday_label
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_birthday_placeholder
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_display_name_hint
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_display_name_label
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_display_name_missing
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_full_name_label
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_photo_a11y
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_photo_caption
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_photo_change
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_photo_import_google
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_photo_remove
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_photo_upload
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_username_available
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_username_check_failed
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_username_checking
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_username_cooldown
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_username_cooldown_undated
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_username_held
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_username_held_undated
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_username_hint
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_username_hold_note
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_username_invalid
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_username_label
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_username_locked
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_username_reserved
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_username_taken
import com.dratebex.telleny.contracts.user.UserProfileResponse
import com.dratebex.telleny.contracts.user.UsernameUnavailableReason
import com.dratebex.telleny.core.media.downscaleImageForUpload
import com.dratebex.telleny.core.media.normalizeImageMime
import com.dratebex.telleny.datetime.DateFormats
import com.dratebex.telleny.datetime.FormatStyle
import com.dratebex.telleny.feature.profile.data.resolved
import com.dratebex.telleny.feature.profile.domain.BirthDate
import com.dratebex.telleny.localization.LocalAppLocale
import com.dratebex.telleny.systemdesign.component.AccountAvatar
import com.dratebex.telleny.systemdesign.component.CircularProgressIndicator
import com.dratebex.telleny.systemdesign.component.DateField
import com.dratebex.telleny.systemdesign.component.EditorialButtonSize
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.TellenyTextField
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.a11y.cancelLabel
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme

import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.mimeType
import io.github.vinceglb.filekit.name
import io.github.vinceglb.filekit.readBytes
import io.github.vinceglb.filekit.size
import io.github.vinceglb.filekit.dialogs.FileKitType
import io.github.vinceglb.filekit.dialogs.compose.rememberFilePickerLauncher

import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

/** Returns a callback that opens the image picker and sends the picked file on as a [ProfileIntent]. */
@Composable
fun rememberAvatarPicker(onIntent: (ProfileIntent) -> Unit): () -> Unit {
    // The scope belongs to this composition, so any file preparation still running is cancelled
    // when the picker leaves the composition.
    val scope = rememberCoroutineScope()
    // The picker is limited to images, but the file is still checked for size and type in
    // toAvatarIntent, since the extension fallback and downscaling can still produce other types.
    val launcher = rememberFilePickerLauncher(type = FileKitType.Image) { file ->
        if (file == null) return@rememberFilePickerLauncher
        // toAvatarIntent suspends while it reads and downscales the file, so it runs in a
        // coroutine rather than inside the picker callback.
        scope.launch {
            // Exactly one intent is sent per picked file: either the result of toAvatarIntent or,
            // if it throws, an AVATAR_UNSUPPORTED rejection.
            onIntent(
                runCatching { file.toAvatarIntent() }
                    .getOrElse { ProfileIntent.AvatarRejected(ProfileError.AVATAR_UNSUPPORTED) },
            )
        }
    }
    // Keyed on the launcher, so callers get the same callback instance across recompositions as
    // long as the launcher itself is unchanged.
    return remember(launcher) { { launcher.launch() } }
}

/**
 * Shows the avatar with its action buttons: upload or change, import from the sign-in provider,
 * and remove. busy names the avatar action in progress and disables all buttons while it is
 * non-null; the three button callbacks are only invoked, not handled, here.
 */
@Composable
fun ProfileAvatarEditor(
    profile: UserProfileResponse?,
    busy: AvatarAction?,
    onUpload: () -> Unit,
    onImport: () -> Unit,
    onRemove: () -> Unit,
    modifier: Modifier = Modifier,
    showCaption: Boolean = true,
) {
    // hasPhoto drives both the upload button label (change versus upload) and whether the remove
    // button is shown at all.
    val hasPhoto = profile?.avatar != null
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The Box centres the spinner over the avatar so progress appears on the photo itself.
        Box(contentAlignment = Alignment.Center) {
            // With no profile yet, the initial is an empty string and no URL is passed, so the
            // avatar shows with neither a letter nor an image.
            AccountAvatar(
                initial = profile?.initial().orEmpty(),
                photoUrl = profile?.avatar?.resolved()?.url512,
                size = 72.dp,
                contentDescription = stringResource(Res.string.settings_profile_photo_a11y),
            )
            // The spinner shows only for UPLOAD and IMPORT; any other busy value still disables
            // the buttons but shows no spinner over the photo.
            if (busy == AvatarAction.UPLOAD || busy == AvatarAction.IMPORT) {
                CircularProgressIndicator(
                    modifier = Modifier.size(28.dp),
                    color = Theme.colors.paper,
                    strokeWidth = 2.dp,
                )
            }
        }
        // weight(1f) lets the buttons and caption take the rest of the row after the 72 dp avatar
        // and the 16 dp gap.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Buttons wrap onto further lines when the column is narrow, since up to three buttons
            // can be shown together.
            FlowActions {
                // Upload also needs a loaded profile, because without one there is nothing to
                // attach the photo to; the other two buttons are only shown when profile data
                // allows them, so they check busy alone.
                EditorialSecondaryButton(
                    label = stringResource(
                        if (hasPhoto) Res.string.settings_profile_photo_change else Res.string.settings_profile_photo_upload,
                    ),
                    onClick = onUpload,
                    modifier = Modifier.testTag("settings_profile_photo_upload"),
                    enabled = busy == null && profile != null,
                    size = EditorialButtonSize.Md,
                )
                // The equality with true treats a null profile and a missing flag both as no
                // import offer.
                if (profile?.providerAvatarAvailable == true) {
                    EditorialSecondaryButton(
                        label = stringResource(Res.string.settings_profile_photo_import_google),
                        onClick = onImport,
                        modifier = Modifier.testTag("settings_profile_photo_import"),
                        enabled = busy == null,
                        size = EditorialButtonSize.Md,
                    )
                }
                // Remove is offered only when a photo exists and is styled as destructive.
                if (hasPhoto) {
                    EditorialSecondaryButton(
                        label = stringResource(Res.string.settings_profile_photo_remove),
                        onClick = onRemove,
                        modifier = Modifier.testTag("settings_profile_photo_remove"),
                        enabled = busy == null,
                        destructive = true,
                        size = EditorialButtonSize.Md,
                    )
                }
            }
            // showCaption lets callers with their own explanation drop the caption under the
            // buttons.
            if (showCaption) {
                Text(
                    text = stringResource(Res.string.settings_profile_photo_caption),
                    color = Theme.colors.muted,
                    style = Theme.text.bodyS,
                )
            }
        }
    }
}

/** Wraps the avatar action buttons onto as many lines as they need. */
@Composable
private fun FlowActions(content: @Composable () -> Unit) {
    // Both spacings are 8 dp, so wrapped lines sit as far apart as buttons on one line.
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) { content() }
}

/**
 * A mono stamp for the trailing slot of a [TellenyTextField].
 */
@Composable
fun FieldStamp(text: String) {
    // Uses the dim colour and the mono stamp style, so every trailing stamp matches the username
    // check stamps.
    Text(text = text, color = Theme.colors.dim, style = Theme.text.monoStamp)
}

/**
 * The display name field. [showMissing] puts the field in its error state
 * and adds the missing-name note below it.
 */
@Composable
fun DisplayNameField(
    value: String,
    onChange: (String) -> Unit,
    showMissing: Boolean,
) {
    // The 6 dp spacing separates the field from its optional note.
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        TellenyTextField(
            value = value,
            onValueChange = onChange,
            label = stringResource(Res.string.settings_profile_display_name_label),
            hint = stringResource(Res.string.settings_profile_display_name_hint),
            isError = showMissing,
            fieldTestTag = "settings_profile_display_name",
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
            trailingLabel = { FieldStamp(stringResource(Res.string.settings_general_stamp_public)) },
        )
        // The note is shown only while showMissing is true and sits under the field in the error
        // style.
        if (showMissing) {
            FieldNote(stringResource(Res.string.settings_profile_display_name_missing), error = true)
        }
    }
}

/**
 * The username field with its availability stamp in the trailing slot and
 * a status note below it. [showHoldNote] toggles the hold-after-rename caption.
 */
@Composable
fun UsernameFieldBlock(
    field: UsernameField,
    onChange: (String) -> Unit,
    lockedUntil: String?,
    showHoldNote: Boolean = true,
) {
    // The locale code is read once here and passed to every date in the notes below, so the dates
    // follow the app locale rather than the system one.
    val locale = LocalAppLocale.current.code
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // The field turns red for any Unavailable status and cannot be edited while a lock date is
        // given; typing is left to the caller, who owns field.input and the check status.
        TellenyTextField(
            value = field.input,
            onValueChange = onChange,
            label = stringResource(Res.string.settings_profile_username_label),
            hint = stringResource(Res.string.settings_profile_username_hint),
            isError = field.status is UsernameStatus.Unavailable,
            enabled = lockedUntil == null,
            fieldTestTag = "settings_profile_username",
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Ascii,
            ),
            trailingLabel = { UsernameStatusStamp(field.status) },
        )
        // At most one status note is shown, in this order: a lock beats an unavailable result,
        // which beats a failed check. Checking, Available and any other status add no note here.
        when {
            lockedUntil != null -> FieldNote(
                stringResource(Res.string.settings_profile_username_locked, formatDate(lockedUntil, locale)),
            )
            // The cast relies on the branch condition, which has just read the same status
            // property.
            field.status is UsernameStatus.Unavailable -> FieldNote(
                text = usernameReasonText(field.status as UsernameStatus.Unavailable, locale),
                modifier = Modifier.testTag("settings_profile_username_status"),
                error = true,
            )
            // A failed check shows a plain, non-error note, so the field is not marked as an error
            // when the name itself may be fine.
            field.status == UsernameStatus.CheckFailed -> FieldNote(
                stringResource(Res.string.settings_profile_username_check_failed),
            )
        }
        // The hold note can appear along with a status note, but never while the username is
        // locked, where the lock note already explains the state.
        if (showHoldNote && lockedUntil == null) {
            FieldNote(stringResource(Res.string.settings_profile_username_hold_note))
        }
    }
}

/** The check result as a trailing stamp inside the username field. */
@Composable
private fun UsernameStatusStamp(status: UsernameStatus) {
    // Only Checking and Available get their own stamp; every other status, including Unavailable
    // and CheckFailed, falls back to the public stamp.
    when (status) {
        UsernameStatus.Checking -> Text(
            text = stringResource(Res.string.settings_profile_username_checking),
            color = Theme.colors.dim,
            style = Theme.text.monoStamp,
        )
        // Available is shown as a small check icon plus label, both in the approved colour.
        UsernameStatus.Available -> Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // The icon has no content description because the label next to it already says the
            // name is available.
            Icon(
                imageVector = ChromeIcons.check,
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = Theme.colors.approved,
            )
            // Shares the approved colour with the icon so the pair reads as one mark.
            Text(
                text = stringResource(Res.string.settings_profile_username_available),
                color = Theme.colors.approved,
                style = Theme.text.monoStamp,
            )
        }
        else -> FieldStamp(stringResource(Res.string.settings_general_stamp_public))
    }
}

/** The localized reason why a username is unavailable ([UsernameUnavailableReason]). */
@Composable
fun usernameReasonText(status: UsernameStatus.Unavailable, locale: String?): String = when (status.reason) {
    // TAKEN, RESERVED and INVALID need no extra data, so each has one fixed message.
    UsernameUnavailableReason.TAKEN -> stringResource(Res.string.settings_profile_username_taken)
    UsernameUnavailableReason.RESERVED -> stringResource(Res.string.settings_profile_username_reserved)
    UsernameUnavailableReason.INVALID -> stringResource(Res.string.settings_profile_username_invalid)
    // HELD and COOLDOWN use the dated message when availableAt is present and the undated one when
    // it is null; the date goes through formatDate with the caller's locale.
    UsernameUnavailableReason.HELD -> status.availableAt?.let {
        // The date argument is filled into the held message's placeholder.
        stringResource(Res.string.settings_profile_username_held, formatDate(it, locale))
    } ?: stringResource(Res.string.settings_profile_username_held_undated)
    // Same choice as for HELD, with the cooldown messages.
    UsernameUnavailableReason.COOLDOWN -> status.availableAt?.let {
        // The date argument is filled into the cooldown message's placeholder.
        stringResource(Res.string.settings_profile_username_cooldown, formatDate(it, locale))
    } ?: stringResource(Res.string.settings_profile_username_cooldown_undated)
}

/** An ISO timestamp as a localized medium date, falling back to its raw date part. */
fun formatDate(iso: String, locale: String?): String =
    DateFormats.ofLocalizedDate(FormatStyle.MEDIUM).formatIso(
        iso,
        locale,
        fallback = iso.substringBefore('T'),
    )

/**
 * The bio field with its live counter, shown in the rejected colour once the
 * text passes 280 characters.
 */
@Composable
fun BioField(
    value: String,
    onChange: (String) -> Unit,
) {
    // The limit is strict: 280 characters pass, 281 turn the field, the counter and the note to
    // the error style. Text over the limit is never cut; the caller receives it unchanged.
    val over = value.length > 280
    // The column holds the field and, when over the limit, the too-long note.
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // A multi-line field with at least 96 dp of height, and its counter in the trailing slot
        // shows the current length against 280, for example 281 of 280 in the rejected colour.
        TellenyTextField(
            value = value,
            onValueChange = onChange,
            label = stringResource(Res.string.settings_profile_bio_label),
            hint = stringResource(Res.string.settings_profile_bio_hint),
            singleLine = false,
            isError = over,
            fieldTestTag = "settings_profile_bio",
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
            trailingLabel = {
                Text(
                    text = stringResource(
                        Res.string.settings_profile_bio_counter,
                        value.length,
                        280,
                    ),
                    color = if (over) Theme.colors.rejected else Theme.colors.dim,
                    style = Theme.text.monoStamp,
                )
            },
            modifier = Modifier.heightIn(min = 96.dp),
        )
        // The note repeats the 280 limit so the reason for the error is stated under the field.
        if (over) {
            FieldNote(
                text = stringResource(
                    Res.string.settings_profile_bio_too_long,
                    280,
                ),
                error = true,
            )
        }
    }
}

/** The "Full name" text field. */
@Composable
fun FullNameField(
    value: String,
    onChange: (String) -> Unit,
) {
    // Unlike the other text fields it has no placeholder and no error state, so any value is
    // accepted as typed.
    TellenyTextField(
        value = value,
        onValueChange = onChange,
        label = stringResource(Res.string.settings_profile_full_name_label),
        fieldTestTag = "settings_profile_full_name",
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
        trailingLabel = { FieldStamp(stringResource(Res.string.settings_general_stamp_public)) },
    )
}

/** A secondary helper or error line shown under a field. */
@Composable
fun FieldNote(
    text: String,
    modifier: Modifier = Modifier,
    error: Boolean = false,
) {
    // An error note differs from a helper note in both colour (rejected instead of muted) and
    // weight (medium instead of normal).
    Text(
        text = text,
        modifier = modifier,
        color = if (error) Theme.colors.rejected else Theme.colors.muted,
        style = Theme.text.bodyS.copy(
            fontWeight = if (error) FontWeight.Medium else FontWeight.Normal,
        ),
    )
}

/**
 * The calendar-dialog birthday picker. [trailingLabel] fills the field's
 * trailing slot; [fieldTestTag] tags the field.
 */
@Composable
fun BirthdayField(
    birthDate: String?,
    fromProvider: Boolean,
    onChange: (String?) -> Unit,
    modifier: Modifier = Modifier,
    trailingLabel: (@Composable () -> Unit)? = { FieldStamp(stringResource(Res.string.settings_general_stamp_required)) },
    fieldTestTag: String? = "settings_profile_birthday",
) {
    // The locale code formats the chosen date in the field's long display form.
    val locale = LocalAppLocale.current.code
    // When parsing yields null the field shows no value and the dialog starts with no selection.
    val current = BirthDate.parse(birthDate)
    // Today is taken once per composition and kept, so the year range and the latest selectable
    // day do not move while the field stays on screen.
    val today = remember { BirthDate.today() }
    // The dialog works in UTC milliseconds, while onChange receives an ISO date string, or null
    // when the user clears the date.
    DateField(
        label = stringResource(Res.string.settings_profile_birthday_label),
        valueText = current?.formatLong(locale),
        selectedUtcMillis = current?.utcMillis,
        onSelect = { picked -> onChange(picked?.let(BirthDate.Companion::fromUtcMillis)?.iso) },
        confirmLabel = stringResource(Res.string.settings_profile_birthday_done),
        cancelLabel = cancelLabel(),
        clearLabel = stringResource(Res.string.settings_profile_birthday_clear),
        placeholder = stringResource(Res.string.settings_profile_birthday_placeholder),
        caption = if (fromProvider) stringResource(Res.string.settings_profile_birthday_from_google) else null,
        modifier = modifier,
        fieldTestTag = fieldTestTag,
        yearRange = (today.year - 120)..today.year,
        // A fresh dialog proposes a plausible young-adult year, never today.
        initialDisplayedUtcMillis = BirthDate(year = today.year - 25, month = 1, day = 1).utcMillis,
        trailingLabel = trailingLabel,
        latestSelectableUtcMillis = today.utcMillis,
    )
}

/**
 * Turns a picked file into an upload intent: too large files are rejected,
 * the rest is downscaled and must end up as JPEG or PNG within 2 MiB.
 */
suspend fun PlatformFile.toAvatarIntent(): ProfileIntent {
    // The reported size is checked first; files larger than AVATAR_MAX_PICK_BYTES are rejected as
    // too large without being read.
    if (size() > AVATAR_MAX_PICK_BYTES) return ProfileIntent.AvatarRejected(ProfileError.AVATAR_TOO_LARGE)
    // When the platform reports no MIME type it is derived from the file extension, and either way
    // it is normalized before use.
    val mime = normalizeImageMime(mimeType()?.toString() ?: mimeFromName(name))
    // The whole file is read into memory, which is acceptable because its size was bounded by the
    // check above.
    val original = readBytes()
    // The image is downscaled with a 2 MiB byte target and 1024 as its last argument. If this
    // throws, prepared is null and the original bytes and type go on unchanged.
    val prepared = runCatching { downscaleImageForUpload(original, mime, 2_097_152L, 1024) }.getOrNull()
    // Falling back to the original keeps the picked image usable when downscaling fails, at the
    // cost of possibly exceeding the limit.
    val bytes = prepared?.bytes ?: original
    val outMime = prepared?.mimeType ?: mime
    // The type is checked before the size, so a file that is both of another type and too big is
    // reported as unsupported. For example, a 3,000,000-byte PNG whose downscaling failed passes
    // the type check and is rejected as too large, since 3,000,000 is more than 2,097,152.
    return when {
        // Only JPEG and PNG are accepted, judged on the type after any downscaling.
        outMime != "image/jpeg" && outMime != "image/png" ->
            ProfileIntent.AvatarRejected(ProfileError.AVATAR_UNSUPPORTED)
        // The size limit is 2,097,152 bytes, the same value passed to the downscaler.
        bytes.size > 2_097_152L ->
            ProfileIntent.AvatarRejected(ProfileError.AVATAR_TOO_LARGE)
        else -> ProfileIntent.UploadAvatar(bytes, outMime)
    }
}

/** Extension fallback for pick sources that don't report a MIME. */
private fun mimeFromName(name: String): String =
    when (name.substringAfterLast('.', "").lowercase()) {
        "png" -> "image/png"
        "jpg", "jpeg" -> "image/jpeg"
        "heic", "heif" -> "image/heic"
        "webp" -> "image/webp"
        else -> "application/octet-stream"
    }

/**
 * Takes the first character of the trimmed display name, or of the username when the name is
 * blank, in upper case: a display name of "  river " gives "R", and an empty string stays empty
 * when both are empty.
 */
fun UserProfileResponse.initial(): String =
    displayName.trim().ifEmpty { username }.take(1).uppercase()

/**
 * Equals 31,457,280 bytes. A file between 2 MiB and this size can still be accepted when
 * downscaling brings it under 2 MiB.
 */
private const val AVATAR_MAX_PICK_BYTES = 30L * 1024 * 1024
