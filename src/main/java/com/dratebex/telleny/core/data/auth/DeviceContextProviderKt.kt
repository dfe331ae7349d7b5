package com.dratebex.telleny.core.data.auth
