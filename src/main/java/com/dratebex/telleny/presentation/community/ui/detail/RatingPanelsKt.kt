package com.dratebex.telleny.presentation.community.ui.detail
