/*
 * Shows the editor settings in two layouts: a narrow one under a scaffold with a back action, and
 * a wide one made of captioned sections. Both read a SettingsUiState and never change it. Every
 * edit goes out through onIntent as SettingsIntent.UpdateSetting, with an "editor." key and the
 * value turned into a string. The font size preview only changes once a new state comes back with
 * the updated size. Both contents ask once for a refresh of the "editor" namespace when they enter
 * composition, and they disable every control while state.isLoading is true.
 */
package com.dratebex.telleny.presentation.settings.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_editor_preview_section
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_editor_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_focus_mode_description
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_focus_mode_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_font_size_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_typewriter_mode_description
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_typewriter_mode_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_typography_section
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_writing_experience_section
import com.dratebex.telleny.clientsettings.generated.resources.settings_wide_caption_editor_experience
import com.dratebex.telleny.clientsettings.generated.resources.settings_wide_caption_editor_typography
import com.dratebex.telleny.clientsettings.generated.resources.settings_wide_preview_sample
import com.dratebex.telleny.presentation.settings.components.SettingsScreenScaffold
import com.dratebex.telleny.presentation.settings.components.SettingsWideSection
import com.dratebex.telleny.presentation.settings.components.SettingsWideSectionDivider
import com.dratebex.telleny.presentation.settings.intent.SettingsIntent
import com.dratebex.telleny.presentation.settings.state.SettingsUiState
import com.dratebex.telleny.systemdesign.component.Divider
import com.dratebex.telleny.systemdesign.component.GroupCard
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.SectionHeader
import com.dratebex.telleny.systemdesign.component.StepperRow
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.component.ToggleRow
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

import org.jetbrains.compose.resources.stringResource

/**
 * Public entry point for the editor settings. It always renders the mobile variant and passes
 * state, onIntent and onBack through unchanged.
 */
@Composable
fun EditorSettingsScreen(
    state: SettingsUiState,
    onIntent: (SettingsIntent) -> Unit,
    onBack: () -> Unit,
) {
    EditorSettingsScreenMobile(state, onIntent, onBack)
}

/**
 * Puts EditorSettingsContent inside the shared settings scaffold, which gets the localized editor
 * title and the back callback.
 */
@Composable
private fun EditorSettingsScreenMobile(
    state: SettingsUiState,
    onIntent: (SettingsIntent) -> Unit,
    onBack: () -> Unit,
) {
    SettingsScreenScaffold(
        title = stringResource(Res.string.settings_detail_editor_title),
        onBack = onBack,
    ) {
        EditorSettingsContent(state, onIntent)
    }
}

/**
 * Narrow layout with three sections in order: typography, writing experience and a live preview.
 */
@Composable
fun EditorSettingsContent(
    state: SettingsUiState,
    onIntent: (SettingsIntent) -> Unit,
) {
    // Keyed on Unit, so the effect runs once each time this content enters composition.
    // Recompositions caused by state changes do not run it again. Leaving the content and coming
    // back runs the refresh again.
    LaunchedEffect(Unit) { onIntent(SettingsIntent.RefreshNamespace("editor")) }
    // Read once per composition and shared by the icon tints, the preview surface and its border.
    val colors = Theme.colors

    // The three Columns are emitted directly into the caller's layout. The space between sections
    // comes from that parent, while spacedBy(8.dp) only separates each header from its card.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionHeader(text = stringResource(Res.string.settings_detail_typography_section))
        GroupCard {
            // The click lambdas read editorFontSize from the state of the latest composition.
            // Decrement keeps the result at 12 or above, so 13 sends "12" and 12 sends "12" again.
            // Increment keeps it at 24 or below, so 24 sends "24" again. Neither button is
            // disabled at a bound.
            StepperRow(
                title = stringResource(Res.string.settings_detail_font_size_title),
                value = state.settings.editorFontSize.toString(),
                onDecrement = { onIntent(SettingsIntent.UpdateSetting("editor.font_size", (state.settings.editorFontSize - 1).coerceAtLeast(12).toString())) },
                onIncrement = { onIntent(SettingsIntent.UpdateSetting("editor.font_size", (state.settings.editorFontSize + 1).coerceAtMost(24).toString())) },
                enabled = !state.isLoading,
                icon = { Icon(ChromeIcons.textSize, null, modifier = Modifier.size(22.dp), tint = colors.offBlack) },
            )
        }
    }
    // Two boolean preferences share one card, split by a divider.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionHeader(text = stringResource(Res.string.settings_detail_writing_experience_section))
        GroupCard {
            // The new checked value is sent as the string "true" or "false" under
            // "editor.typewriter_mode". The switch only moves once state.settings.typewriterMode
            // changes.
            ToggleRow(
                title = stringResource(Res.string.settings_detail_typewriter_mode_title),
                checked = state.settings.typewriterMode,
                onCheckedChange = { onIntent(SettingsIntent.UpdateSetting("editor.typewriter_mode", it.toString())) },
                description = stringResource(Res.string.settings_detail_typewriter_mode_description),
                enabled = !state.isLoading,
                icon = { Icon(ChromeIcons.typewriter, null, modifier = Modifier.size(22.dp), tint = colors.offBlack) },
            )
            // Uses Divider's default indent, while the wide layout asks for zero indent.
            Divider()
            // Same boolean-to-string path as the typewriter toggle, but under the
            // "editor.focus_mode" key.
            ToggleRow(
                title = stringResource(Res.string.settings_detail_focus_mode_title),
                checked = state.settings.focusMode,
                onCheckedChange = { onIntent(SettingsIntent.UpdateSetting("editor.focus_mode", it.toString())) },
                description = stringResource(Res.string.settings_detail_focus_mode_description),
                enabled = !state.isLoading,
                icon = { Icon(ChromeIcons.focus, null, modifier = Modifier.size(22.dp), tint = colors.offBlack) },
            )
        }
    }
    // Preview of the sample text at the current editor font size.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionHeader(text = stringResource(Res.string.settings_detail_editor_preview_section))
        // Clip and border use the same 18.dp rounded shape, so the paper background and its
        // outline share corners. Padding comes last in the chain, so it insets the text inside the
        // border.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(18.dp))
                .background(colors.paper)
                .border(1.dp, colors.border, RoundedCornerShape(18.dp))
                .padding(horizontal = 18.dp, vertical = 18.dp),
        ) {
            // Line height is 1.45 times the font size, so a size of 16 gives 16.sp text on 23.2.sp
            // lines. Both values follow state, not the last stepper click.
            Text(
                text = stringResource(Res.string.settings_wide_preview_sample),
                style = TextStyle(
                    color = colors.offBlack,
                    fontSize = state.settings.editorFontSize.sp,
                    fontFamily = displayFontFamily(),
                    lineHeight = (state.settings.editorFontSize * 1.45f).sp,
                ),
            )
        }
    }
}

