package com.dratebex.telleny.core.presentation

/** المضيف الذي يعمل فيه التطبيق. */
enum class Host {
  /** نافذة أصيلة. */
  NativeWindow,

  /** متصفح. */
  Browser,
}
