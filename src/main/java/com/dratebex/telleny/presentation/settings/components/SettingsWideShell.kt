/*
 * Builds the wide, two-pane settings layout: a scrollable navigation rail on the left and a header
 * plus content pane on the right. rememberSettingsRailGroups assembles the rail groups from the
 * access flags and plan label, and appends adminRailGroups when admin access is granted.
 * SettingsWideShell passes those groups to SettingsRailColumn, which draws one SettingsRailItemRow
 * per item. Each row compares its item id against activeRailId to decide whether it is
 * highlighted. Clicking a row sends that item's NavKey route up through onNavigateToSection.
 * SettingsWideBodyContainer, SettingsWideSection and SettingsWideSectionDivider are building
 * blocks that callers place inside the shell's content slot.
 */
package com.dratebex.telleny.presentation.settings.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_community_section
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_diagnostics_stamp
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_moderation_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_professional_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_admin_announcements_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_admin_grants_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_admin_testing_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_admin_users_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_appearance_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_editor_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_general_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_language_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_new_features_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_notifications_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_section_account
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_section_admin_access
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_section_admin_operations
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_section_advanced
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_section_general
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_section_writing
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_security_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_subscription_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_usage_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_plan_free
import com.dratebex.telleny.presentation.settings.navigation.SettingsRoute
import com.dratebex.telleny.systemdesign.component.HorizontalDivider
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.component.VerticalDivider
import com.dratebex.telleny.systemdesign.foundation.a11y.backContentDescription
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.foundation.icon.LibraryIcons
import com.dratebex.telleny.systemdesign.foundation.icon.backArrowIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyDiagnosticsIcon
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.modifier.atmosphericBackground
import com.dratebex.telleny.systemdesign.modifier.titleBarDoubleClick
import com.dratebex.telleny.systemdesign.theme.LocalTitleBarDoubleClick
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Returns the rail groups in a fixed display order: Account, General and Writing always come
 * first, then the three admin groups, then Advanced. For example, with both flags false the rail
 * has 3 groups and 8 items. With both flags true it has 7 groups and 16 items.
 */
@Composable
fun rememberSettingsRailGroups(
    canAccessAdminConsole: Boolean,
    canAccessExperimentalFeatures: Boolean,
    subscriptionPlanLabel: String?,
): List<SettingsRailGroup> {
    // The list is mutable because the admin and Advanced groups are appended only under their
    // flags.
    val groups: MutableList<SettingsRailGroup> = mutableListOf()
    // Account group. Its four ids are plain words, which keeps them distinct from the
    // "admin."-prefixed ids used for the admin rows.
    groups += SettingsRailGroup(
        label = stringResource(Res.string.settings_home_section_account),
        items = listOf(
            SettingsRailItem(
                id = "general",
                title = stringResource(Res.string.settings_home_general_title),
                icon = ChromeIcons.person,
                route = SettingsRoute.Detail.General,
            ),
            SettingsRailItem(
                id = "subscription",
                title = stringResource(Res.string.settings_home_subscription_title),
                icon = ChromeIcons.shield,
                route = SettingsRoute.Detail.Subscription,
                badge = subscriptionPlanLabel ?: stringResource(Res.string.settings_subscription_plan_free),
            ),
            SettingsRailItem(
                id = "security",
                title = stringResource(Res.string.settings_home_security_title),
                icon = ChromeIcons.shield,
                route = SettingsRoute.Detail.Security,
            ),
            SettingsRailItem(
                id = "usage",
                title = stringResource(Res.string.settings_home_usage_title),
                icon = ChromeIcons.chart,
                route = SettingsRoute.Detail.Usage,
            ),
        ),
    )
    // General group, holding appearance, language and notifications.
    groups += SettingsRailGroup(
        label = stringResource(Res.string.settings_home_section_general),
        items = listOf(
            SettingsRailItem(
                id = "appearance",
                title = stringResource(Res.string.settings_home_appearance_title),
                icon = ChromeIcons.appearance,
                route = SettingsRoute.Detail.Appearance,
            ),
            SettingsRailItem(
                id = "language",
                title = stringResource(Res.string.settings_home_language_title),
                icon = ChromeIcons.globe,
                route = SettingsRoute.Detail.Language,
            ),
            SettingsRailItem(
                id = "notifications",
                title = stringResource(Res.string.settings_home_notifications_title),
                icon = ChromeIcons.bell,
                route = SettingsRoute.Detail.Notifications,
            ),
        ),
    )
    // Writing group, which holds a single editor item.
    groups += SettingsRailGroup(
        label = stringResource(Res.string.settings_home_section_writing),
        items = listOf(
            SettingsRailItem(
                id = "editor",
                title = stringResource(Res.string.settings_home_editor_title),
                icon = ChromeIcons.pencil,
                route = SettingsRoute.Detail.Editor,
            ),
        ),
    )
    // Admin groups are appended before Advanced, so when both flags are true the Advanced group
    // stays last in the rail.
    if (canAccessAdminConsole) {
        groups += adminRailGroups()
    }
    // Experimental features get a separate group that is shown only when this flag is true,
    // independent of admin access.
    if (canAccessExperimentalFeatures) {
        groups += SettingsRailGroup(
            label = stringResource(Res.string.settings_home_section_advanced),
            items = listOf(
                SettingsRailItem(
                    id = "features",
                    title = stringResource(Res.string.settings_home_new_features_title),
                    icon = ChromeIcons.flask,
                    route = SettingsRoute.Detail.Features,
                ),
            ),
        )
    }
    // Returns the assembled list. Callers get the groups in the same order the rail renders them.
    return groups
}

