/*
 * Names the four color tones a CountChip can take; Neutral is its default.
 */
package com.dratebex.telleny.systemdesign.component

enum class CountChipTone { Neutral, Approved, Rejected, Pending }
