/*
 * Renders the admin screen for looking up one user by email and granting or revoking their trusted
 * professional-writer status. Both the full-screen and wide-layout entry points wrap the same
 * content composable, which reads the professional sub-state of AdminModerationViewModel and sends
 * every edit, lookup, save and confirmation back to that view model. The content renders in order:
 * an optional revoke confirmation dialog, the lookup card, a lookup error, then the target card,
 * and finally a save result banner. Everything after the lookup error appears only once a target
 * is loaded.
 */
package com.dratebex.telleny.presentation.settings.admin.moderation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_professional_caption
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_professional_error
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_professional_find
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_professional_granted
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_professional_grant
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_professional_lookup_placeholder
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_professional_reason_placeholder
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_professional_revoke
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_professional_revoke_body
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_professional_revoke_title_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_professional_revoked
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_professional_status_no
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_professional_status_unknown
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_professional_status_yes
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_professional_title
import com.dratebex.telleny.presentation.settings.admin.composables.AdminTextField
import com.dratebex.telleny.presentation.settings.components.SettingsGroupCard
import com.dratebex.telleny.presentation.settings.components.SettingsScreenScaffold
import com.dratebex.telleny.presentation.settings.components.SettingsWideSection
import com.dratebex.telleny.systemdesign.component.Banner
import com.dratebex.telleny.systemdesign.component.BannerTone
import com.dratebex.telleny.systemdesign.component.Chip
import com.dratebex.telleny.systemdesign.component.ChipTone
import com.dratebex.telleny.systemdesign.component.DestructiveConfirmDialog
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.a11y.cancelLabel
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/**
 * One-by-one management of trusted professional writers.
 * Look a writer up by email, read the current status, then grant or revoke.
 */
@Composable
fun AdminProfessionalWritersScreen(onBack: () -> Unit, viewModel: AdminModerationViewModel = koinViewModel()) {
    // The caption is placed as loose text above the content because the scaffold itself only takes
    // a title.
    SettingsScreenScaffold(
        title = stringResource(Res.string.settings_admin_professional_title),
        onBack = onBack,
        topBarIsSurface = false,
    ) {
        Text(
            text = stringResource(Res.string.settings_admin_professional_caption),
            color = Theme.colors.muted,
            style = Theme.text.bodyS,
            modifier = Modifier.padding(horizontal = 4.dp),
        )
        // The narrow and wide screens share this content, so both drive the same view-model state
        // and behave the same way.
        AdminProfessionalWritersContent(viewModel)
    }
}

@Composable
fun AdminProfessionalWritersWideContent(viewModel: AdminModerationViewModel = koinViewModel()) {
    // The wide section takes the caption as a parameter, so the standalone caption Text from the
    // narrow screen is not repeated here.
    SettingsWideSection(
        title = stringResource(Res.string.settings_admin_professional_title),
        caption = stringResource(Res.string.settings_admin_professional_caption),
    ) { AdminProfessionalWritersContent(viewModel) }
}