/**
 * Returns three admin groups: access, community and operations, holding 3, 2 and 2 items. Every id
 * starts with "admin.", so none can collide with a non-admin id during active-row matching. It
 * reads string resources, so it must be called from composition.
 */
@Composable
fun adminRailGroups(): List<SettingsRailGroup> = listOf(
    SettingsRailGroup(
        label = stringResource(Res.string.settings_home_section_admin_access),
        items = listOf(
            SettingsRailItem(
                id = "admin.users",
                title = stringResource(Res.string.settings_home_admin_users_title),
                icon = ChromeIcons.community,
                route = SettingsRoute.Detail.AdminUsers,
            ),
            SettingsRailItem(
                id = "admin.testing",
                title = stringResource(Res.string.settings_home_admin_testing_title),
                icon = ChromeIcons.flask,
                route = SettingsRoute.Detail.AdminTestingAccessList,
            ),
            SettingsRailItem(
                id = "admin.grants",
                title = stringResource(Res.string.settings_home_admin_grants_title),
                icon = ChromeIcons.card,
                route = SettingsRoute.Detail.AdminSubscriptionGrantsList,
            ),
        ),
    ),
    SettingsRailGroup(
        label = stringResource(Res.string.settings_admin_community_section),
        items = listOf(
            SettingsRailItem(
                id = "admin.moderation",
                title = stringResource(Res.string.settings_admin_moderation_title),
                icon = ChromeIcons.flag,
                route = SettingsRoute.Detail.AdminModeration,
            ),
            SettingsRailItem(
                id = "admin.professional",
                title = stringResource(Res.string.settings_admin_professional_title),
                icon = ChromeIcons.rosette,
                route = SettingsRoute.Detail.AdminProfessionalWriters,
            ),
        ),
    ),
    SettingsRailGroup(
        label = stringResource(Res.string.settings_home_section_admin_operations),
        items = listOf(
            SettingsRailItem(
                id = "admin.announcements",
                title = stringResource(Res.string.settings_home_admin_announcements_title),
                icon = LibraryIcons.Megaphone,
                route = SettingsRoute.Detail.AdminAnnouncements,
            ),
            SettingsRailItem(
                id = "admin.diagnostics",
                title = stringResource(Res.string.settings_admin_diagnostics_stamp),
                icon = tellenyDiagnosticsIcon,
                route = SettingsRoute.Detail.AdminDiagnostics,
            ),
        ),
    ),
)

/**
 * Lays the rail and the detail pane side by side. activeRailId must equal one of the item ids
 * defined above to highlight that row. onNavigateToSection receives the clicked item's route.
 * onNavigateHome fires from the rail's title row, and onBack fires from the header's back button.
 * The optional slots are placed as follows: actions fills the right end of the header, railFooter
 * goes below the rail groups, and content goes in the padded body.
 */
