package com.dratebex.telleny.presentation.dashboard.chat.scroll

/** Modo de desplazamiento del transcript. */
enum class ChatScrollMode { FORCE_SNAP_ON_CHAT_OPEN, FOLLOW_BOTTOM, USER_EXPLORING }
