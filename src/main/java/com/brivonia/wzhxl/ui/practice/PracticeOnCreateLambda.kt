package com.brivonia.wzhxl.ui.practice

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brivonia.wzhxl.model.PracticeDetailBean
import kotlin.jvm.internal.Ref

/**
 * The content PracticeCompose sets in onCreate. It holds the bean through a shared Ref, so the
 * content reads whatever the Ref holds when it runs, not a value fixed when this was built.
 */
internal class PracticeOnCreateLambda(
    private val owner: PracticeCompose,
    private val intentData: Ref.ObjectRef<PracticeDetailBean?>
) {
    @Composable
    operator fun invoke() {
        // Fills the whole screen with the theme background behind the practice content.
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            PracticeComposeContent(owner, intentData)()
        }
    }
}
