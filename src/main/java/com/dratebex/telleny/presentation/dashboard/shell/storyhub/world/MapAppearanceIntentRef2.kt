/*
 * Wraps a StoryHubStorySettingsViewModel as a one-argument callback that forwards each
 * StoryHubStorySettingsIntent it receives to that view model's onIntent.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubStorySettingsIntent
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubStorySettingsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The receiver is typed Any? and not checked at construction; its type matters only once invoke
 * runs.
 */
internal class MapAppearanceIntentRef2(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, StoryHubStorySettingsViewModel::class.java, "onIntent",
    "onIntent(Lcom/dratebex/telleny/presentation/dashboard/shell/storyhub/StoryHubStorySettingsIntent;)V", 0
), Function1<StoryHubStorySettingsIntent, Any?> {
    /**
     * Passes the intent through unchanged and returns Unit, as onIntent returns void.
     */
    override fun invoke(p0: StoryHubStorySettingsIntent) =
        (receiver as StoryHubStorySettingsViewModel).onIntent(p0)
}
