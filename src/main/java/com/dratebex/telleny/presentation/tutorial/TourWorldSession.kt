package com.dratebex.telleny.presentation.tutorial

import com.dratebex.telleny.presentation.tutorial.world.TourWorldStore
import org.koin.core.KoinApplication

/**
 * The tour's shared world store together with its Koin application, bundled so the two can't
 * disagree.
 */
class TourWorldSession(
    val store: TourWorldStore,
    val koin: KoinApplication,
)
