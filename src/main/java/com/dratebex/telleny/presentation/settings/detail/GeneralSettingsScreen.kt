/*
 * Renders the General settings page in a compact single-column form and a wide multi-pane form,
 * both driven by GeneralSettingsViewModel's state flow. Each content composable collects that
 * state and asks the view model to refresh once when it enters composition. It then draws the
 * account email row, the learned general-memory sections and the delete-account controls from that
 * state; the wide form also draws an account card from a separate SettingsUiState passed in by the
 * caller. Server memory keys map to localized titles, with the server's own title as fallback.
 * Deletion goes through a local confirm dialog that calls back into the view model, whose flags
 * disable the controls while a request runs.
 */
package com.dratebex.telleny.presentation.settings.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.common_cancel_action
import com.dratebex.telleny.clientsettings.generated.resources.common_loading
import com.dratebex.telleny.clientsettings.generated.resources.settings_general_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_general_unavailable
import com.dratebex.telleny.clientsettings.generated.resources.settings_general_not_learned
import com.dratebex.telleny.clientsettings.generated.resources.settings_general_section_account
import com.dratebex.telleny.clientsettings.generated.resources.settings_general_identity_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_general_identity_description
import com.dratebex.telleny.clientsettings.generated.resources.settings_general_delete_account_section
import com.dratebex.telleny.clientsettings.generated.resources.settings_general_delete_account_description
import com.dratebex.telleny.clientsettings.generated.resources.settings_general_delete_account_deleting
import com.dratebex.telleny.clientsettings.generated.resources.settings_general_delete_account_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_general_delete_account_failed
import com.dratebex.telleny.clientsettings.generated.resources.settings_general_memory_section_chat
import com.dratebex.telleny.clientsettings.generated.resources.settings_general_memory_section_story
import com.dratebex.telleny.clientsettings.generated.resources.settings_general_memory_item_writer_content_boundary_preference
import com.dratebex.telleny.clientsettings.generated.resources.settings_general_memory_item_writer_pov_preference
import com.dratebex.telleny.clientsettings.generated.resources.settings_general_memory_item_chat_readability_preference
import com.dratebex.telleny.clientsettings.generated.resources.settings_general_memory_item_writer_prose_style_preference
import com.dratebex.telleny.clientsettings.generated.resources.settings_general_memory_item_writer_tense_preference
import com.dratebex.telleny.clientsettings.generated.resources.settings_general_memory_item_writer_tone_like_preference
import com.dratebex.telleny.clientsettings.generated.resources.settings_general_memory_learned_time_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_general_memory_learned
import com.dratebex.telleny.clientsettings.generated.resources.settings_general_email
import com.dratebex.telleny.clientsettings.generated.resources.settings_general_email_verified_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_general_stamp_primary
import com.dratebex.telleny.clientsettings.generated.resources.settings_general_error
import com.dratebex.telleny.clientsettings.generated.resources.settings_wide_welcome_hero
import com.dratebex.telleny.clientsettings.generated.resources.settings_wide_welcome_caption
import com.dratebex.telleny.clientsettings.generated.resources.settings_wide_owner_badge
import com.dratebex.telleny.clientsettings.generated.resources.settings_wide_admin_badge
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_manage_cta
import com.dratebex.telleny.clientsettings.generated.resources.settings_wide_general_memory_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_wide_caption_general_memory
import com.dratebex.telleny.contracts.user.UserGeneralMemorySectionResponse
import com.dratebex.telleny.core.presentation.currentPaneLayout
import com.dratebex.telleny.localization.LocalAppLocale
import com.dratebex.telleny.presentation.settings.components.SettingsScreenScaffold
import com.dratebex.telleny.presentation.settings.components.SettingsWideSection
import com.dratebex.telleny.presentation.settings.components.SettingsWideSectionDivider
import com.dratebex.telleny.presentation.settings.profile.ProfileSettingsSection
import com.dratebex.telleny.presentation.settings.profile.ProfileSettingsWideContent
import com.dratebex.telleny.presentation.settings.state.SettingsUiState
import com.dratebex.telleny.presentation.settings.subscription.subscriptionPlanLabel
import com.dratebex.telleny.presentation.settings.subscription.subscriptionEntitlementRemainingText
import com.dratebex.telleny.systemdesign.component.AccountCard
import com.dratebex.telleny.systemdesign.component.AlertDialog
import com.dratebex.telleny.systemdesign.component.DestructiveCard
import com.dratebex.telleny.systemdesign.component.Divider
import com.dratebex.telleny.systemdesign.component.GroupCard
import com.dratebex.telleny.systemdesign.component.KeyValueRow
import com.dratebex.telleny.systemdesign.component.SectionHeader
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.component.TextButton
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/**
 * Entry point for the compact route. The view model defaults to the Koin-provided instance, so
 * callers normally pass only onBack, and all drawing is handed to the mobile layout.
 */
