/*
 * Renders the settings screen as a scrolling list with a floating header laid over it. The
 * header's measured height is stored in state and fed back as the list's top padding, so rows
 * start below it and scroll under it. A one-shot effect animates a 0-to-1 value that slightly
 * scales the list up on entry. A second effect, keyed on the selected route's list index, waits
 * for layout and scrolls that row into view only when it is clipped. The header variant is chosen
 * from the pane chrome and the sidebar callback.
 */
package com.dratebex.telleny.presentation.settings

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavKey

import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_title
import com.dratebex.telleny.localization.LocalAppLocale
import com.dratebex.telleny.presentation.settings.components.LocalSettingsPaneChrome
import com.dratebex.telleny.presentation.settings.components.SettingsPaneLargeHeader
import com.dratebex.telleny.presentation.settings.components.SettingsPaneTopBar
import com.dratebex.telleny.presentation.settings.components.adminRailGroups
import com.dratebex.telleny.presentation.settings.intent.SettingsIntent
import com.dratebex.telleny.presentation.settings.state.SettingsUiState
import com.dratebex.telleny.presentation.settings.subscription.subscriptionPlanLabel
import com.dratebex.telleny.systemdesign.component.TopBar
import com.dratebex.telleny.systemdesign.foundation.a11y.backContentDescription
import com.dratebex.telleny.systemdesign.glass.GlassFade
import com.dratebex.telleny.systemdesign.modifier.atmosphericBackground
import com.dratebex.telleny.systemdesign.theme.Theme

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.TextButton
import androidx.compose.ui.graphics.vector.ImageVector
import com.dratebex.telleny.clientsettings.generated.resources.*
import com.dratebex.telleny.presentation.settings.components.AiAssistantToggleRow
import com.dratebex.telleny.presentation.settings.components.SettingsRailGroup
import com.dratebex.telleny.presentation.settings.navigation.SettingsRoute
import com.dratebex.telleny.presentation.settings.subscription.subscriptionEntitlementRemainingText
import com.dratebex.telleny.systemdesign.component.AccountCard
import com.dratebex.telleny.systemdesign.component.AlertDialog
import com.dratebex.telleny.systemdesign.component.Divider
import com.dratebex.telleny.systemdesign.component.GroupCard
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.IconBox
import com.dratebex.telleny.systemdesign.component.NavRow
import com.dratebex.telleny.systemdesign.component.SectionHeader
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.color.TellenyColors
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import kotlinx.coroutines.flow.first

import org.jetbrains.compose.resources.stringResource

/**
 * Stateless settings body driven by [SettingsUiState]; user actions are
 * forwarded through [onIntent].
 */
