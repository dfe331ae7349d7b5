package com.dratebex.telleny.core.presentation

/** Width breakpoint buckets. */
enum class WidthClass { Compact, Medium, Expanded, Large, XLarge }
