/*
 * Closes the exit dialog, opens the cool-down screen with a new bean that carries only id and
 * courseId, then finishes this screen.
 */
package com.brivonia.wzhxl.ui.practice

import android.content.Intent
import com.brivonia.wzhxl.model.PracticeDetailBean
import kotlin.jvm.internal.Ref

internal class CoolDownNavigationAction(
  private val compose: PracticeCompose,
  private val intentData: Ref.ObjectRef<PracticeDetailBean?>,
) : () -> Unit {
  override fun invoke() {
    PracticeCompose.viewModelOf(compose).showExitDialog(false)
    val data = PracticeDetailBean()
    // If the shared element is null, both id and courseId are set to null.
    data.id = intentData.element?.id
    data.courseId = intentData.element?.courseId
    val intent = Intent(compose, PracticeCoolDownCompose::class.java)
    intent.putExtra("data", data)
    intent.putExtra("isOwn", true)
    compose.startActivity(intent)
    compose.finish()
  }
}
