/*
 * Maps a WorldChatHandoff to a navigation key, which may be null.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.feature.chat.domain.models.WorldChatHandoff

fun interface WorldChatPrompts {
    fun offer(handoff: WorldChatHandoff): NavKey?
}