@Composable
fun SettingsWideShell(
    activeRailId: String?,
    canAccessAdminConsole: Boolean,
    canAccessExperimentalFeatures: Boolean,
    subscriptionPlanLabel: String?,
    onNavigateToSection: (NavKey) -> Unit,
    onNavigateHome: () -> Unit,
    onBack: () -> Unit,
    breadcrumb: String?,
    title: String,
    actions: @Composable RowScope.() -> Unit = {},
    railFooter: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // Groups are rebuilt from the current flags on each composition, so a change in access or plan
    // label shows up in the rail on the next recomposition.
    val groups = rememberSettingsRailGroups(
        canAccessAdminConsole = canAccessAdminConsole,
        canAccessExperimentalFeatures = canAccessExperimentalFeatures,
        subscriptionPlanLabel = subscriptionPlanLabel,
    )

    // The cream fill is drawn first, and atmosphericBackground layers on top of it across the
    // whole window.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(Theme.colors.cream)
            .atmosphericBackground(),
        verticalAlignment = Alignment.Top,
    ) {
        // The rail is given a fixed 300dp width inside SettingsRailColumn, so the content pane
        // absorbs every change in window width.
        SettingsRailColumn(
            groups = groups,
            activeRailId = activeRailId,
            onNavigate = onNavigateToSection,
            onNavigateHome = onNavigateHome,
            footer = railFooter,
        )
        // A hairline divider separates rail and pane. Its 0.6 alpha is stronger than the 0.4 alpha
        // used on the horizontal dividers.
        VerticalDivider(
            thickness = 0.5.dp,
            color = Theme.colors.border.copy(alpha = 0.6f),
        )
        // weight(1f) gives this column all the width left after the 300dp rail and the divider.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
        ) {
            // The header sits above the divider and stays fixed while the body below scrolls, if
            // the body scrolls at all.
            SettingsWideHeader(
                breadcrumb = breadcrumb,
                title = title,
                onBack = onBack,
                actions = actions,
            )
            HorizontalDivider(
                thickness = 0.5.dp,
                color = Theme.colors.border.copy(alpha = 0.4f),
            )
            // The body adds 40dp horizontal and 32dp vertical padding but does not scroll by
            // itself. Content that may overflow should wrap itself in SettingsWideBodyContainer.
            Box(
                modifier = Modifier.fillMaxSize().padding(horizontal = 40.dp, vertical = 32.dp),
            ) {
                content()
            }
        }
    }
}

/**
 * Renders the rail from top to bottom: the home row, then each group's label and rows, then the
 * optional footer and a trailing spacer. All of it shares a single scroll state.
 */
@Composable
private fun SettingsRailColumn(
    groups: List<SettingsRailGroup>,
    activeRailId: String?,
    onNavigate: (NavKey) -> Unit,
    onNavigateHome: () -> Unit,
    footer: (@Composable () -> Unit)? = null,
) {
    val scrollState = rememberScrollState()
    // The padding is applied before verticalScroll, so it stays fixed around the viewport while
    // the rail's children scroll inside it. A long rail, such as one with the admin groups,
    // scrolls independently of the content pane.
    Column(
        modifier = Modifier
            .width(300.dp)
            .fillMaxHeight()
            .padding(horizontal = 16.dp, vertical = 28.dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // clip comes before clickable, so the press indication follows the 12dp rounded corners.
        // padding comes after, so the whole padded area is clickable.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .clickable(onClick = onNavigateHome)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The gear icon is decorative, and the adjacent title text labels the row, so it has
            // no content description.
            Icon(
                imageVector = ChromeIcons.gear,
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = Theme.colors.accent,
            )
            Text(
                text = stringResource(Res.string.settings_home_title),
                style = Theme.typography.headlineSmall.copy(
                    fontFamily = displayFontFamily(),
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = (-0.2).sp,
                ),
                color = Theme.colors.offBlack,
            )
        }

        // Groups render in list order, each as its own column with a tight 2dp gap between label
        // and rows. The rail column's 20dp spacing separates one group from the next.
        groups.forEach { group ->
            Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(
                    text = group.label,
                    style = Theme.text.monoLabel.copy(fontWeight = FontWeight.SemiBold),
                    color = Theme.colors.dim,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                )
                group.items.forEach { item ->
                    SettingsRailItemRow(
                        item = item,
                        active = item.id == activeRailId,
                        onClick = { onNavigate(item.route) },
                    )
                }
            }
        }

        // The footer is laid out after the last group and therefore scrolls with the rail.
        if (footer != null) {
            footer()
        }

        // The spacer adds 8dp beyond the 20dp arrangement gap, giving 28dp below the last element.
        Spacer(Modifier.height(8.dp))
    }
}

/**
 * The active flag drives four visual changes at once: the background wash, title color, icon tint,
 * title weight and the left indicator bar.
 */
