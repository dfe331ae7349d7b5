/*
 * Lists the stages of model setup, from download to ready.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

private enum class SttSetupPhase { DOWNLOADING, CHECKING, WARMING_UP, GETTING_READY }
