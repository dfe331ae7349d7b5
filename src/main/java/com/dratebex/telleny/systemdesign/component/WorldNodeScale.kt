/*
 * Three size tiers; declaration order ranks them from smallest to largest.
 */
package com.dratebex.telleny.systemdesign.component

/**
 * Hierarchy scale of a world node, from the smallest ([Minor]) to the largest ([Major]).
 */
enum class WorldNodeScale {
    Minor,
    Standard,
    Major,
}
