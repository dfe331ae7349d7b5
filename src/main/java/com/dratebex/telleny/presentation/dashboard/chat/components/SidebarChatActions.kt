/*
 * Builds the per-chat menu in the sidebar and the confirmation dialog for deleting a chat.
 * SidebarChatOptionsDropdown shows two rows, both built by SidebarMenuRow. Each row calls
 * onDismiss first and then its action callback, so the menu is already closed when the action
 * runs. The delete row only reports onDeleteRequest. The separate SidebarChatDeleteConfirmDialog
 * names the chat and passes the user's answer back through onConfirm or onDismiss. Neither
 * composable holds state: the caller's expanded flag and the caller's choice to compose the dialog
 * decide what is shown.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_sidebar_action_archive
import com.dratebex.telleny.clientchat.generated.resources.chat_sidebar_action_delete
import com.dratebex.telleny.clientchat.generated.resources.chat_sidebar_action_unarchive
import com.dratebex.telleny.clientchat.generated.resources.chat_sidebar_delete_confirm_body
import com.dratebex.telleny.clientchat.generated.resources.chat_sidebar_delete_confirm_cancel
import com.dratebex.telleny.clientchat.generated.resources.chat_sidebar_delete_confirm_confirm
import com.dratebex.telleny.clientchat.generated.resources.chat_sidebar_delete_confirm_title
import com.dratebex.telleny.presentation.dashboard.chat.model.SidebarChatItemUi
import com.dratebex.telleny.presentation.dashboard.chat.resolveDisplayText
import com.dratebex.telleny.systemdesign.component.DestructiveConfirmDialog
import com.dratebex.telleny.systemdesign.component.DropdownMenu
import com.dratebex.telleny.systemdesign.component.DropdownMenuItem
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyArchiveIcon
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

import org.jetbrains.compose.resources.stringResource

/**
 * Acciones *por chat* de la barra lateral. Son dos — archivar (invierte el
 * estado) y eliminar (la confirmación destructiva va en un diálogo aparte).
 */
@Suppress("LongParameterList")
@Composable
fun SidebarChatOptionsDropdown(
    expanded: Boolean,
    item: SidebarChatItemUi,
    onArchiveToggle: () -> Unit,
    onDeleteRequest: () -> Unit,
    onDismiss: () -> Unit,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
) {
    // The menu keeps no open or closed state here. Expanded comes from the caller, and onDismiss
    // is passed through as the dismiss request. Offset moves the menu from its anchor and defaults
    // to zero.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
        offset = offset,
        containerColor = Theme.colors.surfaceElevated,
    ) {
        // The label follows item.archived: an archived chat shows unarchive, any other chat shows
        // archive. Both cases use the same icon and the same onArchiveToggle, so that callback
        // must flip the current state rather than set a fixed one.
        SidebarMenuRow(
            label = stringResource(
                if (item.archived) Res.string.chat_sidebar_action_unarchive
                else Res.string.chat_sidebar_action_archive,
            ),
            icon = tellenyArchiveIcon,
            tint = Theme.colors.muted,
            onClick = {
                onDismiss()
                onArchiveToggle()
            },
        )
        // The error color marks this row as destructive for both its text and its icon. Nothing is
        // deleted here; the row only closes the menu and forwards onDeleteRequest.
        SidebarMenuRow(
            label = stringResource(Res.string.chat_sidebar_action_delete),
            icon = ChromeIcons.trash,
            tint = Theme.colorScheme.error,
            onClick = {
                onDismiss()
                onDeleteRequest()
            },
        )
    }
}

/**
 * The label and the leading icon take the same tint, so one color argument styles the whole row.
 */
@Composable
private fun SidebarMenuRow(
    label: String,
    icon: ImageVector,
    tint: Color,
    onClick: () -> Unit,
) {
    // The icon's contentDescription is null because the text label beside it already names the
    // action. The 17 dp icon size and the 13.5 sp medium body font are fixed here for every row.
    DropdownMenuItem(
        text = {
            Text(
                text = label,
                style = Theme.typography.bodyMedium.copy(
                    fontFamily = bodyFontFamily(),
                    color = tint,
                    fontSize = 13.5.sp,
                    fontWeight = FontWeight.Medium,
                ),
            )
        },
        onClick = onClick,
        leadingIcon = {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(17.dp),
                tint = tint,
            )
        },
    )
}

/** Confirmación **real** (no decorativa) para el borrado, con el título del chat. */
@Composable
fun SidebarChatDeleteConfirmDialog(
    item: SidebarChatItemUi,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    wide: Boolean = false,
) {
    // The body string is formatted with the chat's title, resolved from titleKey with titleParams,
    // so the dialog shows which chat will be removed. Wide is passed straight through to the
    // dialog.
    DestructiveConfirmDialog(
        icon = ChromeIcons.trash,
        title = stringResource(Res.string.chat_sidebar_delete_confirm_title),
        body = stringResource(
            Res.string.chat_sidebar_delete_confirm_body,
            resolveDisplayText(item.titleKey, item.titleParams),
        ),
        confirmLabel = stringResource(Res.string.chat_sidebar_delete_confirm_confirm),
        cancelLabel = stringResource(Res.string.chat_sidebar_delete_confirm_cancel),
        onConfirm = onConfirm,
        onDismiss = onDismiss,
        wide = wide,
    )
}
