package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom

/** Semantic tone of a tool trace. */
enum class ToolTraceTone {
    /** General outcome. */
    Neutral,

    /** Nothing was found — "ничего не найдено". */
    Empty,

    /** Something was deleted — "удалено". */
    Removed,

    /** Tool failed. */
    Failed,
}
