/*
 * Which side edge the selection is held against during edge paging.
 */
package com.dratebex.telleny.presentation.dashboard.chat.storycanvas.interaction

internal enum class SelectionEdgeDirection {
	LEFT,
	RIGHT,
}
