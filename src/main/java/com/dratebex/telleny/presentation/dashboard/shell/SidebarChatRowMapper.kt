/*
 * Wraps a sidebar chat item unchanged in a SidebarRow.Chat row, without suspending itself.
 */
package com.dratebex.telleny.presentation.dashboard.shell

import com.dratebex.telleny.presentation.dashboard.chat.model.SidebarChatItemUi
import com.dratebex.telleny.presentation.dashboard.chat.model.SidebarRow

internal object SidebarChatRowMapper {
    suspend fun map(item: SidebarChatItemUi): SidebarRow = SidebarRow.Chat(item)
}
