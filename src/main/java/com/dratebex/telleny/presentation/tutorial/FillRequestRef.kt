/*
 * A no-argument callback that calls fillRequest on the tutorial view model.
 */
package com.dratebex.telleny.presentation.tutorial

internal class FillRequestRef(
  private val viewModel: TutorialViewModel,
) : () -> Unit {
  override fun invoke() {
    viewModel.fillRequest()
  }
}
