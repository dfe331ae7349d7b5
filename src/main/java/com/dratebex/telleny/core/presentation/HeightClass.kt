/*
 * Three window-height buckets, declared so that Compact has the lowest ordinal and Expanded the
 * highest.
 */
package com.dratebex.telleny.core.presentation

/** طبقة ارتفاع النافذة. */
enum class HeightClass {
  Compact,

  Medium,

  Expanded,
}
