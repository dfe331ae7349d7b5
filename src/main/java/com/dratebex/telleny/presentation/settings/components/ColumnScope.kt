/*
 * Declares one empty internal class with no members, visible only inside this module.
 */
package com.dratebex.telleny.presentation.settings.components

internal class ColumnScope