@Composable
fun SettingsContent(
    state: SettingsUiState,
    onIntent: (SettingsIntent) -> Unit,
    onBack: () -> Unit,
    onOpenSidebar: (() -> Unit)? = null,
    selectedRoute: NavKey? = null,
) {
    val colors = Theme.colors

    // The locale code is passed down to the list content together with the state.
    val localeTag = LocalAppLocale.current.code
    // When the state carries no plan key, the label is null.
    val planLabel = state.subscriptionPlanKey?.let { subscriptionPlanLabel(it) }

    // This starts false and is flipped after the first composition, so the animation below runs
    // once from 0 to 1 instead of starting already at 1.
    var visible by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        visible = true
    }

    // The value only drives the list's scale, 0.97 + 0.03 × alpha: 0.97 at 0, 0.985 halfway, and
    // exactly 1 when settled.
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(durationMillis = 400, easing = FastOutSlowInEasing),
        label = "settingsAlpha",
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.cream)
            .atmosphericBackground(),
        contentAlignment = Alignment.TopStart,
    ) {
        // This is 0 on the first frame, so the list's top padding is only 4dp until the header
        // reports its size and triggers a recomposition.
        var headerHeightPx by remember { mutableStateOf(0) }
        val density = LocalDensity.current
        // This is a pixel-to-dp conversion; for example, 300 px at density 2.0 gives 150dp.
        val headerHeight = with(density) { headerHeightPx.toDp() }

        val listState = rememberLazyListState()
        // Without admin access the list gets an empty group list.
        val adminGroups = if (state.canAccessAdminConsole) adminRailGroups() else emptyList()
        // Scroll the current section into view when the selection changes.
        val selectedIndex = settingsListIndexOf(
            route = selectedRoute,
            hasAdministration = state.canAccessAdminConsole,
            hasTesting = state.canUseTestingTools,
        )
        // The effect restarts whenever the index changes, cancelling any wait or scroll still
        // running; a null index does nothing.
        LaunchedEffect(selectedIndex) {
            selectedIndex?.let { index ->
                // Wait until the list has laid out the selected row.
                snapshotFlow {
                    // The effect suspends until the list reports more items than the index, so
                    // index 5 needs at least 6 items.
                    listState.layoutInfo.totalItemsCount
                }.first { it > index }
                // Scroll only when the selected row is not fully visible
                // in the viewport (clipped top or bottom).
                val info = listState.layoutInfo
                // A row outside the visible window gives null, which counts as not fully visible
                // and forces a scroll.
                val itemInfo = info.visibleItemsInfo.find { it.index == index }
                // The bottom limit excludes the after-content padding (24dp plus the navigation
                // bar inset), so a row hidden behind that padding still counts as clipped.
                val bottom = info.viewportEndOffset - info.afterContentPadding
                val fullyVisible = itemInfo != null &&
                    itemInfo.offset >= 0 &&
                    itemInfo.offset + itemInfo.size <= bottom
                // The scroll target is the same index, so the indices from settingsListIndexOf
                // must match the row order that settingsListContent emits.
                if (!fullyVisible) listState.animateScrollToItem(index)
            }
        }

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Weight lets the list take all the column height. When the pane chrome gives a
            // maximum width, the list is centered and capped at that width; otherwise it spans the
            // full width.
            LazyColumn(
                state = listState,
                modifier = Modifier
                    .testTag("settings_list")
                    .weight(1f)
                    .fillMaxWidth().then(
                        (LocalSettingsPaneChrome.current?.maxContentWidth)
                            ?.let { Modifier.wrapContentWidth(Alignment.CenterHorizontally).widthIn(max = it) }
                            ?: Modifier,
                    )
                    .scale(0.97f + 0.03f * alpha),
                contentPadding = PaddingValues(
                    start = 20.dp,
                    top = headerHeight + 4.dp,
                    end = 20.dp,
                    bottom = 24.dp +
                        WindowInsets.navigationBars
                            .asPaddingValues()
                            .calculateBottomPadding(),
                ),
                verticalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                // Rows depend on the same admin and testing flags used for selectedIndex, so
                // changing either one shifts the indices the scroll effect relies on.
                settingsListContent(
                    state = state,
                    adminGroups = adminGroups,
                    planLabel = planLabel,
                    onIntent = onIntent,
                    localeTag = localeTag,
                    colors = colors,
                    selectedRoute = selectedRoute,
                )
            }
        }

        // Header overlays the scrolled content; its measured height pads the list.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { headerHeightPx = it.height },
        ) {
            // The glass layer fills the header box and is tinted cream, so scrolled rows show
            // faded beneath the title.
            GlassFade(
                null,
                tint = colors.cream,
                modifier = Modifier.matchParentSize(),
            )

            val headerTitle = stringResource(Res.string.settings_home_title)

            // Pane hosts with a large title get the large header, workspace hosts
            // get a sidebar-toggle header, every other host keeps a back bar.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val chrome = LocalSettingsPaneChrome.current
                // This is non-null only when chrome exists and asks for a large title.
                val desktopChrome = chrome?.takeIf { it.largeTitle }
                when {
                    desktopChrome != null -> {
                        // Large title; the pane chrome owns the sidebar toggle.
                        SettingsPaneLargeHeader(
                            title = headerTitle,
                            onToggleSidebar = desktopChrome.onToggleSidebar,
                        )
                    }
                    // Because the large-title check comes first, a large-title pane ignores
                    // onOpenSidebar even when it is supplied.
                    onOpenSidebar != null -> {
                        SettingsWorkspaceHeader(
                            title = headerTitle,
                            onOpenSidebar = onOpenSidebar,
                        )
                    }
                    // Chrome without a large title falls through to here and gets a pane-styled
                    // back bar.
                    LocalSettingsPaneChrome.current != null -> {
                        SettingsPaneTopBar(
                            title = headerTitle,
                            backContentDescription = backContentDescription(),
                            onBack = onBack,
                        )
                    }
                    else -> {
                        // With no chrome and no sidebar callback, the plain back bar is used.
                        TopBar(
                            title = headerTitle,
                            onBack = onBack,
                        )
                    }
                }
                // The spacer is inside the measured header, so its 24dp is added to the list's top
                // padding.
                Spacer(Modifier.height(24.dp))
            }
        }
    }
}

/**
 * The settings index rows, in the order settingsListIndexOf counts them: account card, plan,
 * account, interface, tools, one item per admin group, testing, experimental features, sign-out.
 */