@Composable
private fun SettingsRailItemRow(
    item: SettingsRailItem,
    active: Boolean,
    onClick: () -> Unit,
) {
    val accent = Theme.colors.accent
    // Active rows get an accent wash at 8% alpha, the same alpha as the badge background.
    val background = if (active) accent.copy(alpha = 0.08f) else Color.Transparent
    val titleColor = if (active) Theme.colors.offBlack else Theme.colors.muted
    val iconTint = if (active) accent else Theme.colors.dim

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(background)
            .clickable(onClick = onClick)
            .padding(start = 0.dp, top = 10.dp, end = 12.dp, bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The indicator bar is always laid out and only turns transparent when inactive. Icon and
        // title positions therefore stay the same whether a row is active or not.
        Box(
            modifier = Modifier
                .width(3.dp)
                .height(20.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(if (active) accent else Color.Transparent),
        )
        // The item icon is decorative next to the title, so it has no content description.
        Icon(
            imageVector = item.icon,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = iconTint,
        )
        Text(
            text = item.title,
            modifier = Modifier.weight(1f),
            style = Theme.typography.bodyMedium.copy(
                fontFamily = displayFontFamily(),
                fontWeight = if (active) FontWeight.SemiBold else FontWeight.Medium,
            ),
            color = titleColor,
        )
        // A badge is drawn only for non-null values. In this file only the subscription item sets
        // one.
        item.badge?.let { badge ->
            Text(
                text = badge,
                style = Theme.text.monoStamp.copy(
                    color = accent,
                    fontSize = 9.sp,
                    fontWeight = FontWeight.SemiBold,
                ),
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .background(accent.copy(alpha = 0.08f))
                    .border(0.5.dp, accent.copy(alpha = 0.28f), RoundedCornerShape(6.dp))
                    .padding(horizontal = 6.dp, vertical = 3.dp),
            )
        }
    }
}

/**
 * Wraps detail content in a vertically scrolling box and centers a column capped at 1040dp. For a
 * 1400dp-wide body the column is 1040dp with 180dp on each side. For an 800dp body it fills all
 * 800dp. Children are spaced 28dp apart.
 */
@Composable
fun SettingsWideBodyContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val scrollState = rememberScrollState()
    // The caller's modifier is applied first, before fillMaxSize and verticalScroll are chained
    // onto it.
    Box(
        modifier = modifier.fillMaxSize().verticalScroll(scrollState),
        contentAlignment = Alignment.TopCenter,
    ) {
        Column(
            modifier = Modifier
                .widthIn(max = 1040.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(28.dp),
        ) {
            content()
        }
    }
}

/**
 * Lays out one settings section as two columns. On the left is a fixed 260dp column with the title
 * and optional caption. On the right, separated by a 32dp gap, a weighted column holds the
 * controls. Items in the right column are spaced 12dp apart.
 */
@Composable
fun SettingsWideSection(
    title: String,
    caption: String? = null,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(32.dp),
    ) {
        Column(
            modifier = Modifier.width(260.dp).padding(top = 6.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Text(
                text = title,
                style = Theme.typography.titleLarge.copy(
                    fontFamily = displayFontFamily(),
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = (-0.2).sp,
                ),
                color = Theme.colors.offBlack,
            )
            // With no caption, only the title occupies the left column.
            caption?.let {
                Text(
                    text = it,
                    style = Theme.typography.bodyMedium,
                    color = Theme.colors.muted,
                )
            }
        }
        // weight(1f) gives the controls all the width left after the 260dp label column and the
        // 32dp gap.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            content()
        }
    }
}

/**
 * Draws a full-width hairline that matches the header's divider style (0.5dp thick at 0.4 alpha),
 * for separating SettingsWideSection blocks.
 */
@Composable
fun SettingsWideSectionDivider(
    modifier: Modifier = Modifier,
) {
    HorizontalDivider(
        modifier = modifier.fillMaxWidth(),
        thickness = 0.5.dp,
        color = Theme.colors.border.copy(alpha = 0.4f),
    )
}

/**
 * Draws a 96dp-tall header row containing the back button, an optional breadcrumb over the title,
 * and caller-supplied actions.
 */
@Composable
private fun SettingsWideHeader(
    breadcrumb: String?,
    title: String,
    onBack: () -> Unit,
    actions: @Composable RowScope.() -> Unit,
) {
    // Reads the current title-bar double-click handler from composition and hands it to the
    // modifier below.
    val titleBarDoubleClick = LocalTitleBarDoubleClick.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .titleBarDoubleClick(titleBarDoubleClick)
            .padding(horizontal = 40.dp)
            .height(96.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The back button is a 40dp clickable box around a 20dp icon, which gives a larger hit
        // target than the icon alone.
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(10.dp))
                .clickable(onClick = onBack),
            contentAlignment = Alignment.Center,
        ) {
            // This is the only icon in the file with a content description, since the back button
            // has no text label.
            Icon(
                painter = backArrowIcon(),
                contentDescription = backContentDescription(),
                tint = Theme.colors.offBlack,
                modifier = Modifier.size(20.dp),
            )
        }
        Spacer(Modifier.width(16.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            // A null breadcrumb shows only the title, which then sits vertically centered by
            // itself.
            breadcrumb?.let {
                Text(
                    text = it,
                    style = Theme.typography.labelMedium.copy(
                        fontFamily = bodyFontFamily(),
                        letterSpacing = 0.3.sp,
                    ),
                    color = Theme.colors.muted,
                )
            }
            Text(
                text = title,
                style = Theme.typography.headlineMedium.copy(
                    fontFamily = displayFontFamily(),
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = (-0.3).sp,
                ),
                color = Theme.colors.offBlack,
            )
        }
        // The actions lambda runs directly as this Row's content, so it gets RowScope and can use
        // Row modifiers. Because the title column has weight(1f), the actions wrap their width at
        // the header's right end.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = actions,
        )
    }
}
