/*
 * Desktop binding: Koin calls SpeechToText.create() afresh for every injection, since it is a
 * factory.
 */
package com.dratebex.telleny.di

import io.github.darkryh.sst.SpeechToText
import org.koin.core.module.Module
import org.koin.dsl.module

val speechToTextModule: Module = module {
    factory<SpeechToText> { SpeechToText.create() }
}
