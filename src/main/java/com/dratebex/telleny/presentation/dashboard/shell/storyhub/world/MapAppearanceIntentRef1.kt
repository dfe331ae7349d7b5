/*
 * Wraps a StoryHubStorySettingsViewModel as a one-argument callback that forwards each
 * StoryHubStorySettingsIntent it receives to that view model's onIntent.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubStorySettingsIntent
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubStorySettingsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arity 1 and JVM descriptor given to FunctionReferenceImpl match onIntent's single intent
 * parameter and void return.
 */
internal class MapAppearanceIntentRef1(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, StoryHubStorySettingsViewModel::class.java, "onIntent",
    "onIntent(Lcom/dratebex/telleny/presentation/dashboard/shell/storyhub/StoryHubStorySettingsIntent;)V", 0
), Function1<StoryHubStorySettingsIntent, Any?> {
    /**
     * Casts the receiver on every call, so a wrong receiver type throws ClassCastException here.
     */
    override fun invoke(p0: StoryHubStorySettingsIntent) =
        (receiver as StoryHubStorySettingsViewModel).onIntent(p0)
}
