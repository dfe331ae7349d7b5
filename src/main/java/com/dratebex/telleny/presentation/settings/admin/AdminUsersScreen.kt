/*
 * The admin console's user pages. AdminUsersScreen finds an account by e-mail and opens it;
 * AdminUserScreen shows the looked-up account with its roles, sessions, testing access and
 * subscription grant and sends each change as an AdminConsoleIntent. The compact screens sit in
 * the settings scaffold; the *Content functions are what the wide host draws, with their own
 * header. Both pages show nothing but a refusal unless the signed-in account is an admin or
 * owner; the server checks every call again.
 */
package com.dratebex.telleny.presentation.settings.admin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_access_refused
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_capability_credits
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_capability_early_features
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_capability_testing
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_professional_find
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_revoke_cta
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_roles_section
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_sessions_section
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_subscription_grant_cta_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_subscription_revoke_cta
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_subscription_revoke_reason_placeholder
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_testing_save_cta
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_admin_grants_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_admin_testing_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_admin_users_subtitle
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_admin_users_title
import com.dratebex.telleny.contracts.auth.AdminTestingAccessResponse
import com.dratebex.telleny.contracts.auth.AdminTestingAccessUpsertRequest
import com.dratebex.telleny.contracts.auth.AdminUserLookupResponse
import com.dratebex.telleny.contracts.auth.AuthRoleContract
import com.dratebex.telleny.contracts.subscription.AdminSubscriptionGrantRequest
import com.dratebex.telleny.contracts.subscription.AdminSubscriptionGrantResponse
import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey
import com.dratebex.telleny.presentation.settings.admin.composables.AdminExpirationPicker
import com.dratebex.telleny.presentation.settings.admin.composables.AdminInfoCard
import com.dratebex.telleny.presentation.settings.admin.composables.AdminTextField
import com.dratebex.telleny.presentation.settings.admin.intent.AdminConsoleIntent
import com.dratebex.telleny.presentation.settings.components.SettingsDivider
import com.dratebex.telleny.presentation.settings.components.SettingsGroupCard
import com.dratebex.telleny.presentation.settings.components.SettingsScreenScaffold
import com.dratebex.telleny.presentation.settings.components.SettingsSectionHeader
import com.dratebex.telleny.presentation.settings.navigation.SettingsRoute
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/**
 * Compact users page: the settings scaffold supplies the title and back arrow, and the content
 * inside is drawn without its own header. A tap on the found account is passed to onNavigate.
 */
@Composable
fun AdminUsersScreen(
    onBack: () -> Unit,
    onNavigate: (NavKey) -> Unit,
    viewModel: AdminConsoleViewModel = koinViewModel(),
) {
    SettingsScreenScaffold(title = stringResource(Res.string.settings_home_admin_users_title), onBack = onBack) {
        // showHeader is left at its default of false, so the scaffold title is not repeated inside
        // the content.
        AdminUsersContent(onOpenUser = onNavigate, viewModel = viewModel)
    }
}

/**
 * Reads the view model's state and sends every user action back as an AdminConsoleIntent. The
 * search field shows state.lookupEmail and reports each change through EnterLookupEmail.
 * LookupUser carries no e-mail, so the text reaches the view model only through those change
 * intents. showHeader is true only when a wide host draws this without the scaffold.
 */
