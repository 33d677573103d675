/*
 * Holds one shared composable lambda for a BoxScope that draws a small 8 by 8 dp red Badge with no
 * content, a plain notification dot.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ComposableSingletons {

    // Singleton Compose functions
    internal object PraticeChatComposeKt {
        /**
         * Declared as var, so the lambda can be reassigned; the -2 dp y offset lifts the dot
         * slightly above where it would otherwise sit.
         */
        var `lambda-1`: @Composable
        ((BoxScope.() -> Unit)) =  {

            Badge(
                modifier = Modifier
                    .width(8.dp)
                    .height(8.dp)
                    .offset(x = 0.dp, y = -2.dp),
                containerColor = Color(0xFFFA4A3E),
            )
        }

    }
}
