package com.dratebex.telleny.presentation.tutorial

/**
 * Which screen a step is taught on.
 *
 * [Welcome] and [Done] aren't lessons — they're the tour's own frame.
 */
enum class TourSurface { Welcome, Chat, Map, Done }