internal fun LazyListScope.settingsListContent(
    state: SettingsUiState,
    adminGroups: List<SettingsRailGroup>,
    planLabel: String?,
    onIntent: (SettingsIntent) -> Unit,
    localeTag: String?,
    colors: TellenyColors,
    selectedRoute: NavKey?,
) {
    val navigate = { route: NavKey -> onIntent(SettingsIntent.Navigate(route)) }
    item {
        AccountCard(
            email = state.authEmail ?: "—",
            planLabel = planLabel,
            badge = when {
                state.isOwner -> stringResource(Res.string.settings_wide_owner_badge)
                state.canAccessAdminConsole -> stringResource(Res.string.settings_wide_admin_badge)
                else -> null
            },
            renewalText = null,
            onManage = { navigate(SettingsRoute.Detail.Subscription) },
            manageLabel = stringResource(Res.string.settings_home_manage_cta),
            name = state.accountDisplayName,
            avatarUrl = state.accountAvatarUrl,
        )
    }
    item {
        GroupCard {
            NavRow(
                title = stringResource(Res.string.settings_home_manage_cta),
                onClick = { navigate(SettingsRoute.Detail.Subscription) },
                subtitle = subscriptionEntitlementRemainingText(
                    state.hasActiveSubscriptionEntitlement,
                    state.subscriptionEntitlementEndsAt,
                    state.subscriptionEntitlementRemainingSeconds,
                    localeTag,
                ),
                icon = { SettingsRowIcon(ChromeIcons.Card, colors) },
            )
        }
    }
    settingsListSection(Res.string.settings_home_section_account) {
        NavRow(
            title = stringResource(Res.string.settings_home_general_title),
            onClick = { navigate(SettingsRoute.Detail.General) },
            modifier = Modifier.testTag("settings_nav_general"),
            subtitle = stringResource(Res.string.settings_home_general_subtitle),
            icon = { SettingsRowIcon(ChromeIcons.Person, colors) },
            selected = selectedRoute == SettingsRoute.Detail.General,
        )
        Divider()
        NavRow(
            title = stringResource(Res.string.settings_home_subscription_title),
            onClick = { navigate(SettingsRoute.Detail.Subscription) },
            value = planLabel ?: stringResource(Res.string.settings_subscription_plan_free),
            icon = { SettingsRowIcon(ChromeIcons.Card, colors) },
            selected = selectedRoute == SettingsRoute.Detail.Subscription,
        )
        Divider()
        NavRow(
            title = stringResource(Res.string.settings_home_security_title),
            onClick = { navigate(SettingsRoute.Detail.Security) },
            modifier = Modifier.testTag("settings_nav_security"),
            subtitle = stringResource(Res.string.settings_home_security_subtitle),
            icon = { SettingsRowIcon(ChromeIcons.Shield, colors) },
            selected = selectedRoute == SettingsRoute.Detail.Security,
        )
        Divider()
        NavRow(
            title = stringResource(Res.string.settings_home_usage_title),
            onClick = { navigate(SettingsRoute.Detail.Usage) },
            subtitle = stringResource(Res.string.settings_home_usage_subtitle_limits_activity),
            icon = { SettingsRowIcon(ChromeIcons.Chart, colors) },
            selected = selectedRoute == SettingsRoute.Detail.Usage,
        )
    }
    settingsListSection(Res.string.settings_home_section_interface) {
        val uiTheme = state.settings.uiTheme
        NavRow(
            title = stringResource(Res.string.settings_home_appearance_title),
            onClick = { navigate(SettingsRoute.Detail.Appearance) },
            value = when (uiTheme.lowercase()) {
                "system" -> stringResource(Res.string.settings_theme_system)
                "dark" -> stringResource(Res.string.settings_theme_dark)
                "light" -> stringResource(Res.string.settings_theme_light)
                else -> uiTheme.replaceFirstChar { it.uppercase() }
            },
            icon = { SettingsRowIcon(ChromeIcons.Appearance, colors) },
            selected = selectedRoute == SettingsRoute.Detail.Appearance,
        )
        Divider()
        NavRow(
            title = stringResource(Res.string.settings_home_language_title),
            onClick = { navigate(SettingsRoute.Detail.Language) },
            value = settingsLocaleDisplayLabel(state.settings.uiLocale),
            icon = { SettingsRowIcon(ChromeIcons.Globe, colors) },
            selected = selectedRoute == SettingsRoute.Detail.Language,
        )
        Divider()
        NavRow(
            title = stringResource(Res.string.settings_home_notifications_title),
            onClick = { navigate(SettingsRoute.Detail.Notifications) },
            value = when {
                state.settings.emailNotifications && state.settings.pushNotifications ->
                    stringResource(Res.string.settings_notifications_email_and_push)
                state.settings.pushNotifications -> stringResource(Res.string.settings_notifications_push_only)
                state.settings.emailNotifications -> stringResource(Res.string.settings_notifications_email_only)
                else -> stringResource(Res.string.settings_notifications_off)
            },
            icon = { SettingsRowIcon(ChromeIcons.Bell, colors) },
            selected = selectedRoute == SettingsRoute.Detail.Notifications,
        )
    }
    settingsListSection(Res.string.settings_home_section_writing) {
        if (state.aiAssistant.available) {
            AiAssistantToggleRow(ai = state.aiAssistant, onIntent = onIntent)
            Divider()
        }
        NavRow(
            title = stringResource(Res.string.settings_home_editor_title),
            onClick = { navigate(SettingsRoute.Detail.Editor) },
            subtitle = stringResource(Res.string.settings_home_editor_subtitle),
            icon = { SettingsRowIcon(ChromeIcons.Pencil, colors) },
            selected = selectedRoute == SettingsRoute.Detail.Editor,
        )
        Divider()
        NavRow(
            title = stringResource(Res.string.settings_home_tour_title),
            onClick = { onIntent(SettingsIntent.ReplayTour) },
            modifier = Modifier.testTag("settings_nav_replay_tour"),
            subtitle = stringResource(Res.string.settings_home_tour_subtitle),
            icon = { SettingsRowIcon(ChromeIcons.Map, colors) },
        )
    }
    adminGroups.forEach { group ->
        item {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                SectionHeader(group.label)
                GroupCard {
                    group.items.forEachIndexed { index, row ->
                        if (index > 0) Divider()
                        NavRow(
                            title = row.title,
                            onClick = { navigate(row.route) },
                            modifier = Modifier.testTag("settings_nav_${row.id}"),
                            subtitle = adminRowSubtitle(row.id),
                            icon = { SettingsRowIcon(row.icon, colors) },
                            selected = selectedRoute == row.route ||
                                (row.route == SettingsRoute.Detail.AdminUsers &&
                                    selectedRoute == SettingsRoute.Detail.AdminUser),
                        )
                    }
                }
            }
        }
    }
    if (state.canUseTestingTools) {
        settingsListSection(Res.string.settings_home_section_testing) {
            NavRow(
                title = stringResource(Res.string.settings_home_tool_gallery_title),
                onClick = { onIntent(SettingsIntent.OpenToolGallery) },
                subtitle = stringResource(Res.string.settings_home_tool_gallery_subtitle),
                icon = { SettingsRowIcon(ChromeIcons.Wrench, colors) },
            )
        }
    }
    if (state.canAccessExperimentalFeatures) {
        settingsListSection(Res.string.settings_home_section_advanced) {
            NavRow(
                title = stringResource(Res.string.settings_home_new_features_title),
                onClick = { navigate(SettingsRoute.Detail.Features) },
                subtitle = if (state.settings.betaEnabled) {
                    stringResource(Res.string.settings_home_early_access_on_subtitle)
                } else {
                    stringResource(Res.string.settings_home_early_access_off_subtitle)
                },
                icon = { SettingsRowIcon(ChromeIcons.AdminShield, colors) },
                selected = selectedRoute == SettingsRoute.Detail.Features,
            )
        }
    }
    item {
        // Sign-out asks first; only the confirm button sends SettingsIntent.Logout.
        var showLogoutDialog by remember { mutableStateOf(false) }
        if (showLogoutDialog) {
            AlertDialog(
                onDismissRequest = { showLogoutDialog = false },
                confirmButton = {
                    TextButton(onClick = { showLogoutDialog = false; onIntent(SettingsIntent.Logout) }) {
                        Text(stringResource(Res.string.settings_logout_confirm))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { showLogoutDialog = false }) { Text(stringResource(Res.string.cancel)) }
                },
                title = { Text(stringResource(Res.string.settings_logout_title)) },
                text = { Text(stringResource(Res.string.settings_logout_message)) },
            )
        }
        GroupCard {
            Row(
                modifier = Modifier
                    .testTag("settings_logout")
                    .fillMaxWidth()
                    .clickable(enabled = !state.isLoggingOut) { showLogoutDialog = true }
                    .padding(horizontal = Theme.spacing.base, vertical = Theme.spacing.md),
                horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SettingsRowIcon(ChromeIcons.SignOut, colors)
                Text(
                    text = if (state.isLoggingOut) stringResource(Res.string.settings_home_signing_out)
                    else stringResource(Res.string.settings_home_sign_out_cta),
                    color = colors.rejected,
                )
            }
        }
    }
}

/** One list item: a section header above a card holding [rows]. */
private fun LazyListScope.settingsListSection(
    header: org.jetbrains.compose.resources.StringResource,
    rows: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
) {
    item {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            SectionHeader(stringResource(header))
            GroupCard(content = rows)
        }
    }
}

@Composable
private fun SettingsRowIcon(icon: ImageVector, colors: TellenyColors) {
    IconBox { Icon(icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = colors.offBlack) }
}
