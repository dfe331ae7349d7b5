/*
 * Renders the header shown above one group of speech-to-text models in a picker. The section value
 * picks both the localized label and its color. The count the caller passes is formatted through a
 * string resource and placed at the far end of the row, past a divider that fills the remaining
 * width.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.stringResource

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.stt_picker_section_blocked
import com.dratebex.telleny.clientchat.generated.resources.stt_picker_section_compatible
import com.dratebex.telleny.clientchat.generated.resources.stt_picker_section_count_format
import com.dratebex.telleny.clientchat.generated.resources.stt_picker_section_recommended
import com.dratebex.telleny.clientchat.generated.resources.stt_picker_section_risky
import com.dratebex.telleny.clientchat.generated.resources.stt_picker_section_unavailable
import com.dratebex.telleny.systemdesign.component.HorizontalDivider
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.monoFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import io.github.darkryh.sst.SpeechModelSection

// Speech-model section header: a row with a localized label, a divider and a count.
@Composable
internal fun SttSectionHeader(section: SpeechModelSection, count: Int) {
    // This `when` is an expression with no else branch, so it must cover every SpeechModelSection
    // constant. A new constant will not compile until it gets a label here.
    val labelText = when (section) {
        SpeechModelSection.RECOMMENDED ->
            stringResource(Res.string.stt_picker_section_recommended)
        SpeechModelSection.COMPATIBLE ->
            stringResource(Res.string.stt_picker_section_compatible)
        SpeechModelSection.RISKY ->
            stringResource(Res.string.stt_picker_section_risky)
        SpeechModelSection.BLOCKED ->
            stringResource(Res.string.stt_picker_section_blocked)
        SpeechModelSection.UNAVAILABLE ->
            stringResource(Res.string.stt_picker_section_unavailable)
    }
    // Only three sections get their own color. COMPATIBLE, UNAVAILABLE and any future constant
    // fall through to muted.
    val labelColor = when (section) {
        SpeechModelSection.RECOMMENDED -> Theme.colors.accent
        SpeechModelSection.RISKY -> Theme.colors.warn
        SpeechModelSection.BLOCKED -> Theme.colors.rejected
        else -> Theme.colors.muted
    }
    // The row has no horizontal padding, 6dp above and 2dp below. Its three children are spaced
    // 8dp apart.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 6.dp, end = 0.dp, bottom = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The style starts from labelMedium but overrides color, size, weight, family and letter
        // spacing. Theme changes to labelMedium therefore only reach the attributes not set here.
        Text(
            text = labelText,
            style = Theme.typography.labelMedium.copy(
                color = labelColor,
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = bodyFontFamily(),
                letterSpacing = 0.1.sp,
            ),
        )
        // weight(1f) makes the divider take whatever width the two unweighted texts leave. This
        // pushes the count text to the trailing edge.
        HorizontalDivider(
            modifier = Modifier.weight(1f),
            thickness = 0.5.dp,
            color = Theme.colors.border,
        )
        // The count goes unchanged into the format string. Zero or negative values are shown as
        // given, since nothing here checks them.
        Text(
            text = stringResource(Res.string.stt_picker_section_count_format, count),
            style = Theme.typography.labelSmall.copy(
                color = Theme.colors.dim,
                fontSize = 9.sp,
                fontFamily = monoFontFamily(),
                letterSpacing = 0.8.sp,
            ),
        )
    }
}
