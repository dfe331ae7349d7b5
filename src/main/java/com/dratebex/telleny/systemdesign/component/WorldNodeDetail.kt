/*
 * Three detail levels; declaration order ranks them from sparsest to richest.
 */
package com.dratebex.telleny.systemdesign.component

/**
 * Level of detail at which a world node is drawn, from the least ([Dot]) to the most ([Full]).
 */
enum class WorldNodeDetail {
    Dot,
    Tile,
    Full,
}
