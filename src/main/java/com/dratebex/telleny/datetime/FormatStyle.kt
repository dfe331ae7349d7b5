package com.dratebex.telleny.datetime

/** Locale-driven formatting verbosity. */
enum class FormatStyle { SHORT, MEDIUM, LONG, FULL }
