/*
 * Builds the settings home screen in Compose from a SettingsState, sending every user action back
 * out as a SettingsIntent through the onIntent callback. The screen is one full-size column: a
 * header, then a lazy list with a rail group per section, an empty-state fallback and a
 * sign-in-gated testing entry. A profile editor sheet and a consent sheet are composed after the
 * column and get their inputs from the same state. The consent sheet's redirect opens URIs through
 * the platform URI handler. When autoWire is on, a launch effect also stores onIntent in
 * intentHandler so intents can reach this screen from there.
 */
package com.dratebex.telleny.presentation.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_error_sections_unavailable
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_screen_subtitle
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_screen_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_section_account
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_section_testing
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_tool_gallery_subtitle
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_tool_gallery_title
import com.dratebex.telleny.presentation.settings.components.SettingsRailGroup
import com.dratebex.telleny.presentation.settings.intent.SettingsIntent
import com.dratebex.telleny.systemdesign.component.GroupCard
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.IconBox
import com.dratebex.telleny.systemdesign.component.NavRow
import com.dratebex.telleny.systemdesign.component.SectionHeader
import com.dratebex.telleny.systemdesign.foundation.color.TellenyColors
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import org.jetbrains.compose.resources.stringResource

@Composable
fun SettingsScreen(
    state: SettingsState,
    onIntent: (SettingsIntent) -> Unit,
    autoWire: Boolean = true,
    modifier: Modifier = Modifier,
    sessionGates: SettingsSessionGates = SettingsSessionGates(),
) {
    val colors = TellenyTheme.colors
    val uriHandler = LocalUriHandler.current

    // The effect is keyed on autoWire, so it runs on first composition and again only when that
    // flag changes. When the flag is true, it stores a lambda that forwards to onIntent in
    // intentHandler and then sets readyForIntents. When the flag is false, nothing is written.
    LaunchedEffect(autoWire) {
        @Suppress("DEPRECATION")
        if (autoWire) {
            intentHandler = { onIntent(it) }
            readyForIntents = true
        }
    }

    // Status-bar inset only.
    val topInset = WindowInsets.statusBars

    // The status-bar padding sits on the outer column, so the header and the whole list both start
    // below the status bar. The surface background still fills the area behind it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colors.surface)
            .windowInsetsPadding(topInset),
    ) {
        SettingsHeader()

        // The list is inset horizontally by spaceLg and gets extra bottom room from spaceXl, so
        // the last card is not flush with the screen edge. Every item is separated by 16dp.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                start = Size.spaceLg,
                end = Size.spaceLg,
                top = Size.spaceSm,
                bottom = Size.spaceXl,
            ),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Rail groups come from state.sections, with the current top-level route marking the
            // selection. hasCurrentPairing is true only when nowSection.pairing is non-null. For
            // example, if the pairing is null, false is passed along with the session gates.
            railItems(
                sections = state.sections,
                selectedRoute = state.selectedTopLevel,
                onIntent = onIntent,
                gates = sessionGates,
                hasCurrentPairing = state.nowSection.pairing != null,
            )

            // With no sections, the list shows a single fallback item in place of the rail
            // content. It has the account section header, 8dp of space and an EmptyState with the
            // info icon and the "sections unavailable" message.
            if (state.sections.isEmpty()) {
                item {
                    SectionHeader(stringResource(Res.string.settings_home_section_account))
                    Spacer(Modifier.height(8.dp))
                    EmptyState(
                        message = stringResource(
                            Res.string.settings_home_error_sections_unavailable
                        ),
                        icon = ChromeIcons.info,
                    )
                }
            }

            // The testing section is added only when the session gates report a signed-in user.
            // Otherwise the list ends after the rail or fallback items.
            if (sessionGates.isSignedIn) {
                testingItem(onIntent = onIntent, colors = colors)
            }
        }
    }

    // Profile editor sheet.
    DirectProfileEditorSheet(
        state = state.profileEditState,
        onIntent = onIntent,
        countries = state.sections.profileEditCountryOptions,
        timezones = state.sections.profileEditTimezoneOptions,
        locales = state.sections.profileEditLocaleOptions,
    )

    // Consent sheet.
    ConsentSheet(
        stage = state.acceptedConsent?.step,
        onDecision = { them, video -> onIntent(SettingsIntent.ConsentSubmitted(them, video)) },
        onDone = { onIntent(SettingsIntent.DismissAcceptedConsentSheet) },
        onDismiss = { onIntent(SettingsIntent.DismissAcceptedConsentSheet) },
        onRedirect = { uriHandler.openUri(it) },
    )
}

/**
 * Emits one [SettingsRailGroup] as a lazy-list item: a `SectionHeader` plus a
 * `GroupCard` holding the group's rows.
 */
private fun LazyListScope.railItem(
    group: SettingsRailGroup,
    selectedRoute: NavKey,
    onIntent: (SettingsIntent) -> Unit,
    colors: TellenyColors,
) {
    // Each group becomes one unkeyed lazy item whose label header and card are stacked 8dp apart.
    item {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            SectionHeader(group.label)
            // The card's rows are built by groupCardContent, which receives the selected route,
            // the intent callback and the colors unchanged.
            GroupCard {
                groupCardContent(group = group, selectedRoute = selectedRoute, onIntent = onIntent, colors = colors)
            }
        }
    }
}

/** The testing section — a single row that opens the tool gallery. */
private fun LazyListScope.testingItem(
    onIntent: (SettingsIntent) -> Unit,
    colors: TellenyColors,
) {
    // Like a rail group, this item is a header plus a card 8dp apart, but with one fixed row.
    item {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            SectionHeader(stringResource(Res.string.settings_home_section_testing))
            GroupCard {
                val title = stringResource(Res.string.settings_home_tool_gallery_title)
                val subtitle = stringResource(Res.string.settings_home_tool_gallery_subtitle)
                NavRow(
                    title = title,
                    onClick = remember(onIntent) { { onIntent(SettingsIntent.OpenToolGallery) } },
                    subtitle = subtitle,
                    iconSlot = {
                        IconBox {
                            // A null contentDescription marks the wrench icon as decorative, so
                            // accessibility services skip it. It is tinted offBlack at 22dp.
                            Icon(
                                icon = ChromeIcons.wrench,
                                contentDescription = null,
                                modifier = Modifier.size(22.dp),
                                tint = colors.offBlack,
                            )
                        }
                    },
                )
            }
        }
    }
}

/**
 * Shows the screen title in displaySmall offBlack over the subtitle in bodyLarge fog, 6dp apart.
 * Both strings come from the generated resources.
 */
@Composable
private fun SettingsHeader(modifier: Modifier = Modifier) {
    val colors = TellenyTheme.colors
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text(
            text = stringResource(Res.string.settings_home_screen_title),
            style = Typography.displaySmall,
            color = colors.offBlack,
        )
        Text(
            text = stringResource(Res.string.settings_home_screen_subtitle),
            style = Typography.bodyLarge,
            color = colors.fog,
        )
    }
}
