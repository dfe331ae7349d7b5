/*
 * Adds the tutorial tour destination to the navigation graph, routing back to popping the stack
 * and start-a-story to the injected handoff.
 */
package com.dratebex.telleny.presentation.tutorial.navigation

import androidx.compose.runtime.remember
import com.dratebex.telleny.navigation.FeatureNavContributor
import com.dratebex.telleny.navigation.NavDestinationBuilder
import com.dratebex.telleny.presentation.tutorial.TutorialScreen
import org.koin.compose.koinInject

object TutorialNavContributor : FeatureNavContributor {
    override fun NavDestinationBuilder.destinations() {
        destination<TutorialRoute.Tour>(TutorialRoute.Tour.serializer(), "tour", ownsViewModels = true) {
            val handoff = koinInject<StartAStoryHandoff>()
            // Both callbacks are remembered against the scope, so recomposition reuses the same
            // lambdas and keeps TutorialScreen's parameters stable.
            val onBack = remember(this) { { pop() } }
            val onStartAStory = remember(handoff, this) { { handoff.startAStory(this) } }
            TutorialScreen(onClose = onBack, onStartAStory = onStartAStory)
        }
    }
}
