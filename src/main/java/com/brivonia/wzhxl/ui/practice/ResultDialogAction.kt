/*
 * Acts on the result dialog by type: type 4 resets the practice with the shared intent data, and
 * type 5 posts a restart event and finishes the screen. Every type then restores the system bar
 * and hides the exit dialog.
 */
package com.brivonia.wzhxl.ui.practice

import androidx.compose.runtime.State
import com.brivonia.wzhxl.model.PracticeDetailBean
import com.brivonia.wzhxl.model.PracticeDialogBean
import com.melrenia.des.common.model.JsPracticeBean
import com.melrenia.des.utils.SystemUtil
import com.melrenia.des.utils.eventPost
import kotlin.jvm.internal.Ref

internal class ResultDialogAction(
  private val compose: PracticeCompose,
  private val intentData: Ref.ObjectRef<PracticeDetailBean?>,
  private val dialogBean: State<PracticeDialogBean?>,
) : () -> Unit {
  override fun invoke() {
    val dialogType = PracticeCompose.readBean(dialogBean)?.type
    if (dialogType == "4") {
      PracticeCompose.viewModelOf(compose).resetPractice(intentData.element)
    } else if (dialogType == "5") {
      val jsPracticeBean = JsPracticeBean()
      jsPracticeBean.name = "dptrain-practice-restart"
      eventPost(1500,jsPracticeBean)
      compose.finish()
    }
    // Runs for any type, including a null or unknown one.
    SystemUtil.setSystemBar(compose.window)
    PracticeCompose.viewModelOf(compose).showExitDialog(false)
  }
}
