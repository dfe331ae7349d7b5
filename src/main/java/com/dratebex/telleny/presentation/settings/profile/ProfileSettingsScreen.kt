/*
 * Renders the profile settings form in a compact and a wide layout that share one
 * ProfileSettingsViewModel, read its ProfileUiState and send every user action back as a
 * ProfileIntent through a single onIntent callback. Until state.saved is non-null, either layout
 * shows only ProfileLoadState; after that it shows the avatar editor, the public fields, the
 * private fields and the save row. Errors are routed by membership in AvatarErrors: avatar errors
 * appear under the photo editor and all others above the save button, so one error is never shown
 * in both places. profileErrorText turns any ProfileError into its localized message.
 */
package com.dratebex.telleny.presentation.settings.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_error_avatar_import
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_error_avatar_remove
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_error_avatar_too_large
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_error_avatar_unsupported
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_error_avatar_upload
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_error_delete_account
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_error_load
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_error_save
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_error_sign_out
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_error_username
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_photo_caption
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_photo_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_retry
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_save
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_saved
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_section_private
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_section_private_caption
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_section_public
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_section_public_caption
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_title
import com.dratebex.telleny.presentation.settings.components.SettingsWideSection
import com.dratebex.telleny.presentation.settings.components.SettingsWideSectionDivider
import com.dratebex.telleny.systemdesign.component.EditorialButtonSize
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.systemdesign.component.GroupCard
import com.dratebex.telleny.systemdesign.component.SectionHeader
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/**
 * Decides where an error is displayed: members go to AvatarErrorNote, and SaveRow shows everything
 * else, so a new avatar-related error that is not added here will appear next to the save button
 * instead of under the photo.
 */
private val AvatarErrors =
    setOf(
        ProfileError.AVATAR_UPLOAD,
        ProfileError.AVATAR_IMPORT,
        ProfileError.AVATAR_REMOVE,
        ProfileError.AVATAR_TOO_LARGE,
        ProfileError.AVATAR_UNSUPPORTED,
    )

/**
 * Compact profile settings: a photo card, then "Public" (profile name, `@username`, bio) and
 * "Private" (full name, birthday) fields and the save row, driven by [ProfileSettingsViewModel].
 */
@Composable
fun ProfileSettingsSection(viewModel: ProfileSettingsViewModel = koinViewModel()) {
    // The state is collected with lifecycle awareness, so collection pauses while the screen's
    // lifecycle is below its active state and resumes with the latest value.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Each evaluation of a bound reference creates a new function object; remembering it keyed on
    // the view model keeps onIntent stable, so the remember(onIntent) lambdas further down are not
    // rebuilt on every recomposition.
    val onIntent = remember(viewModel) { viewModel::onIntent }
    ProfileCompactBody(state, onIntent, rememberAvatarPicker(onIntent))
}

@Composable
fun ProfileCompactBody(state: ProfileUiState, onIntent: (ProfileIntent) -> Unit, onPickPhoto: () -> Unit) {
    Column(modifier = Modifier.testTag("settings_profile"), verticalArrangement = Arrangement.spacedBy(20.dp)) {
        // A null saved profile means nothing has loaded yet, and ProfileLoadState draws nothing
        // unless the error is LOAD, so during the first load this column stays empty.
        if (state.saved == null) {
            ProfileLoadState(state, onIntent)
        } else {
            SectionHeader(stringResource(Res.string.settings_profile_title))
            GroupCard {
                ProfileAvatarEditor(
                    profile = state.saved,
                    busy = state.avatarBusy,
                    onUpload = onPickPhoto,
                    onImport = remember(onIntent) { { onIntent(ProfileIntent.ImportProviderAvatar) } },
                    onRemove = remember(onIntent) { { onIntent(ProfileIntent.RemoveAvatar) } },
                    modifier = Modifier.padding(16.dp),
                )
            }
            // Placed directly under the photo card so avatar failures sit next to the control that
            // caused them.
            AvatarErrorNote(state.error)
            // Header and caption share an inner column with 8dp spacing, so they sit closer
            // together than the 20dp gap between the outer items.
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                SectionHeader(stringResource(Res.string.settings_profile_section_public))
                SectionCaption(stringResource(Res.string.settings_profile_section_public_caption))
            }
            PublicFields(state, onIntent)
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                SectionHeader(stringResource(Res.string.settings_profile_section_private))
                SectionCaption(stringResource(Res.string.settings_profile_section_private_caption))
            }
            PrivateFields(state, onIntent)
            SaveRow(state, onIntent)
        }
    }
}

