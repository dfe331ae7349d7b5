@file:JvmName("TabletChatHostKt")

package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.runtime.compositionLocalOf

/** Host-provided wide-screen chat chrome; `null` ⇒ narrow path (surface owns its header). */
val LocalTabletChatHost = compositionLocalOf<TabletChatHost?> { null }
