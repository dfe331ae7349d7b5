/*
 * Lays out the settings feature on tablets, as either a list/detail split or a single pane. Pure
 * helpers derive the list width and whether two columns fit at the current font scale, then pick
 * one of four pane shapes from the arrangement and the active route. The host composable reads
 * those results, collects the view model's state and one-shot effects, and renders the chosen
 * shape. Navigation is never done here: section changes go through `onSelectSection`, other
 * destinations through `onNavigate`, and leaving settings through `onBack`. In the detail-only
 * shape, system back and Escape both return to the settings home route.
 */
package com.dratebex.telleny.presentation.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_tablet_detail_placeholder
import com.dratebex.telleny.core.presentation.TabletArrangement
import com.dratebex.telleny.platform.PlatformBackHandler
import com.dratebex.telleny.presentation.settings.components.SettingsAiConsentPrompt
import com.dratebex.telleny.presentation.settings.components.SettingsPaneChrome
import com.dratebex.telleny.presentation.settings.components.LocalSettingsPaneChrome
import com.dratebex.telleny.presentation.settings.navigation.SettingsRoute
import com.dratebex.telleny.presentation.settings.state.SettingsUiState
import com.dratebex.telleny.systemdesign.component.SnackbarHost
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.modifier.atmosphericBackground
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/**
 * Base width of the list pane in the two-column layout, before font scaling.
 */
private val SettingsTabletListWidth = 360.dp

/**
 * Upper bound of the font-scale factor applied to [SettingsTabletListWidth].
 */
private const val SettingsTabletListGrowthCap = 1.4f

/**
 * At or above this `fontScale` the host shows one pane instead of the
 * two-column split.
 */
const val SettingsTabletOnePaneFontScale: Float = 1.75f

/** Content measure handed to the pane chrome of both panes. */
private val SettingsTabletMeasure = 640.dp

/**
 * The list-pane width the two-column layout uses at the given density
 * `fontScale` — [SettingsTabletListWidth] scaled by the capped growth factor.
 */
fun settingsTabletListWidth(fontScale: Float): Dp =
    SettingsTabletListWidth * fontScale.coerceIn(1f, SettingsTabletListGrowthCap)

/**
 * Whether the text-scale layout still affords the two-column split at the
 * given density `fontScale` — below [SettingsTabletOnePaneFontScale].
 */
fun settingsTabletTwoColumns(fontScale: Float): Boolean =
    fontScale < SettingsTabletOnePaneFontScale

/**
 * Resolves which of the settings host's pane shapes is rendered for the
 * current arrangement and route.
 */
fun settingsTabletPanesFor(
    arrangement: TabletArrangement,
    activeRoute: NavKey,
    twoColumns: Boolean = true,
): SettingsTabletPanes =
    if (arrangement == TabletArrangement.ExpandedTouch && twoColumns) {
        // The split layout needs the expanded touch arrangement and enough room for two columns; a
        // Detail route fills the right pane, and any other route leaves it as a placeholder.
        if (activeRoute is SettingsRoute.Detail) {
            SettingsTabletPanes.ListAndDetail
        } else {
            SettingsTabletPanes.ListAndPlaceholder
        }
    } else {
        // Every other arrangement, or a font scale too large for two columns, collapses to one
        // pane, chosen by whether the route is a Detail screen.
        if (activeRoute is SettingsRoute.Detail) {
            SettingsTabletPanes.DetailOnly
        } else {
            SettingsTabletPanes.ListOnly
        }
    }

/**
 * List/detail host for the settings feature on tablet arrangements.
 */
