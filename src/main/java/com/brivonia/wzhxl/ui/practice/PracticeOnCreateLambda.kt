package com.brivonia.wzhxl.ui.practice

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.brivonia.wzhxl.model.PracticeDetailBean
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Holds the bean through a shared Ref, so the content reads whatever the Ref holds when it runs,
 * not a value fixed when this lambda was built.
 */
internal class PracticeOnCreateLambda(
    private val owner: PracticeCompose,
    private val intentData: Ref.ObjectRef<PracticeDetailBean>
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the body only when the composer allows skipping and the change flags report
        // nothing new to compose.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace start and end are both guarded by the same check, so they stay paired.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1319515804, changed, -1,
                    "com.brivonia.wzhxl.ui.practice.PracticeCompose.onCreate.<anonymous>.<anonymous> (PracticeCompose.kt:142)"
                )
            }
            // Fills the whole screen with the theme background behind the practice content.
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colorScheme.background,
                // The practice screen content, wrapped as a tracked composable lambda
                content = composableLambda(composer, 1489349225, true, PracticeContent(owner, intentData))
                        as @Composable () -> Unit
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
