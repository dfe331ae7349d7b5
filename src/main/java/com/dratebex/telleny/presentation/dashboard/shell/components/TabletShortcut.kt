/*
 * Turns raw key events into the shell's global shortcut meanings. The event overload keeps only
 * key-down events and reads the modifier flags, then the flag-based overload does the pure
 * mapping. Tests can call that mapping directly without building a KeyEvent. Chords that match
 * nothing yield null, so callers can let the event pass through.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isAltPressed
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.isMetaPressed
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * A global keyboard shortcut's meaning, resolved as a pure mapping from key and modifiers.
 */
enum class TabletShortcut {
    /** Ctrl+N — start a new chat. */
    NewChat,

    /** Ctrl+F — focus the sidebar search field. */
    SearchChats,

    /** Ctrl+, — open Settings. */
    Settings,

    /** Ctrl+Shift+S — toggle the chat-list pane. */
    ToggleChatIndex,

    /** Ctrl+Shift+K — toggle the canvas pane. */
    ToggleCanvas,

    /** Esc — dismiss the topmost open side surface. */
    Dismiss,
    ;

    companion object {
        fun of(
            key: Key,
            ctrl: Boolean,
            shift: Boolean,
            alt: Boolean = false,
            meta: Boolean = false,
        ): TabletShortcut? {
            // Chords with Alt or Meta are never shortcuts here.
            if (alt || meta) return null
            // Without Ctrl only a bare Escape counts, so Shift+Escape returns null, as does any
            // other key pressed without Ctrl.
            if (!ctrl) return if (key == Key.Escape && !shift) Dismiss else null
            return when (key) {
                Key.N -> if (shift) null else NewChat
                Key.F -> if (shift) null else SearchChats
                Key.Comma -> if (shift) null else Settings
                // Shift is required for the two pane toggles and rejected for the other shortcuts,
                // so Ctrl+S and Ctrl+Shift+N both map to null.
                Key.S -> if (shift) ToggleChatIndex else null
                Key.K -> if (shift) ToggleCanvas else null
                else -> null
            }
        }

        fun of(event: KeyEvent): TabletShortcut? =
            if (event.type != KeyEventType.KeyDown) {
                null
            } else {
                of(
                    key = event.key,
                    ctrl = event.isCtrlPressed,
                    shift = event.isShiftPressed,
                    alt = event.isAltPressed,
                    meta = event.isMetaPressed,
                )
            }
    }
}
