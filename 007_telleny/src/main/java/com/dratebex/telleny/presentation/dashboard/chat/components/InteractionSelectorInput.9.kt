package com.dratebex.telleny.presentation.dashboard.chat.components
