/*
 * A single-method interface, so a lambda can be a presenter; onSelect receives the chosen item's
 * id.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.ui.geometry.Rect

/**
 * Apresenta um menu nativo da plataforma ancorado em [anchorBoundsInWindow].
 */
fun interface PlatformMenuPresenter {
    fun show(
        items: List<PlatformMenuItem>,
        anchorBoundsInWindow: Rect,
        onSelect: (id: String) -> Unit
    )
}
