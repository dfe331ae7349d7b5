/*
 * Provides the desktop answers to the platform hooks: the host is always a native window, and
 * input always reports a keyboard, no touch, and a pointer found once by querying the mouse.
 */
package com.dratebex.telleny.core.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.awt.MouseInfo

val currentHost: Host = Host.NativeWindow

@Composable
fun platformInputCapability(): InputCapability {
  // يُحسب مرة عند الإنشاء — انتزاع/ربط ماوس أثناء التشغيل يُبقي التصنيف القديم.
  // إن تعذّر الاستعلام عن الماوس يُفترض وجود مؤشر.
  return remember {
    // A mouse that reports zero buttons is treated as no pointer.
    InputCapability(touch = false, pointer = runCatching { MouseInfo.getNumberOfButtons() > 0 }.getOrDefault(true), keyboard = true)
  }
}