/**
 * wide レイアウト用。
 *
 * タイポグラフィ / 執筆体験 の 2 セクションにキャプションを付けて表示する。
 */
@Suppress("LongMethod")
@Composable
fun EditorSettingsWideContent(
    state: SettingsUiState,
    onIntent: (SettingsIntent) -> Unit,
) {
    // The same one-shot refresh of the "editor" namespace as in the narrow content, keyed on Unit
    // so that state updates do not run it again.
    LaunchedEffect(Unit) { onIntent(SettingsIntent.RefreshNamespace("editor")) }
    // Captured by the preview surface and the icon tints below.
    val colors = Theme.colors

    // タイポグラフィ: caption + プレビュー (フォントサイズを即時反映) を上に、controls を下にまとめる
    SettingsWideSection(
        title = stringResource(Res.string.settings_detail_typography_section),
        caption = stringResource(Res.string.settings_wide_caption_editor_typography),
    ) {
        // The wide preview sits above its controls and uses more padding than the narrow one:
        // 24.dp horizontal and 22.dp vertical instead of 18.dp on both.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(18.dp))
                .background(colors.paper)
                .border(1.dp, colors.border, RoundedCornerShape(18.dp))
                .padding(horizontal = 24.dp, vertical = 22.dp),
        ) {
            // The same font size and 1.45 line-height ratio as the narrow preview, so both layouts
            // render a given size the same way.
            Text(
                text = stringResource(Res.string.settings_wide_preview_sample),
                style = TextStyle(
                    color = colors.offBlack,
                    fontSize = state.settings.editorFontSize.sp,
                    fontFamily = displayFontFamily(),
                    lineHeight = (state.settings.editorFontSize * 1.45f).sp,
                ),
            )
        }
        // The font stepper comes after the preview inside the same section.
        GroupCard {
            // The same clamping as the narrow stepper: decrement never goes below 12 and increment
            // never above 24. Both send the result as a decimal string under "editor.font_size".
            StepperRow(
                title = stringResource(Res.string.settings_detail_font_size_title),
                value = state.settings.editorFontSize.toString(),
                onDecrement = { onIntent(SettingsIntent.UpdateSetting("editor.font_size", (state.settings.editorFontSize - 1).coerceAtLeast(12).toString())) },
                onIncrement = { onIntent(SettingsIntent.UpdateSetting("editor.font_size", (state.settings.editorFontSize + 1).coerceAtMost(24).toString())) },
                enabled = !state.isLoading,
                icon = { Icon(ChromeIcons.textSize, null, modifier = Modifier.size(22.dp), tint = colors.offBlack) },
            )
        }
    }
    // Separates the typography section from the writing experience section. In the narrow layout,
    // the parent supplies that separation.
    SettingsWideSectionDivider()
    // Captioned section holding the two boolean editor preferences.
    SettingsWideSection(
        title = stringResource(Res.string.settings_detail_writing_experience_section),
        caption = stringResource(Res.string.settings_wide_caption_editor_experience),
    ) {
        GroupCard {
            // Sends "true" or "false" under "editor.typewriter_mode" and is disabled while
            // loading, the same as the narrow toggle.
            ToggleRow(
                title = stringResource(Res.string.settings_detail_typewriter_mode_title),
                checked = state.settings.typewriterMode,
                onCheckedChange = { onIntent(SettingsIntent.UpdateSetting("editor.typewriter_mode", it.toString())) },
                description = stringResource(Res.string.settings_detail_typewriter_mode_description),
                enabled = !state.isLoading,
                icon = { Icon(ChromeIcons.typewriter, null, modifier = Modifier.size(22.dp), tint = colors.offBlack) },
            )
            // An explicit zero start indent makes the rule start at the card's leading edge in the
            // wide layout.
            Divider(paddingStart = 0.dp)
            // Sends "true" or "false" under "editor.focus_mode". The checked state follows
            // state.settings.focusMode.
            ToggleRow(
                title = stringResource(Res.string.settings_detail_focus_mode_title),
                checked = state.settings.focusMode,
                onCheckedChange = { onIntent(SettingsIntent.UpdateSetting("editor.focus_mode", it.toString())) },
                description = stringResource(Res.string.settings_detail_focus_mode_description),
                enabled = !state.isLoading,
                icon = { Icon(ChromeIcons.focus, null, modifier = Modifier.size(22.dp), tint = colors.offBlack) },
            )
        }
    }
}
