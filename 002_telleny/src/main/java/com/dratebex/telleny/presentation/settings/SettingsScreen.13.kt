/*
 * Shows the settings screen as a scrolling list of grouped cards, with a header drawn on top of
 * it. After layout, the header's height in pixels is fed back as top padding for the list, so the
 * first card starts just below the header. Every group gets the shared UI state and reports user
 * actions as SettingsIntent values through onIntent. The admin, testing and experimental groups
 * appear only when their matching state flag is true. Logout asks for confirmation first, using
 * dialog state kept inside the last list item.
 */
package com.dratebex.telleny.presentation.settings

import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.cancel
import com.dratebex.telleny.clientsettings.generated.resources.locale_tag
import com.dratebex.telleny.clientsettings.generated.resources.navigation_plan
import com.dratebex.telleny.clientsettings.generated.resources.settings_logout_confirm
import com.dratebex.telleny.clientsettings.generated.resources.settings_logout_message
import com.dratebex.telleny.clientsettings.generated.resources.settings_logout_title
import org.jetbrains.compose.resources.stringResource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.presentation.settings.components.adminRailGroups
import com.dratebex.telleny.presentation.settings.intent.SettingsIntent
import com.dratebex.telleny.presentation.settings.navigation.SettingsRoute
import com.dratebex.telleny.presentation.settings.state.SettingsUiState
import com.dratebex.telleny.systemdesign.component.AlertDialog
import com.dratebex.telleny.systemdesign.component.GroupCard
import com.dratebex.telleny.systemdesign.theme.Theme

@Composable
@JvmName("SettingsGroupedContent")
internal fun SettingsContent(
    state: SettingsUiState,
    onIntent: (SettingsIntent) -> Unit,
    onBack: () -> Unit = {},
    onOpenSidebar: () -> Unit = {},
    selectedRoute: NavKey = SettingsRoute.Home,
) {
    val colors = Theme.colors
    val planLabel = stringResource(Res.string.navigation_plan)
    val localeTag = stringResource(Res.string.locale_tag)
    val adminGroups = adminRailGroups()

    Box(modifier = Modifier.fillMaxSize()) {
        // This starts at 0, so the first frame lays out the list with no top padding. The header's
        // onSizeChanged then sets the real height and triggers recomposition. For example, 168 px
        // at a density of 2.0 becomes 84 dp of padding.
        var headerHeightPx by remember { mutableStateOf(0) }
        val headerHeight = with(LocalDensity.current) { headerHeightPx.toDp() }

        // The header height is applied as contentPadding rather than as an outer offset. Items
        // therefore begin below the header but can still scroll up underneath it.
        LazyColumn(contentPadding = PaddingValues(top = headerHeight)) {
            item {
                accountCardItem(
                    state = state,
                    planLabel = planLabel,
                    onIntent = onIntent,
                )
            }
            item {
                SettingsGroupCardItem(
                    state = state,
                    localeTag = localeTag,
                    onIntent = onIntent,
                    colors = colors,
                )
            }
            item {
                SettingsContent(
                    selectedRoute = selectedRoute,
                    onIntent = onIntent,
                    planLabel = planLabel,
                    colors = colors,
                )
            }
            item {
                SettingsInterfaceSection(
                    state = state,
                    selectedRoute = selectedRoute,
                    onIntent = onIntent,
                    colors = colors,
                    itemScope = this,
                )
            }
            item {
                SettingsContentNavSection(
                    state = state,
                    onIntent = onIntent,
                    selectedRoute = selectedRoute,
                    colors = colors,
                )
            }
            // adminGroups is computed whether or not this flag is set, but it is only shown when
            // canAccessAdminConsole is true. Each group becomes its own list item.
            if (state.canAccessAdminConsole) {
                adminGroups.forEach { group ->
                    item {
                        SettingsRailGroupCard(
                            group = group,
                            selectedRoute = selectedRoute,
                            onIntent = onIntent,
                            colors = colors,
                        )
                    }
                }
            }
            if (state.canUseTestingTools) {
                item {
                    SettingsTestingToolsGroup(
                        onIntent = onIntent,
                        colors = colors,
                    )
                }
            }
            if (state.canAccessExperimentalFeatures) {
                item {
                    advancedItem(
                        state = state,
                        selectedRoute = selectedRoute,
                        onIntent = onIntent,
                        colors = colors,
                    )
                }
            }
            item {
                // This flag lives in this item's composition. In a LazyColumn, it resets to false
                // if the item is scrolled far enough to be disposed.
                val showLogoutDialogState = remember { mutableStateOf(false) }
                var showLogoutDialog by showLogoutDialogState
                if (showLogoutDialog) {
                    // Tapping outside or pressing cancel only hides the dialog. Only the confirm
                    // button sends SettingsIntent.Logout, and it closes the dialog before
                    // dispatching.
                    AlertDialog(
                        onDismissRequest = { showLogoutDialog = false },
                        confirmButton = {
                            TextButton(
                                onClick = {
                                    showLogoutDialog = false
                                    onIntent(SettingsIntent.Logout)
                                },
                            ) {
                                Text(stringResource(Res.string.settings_logout_confirm))
                            }
                        },
                        dismissButton = {
                            TextButton(onClick = { showLogoutDialog = false }) {
                                Text(stringResource(Res.string.cancel))
                            }
                        },
                        title = { Text(stringResource(Res.string.settings_logout_title)) },
                        text = { Text(stringResource(Res.string.settings_logout_message)) },
                        containerColor = Theme.colors.surfaceElevated,
                    )
                }
                // Tapping the logout row only opens the dialog. No intent is sent until the user
                // confirms.
                GroupCard {
                    LogoutItem(
                        state = state,
                        showLogoutDialog = showLogoutDialogState,
                        groupScope = this,
                    )
                }
            }
        }

        // The header comes after the LazyColumn inside the Box, so it is drawn over the list. Its
        // measured height is written into headerHeightPx, which drives the list's top padding
        // above.
        SettingsHeader(
            onBack = onBack,
            onOpenSidebar = onOpenSidebar,
            modifier = Modifier.onSizeChanged { size -> headerHeightPx = size.height },
        )
    }
}