/**
 * Wide profile settings form: profile photo, public and private sections separated by dividers,
 * then the save row. Uses the same field components and [ProfileSettingsViewModel] as the compact
 * section.
 */
@Composable
fun ProfileSettingsWideContent(viewModel: ProfileSettingsViewModel = koinViewModel()) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val onIntent = remember(viewModel) { viewModel::onIntent }
    // The picker is obtained before the early return below, so it is created on every composition
    // whichever branch is taken.
    val pickPhoto = rememberAvatarPicker(onIntent)

    // Same gate as the compact layout: with no saved profile only the load-failure note and retry
    // button can appear, and nothing else is composed.
    if (state.saved == null) {
        ProfileLoadState(state, onIntent)
        return
    }
    Column(modifier = Modifier.testTag("settings_profile"), verticalArrangement = Arrangement.spacedBy(28.dp)) {
        SettingsWideSection(
            title = stringResource(Res.string.settings_profile_photo_title),
            caption = stringResource(Res.string.settings_profile_photo_caption),
        ) {
            ProfileAvatarEditor(
                profile = state.saved,
                busy = state.avatarBusy,
                onUpload = pickPhoto,
                onImport = remember(onIntent) { { onIntent(ProfileIntent.ImportProviderAvatar) } },
                onRemove = remember(onIntent) { { onIntent(ProfileIntent.RemoveAvatar) } },
            )
            // The top padding separates the error note from the avatar editor inside the same
            // section.
            AvatarErrorNote(state.error, Modifier.padding(top = 10.dp))
        }
        SettingsWideSectionDivider()
        SettingsWideSection(
            title = stringResource(Res.string.settings_profile_section_public),
            caption = stringResource(Res.string.settings_profile_section_public_caption),
        ) { PublicFields(state, onIntent) }
        SettingsWideSectionDivider()
        SettingsWideSection(
            title = stringResource(Res.string.settings_profile_section_private),
            caption = stringResource(Res.string.settings_profile_section_private_caption),
        ) { PrivateFields(state, onIntent) }
        SettingsWideSectionDivider()
        SaveRow(state, onIntent)
    }
}

@Composable
private fun PublicFields(state: ProfileUiState, onIntent: (ProfileIntent) -> Unit) {
    // Guard for a missing profile; both callers already check saved first, so this only returns
    // early if PublicFields is called from somewhere else.
    state.saved ?: return
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        DisplayNameField(
            value = state.form.displayName,
            onChange = remember(onIntent) { { onIntent(ProfileIntent.DisplayNameChanged(it)) } },
            showMissing = state.isDirty && state.form.displayName.isBlank(),
        )
        // The username comes from state.username rather than state.form, and its lock date is
        // passed on so the block can show when it may change again.
        UsernameFieldBlock(
            field = state.username,
            onChange = remember(onIntent) { { onIntent(ProfileIntent.UsernameChanged(it)) } },
            lockedUntil = state.usernameLockedUntil,
        )
        BioField(
            value = state.form.bio,
            onChange = remember(onIntent) { { onIntent(ProfileIntent.BioChanged(it)) } },
        )
    }
}

@Composable
private fun PrivateFields(state: ProfileUiState, onIntent: (ProfileIntent) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        FullNameField(
            value = state.form.fullName,
            onChange = remember(onIntent) { { onIntent(ProfileIntent.FullNameChanged(it)) } },
        )
        // fromProvider lets the field mark a birth date that came from the sign-in provider
        // rather than from the user.
        BirthdayField(
            birthDate = state.form.birthDate,
            fromProvider = state.birthDateFromProvider,
            onChange = remember(onIntent) { { onIntent(ProfileIntent.BirthDateChanged(it)) } },
        )
    }
}

