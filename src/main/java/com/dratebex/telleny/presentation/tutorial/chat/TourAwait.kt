/*
 * Enumerates eight tour waiting states, from Listening through Finished.
 */
package com.dratebex.telleny.presentation.tutorial.chat

enum class TourAwait {
    Listening,
    Request,
    Choice,
    PlanApproval,
    ModeSwitch,
    Review,
    Acknowledge,
    Finished,
}
