/*
 * A no-argument callback that calls next on the tutorial view model.
 */
package com.dratebex.telleny.presentation.tutorial

internal class NextRef(
  private val viewModel: TutorialViewModel,
) : () -> Unit {
  override fun invoke() {
    viewModel.next()
  }
}
