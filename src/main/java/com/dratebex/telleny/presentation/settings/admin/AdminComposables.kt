/*
 * Shared frames of the admin console screens: a section that is a titled wide-layout section in
 * wide mode and bare content otherwise, a confirm dialog for irreversible admin actions, and the
 * loading indicator and placeholder rows shown while a list loads.
 */
package com.dratebex.telleny.presentation.settings.admin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.common_cancel_action
import com.dratebex.telleny.presentation.settings.components.SettingsWideSection
import com.dratebex.telleny.systemdesign.component.CircularProgressIndicator
import com.dratebex.telleny.systemdesign.component.DestructiveConfirmDialog
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/** In [wideMode] a titled section beside its caption; otherwise [content] alone. */
@Composable
fun AdminSectionFor(
    wideMode: Boolean,
    sectionTitle: String,
    sectionCaption: String? = null,
    content: @Composable () -> Unit,
) {
    if (wideMode) {
        SettingsWideSection(title = sectionTitle, caption = sectionCaption, content = content)
    } else {
        content()
    }
}

/** Asks before an irreversible admin action; confirming runs [onConfirm], cancelling [onDismiss]. */
@Composable
fun EditorialConfirmDialog(
    title: String,
    message: String,
    confirmLabel: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    DestructiveConfirmDialog(
        icon = ChromeIcons.info,
        title = title,
        body = message,
        confirmLabel = confirmLabel,
        cancelLabel = stringResource(Res.string.common_cancel_action),
        onConfirm = onConfirm,
        onDismiss = onDismiss,
    )
}

/** A small centred spinner shown while an admin list loads. */
@Composable
fun AdminLoadingIndicator(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxWidth().padding(vertical = 12.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(modifier = Modifier.size(24.dp))
    }
}

/** [rows] grey placeholder bars standing in for list rows while they load. */
@Composable
fun AdminSkeleton(rows: Int, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        repeat(rows) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .background(Theme.colors.border, RoundedCornerShape(12.dp)),
            )
        }
    }
}