@Composable
fun GeneralSettingsScreen(
    onBack: () -> Unit,
    viewModel: GeneralSettingsViewModel = koinViewModel()
) {
    GeneralSettingsScreenMobile(
        onBack = onBack,
        viewModel = viewModel
    )
}

@Composable
private fun GeneralSettingsScreenMobile(
    onBack: () -> Unit,
    viewModel: GeneralSettingsViewModel
) {
    // The scaffold supplies the title bar and back action. GeneralSettingsContent emits several
    // sibling blocks rather than one root, so each of its blocks is also spaced 28dp apart by this
    // Column.
    SettingsScreenScaffold(
        title = stringResource(Res.string.settings_general_title),
        onBack = onBack
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(28.dp)) {
            // The profile section comes first and takes no state from this screen's view model.
            ProfileSettingsSection()
            GeneralSettingsContent(viewModel = viewModel)
        }
    }
}

/**
 * Compact body of the page, drawn from the view model's state: account email, memory sections,
 * delete controls and a load-error notice, in that order. All blocks are emitted into the caller's
 * layout.
 */
@Composable
fun GeneralSettingsContent(viewModel: GeneralSettingsViewModel = koinViewModel()) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // updates are applied only while the screen is at least started.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val c = Theme.colors

    // Keyed on Unit, the refresh runs once each time this composable enters composition and is not
    // repeated on recomposition. Leaving and re-entering the screen triggers a new refresh.
    LaunchedEffect(Unit) {
        viewModel.refresh()
    }

    val loadingLabel = stringResource(Res.string.common_loading)
    val unavailableLabel = stringResource(Res.string.settings_general_unavailable)
    val emptyLabel = stringResource(Res.string.settings_general_not_learned)

    // Read only when no user is loaded. A blank or missing email falls back to the loading label
    // while a load is in flight, and to the unavailable label afterwards. For example, user null
    // with isLoading true gives the loading label, and user null with isLoading false gives the
    // unavailable label.
    val displayedAccountEmail = state.user?.email?.takeIf { it.isNotBlank() }
        ?: if (state.isLoading) loadingLabel else unavailableLabel

    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SectionHeader(text = stringResource(Res.string.settings_general_section_account))
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = stringResource(Res.string.settings_general_identity_title),
                color = c.offBlack,
                style = Theme.typography.titleMedium.copy(
                    fontFamily = displayFontFamily(),
                    fontWeight = FontWeight.SemiBold
                ),
                modifier = Modifier.padding(horizontal = 16.dp)
            )
            Text(
                text = stringResource(Res.string.settings_general_identity_description),
                color = c.muted,
                style = Theme.typography.bodySmall,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }
        GroupCard {
            val accountUser = state.user
            // With a user present, the row puts the user's email into the verified-email format
            // and adds the primary stamp. Without one, it shows only the fallback text from
            // displayedAccountEmail, with no stamp.
            if (accountUser != null) {
                KeyValueRow(
                    label = stringResource(Res.string.settings_general_email),
                    value = stringResource(Res.string.settings_general_email_verified_format, accountUser.email),
                    stamp = stringResource(Res.string.settings_general_stamp_primary)
                )
            } else {
                KeyValueRow(
                    label = stringResource(Res.string.settings_general_email),
                    value = displayedAccountEmail
                )
            }
        }
    }

    // The loading card appears only for a load that has no sections yet. When sections are already
    // held, a later refresh keeps showing them instead of replacing them with the loading text.
    if (state.isLoading && state.sections.isEmpty()) {
        GroupCard {
            Text(
                text = loadingLabel,
                style = androidx.compose.ui.text.TextStyle(
                    color = c.muted,
                    fontSize = 13.sp,
                    fontFamily = bodyFontFamily()
                ),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)
            )
        }
    }

    // One MemorySection is drawn per section, in the order the state lists them. An empty list
    // draws nothing here.
    state.sections.forEach { section ->
        MemorySection(section = section, emptyLabel = emptyLabel)
    }

    // The delete controls render regardless of load state. View model method references let the
    // dialog start deletion and let the card clear an earlier failure.
    DeleteAccountSection(
        isDeleting = state.isDeletingAccount,
        errorMessage = state.deleteError,
        onDeleteConfirmed = viewModel::deleteAccount,
        onClearError = viewModel::clearDeleteError
    )

    // Any non-null load error shows one fixed localized message; the error's own content is not
    // displayed. Deletion failures are reported separately through deleteError.
    if (state.error != null) {
        GroupCard {
            Text(
                text = stringResource(Res.string.settings_general_error),
                style = androidx.compose.ui.text.TextStyle(
                    color = c.rejected,
                    fontSize = 13.sp,
                    fontFamily = bodyFontFamily()
                ),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp)
            )
        }
    }
}

