package com.dratebex.telleny.systemdesign.component

/**
 * Variante visual das pílulas.
 */
enum class PillVariant { Plain, Accent, Active, Solid }
