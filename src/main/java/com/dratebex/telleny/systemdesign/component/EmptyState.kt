/*
 * The line, and the optional button, a list shows when it has nothing to show.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * What a list shows when it has nothing: one centred [line] and, when [cta] and [onCta] are both
 * given, a button that leads to the next step.
 */
@Composable
fun EmptyState(
    line: String,
    cta: String? = null,
    onCta: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(vertical = Theme.spacing.xl, horizontal = Theme.spacing.base),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.base),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = line,
            style = Theme.text.displayN,
            color = Theme.colors.muted,
            textAlign = TextAlign.Center,
        )
        if (cta != null && onCta != null) {
            EditorialSecondaryButton(
                label = cta,
                onClick = onCta,
                size = EditorialButtonSize.Md,
                fillWidth = false,
                modifier = Modifier.padding(top = 4.dp),
            )
        }
    }
}
