/*
 * The shared frame of the settings detail screens: the pane chrome a multi-pane host hands down,
 * the screen scaffold that picks a large header, a pane top bar or the plain back bar from it, and
 * the small building blocks the screens stack inside it (group card, divider, section header and
 * the gradient-edged premium card).
 */
package com.dratebex.telleny.presentation.settings.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.component.Divider
import com.dratebex.telleny.systemdesign.component.GroupCard
import com.dratebex.telleny.systemdesign.component.SectionHeader
import com.dratebex.telleny.systemdesign.component.TopBar
import com.dratebex.telleny.systemdesign.theme.Theme

/** The chrome of the pane a settings screen is drawn in; null outside a multi-pane host. */
val LocalSettingsPaneChrome = staticCompositionLocalOf<SettingsPaneChrome?> { null }

/**
 * A settings detail screen: a header chosen from [LocalSettingsPaneChrome] (large title, pane
 * top bar, or the plain back bar outside a pane) above a scrolling column of [content], capped at
 * the chrome's maximum width. [topBarIsSurface] paints the pane top bar on the paper surface.
 */
@Composable
fun SettingsScreenScaffold(
    title: String,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    topBarIsSurface: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {
    val chrome = LocalSettingsPaneChrome.current
    Column(modifier = modifier.fillMaxSize().background(Theme.colors.cream)) {
        when {
            chrome?.largeTitle == true -> SettingsPaneLargeHeader(title = title, onToggleSidebar = chrome.onToggleSidebar)
            chrome != null -> SettingsPaneTopBar(
                title = title,
                onBack = onBack.takeIf { chrome.showBack },
                modifier = if (topBarIsSurface) Modifier.background(Theme.colors.paper) else Modifier,
            )
            else -> TopBar(title = title, onBack = onBack)
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .then(
                    chrome?.maxContentWidth
                        ?.let { Modifier.wrapContentWidth(Alignment.CenterHorizontally).widthIn(max = it) }
                        ?: Modifier,
                )
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = content,
        )
    }
}

/** The pane's back bar: an optional back control and the title; no back control when [onBack] is null. */
@Composable
fun SettingsPaneTopBar(
    title: String,
    onBack: (() -> Unit)?,
    modifier: Modifier = Modifier,
    backContentDescription: String? = null,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (onBack != null) {
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .clickable(onClick = onBack)
                    .testTag(SettingsPaneTopBarTags.BACK)
                    .semantics { backContentDescription?.let { contentDescription = it } },
                contentAlignment = Alignment.Center,
            ) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = null, tint = Theme.colors.offBlack)
            }
        }
        Text(text = title, style = Theme.text.displayS, color = Theme.colors.offBlack)
    }
}

/** The large pane header: an optional sidebar toggle above a display-size title. */
@Composable
fun SettingsPaneLargeHeader(
    title: String,
    onToggleSidebar: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, top = 12.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (onToggleSidebar != null) {
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .clickable(onClick = onToggleSidebar)
                    .testTag(SettingsPaneLargeHeaderTags.SIDEBAR),
                contentAlignment = Alignment.Center,
            ) {
                Icon(Icons.Filled.Menu, contentDescription = null, tint = Theme.colors.offBlack)
            }
        }
        Text(
            text = title,
            style = Theme.text.displayM,
            color = Theme.colors.offBlack,
            modifier = Modifier.testTag(SettingsPaneLargeHeaderTags.TITLE),
        )
    }
}

/** A group of settings rows on one card. */
@Composable
fun SettingsGroupCard(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    GroupCard(modifier = modifier, content = content)
}

/** The hairline between two rows of a group card. */
@Composable
fun SettingsDivider(modifier: Modifier = Modifier) {
    Divider(modifier = modifier, paddingStart = 16.dp)
}

/** The muted label above a group of settings. */
@Composable
fun SettingsSectionHeader(text: String, modifier: Modifier = Modifier) {
    SectionHeader(text = text, modifier = modifier)
}

/** A card whose border runs from [gradientStart] to [gradientEnd], for plan and usage highlights. */
@Composable
fun PremiumGroupCard(
    gradientStart: Color,
    gradientEnd: Color,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    val shape = RoundedCornerShape(Theme.shapes.xxl)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(Theme.colors.paper, shape)
            .border(1.5.dp, Brush.linearGradient(listOf(gradientStart, gradientEnd)), shape),
        content = content,
    )
}
