/*
 * Passes the current point to onTipClick, then calls incrementViewTip; a null point is passed on
 * as null.
 */
package com.brivonia.wzhxl.ui.practice

import androidx.compose.runtime.State
import com.brivonia.wzhxl.model.TimeLinePointBean

internal class TipShownAction(
  private val viewModel: PracticeModel,
  private val timeLinePoint: State<TimeLinePointBean?>,
) : () -> Unit {
  override fun invoke() {
    viewModel.onTipClick(PracticeCompose.readBean(timeLinePoint))
    viewModel.incrementViewTip()
  }
}
