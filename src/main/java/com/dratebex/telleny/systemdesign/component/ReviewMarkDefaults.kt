/*
 * Holds the fixed sizes and wash alphas that the review-mark color derivation and drawing read:
 * the rule and bleed are 2 dp each, and the washes are 10% and 8% alpha.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ReviewMarkDefaults {
  /** Height of the solid rule along the bottom edge of a marked element. */
  val RuleThickness: Dp = 2.dp

  /** Horizontal padding [reviewMark] adds around a marked element. */
  val InlineBleed: Dp = 2.dp

  /** Alpha applied to [Theme.colors.approved] for the interior wash. */
  const val ApprovedWashAlpha = 0.10f

  /** Alpha applied to [Theme.colors.rejected] for the interior wash. */
  const val RejectedWashAlpha = 0.08f
}
