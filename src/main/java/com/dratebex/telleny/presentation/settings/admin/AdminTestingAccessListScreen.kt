/*
 * Renders the admin list of active testing-access records, with a search field, a loading
 * placeholder, an empty-state message and per-record actions, either in a mobile scaffold with a
 * back action or inside a wide-layout section. Both layouts hand off to
 * AdminTestingAccessListContent, which reads the view model's state flow and sends every user
 * action back as an AdminConsoleIntent, so the composables keep no state of their own. Selection
 * lives in the view model: tapping a card toggles it, and only the selected card expands to show
 * its action buttons. A refresh intent is sent when the content first enters composition.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.common_a11y_clear
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_details_cta
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_revoke_cta
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_testing_list_no_records
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_testing_list_search_placeholder
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_admin_testing_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_wide_admin_section_active_testing
import com.dratebex.telleny.clientsettings.generated.resources.settings_wide_caption_admin_testing_list
import com.dratebex.telleny.presentation.settings.admin.composables.AdminAccessRecordCard
import com.dratebex.telleny.presentation.settings.admin.composables.AdminInfoCard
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

/**
 * Entry point for the mobile layout; the view model defaults to the Koin-provided instance, and
 * passing one in shares it with the caller.
 */
@Composable
fun AdminTestingAccessListScreen(
    onBack: () -> Unit,
    viewModel: com.dratebex.telleny.presentation.settings.admin.AdminConsoleViewModel = koinViewModel(),
) {
    AdminTestingAccessListScreenMobile(onBack, viewModel)
}

@Composable
private fun AdminTestingAccessListScreenMobile(
    onBack: () -> Unit,
    viewModel: com.dratebex.telleny.presentation.settings.admin.AdminConsoleViewModel,
) {
    SettingsScreenScaffold(
        title = stringResource(Res.string.settings_home_admin_testing_title),
        onBack = onBack,
    ) { AdminTestingAccessListContent(viewModel = viewModel) }
}

@Composable
fun AdminTestingAccessListContent(
    viewModel: com.dratebex.telleny.presentation.settings.admin.AdminConsoleViewModel = koinViewModel(),
) {
    // Collection runs only while the lifecycle is at least STARTED, so the list stops updating
    // while the screen is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on Unit, so the refresh runs once each time this content enters composition and not on
    // later recompositions.
    LaunchedEffect(Unit) { viewModel.onIntent(AdminConsoleIntent.RefreshTestingAccess) }

    AdminInfoCard(
        infoMessage = state.infoMessage,
        errorMessage = state.errorMessage,
        modifier = Modifier.padding(vertical = 8.dp),
    )

    // The field shows state.testingAccessQuery, so each keystroke goes out as an intent and comes
    // back through the state before it appears.
    com.dratebex.telleny.presentation.settings.admin.composables.AdminTextField(
        value = state.testingAccessQuery,
        onValueChange = { viewModel.onIntent(AdminConsoleIntent.EnterTestingAccessQuery(it)) },
        placeholder = stringResource(Res.string.settings_admin_testing_list_search_placeholder),
        leadingIcon = ChromeIcons.search,
        trailingIcon = if (state.testingAccessQuery.isNotEmpty()) {
            {
                // Present only when the query is non-empty; tapping it sends an empty query, which
                // clears the search through the same intent used for typing.
                Icon(
                    imageVector = ChromeIcons.close,
                    contentDescription = stringResource(Res.string.common_a11y_clear),
                    modifier = Modifier
                        .size(18.dp)
                        .clickable { viewModel.onIntent(AdminConsoleIntent.EnterTestingAccessQuery("")) },
                    tint = Theme.colors.muted,
                )
            }
        } else null,
    )

    // The skeleton sits above whatever records are already in state rather than replacing them.
    AnimatedVisibility(visible = state.isLoading) { AdminSkeleton(rows = 1) }

    Spacer(modifier = Modifier.height(8.dp))

    // The loading check keeps the "no records" text hidden while the first fetch is still running,
    // so an empty list shows only the skeleton until loading ends.
    if (state.activeTestingAccess.isEmpty() && !state.isLoading) {
        Text(
            text = stringResource(Res.string.settings_admin_testing_list_no_records),
            style = Theme.typography.bodyMedium,
            color = Theme.colors.dim,
            modifier = Modifier.padding(top = 32.dp),
        )
    }

    state.activeTestingAccess.forEach { record ->
        val isSelected = state.selectedRecord?.userId == record.userId
        Column {
            AdminAccessRecordCard(
                record = record,
                isSelected = isSelected,
                onClick = { viewModel.onIntent(AdminConsoleIntent.SelectTestingRecord(if (isSelected) null else record)) },
            )
            AnimatedVisibility(visible = isSelected) {
                // Asks the view model whether the current state allows a revoke; this runs only
                // while this card's action row is visible.
                val canRevoke = viewModel.canRevokeSelectedRecord(state)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp, bottom = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    EditorialSecondaryButton(
                        label = stringResource(Res.string.settings_admin_details_cta),
                        onClick = {},
                        modifier = Modifier.weight(1f),
                    )
                    EditorialSecondaryButton(
                        label = stringResource(Res.string.settings_admin_revoke_cta),
                        onClick = { viewModel.onIntent(AdminConsoleIntent.RevokeTestingAccess()) },
                        enabled = !state.isLoading && canRevoke,
                        destructive = true,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
    }
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * Wide-layout variant: the same content inside a titled, captioned section, sharing the view model
 * exactly as the mobile screen does.
 */
@Composable
fun AdminTestingAccessListWideContent(
    viewModel: com.dratebex.telleny.presentation.settings.admin.AdminConsoleViewModel = koinViewModel(),
) {
    SettingsWideSection(
        title = stringResource(Res.string.settings_wide_admin_section_active_testing),
        caption = stringResource(Res.string.settings_wide_caption_admin_testing_list),
    ) { AdminTestingAccessListContent(viewModel = viewModel) }
}