/**
 * Draws the destructive card, its description and any failure text, and owns the confirm dialog's
 * visibility as remembered local state, which resets to hidden if this composable leaves
 * composition. isDeleting comes from the caller and gates every interaction. Setting showHeader to
 * false drops the header for callers that draw their own.
 */
@Composable
private fun DeleteAccountSection(
    isDeleting: Boolean,
    errorMessage: String?,
    showHeader: Boolean = true,
    onDeleteConfirmed: () -> Unit,
    onClearError: () -> Unit
) {
    var showConfirmDialog by remember { mutableStateOf(false) }
    if (showConfirmDialog) {
        // While isDeleting is true, outside taps and back presses cannot dismiss the dialog, and
        // both buttons are disabled. Confirming calls onDeleteConfirmed first and then hides the
        // dialog, so progress shows on the card through isDeleting rather than inside the dialog.
        AlertDialog(
            onDismissRequest = { if (!isDeleting) showConfirmDialog = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        onDeleteConfirmed()
                        showConfirmDialog = false
                    },
                    enabled = !isDeleting
                ) {
                    Text(stringResource(Res.string.settings_general_delete_account_title))
                }
            },
            dismissButton = {
                TextButton(
                    onClick = { showConfirmDialog = false },
                    enabled = !isDeleting
                ) {
                    Text(stringResource(Res.string.common_cancel_action))
                }
            },
            title = {
                Text(stringResource(Res.string.settings_general_delete_account_title))
            },
            text = {
                Text(stringResource(Res.string.settings_general_delete_account_description))
            },
            shape = RoundedCornerShape(18.dp),
            containerColor = Theme.colors.paper,
            titleContentColor = Theme.colors.offBlack,
            textContentColor = Theme.colors.muted
        )
    }

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (showHeader) {
            SectionHeader(text = stringResource(Res.string.settings_general_delete_account_section))
        }
        // The label switches to the deleting text while a request runs. The loading text fills the
        // trailing slot only then, and null leaves the slot empty otherwise.
        DestructiveCard(
            label = if (isDeleting) {
                stringResource(Res.string.settings_general_delete_account_deleting)
            } else {
                stringResource(Res.string.settings_general_delete_account_title)
            },
            onClick = {
                if (!isDeleting) {
                    // An earlier failure message is cleared before the dialog opens, so it does
                    // not sit next to a new attempt. Taps are ignored entirely while deleting.
                    onClearError()
                    showConfirmDialog = true
                }
            },
            trailing = if (isDeleting) {
                { Text(text = stringResource(Res.string.common_loading)) }
            } else {
                null
            }
        )
        Text(
            text = stringResource(Res.string.settings_general_delete_account_description),
            color = Theme.colors.muted,
            style = Theme.typography.bodySmall.copy(fontFamily = bodyFontFamily()),
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        // A null message hides the error line. A blank but non-null message is replaced by the
        // generic failure text, so an empty message still tells the user that deletion failed.
        if (errorMessage != null) {
            Text(
                text = errorMessage.ifBlank {
                    stringResource(Res.string.settings_general_delete_account_failed)
                },
                color = Theme.colors.rejected,
                style = Theme.typography.bodySmall.copy(
                    fontFamily = bodyFontFamily(),
                    fontWeight = FontWeight.SemiBold
                ),
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }
    }
}