@Composable
fun AdminUsersContent(
    onOpenUser: (NavKey) -> Unit,
    showHeader: Boolean = false,
    viewModel: AdminConsoleViewModel = koinViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started, and each
    // new state recomposes this Column.
    val state by viewModel.state.collectAsStateWithLifecycle()
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        if (showHeader) AdminPageHeader(stringResource(Res.string.settings_home_admin_users_title))
        // return@Column leaves only the Column's lambda. An unauthorized account still sees the
        // header when showHeader is true, then the refusal and nothing else.
        if (!state.isAuthorized) {
            AdminAccessRefused()
            return@Column
        }
        Text(stringResource(Res.string.settings_home_admin_users_subtitle), style = Theme.text.bodyS, color = Theme.colors.muted)
        AdminInfoCard(state.errorMessage, state.infoMessage)
        // The keyboard's search action sends the same LookupUser intent as the Find button below.
        AdminTextField(
            value = state.lookupEmail,
            onValueChange = { viewModel.onIntent(AdminConsoleIntent.EnterLookupEmail(it)) },
            placeholder = "name@example.com",
            leadingIcon = ChromeIcons.search,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { viewModel.onIntent(AdminConsoleIntent.LookupUser) }),
        )
        // Disabled while state.isLoading, so a second lookup cannot be started from the button
        // during a load.
        TextButton(onClick = { viewModel.onIntent(AdminConsoleIntent.LookupUser) }, enabled = !state.isLoading) {
            Text(stringResource(Res.string.settings_admin_professional_find), color = Theme.colors.accent)
        }
        if (state.isLoading) AdminLoadingIndicator()
        // The card opens SettingsRoute.Detail.AdminUser, which carries no user id. The detail
        // content reads state.targetUser, not a route argument.
        state.targetUser?.let { user ->
            SettingsGroupCard(Modifier.clickable { onOpenUser(SettingsRoute.Detail.AdminUser) }) {
                UserSummary(user)
            }
        }
    }
}

/**
 * Compact single-user page. It has the same shape as AdminUsersScreen, and onBack serves both the
 * scaffold arrow and the content's return button.
 */
@Composable
fun AdminUserScreen(
    onBack: () -> Unit,
    viewModel: AdminConsoleViewModel = koinViewModel(),
) {
    SettingsScreenScaffold(title = stringResource(Res.string.settings_home_admin_users_title), onBack = onBack) {
        AdminUserContent(onBack = onBack, viewModel = viewModel)
    }
}

/**
 * Shows the account in state.targetUser in this order: summary, roles, sessions, testing access,
 * subscription grant and revoke. Each edit becomes an AdminConsoleIntent.
 */
