/*
 * A no-argument callback that calls leaveMap on the tutorial view model.
 */
package com.dratebex.telleny.presentation.tutorial

internal class LeaveMapRef(
  private val viewModel: TutorialViewModel,
) : () -> Unit {
  override fun invoke() {
    viewModel.leaveMap()
  }
}
