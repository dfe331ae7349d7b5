/*
 * Wraps an optional focus requester that gives a modal a fallback focus target when its preferred
 * one is not installed. The modal attaches modifier first, and land can then reach the anchor.
 */
package com.dratebex.telleny.systemdesign.modifier

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget

/**
 * A touch-mode-only focus target used as a modal's escape landing when the
 * preferred focus target is absent.
 */
@Stable
class ModalEscapeFocusAnchor
    /**
     * With a null requester, modifier adds nothing and land succeeds only if the preferred target
     * accepts focus; the preferred target is always tried first.
     */
    internal constructor(private val requester: FocusRequester?) {
        /** The anchor modifier to attach inside the modal; empty when there is no anchor requester. */
        val modifier: Modifier = if (requester != null) Modifier.focusRequester(requester).focusTarget() else Modifier

        /**
         * Moves focus to `preferred` when its node is already installed,
         * otherwise to the anchor. False when neither could take focus.
         */
        fun land(preferred: FocusRequester): Boolean =
            preferred.requestFocus() || (requester != null && requester.requestFocus())
    }
