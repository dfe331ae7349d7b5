/*
 * Binds one speech model to a selection callback so it can be passed where a no-argument function
 * is expected.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import io.github.darkryh.sst.SpeechModel

internal class SelectSttModelAction(
    private val onSelectModel: (SpeechModel) -> Unit,
    private val model: SpeechModel,
) : () -> Unit {
    override fun invoke() {
        onSelectModel(model)
    }
}
