package com.dratebex.telleny.presentation.dashboard.chat

/** Lifecycle state of a chat run. */
enum class RunLifecycleState { QUEUED, RUNNING, PAUSED, COMMITTED, TERMINAL }
