/*
 * Constant tag strings identifying the empty-state container and its open-worlds button.
 */
package com.dratebex.telleny.presentation.community.ui.mine

object MineEmptyTags {
    /** Contenedor del estado vacío. */
    const val ROOT: String = "community_mine_empty"

    /** Botón para ir a los mundos. */
    const val OPEN_WORLDS: String = "community_mine_open_worlds"
}
