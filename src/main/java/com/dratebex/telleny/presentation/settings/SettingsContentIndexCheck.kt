/*
 * Reports whether a value lies strictly past an index, so an equal value gives false.
 */
package com.dratebex.telleny.presentation.settings

internal suspend fun isAfterIndex(value: Int, index: Int): Boolean = value > index
