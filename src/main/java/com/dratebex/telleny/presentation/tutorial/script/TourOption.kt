package com.dratebex.telleny.presentation.tutorial.script

/** One offering on the choice card — a short label and the longer copy under it. */
data class TourOption(val label: String, val detail: String)