@Composable
private fun SaveRow(state: ProfileUiState, onIntent: (ProfileIntent) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // Shows every error that is not in AvatarErrors; for example SAVE or USERNAME_CLAIM appear
        // here, AVATAR_UPLOAD yields null and shows nothing, and LOAD would appear here if it is
        // reported while a profile is already on screen.
        state.error?.takeUnless { it in AvatarErrors }?.let { error ->
            FieldNote(profileErrorText(error), error = true, modifier = Modifier.testTag("settings_profile_error"))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(14.dp), verticalAlignment = Alignment.CenterVertically) {
            // Whether saving is possible and whether a save is running come already computed in
            // state, so this button only reflects them and sends Save.
            EditorialPrimaryButton(
                label = stringResource(Res.string.settings_profile_save),
                onClick = remember(onIntent) { { onIntent(ProfileIntent.Save) } },
                enabled = state.canSave,
                loading = state.isSaving,
                size = EditorialButtonSize.Lg,
                fillWidth = false,
                modifier = Modifier.testTag("settings_profile_save"),
            )
            // The confirmation stamp shows only while state.justSaved is true; when it clears is
            // decided by the view model.
            if (state.justSaved) {
                Text(stringResource(Res.string.settings_profile_saved), color = Theme.colors.approved, style = Theme.text.monoStamp)
            }
        }
    }
}

/** Shown only when loading failed: a plain error note and a retry button. */
@Composable
private fun ProfileLoadState(state: ProfileUiState, onIntent: (ProfileIntent) -> Unit) {
    // Renders only for the LOAD error; with no error, or any other error, while the profile is
    // still null, the caller shows nothing at all.
    if (state.error != ProfileError.LOAD) return
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        FieldNote(stringResource(Res.string.settings_profile_error_load), error = true, modifier = Modifier.testTag("settings_profile_error"))
        // Retry sends the same Load intent, so a second failure sets LOAD again and this note
        // stays on screen.
        EditorialSecondaryButton(
            label = stringResource(Res.string.settings_profile_retry),
            onClick = remember(onIntent) { { onIntent(ProfileIntent.Load) } },
            fillWidth = false,
        )
    }
}

@Composable
private fun AvatarErrorNote(error: ProfileError?, modifier: Modifier = Modifier) {
    // Both the null check and the set membership must pass; non-avatar errors are left for
    // SaveRow.
    if (error != null && error in AvatarErrors) {
        FieldNote(profileErrorText(error), error = true, modifier = modifier.testTag("settings_profile_error"))
    }
}

@Composable
private fun SectionCaption(text: String) {
    // Fills the width with 16dp horizontal padding and muted small body text so it reads as
    // secondary to the section header above it.
    Text(text, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), color = Theme.colors.muted, style = Theme.text.bodyS)
}

/**
 * The when has no else branch, so it compiles only while it covers every ProfileError value;
 * adding a new error forces a string mapping here, and it also needs an AvatarErrors decision to
 * land in the right place.
 */
@Composable
fun profileErrorText(error: ProfileError): String =
    stringResource(
        when (error) {
            ProfileError.LOAD -> Res.string.settings_profile_error_load
            ProfileError.SAVE -> Res.string.settings_profile_error_save
            ProfileError.USERNAME_CLAIM -> Res.string.settings_profile_error_username
            ProfileError.AVATAR_UPLOAD -> Res.string.settings_profile_error_avatar_upload
            ProfileError.AVATAR_IMPORT -> Res.string.settings_profile_error_avatar_import
            ProfileError.AVATAR_REMOVE -> Res.string.settings_profile_error_avatar_remove
            ProfileError.AVATAR_TOO_LARGE -> Res.string.settings_profile_error_avatar_too_large
            ProfileError.AVATAR_UNSUPPORTED -> Res.string.settings_profile_error_avatar_unsupported
            ProfileError.SIGN_OUT -> Res.string.settings_profile_error_sign_out
            ProfileError.DELETE_ACCOUNT -> Res.string.settings_profile_error_delete_account
        },
    )