@Composable
fun SettingsTabletHost(
    arrangement: TabletArrangement,
    activeRoute: NavKey,
    onSelectSection: (NavKey) -> Unit,
    onNavigate: (NavKey) -> Unit,
    onBack: () -> Unit,
    onToggleSidebar: (() -> Unit)? = null,
) {
    // The view model is resolved through Koin's Compose integration; its state and effects feed
    // every pane below.
    val viewModel = koinViewModel<SettingsViewModel>()
    // At high font scales the host falls back to a single pane.
    val fontScale = LocalDensity.current.fontScale
    // For example, fontScale 1.6 keeps two columns (1.6 < 1.75), while fontScale 2.0 switches to
    // one pane.
    val twoColumns = settingsTabletTwoColumns(fontScale)
    // The growth factor is clamped to 1..1.4: fontScale 1.2 gives 432dp, and fontScale 1.6 is
    // capped to 504dp. Scales below 1 never shrink the list below 360dp.
    val listWidth = settingsTabletListWidth(fontScale)
    // Large titles, and with them the sidebar toggle in the list chrome, appear only when a toggle
    // callback is supplied and the expanded split is actually shown.
    val largeTitles = onToggleSidebar != null &&
        arrangement == TabletArrangement.ExpandedTouch && twoColumns
    // Panes render from a default `SettingsUiState` until the view model emits its first state.
    val state by viewModel.state.collectAsStateWithLifecycle(initialValue = SettingsUiState())
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    // Keyed on the view model, so effects are collected once for the host's lifetime rather than
    // on every recomposition. The collector receives the snackbar state and scope so it can show
    // messages as well as navigate.
    LaunchedEffect(viewModel) {
        viewModel.effects.collect(
            SettingsTabletEffectCollector(
                onBack = onBack,
                onSelectSection = onSelectSection,
                onNavigate = onNavigate,
                scope = scope,
                snackbarHostState = snackbarHostState,
            ),
        )
    }

    val panes = settingsTabletPanesFor(arrangement, activeRoute, twoColumns)
    val detail = activeRoute as? SettingsRoute.Detail
    // Saved across configuration changes, so the redirect below runs only on the first entry into
    // settings, not again after a rotation.
    var openedOnce by rememberSaveable { mutableStateOf(false) }
    // Runs once, with the pane shape from first composition. An empty split is filled by opening
    // General. A lone detail pane, when a sidebar toggle exists, is sent back to Home.
    LaunchedEffect(Unit) {
        if (!openedOnce && panes == SettingsTabletPanes.ListAndPlaceholder) {
            onSelectSection(SettingsRoute.Detail.General)
        }
        if (!openedOnce && onToggleSidebar != null && panes == SettingsTabletPanes.DetailOnly) {
            onSelectSection(SettingsRoute.Home)
        }
        openedOnce = true
    }

    // Remembered per `onSelectSection`, so the back handler, the Escape handler and the detail
    // pane all share one stable callback.
    val backToList: () -> Unit = remember(onSelectSection) {
        { onSelectSection(SettingsRoute.Home) }
    }
    // Back is intercepted only in the detail-only shape. In the other shapes the handler is
    // disabled, so back is handled elsewhere.
    PlatformBackHandler(panes == SettingsTabletPanes.DetailOnly, backToList)

    // Give the host initial keyboard focus so Escape reaches the key handler.
    val rootFocus = remember { FocusRequester() }
    // Any failure from the focus request is swallowed. The host then simply starts unfocused and
    // Escape does not reach the handler until something inside gains focus.
    LaunchedEffect(Unit) { runCatching { rootFocus.requestFocus() } }

    Box(
        modifier = Modifier
            .fillMaxSize()
            // Escape: detail-only pane goes back to the list; otherwise leaves settings.
            .onPreviewKeyEvent { event ->
                if (event.type == KeyEventType.KeyDown && event.key == Key.Escape) {
                    // Returning true consumes Escape so children never see it. Key-up events and
                    // all other keys return false and pass through.
                    if (panes == SettingsTabletPanes.DetailOnly) backToList() else onBack()
                    true
                } else {
                    false
                }
            }
            .focusRequester(rootFocus)
            .focusable()
            .background(Theme.colors.cream)
            .testTag("settings_tablet_${arrangement.name.lowercase()}"),
        contentAlignment = Alignment.TopStart,
    ) {
        // The list pane is a lambda so the same content can be placed either full-size or at the
        // fixed split width, with the caller supplying the sizing modifier.
        val listContent: @Composable (Modifier) -> Unit = { modifier ->
            Box(
                modifier = modifier.testTag("settings_tablet_list"),
                contentAlignment = Alignment.TopCenter,
            ) {
                // The list chrome always shows a back control. The sidebar toggle is passed on
                // only when large titles are active, otherwise it is null.
                CompositionLocalProvider(
                    LocalSettingsPaneChrome provides SettingsPaneChrome(
                        showBack = true,
                        maxContentWidth = SettingsTabletMeasure,
                        largeTitle = largeTitles,
                        onToggleSidebar = if (largeTitles) onToggleSidebar else null,
                    ),
                ) {
                    SettingsContent(
                        state = state,
                        onIntent = remember(viewModel) { viewModel::onIntent },
                        onBack = onBack,
                        // Only the split layout marks the open detail in the list.
                        selectedRoute = if (panes == SettingsTabletPanes.ListAndDetail) detail else null,
                    )
                }
            }
        }
        // The detail pane shows a back control only in the single-pane shape; in the split, the
        // list stays visible instead.
        val detailContent: @Composable (Modifier, Boolean) -> Unit = { modifier, showBack ->
            Box(
                modifier = modifier.testTag("settings_tablet_detail"),
                contentAlignment = Alignment.TopStart,
            ) {
                CompositionLocalProvider(
                    LocalSettingsPaneChrome provides SettingsPaneChrome(
                        showBack = showBack,
                        maxContentWidth = SettingsTabletMeasure,
                        largeTitle = largeTitles,
                    ),
                ) {
                    // Nothing is drawn when the route is not a Detail screen. The detail's own
                    // back returns to the list, not out of settings.
                    detail?.let { screen ->
                        SettingsDetailCompactContent(
                            route = screen,
                            onNavigate = onNavigate,
                            onBack = backToList,
                        )
                    }
                }
            }
        }

        // Each shape maps to one layout, so adding a `SettingsTabletPanes` value requires a branch
        // here.
        when (panes) {
            SettingsTabletPanes.ListOnly -> {
                listContent(Modifier.fillMaxSize())
            }
            SettingsTabletPanes.DetailOnly -> {
                detailContent(Modifier.fillMaxSize(), true)
            }
            SettingsTabletPanes.ListAndDetail, SettingsTabletPanes.ListAndPlaceholder -> Row(
                modifier = Modifier.fillMaxSize(),
            ) {
                // The list takes its font-scaled width, and the right pane takes all remaining
                // width through `weight(1f)`.
                listContent(
                    Modifier
                        .width(listWidth)
                        .fillMaxHeight(),
                )
                // A half-dp divider between the columns, drawn at full height.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(0.5.dp)
                        .background(Theme.colors.borderSoft),
                )
                if (panes == SettingsTabletPanes.ListAndDetail) {
                    detailContent(Modifier.weight(1f).fillMaxHeight(), false)
                } else {
                    SettingsDetailPlaceholder(Modifier.weight(1f).fillMaxHeight())
                }
            }
        }

        // AI assistant consent prompt, driven by the settings state.
        val pillsAlign = Alignment.BottomCenter
        // Declared after the panes inside the Box, so the consent prompt draws over them. It reads
        // the AI assistant slice of state and sends intents to the same view model.
        SettingsAiConsentPrompt(
            state.aiAssistant,
            remember(viewModel) { viewModel::onIntent },
        )
        // Snackbars float over the panes at the bottom edge.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(pillsAlign)
                .padding(16.dp),
        )
    }
}

/**
 * Fills the right column of the split when no section is open. It is centred text over the themed
 * atmospheric background.
 */
@Composable
private fun SettingsDetailPlaceholder(modifier: Modifier) {
    Box(
        modifier = modifier
            .background(Theme.colors.cream)
            .atmosphericBackground()
            .testTag("settings_tablet_placeholder"),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(Res.string.settings_tablet_detail_placeholder),
            color = Theme.colors.muted,
            style = Theme.text.displayN,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 48.dp),
        )
    }
}