/**
 * Maps the section key to a localized title. Only chat and story are recognised; any other key
 * shows the title sent with the section.
 */
@Composable
private fun localizedMemorySectionTitle(key: String, fallback: String): String = when (key) {
    "chat" -> stringResource(Res.string.settings_general_memory_section_chat)
    "story" -> stringResource(Res.string.settings_general_memory_section_story)
    else -> fallback
}

/**
 * Same mapping for item keys: six known preference keys get localized labels, and any other key
 * falls back to the item's own title, so unrecognised keys still display.
 */
@Composable
private fun localizedMemoryItemTitle(key: String, fallback: String): String = when (key) {
    "writer_content_boundary_preference" -> stringResource(Res.string.settings_general_memory_item_writer_content_boundary_preference)
    "writer_pov_preference" -> stringResource(Res.string.settings_general_memory_item_writer_pov_preference)
    "chat_readability_preference" -> stringResource(Res.string.settings_general_memory_item_chat_readability_preference)
    "writer_prose_style_preference" -> stringResource(Res.string.settings_general_memory_item_writer_prose_style_preference)
    "writer_tense_preference" -> stringResource(Res.string.settings_general_memory_item_writer_tense_preference)
    "writer_tone_like_preference" -> stringResource(Res.string.settings_general_memory_item_writer_tone_like_preference)
    else -> fallback
}

/**
 * Draws one memory section as a header over a grouped card, with one row per item. isLarge
 * defaults to the current pane layout's multi-pane flag, read at call time, and controls both row
 * size and divider inset.
 */
@Composable
private fun MemorySection(
    section: UserGeneralMemorySectionResponse,
    emptyLabel: String,
    isLarge: Boolean = currentPaneLayout().usesMultiPane
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionHeader(text = localizedMemorySectionTitle(key = section.key, fallback = section.title))
        GroupCard {
            // Blank entries are dropped before joining; for example, values ["first person", "",
            // "third"] become "first person, third". An item with no values gets an empty string,
            // and KeyValueRow receives emptyLabel as its hint.
            section.items.forEachIndexed { index, item ->
                val value = item.values.filter { it.isNotBlank() }.joinToString(", ")
                // An item with no values gets a dash stamp. Otherwise, updatedAt is inserted
                // through the learned-time format, or the plain learned label is used when
                // updatedAt is null.
                val stamp = if (item.values.isEmpty()) {
                    "—"
                } else {
                    item.updatedAt?.let {
                        stringResource(Res.string.settings_general_memory_learned_time_format, it)
                    } ?: stringResource(Res.string.settings_general_memory_learned)
                }
                // A row is live when updatedAt contains now or today in any letter case, or when
                // the item is the prose-style preference, and in every case only when values is
                // non-empty. For example, updatedAt "Today" with one value is live, while the same
                // item with no values is not.
                val isLive = (
                    item.updatedAt?.contains("now", ignoreCase = true) == true ||
                        item.updatedAt?.contains("today", ignoreCase = true) == true ||
                        item.key == "writer_prose_style_preference"
                    ) && item.values.isNotEmpty()
                KeyValueRow(
                    label = localizedMemoryItemTitle(key = item.key, fallback = item.title),
                    value = value,
                    stamp = stamp,
                    isLiveStamp = isLive,
                    emptyPlaceholder = emptyLabel,
                    isLargeScreen = isLarge
                )
                // Dividers go only between rows: with three items they follow indices 0 and 1,
                // never the last. The extra 16dp inset applies in the compact layout and is
                // dropped in multi-pane.
                if (index < section.items.lastIndex) {
                    Divider(paddingStart = if (isLarge) 0.dp else 16.dp)
                }
            }
        }
    }
}