@Composable
fun AdminProfessionalWritersContent(viewModel: AdminModerationViewModel) {
    // The state is collected in a lifecycle-aware way, so updates stop while the host is below the
    // started state, and each new state recomposes the whole content.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val pro = state.professional
    val colors = Theme.colors

    // Destructive confirmation for revoking trusted-writer status.
    if (pro.confirmingRevoke) {
        // Builds the name used in the dialog title by trying displayName, then username with an at
        // sign, then email, then userId. For example, a null displayName with username "ana" gives
        // "@ana". A null target gives an empty string.
        val who = pro.target?.let { it.displayName ?: it.username?.let { u -> "@$u" } ?: it.email ?: it.userId }.orEmpty()
        // The dialog is shown only while confirmingRevoke is true. Confirm and cancel go straight
        // back to the view model, which decides when to clear the flag.
        DestructiveConfirmDialog(
            icon = ChromeIcons.rosette,
            title = stringResource(Res.string.settings_admin_professional_revoke_title_format, who),
            body = stringResource(Res.string.settings_admin_professional_revoke_body),
            confirmLabel = stringResource(Res.string.settings_admin_professional_revoke),
            cancelLabel = cancelLabel(),
            onConfirm = remember(viewModel) { viewModel::confirmRevokeProfessional },
            onDismiss = remember(viewModel) { viewModel::cancelRevokeProfessional },
        )
    }

    // Lookup
    SettingsGroupCard {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Method references are remembered per view model, so the callbacks stay the same
            // object across recompositions and are rebuilt only when a different view model is
            // passed in.
            AdminTextField(
                value = pro.query,
                onValueChange = remember(viewModel) { viewModel::setProfessionalQuery },
                placeholder = stringResource(Res.string.settings_admin_professional_lookup_placeholder),
                leadingIcon = ChromeIcons.search,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Search,
                ),
                keyboardActions = KeyboardActions(onSearch = { viewModel.lookUpProfessional() }),
            )
            // Enabled and busy come straight from canLookUp and isLookingUp, so this button has no
            // enablement logic of its own.
            EditorialPrimaryButton(
                label = stringResource(Res.string.settings_admin_professional_find),
                onClick = remember(viewModel) { viewModel::lookUpProfessional },
                enabled = pro.canLookUp,
                loading = pro.isLookingUp,
            )
        }
    }

    // The error code is turned into a string resource by ModerationCopy.lookupError, so a new code
    // needs a mapping there.
    pro.lookupError?.let { code ->
        Banner(BannerTone.Danger, stringResource(ModerationCopy.lookupError(code)))
    }

    // Returns early when no target is loaded, which also skips the save error and success banners
    // at the end of this function.
    val target = pro.target ?: return
    SettingsGroupCard {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
            // Header — avatar + name + contact
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Unlike the dialog title, this fallback shows a bare username without the at
                // sign. The avatar uses the first character of this name, uppercased, so "ana"
                // becomes "A".
                val name = target.displayName ?: target.username ?: target.email ?: target.userId
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .clip(CircleShape)
                        .background(colors.offBlack),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = name.first().uppercase(),
                        color = colors.cream,
                        style = Theme.text.displayS,
                    )
                }
                // weight(1f) lets the name column take the width left after the 44dp avatar and
                // the 12dp gap.
                Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    Text(
                        text = name,
                        color = colors.offBlack,
                        style = Theme.typography.titleMedium.copy(
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = displayFontFamily(),
                        ),
                    )
                    // Joins only the contact parts that are present. A username "ana" with no
                    // email gives "@ana", and when both are null the result is empty and the line
                    // is not drawn.
                    val meta = listOfNotNull(target.username?.let { "@$it" }, target.email)
                        .joinToString(" · ")
                    if (meta.isNotBlank()) {
                        Text(text = meta, color = colors.muted, style = Theme.text.bodyS)
                    }
                }
            }

            // Status
            val (statusLabel, statusTone) = when (target.isProfessional) {
                true -> stringResource(Res.string.settings_admin_professional_status_yes) to ChipTone.Accent
                false -> stringResource(Res.string.settings_admin_professional_status_no) to ChipTone.Default
                null -> stringResource(Res.string.settings_admin_professional_status_unknown) to ChipTone.Default
            }
            Chip(statusLabel, leadingIcon = ChromeIcons.rosette, tone = statusTone)

            // The raw userId is always shown in monospace, even when it is already being used as
            // the display name.
            Text(text = target.userId, color = colors.muted, style = Theme.text.monoStamp)

            // The reason field is multi-line and is kept in the view-model state, so its text
            // survives recomposition and is available to both grant and revoke.
            AdminTextField(
                value = pro.reason,
                onValueChange = remember(viewModel) { viewModel::setProfessionalReason },
                placeholder = stringResource(Res.string.settings_admin_professional_reason_placeholder),
                leadingIcon = ChromeIcons.pencil,
                singleLine = false,
            )

            // Toggle action — show only the option that changes state.
            val available = Arrangement.spacedBy(10.dp)
            // Only the buttons that would change the status appear. True shows only Revoke, false
            // shows only Grant, and null shows both.
            Row(horizontalArrangement = available, verticalAlignment = Alignment.Top) {
                if (target.isProfessional != true) {
                    // Grant shows a busy indicator while isSaving is true. Revoke has no busy
                    // state, and both buttons share canSave for enablement.
                    EditorialPrimaryButton(
                        label = stringResource(Res.string.settings_admin_professional_grant),
                        onClick = remember(viewModel) { viewModel::grantProfessional },
                        enabled = pro.canSave,
                        loading = pro.isSaving,
                        modifier = Modifier.weight(1f),
                    )
                }
                if (target.isProfessional != false) {
                    // Marked destructive. The confirmation dialog at the top of this function
                    // appears whenever the state sets confirmingRevoke.
                    EditorialSecondaryButton(
                        label = stringResource(Res.string.settings_admin_professional_revoke),
                        onClick = remember(viewModel) { viewModel::requestRevokeProfessional },
                        enabled = pro.canSave,
                        modifier = Modifier.weight(1f),
                        destructive = true,
                    )
                }
            }
        }
    }

    // The let block returns a non-null Unit, so the success branch in run is reached only when
    // saveError is null. This means an error banner always takes precedence over a success banner.
    pro.saveError?.let {
        Banner(BannerTone.Danger, stringResource(Res.string.settings_admin_professional_error))
    } ?: run {
        if (pro.justSaved) {
            // The success message follows the target's status after the save. True shows
            // "granted", while false or null shows "revoked".
            val msg = if (target.isProfessional == true) Res.string.settings_admin_professional_granted
            else Res.string.settings_admin_professional_revoked
            Banner(BannerTone.Success, stringResource(msg))
        }
    }
}
