package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.runtime.Immutable

/**
 * Tablet **wide-screen** chrome contract a chat surface reads from [LocalTabletChatHost]:
 * header callbacks plus the canvas pane state (width fraction and open flag).
 * `null` on narrow screens, where the surface composes its own header instead.
 */
@Immutable
data class TabletChatHost(
    /** Host back (pop the chat up one). `null` ⇒ render the header inert. */
    val onNavigateUp: (() -> Unit)? = null,
    /** Canvas pane width fraction the surface feeds its pane. */
    val canvasFraction: Float,
    val onCanvasFractionChange: (Float) -> Unit,
    val onCanvasFractionCommit: (Float) -> Unit,
    /** Whether the canvas pane shows. */
    val canvasPaneOpen: Boolean,
    val onCanvasPaneOpenChange: (Boolean) -> Unit,
    /** Toggles the surface's index. `null` ⇒ inert. */
    val onToggleIndex: (() -> Unit)? = null,
    /** "New chat" action. `null` ⇒ no toggle. */
    val onNewChat: (() -> Unit)? = null,
    /** When true, the canvas is a pane provided by the host rather than composed by the surface. */
    val canvasIsPane: Boolean = false,
)
