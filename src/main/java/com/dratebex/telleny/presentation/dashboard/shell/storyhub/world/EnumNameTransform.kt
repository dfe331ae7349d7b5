/*
 * Turns any enum constant into its declared name, as a reusable function object.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

object EnumNameTransform : (Enum<*>) -> CharSequence {
    override fun invoke(value: Enum<*>): CharSequence = value.name
}