/**
 * Wide layout for General Settings: profile content, a welcome hero, the
 * account card, and the identity, general memory and delete-account
 * sections, each wrapped in a [SettingsWideSection].
 */
@Composable
fun GeneralSettingsWideContent(
    settingsState: SettingsUiState,
    onManageSubscription: () -> Unit,
    viewModel: GeneralSettingsViewModel = koinViewModel()
) {
    // Two state sources feed this layout. The view model's state drives the identity row, memory
    // sections and delete controls. The caller's settingsState drives the account card's email,
    // name, avatar, plan, badge and entitlement text.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val c = Theme.colors

    // Same once-per-composition refresh as the compact content, so whichever layout is composed
    // loads its own data.
    LaunchedEffect(Unit) {
        viewModel.refresh()
    }

    val loadingLabel = stringResource(Res.string.common_loading)
    val unavailableLabel = stringResource(Res.string.settings_general_unavailable)
    val emptyLabel = stringResource(Res.string.settings_general_not_learned)
    // Same fallback as the compact layout: the loading label during a load and the unavailable
    // label otherwise, used only when no user is loaded.
    val displayedAccountEmail = state.user?.email?.takeIf { it.isNotBlank() }
        ?: if (state.isLoading) loadingLabel else unavailableLabel

    // Profile content renders first.
    ProfileSettingsWideContent()

    SettingsWideSectionDivider()

    // Welcome hero block: editorial title + supporting caption sitting
    // above the account-details card.
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(
            text = stringResource(Res.string.settings_wide_welcome_hero),
            color = c.offBlack,
            style = Theme.typography.displaySmall.copy(
                fontFamily = displayFontFamily(),
                fontWeight = FontWeight.SemiBold,
                letterSpacing = (-0.5).sp
            ),
        )
        // The caption takes at most 72 percent of the available width.
        Text(
            text = stringResource(Res.string.settings_wide_welcome_caption),
            color = c.muted,
            style = Theme.typography.bodyLarge,
            modifier = Modifier.fillMaxWidth(fraction = 0.72f),
        )
    }

    // Account info block.
    val accountAuthEmail = settingsState.authEmail
    val accountDisplayName = settingsState.accountDisplayName
    val accountAvatarUrl = settingsState.accountAvatarUrl
    val subscriptionPlanKey = settingsState.subscriptionPlanKey
    // The plan label is computed only when a plan key exists; a null key leaves planLabel null for
    // the card.
    val subscriptionPlanLabelText: String? = subscriptionPlanKey?.let { subscriptionPlanLabel(it) }
    // Inline owner / admin badge: the owner badge takes precedence.
    val ownerBadge = when {
        settingsState.isOwner -> stringResource(Res.string.settings_wide_owner_badge)
        settingsState.canAccessAdminConsole -> stringResource(Res.string.settings_wide_admin_badge)
        else -> null
    }

    val appLocaleForSubscription = LocalAppLocale.current
    // The remaining-entitlement text is built from the active flag, end time and remaining
    // seconds, and formatted with the code of the app locale from LocalAppLocale.
    val subscriptionEntitlementText = subscriptionEntitlementRemainingText(
        hasActiveEntitlement = settingsState.hasActiveSubscriptionEntitlement,
        entitlementEndsAt = settingsState.subscriptionEntitlementEndsAt,
        entitlementRemainingSeconds = settingsState.subscriptionEntitlementRemainingSeconds,
        localeTag = appLocaleForSubscription.code
    )

    // A missing auth email shows a dash. This email comes from settingsState and is separate from
    // the view model user shown in the identity row below.
    AccountCard(
        email = accountAuthEmail ?: "—",
        planLabel = subscriptionPlanLabelText,
        badge = ownerBadge,
        renewalText = subscriptionEntitlementText,
        onManage = onManageSubscription,
        manageLabel = stringResource(Res.string.settings_home_manage_cta),
        name = accountDisplayName,
        avatarUrl = accountAvatarUrl,
    )

    Spacer(Modifier.height(8.dp))
    SectionHeader(text = stringResource(Res.string.settings_general_section_account))
    // The identity row follows the compact layout's logic, but every KeyValueRow here is drawn
    // large.
    SettingsWideSection(
        title = stringResource(Res.string.settings_general_identity_title),
        caption = stringResource(Res.string.settings_general_identity_description),
    ) {
        GroupCard {
            val accountUser = state.user
            if (accountUser != null) {
                KeyValueRow(
                    label = stringResource(Res.string.settings_general_email),
                    value = stringResource(Res.string.settings_general_email_verified_format, accountUser.email),
                    stamp = stringResource(Res.string.settings_general_stamp_primary),
                    isLargeScreen = true
                )
            } else {
                KeyValueRow(
                    label = stringResource(Res.string.settings_general_email),
                    value = displayedAccountEmail,
                    isLargeScreen = true
                )
            }
        }
    }

    SettingsWideSectionDivider()

    // General memory block.
    SectionHeader(text = stringResource(Res.string.settings_wide_general_memory_title))
    SettingsWideSection(
        title = stringResource(Res.string.settings_wide_general_memory_title),
        caption = stringResource(Res.string.settings_wide_caption_general_memory),
    ) {
        // The loading card, sections and error card follow the same rules as the compact layout,
        // but sit inside the memory block's wide container. MemorySection is given no isLarge
        // here, so it reads the pane layout itself.
        if (state.isLoading && state.sections.isEmpty()) {
            GroupCard {
                Text(
                    text = loadingLabel,
                    style = androidx.compose.ui.text.TextStyle(
                        color = c.muted,
                        fontSize = 13.sp,
                        fontFamily = bodyFontFamily()
                    ),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)
                )
            }
        }
        state.sections.forEach { section ->
            MemorySection(
                section = section,
                emptyLabel = emptyLabel
            )
        }
        if (state.error != null) {
            GroupCard {
                Text(
                    text = stringResource(Res.string.settings_general_error),
                    style = androidx.compose.ui.text.TextStyle(
                        color = c.rejected,
                        fontSize = 13.sp,
                        fontFamily = bodyFontFamily()
                    ),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp)
                )
            }
        }
    }

    SettingsWideSectionDivider()

    // Delete account block (with confirm dialog).
    SectionHeader(text = stringResource(Res.string.settings_general_delete_account_section))
    SettingsWideSection(
        title = stringResource(Res.string.settings_general_delete_account_section),
        caption = stringResource(Res.string.settings_general_delete_account_description),
    ) {
        // Deletion uses the same view model state and callbacks as the compact layout, so a
        // request started in either layout reports progress and failure the same way.
        DeleteAccountSection(
            isDeleting = state.isDeletingAccount,
            errorMessage = state.deleteError,
            showHeader = false, // SectionHeader already rendered above
            onDeleteConfirmed = viewModel::deleteAccount,
            onClearError = viewModel::clearDeleteError
        )
    }
}