@Composable
fun AdminUserContent(
    onBack: () -> Unit,
    showHeader: Boolean = false,
    viewModel: AdminConsoleViewModel = koinViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        if (showHeader) AdminPageHeader(stringResource(Res.string.settings_home_admin_users_title))
        if (!state.isAuthorized) {
            AdminAccessRefused()
            return@Column
        }
        val user = state.targetUser
        // This check comes before the LaunchedEffect, so nothing is loaded while no account has
        // been looked up.
        if (user == null) {
            // Nothing looked up yet: back to the users list to find someone.
            TextButton(onClick = onBack) { Text(stringResource(Res.string.settings_home_admin_users_title), color = Theme.colors.accent) }
            return@Column
        }
        // Keyed on user.id, the three loads run once when this account first composes and again
        // only when a different id arrives. Ordinary recompositions do not repeat them.
        LaunchedEffect(user.id) {
            viewModel.onIntent(AdminConsoleIntent.LoadUserSessions)
            // The user's own testing access and plan grant, which the two sections below start from.
            viewModel.onIntent(AdminConsoleIntent.RefreshTestingAccessPreview)
            viewModel.onIntent(AdminConsoleIntent.RefreshSubscriptionGrantsPreview)
        }
        AdminInfoCard(state.errorMessage, state.infoMessage)
        SettingsGroupCard { UserSummary(user) }

        SettingsSectionHeader(stringResource(Res.string.settings_admin_roles_section))
        SettingsGroupCard {
            // canRevoke decides whether the role boxes can be ticked. The boxes are also disabled
            // while state.isLoading.
            val mayChange = viewModel.canRevoke(state, user)
            // Only ADMIN and OWNER get checkboxes. USER is never shown here because it is always
            // added back when roles are saved.
            listOf(AuthRoleContract.ADMIN, AuthRoleContract.OWNER).forEachIndexed { index, role ->
                if (index > 0) SettingsDivider()
                // The enum name is lowercased and then capitalised, so ADMIN shows as "Admin".
                CheckRow(
                    label = role.name.lowercase().replaceFirstChar { it.uppercase() },
                    checked = role in user.roles,
                    enabled = mayChange && !state.isLoading,
                ) { checked ->
                    val roles = user.roles.toSet().let { if (checked) it + role else it - role }
                    // The roles are a set, so adding USER never duplicates it. For example,
                    // unticking ADMIN on {USER, ADMIN} sends {USER}, and ticking OWNER on {ADMIN}
                    // sends {ADMIN, OWNER, USER}.
                    viewModel.onIntent(AdminConsoleIntent.UpdateRoles(roles + AuthRoleContract.USER))
                }
            }
        }

        SettingsSectionHeader(stringResource(Res.string.settings_admin_sessions_section))
        SettingsGroupCard {
            // The spinner is drawn above any session rows already in the list, so old rows stay
            // visible during a reload.
            if (state.isLoadingUserSessions) AdminLoadingIndicator()
            state.userSessions.forEachIndexed { index, entry ->
                if (index > 0) SettingsDivider()
                // listOfNotNull drops a null deviceName, and take(10) keeps at most the first ten
                // characters of lastSeenAt. A session without a device name therefore shows two
                // parts joined by " · ".
                Text(
                    text = listOfNotNull(entry.session.platform.name, entry.session.deviceName, entry.session.lastSeenAt.take(10))
                        .joinToString(" · "),
                    style = Theme.text.bodyS,
                    color = Theme.colors.offBlack,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                )
            }
        }

        // The first entry in activeTestingAccess whose userId matches this account is passed on.
        // If there is none, null is passed and the section starts from its defaults.
        TestingAccessSection(state.activeTestingAccess.firstOrNull { it.userId == user.id }, state.isLoading) { request -> viewModel.onIntent(AdminConsoleIntent.UpsertTestingAccess(request)) }
        // Sends only the user id and is disabled while state.isLoading.
        TextButton(onClick = { viewModel.onIntent(AdminConsoleIntent.RevokeTestingAccess(userId = user.id)) }, enabled = !state.isLoading) {
            Text(stringResource(Res.string.settings_admin_revoke_cta), color = Theme.colors.accent)
        }

        // Picks this account's grant the same way as the testing record above. No match gives
        // null.
        SubscriptionGrantSection(state.activeSubscriptionGrants.firstOrNull { it.userId == user.id }, state.isLoading) { request -> viewModel.onIntent(AdminConsoleIntent.GrantSubscription(request)) }
        // The reason lives only in this composition, not in the view model. It is kept while this
        // content stays composed and is lost when the content leaves.
        var revokeReason by remember { mutableStateOf("") }
        AdminTextField(value = revokeReason, onValueChange = { revokeReason = it }, placeholder = stringResource(Res.string.settings_admin_subscription_revoke_reason_placeholder))
        // The reason is trimmed before sending. The button stays disabled for an empty or
        // whitespace-only reason, so a blank reason cannot be sent.
        TextButton(
            onClick = { viewModel.onIntent(AdminConsoleIntent.RevokeSubscription(reason = revokeReason.trim(), userId = user.id)) },
            enabled = !state.isLoading && revokeReason.isNotBlank(),
        ) {
            Text(stringResource(Res.string.settings_admin_subscription_revoke_cta), color = Theme.colors.accent)
        }
    }
}

/**
 * Keeps editable copies of the record's three flags and its expiry. remember(record) discards
 * local edits whenever a record that is not equal to the previous one arrives. With no record the
 * form starts as testing on, credits off, beta off and no expiry. Save sends whatever the four
 * values are at that moment.
 */
@Composable
private fun TestingAccessSection(
    record: AdminTestingAccessResponse?,
    busy: Boolean,
    onGrant: (AdminTestingAccessUpsertRequest) -> Unit,
) {
    // Starts from the user's own record, or plain testing for a user without one.
    var testing by remember(record) { mutableStateOf(record?.canUseTestingEndpoints ?: true) }
    var credits by remember(record) { mutableStateOf(record?.canRefillCredits ?: false) }
    var beta by remember(record) { mutableStateOf(record?.betaFeaturesEnabled ?: false) }
    var expiresAt by remember(record) { mutableStateOf(record?.expiresAt) }
    SettingsSectionHeader(stringResource(Res.string.settings_home_admin_testing_title))
    SettingsGroupCard {
        // These rows use CheckRow's default enabled = true, so they stay editable while busy. Only
        // the save button checks busy.
        CheckRow(stringResource(Res.string.settings_admin_capability_testing), testing) { testing = it }
        SettingsDivider()
        CheckRow(stringResource(Res.string.settings_admin_capability_credits), credits) { credits = it }
        SettingsDivider()
        CheckRow(stringResource(Res.string.settings_admin_capability_early_features), beta) { beta = it }
        SettingsDivider()
        AdminExpirationPicker(expiresAt = expiresAt, onExpiresAtChange = { expiresAt = it }, modifier = Modifier.padding(16.dp))
    }
    // The request holds only the four form values, read at the moment of the click.
    TextButton(
        onClick = {
            onGrant(
                AdminTestingAccessUpsertRequest(
                    canUseTestingEndpoints = testing,
                    canRefillCredits = credits,
                    betaFeaturesEnabled = beta,
                    expiresAt = expiresAt,
                ),
            )
        },
        enabled = !busy,
    ) { Text(stringResource(Res.string.settings_admin_testing_save_cta), color = Theme.colors.accent) }
}

