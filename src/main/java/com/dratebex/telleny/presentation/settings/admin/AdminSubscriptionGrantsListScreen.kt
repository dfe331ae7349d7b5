/*
 * Shows the admin list of active subscription grants with search, single selection and a revoke
 * action, for both the mobile screen (a scaffold with a back action) and the wide layout (a
 * titled, captioned section). Both wrappers host the same content composable, which reads the view
 * model's state flow and sends every user action back as an AdminConsoleIntent. The query,
 * selected grant, loading flag and messages all live in the view model state, so this code keeps
 * no state of its own. The grant list is refreshed each time the content enters composition.
 */
package com.dratebex.telleny.presentation.settings.admin

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.common_a11y_clear
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_details_cta
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_subscription_list_no_records
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_subscription_revoke_cta
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_testing_list_search_placeholder
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_admin_grants_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_wide_admin_section_active_subscription
import com.dratebex.telleny.clientsettings.generated.resources.settings_wide_caption_admin_subscription_list
import com.dratebex.telleny.presentation.settings.admin.composables.AdminInfoCard
import com.dratebex.telleny.presentation.settings.admin.composables.AdminSubscriptionGrantCard
import com.dratebex.telleny.presentation.settings.admin.composables.AdminTextField
import com.dratebex.telleny.presentation.settings.admin.intent.AdminConsoleIntent
import com.dratebex.telleny.presentation.settings.components.SettingsScreenScaffold
import com.dratebex.telleny.presentation.settings.components.SettingsWideSection
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun AdminSubscriptionGrantsListScreen(
    onBack: () -> Unit,
    viewModel: AdminConsoleViewModel = koinViewModel(),
) {
    // The mobile entry point only forwards to the private variant, passing the caller's view model
    // or the Koin-provided default.
    AdminSubscriptionGrantsListScreenMobile(onBack = onBack, viewModel = viewModel)
}

@Composable
private fun AdminSubscriptionGrantsListScreenMobile(
    onBack: () -> Unit,
    viewModel: AdminConsoleViewModel,
) {
    SettingsScreenScaffold(
        title = stringResource(Res.string.settings_home_admin_grants_title),
        onBack = onBack,
    ) {
        // Mobile and wide layouts render identical content; only the surrounding chrome differs.
        AdminSubscriptionGrantsListContent(viewModel = viewModel)
    }
}

@Composable
fun AdminSubscriptionGrantsListWideContent(
    viewModel: AdminConsoleViewModel = koinViewModel(),
) {
    SettingsWideSection(
        title = stringResource(Res.string.settings_wide_admin_section_active_subscription),
        caption = stringResource(Res.string.settings_wide_caption_admin_subscription_list),
    ) {
        AdminSubscriptionGrantsListContent(viewModel = viewModel)
    }
}

@Composable
fun AdminSubscriptionGrantsListContent(
    viewModel: AdminConsoleViewModel = koinViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // LaunchedEffect keyed on Unit runs when the content enters composition but not on
    // recomposition, so leaving and returning to the screen fetches the grants again.
    LaunchedEffect(Unit) {
        viewModel.onIntent(AdminConsoleIntent.RefreshSubscriptionGrants)
    }
    AdminInfoCard(state.errorMessage, state.infoMessage, Modifier.padding(vertical = 8.dp))
    // The field shows whatever the view model stores, so each keystroke goes through
    // EnterSubscriptionGrantsQuery before it appears.
    AdminTextField(
        value = state.subscriptionGrantsQuery,
        onValueChange = { viewModel.onIntent(AdminConsoleIntent.EnterSubscriptionGrantsQuery(it)) },
        placeholder = stringResource(Res.string.settings_admin_testing_list_search_placeholder),
        leadingIcon = ChromeIcons.search,
        trailingIcon = if (state.subscriptionGrantsQuery.isNotEmpty()) {
            {
                Icon(
                    ChromeIcons.close,
                    contentDescription = stringResource(Res.string.common_a11y_clear),
                    modifier = Modifier
                        .size(18.dp)
                        .clickable {
                            viewModel.onIntent(AdminConsoleIntent.EnterSubscriptionGrantsQuery(""))
                        },
                    tint = Theme.colors.muted,
                )
            }
        } else {
            null
        },
    )
    // The loading indicator animates in and out with isLoading instead of replacing the list, so
    // any grants already shown stay visible during a refresh.
    AnimatedVisibility(visible = state.isLoading) {
        AdminLoadingIndicator()
    }
    Spacer(Modifier.height(8.dp))
    // The empty message waits until loading ends, so the first refresh shows only the indicator.
    // For example, an empty list with isLoading true shows no message, and the same list with
    // isLoading false shows it.
    if (state.activeSubscriptionGrants.isEmpty() && !state.isLoading) {
        Text(
            text = stringResource(Res.string.settings_admin_subscription_list_no_records),
            style = Theme.typography.bodyMedium,
            color = Theme.colors.dim,
            modifier = Modifier.padding(top = 32.dp),
        )
    }

    state.activeSubscriptionGrants.forEach { grant ->
        val selected = state.selectedSubscriptionGrant?.userId == grant.userId
        Column {
            AdminSubscriptionGrantCard(
                record = grant,
                isSelected = selected,
                onClick = {
                    viewModel.onIntent(
                        AdminConsoleIntent.SelectSubscriptionGrant(
                            if (selected) null else grant,
                        ),
                    )
                },
            )
            AnimatedVisibility(visible = selected) {
                // The revoke check runs only inside the expanded row, so it is evaluated just for
                // the selected grant.
                val canChange = viewModel.canRevokeSelectedSubscriptionGrant(state)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp, bottom = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    EditorialSecondaryButton(
                        label = stringResource(Res.string.settings_admin_details_cta),
                        onClick = { },
                        modifier = Modifier.weight(1f),
                    )
                    // Revoke carries no grant argument and is enabled only when nothing is loading
                    // and canChange is true, so a second request cannot be started while isLoading
                    // is set.
                    EditorialSecondaryButton(
                        label = stringResource(Res.string.settings_admin_subscription_revoke_cta),
                        onClick = { viewModel.onIntent(AdminConsoleIntent.RevokeSubscription()) },
                        enabled = !state.isLoading && canChange,
                        destructive = true,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
    }
    // Bottom spacing after the last card keeps it clear of the container edge.
    Spacer(Modifier.height(16.dp))
}
