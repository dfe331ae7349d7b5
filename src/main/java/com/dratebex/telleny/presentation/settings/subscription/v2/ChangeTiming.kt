package com.dratebex.telleny.presentation.settings.subscription.v2

/** Whether to change the plan now or at the next renewal. */
enum class ChangeTiming { NOW, NEXT_RENEWAL }
