/*
 * A no-argument callback that calls skip on the tutorial view model.
 */
package com.dratebex.telleny.presentation.tutorial

internal class SkipRef(
  private val viewModel: TutorialViewModel,
) : () -> Unit {
  override fun invoke() {
    viewModel.skip()
  }
}
