/*
 * Renders one localized hint string, styled from Theme, centered in a full-size box that carries a
 * test tag for UI tests.
 */
package com.dratebex.telleny.presentation.community.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_detail_placeholder
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Centered hint text filling the community detail area.
@Composable
internal fun Placeholder(
    ) {
    // Filling all space from the parent and centering the child keeps the hint in the middle at
    // any pane size.
    Box(
        modifier = Modifier.fillMaxSize().testTag("community_detail_placeholder"),
        contentAlignment = Alignment.Center,
    ) {
        // Width is capped at 360 dp before padding, so the xl padding sits inside that cap and
        // long text wraps into a narrow block.
        Text(
            text = stringResource(Res.string.community_detail_placeholder),
            modifier = Modifier.widthIn(max = 360.dp).padding(Theme.spacing.xl),
            style = Theme.text.displayN,
            color = Theme.colors.dim,
        )
    }
}
