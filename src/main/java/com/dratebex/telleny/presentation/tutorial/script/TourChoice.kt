package com.dratebex.telleny.presentation.tutorial.script

/** The two choices the walkthrough offers. */
enum class TourChoice { A, B }
