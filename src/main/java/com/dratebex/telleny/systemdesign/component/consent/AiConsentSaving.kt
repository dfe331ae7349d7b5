package com.dratebex.telleny.systemdesign.component.consent

/** Which consent choice, if any, is currently being saved. */
enum class AiConsentSaving { None, Allow, Decline }