/**
 * Offers every SubscriptionPlanKey except FREE as a single choice, plus an expiry. Local state
 * resets when a grant that is not equal to the previous one arrives. With no grant the form starts
 * on PLUS with no end date.
 */
@Composable
private fun SubscriptionGrantSection(
    grant: AdminSubscriptionGrantResponse?,
    busy: Boolean,
    onGrant: (AdminSubscriptionGrantRequest) -> Unit,
) {
    // Starts from the user's granted plan, or PLUS for a user without a grant.
    var plan by remember(grant) { mutableStateOf(grant?.planKey ?: SubscriptionPlanKey.PLUS) }
    var expiresAt by remember(grant) { mutableStateOf(grant?.endsAt) }
    SettingsSectionHeader(stringResource(Res.string.settings_home_admin_grants_title))
    SettingsGroupCard {
        SubscriptionPlanKey.entries.filter { it != SubscriptionPlanKey.FREE }.forEachIndexed { index, key ->
            if (index > 0) SettingsDivider()
            // Unticking the chosen plan is ignored, so exactly one plan stays selected. Ticking
            // another plan moves the selection to it.
            CheckRow(key.name, plan == key) { if (it) plan = key }
        }
        SettingsDivider()
        AdminExpirationPicker(expiresAt = expiresAt, onExpiresAtChange = { expiresAt = it }, modifier = Modifier.padding(16.dp))
    }
    // unlimited is true exactly when no expiry is set. For example, leaving the picker empty sends
    // expiresAt = null with unlimited = true. Picking a date sends that date with unlimited =
    // false.
    TextButton(
        onClick = { onGrant(AdminSubscriptionGrantRequest(planKey = plan, expiresAt = expiresAt, unlimited = expiresAt == null)) },
        enabled = !busy,
    ) { Text(stringResource(Res.string.settings_admin_subscription_grant_cta_format, plan.name), color = Theme.colors.accent) }
}

@Composable
private fun UserSummary(user: AdminUserLookupResponse) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(user.email, style = Theme.text.bodyM, color = Theme.colors.offBlack)
        Text(
            listOf("@${user.username}", user.status.name, user.roles.joinToString { it.name }).joinToString(" · "),
            style = Theme.text.bodyXs,
            color = Theme.colors.muted,
        )
    }
}

/**
 * Holds no checked state of its own, so the caller must store the value it receives. A tap on the
 * row sends !checked, and the checkbox sends its own new value. enabled gates both, and a disabled
 * row shows its label muted.
 */
@Composable
private fun CheckRow(label: String, checked: Boolean, enabled: Boolean = true, onChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(enabled = enabled) { onChange(!checked) }.padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked = checked, onCheckedChange = onChange, enabled = enabled)
        Text(label, style = Theme.text.bodyM, color = if (enabled) Theme.colors.offBlack else Theme.colors.muted)
    }
}

/**
 * Drawn only when showHeader is true, because the compact screens take their title from the
 * scaffold.
 */
@Composable
internal fun AdminPageHeader(title: String) {
    Text(title, style = Theme.text.displayS, color = Theme.colors.offBlack)
}

/** Shown instead of an admin page to an account that is neither admin nor owner. */
@Composable
internal fun AdminAccessRefused() {
    // Takes the place of all page content, and it is the only thing shown below the optional
    // header.
    Text(stringResource(Res.string.settings_admin_access_refused), style = Theme.text.bodyM, color = Theme.colors.muted)
}
