/*
 * Names each operating system or runtime the app can run on.
 */
package com.dratebex.telleny.platform

enum class Platform { ANDROID, IOS, WINDOWS, MAC, LINUX, WASM }
