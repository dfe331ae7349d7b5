/*
 * Provides small slots for the story canvas review controls: a refresh and a downloads glyph, both
 * 14dp and muted, and the Word and PDF export labels. The labels use bodyMedium at Medium weight,
 * with the offBlack colour passed as a separate Text argument rather than folded into the style.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_export
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_export_pdf
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_export_word
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Has no content description, so the surrounding control must announce it.
 */
internal val refreshIcon: @Composable () -> Unit = {
    Icon(
        imageVector = ChromeIcons.refresh,
        contentDescription = null,
        modifier = Modifier.size(14.dp),
        tint = Theme.colors.muted,
    )
}

/**
 * Takes its content description from the export string, so the glyph carries an accessible label
 * even when it stands alone.
 */
internal val downloadsIcon: @Composable () -> Unit = {
    Icon(
        imageVector = ChromeIcons.downloads,
        contentDescription = stringResource(Res.string.chat_story_canvas_export),
        modifier = Modifier.size(14.dp),
        tint = Theme.colors.muted,
    )
}

/**
 * The label text is looked up from a string resource on each composition, so it follows the
 * current locale wherever the lambda is invoked.
 */
internal val exportWordLabel: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.chat_story_canvas_export_word),
        style = Theme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
        color = Theme.colors.offBlack,
    )
}

/**
 * Identical to exportWordLabel apart from its string resource; a style change should be made in
 * both.
 */
internal val exportPdfLabel: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.chat_story_canvas_export_pdf),
        style = Theme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
        color = Theme.colors.offBlack,
    )
}
