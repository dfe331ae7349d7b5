/*
 * Lists the states a chat run can show while still active.
 */
package com.dratebex.telleny.presentation.dashboard.chat.run

enum class ChatRunActivityStatus { QUEUED, RUNNING, PAUSED }
