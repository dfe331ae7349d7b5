package com.dratebex.telleny.presentation.settings.admin

// Test exception used to check that crash reports are delivered.
class TellenyCrashReportingTestException : RuntimeException(
    "Telleny test crash — deliberately thrown from the admin console to verify Crashlytics delivery.",
)
