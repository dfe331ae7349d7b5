/*
 * Records a device's input kinds as three independent flags and provides presets for
 * pointer-and-keyboard and touch-only devices. isTouchOnly ignores the keyboard flag, so touch
 * plus keyboard with no pointer still counts as touch-only.
 */
package com.dratebex.telleny.core.presentation

/** قدرات الإدخال المتاحة على الجهاز: لمس، ومؤشر، ولوحة مفاتيح. */
data class InputCapability(val touch: Boolean, val pointer: Boolean, val keyboard: Boolean) {
  /** لمس بلا مؤشر. */
  val isTouchOnly: Boolean
    get() = touch && !pointer

  companion object {
    /** مؤشر ولوحة مفاتيح بلا لمس. */
    val PointerAndKeyboard: InputCapability = InputCapability(touch = false, pointer = true, keyboard = true)

    /** لمس فقط، بلا مؤشر ولا لوحة مفاتيح. */
    val TouchOnly: InputCapability = InputCapability(touch = true, pointer = false, keyboard = false)
  }
}
