/*
 * Handles the calm-down click: marks the current timeline point clicked, counts an interaction,
 * shows a config point, and logs the click.
 */
package com.brivonia.wzhxl.ui.practice

import androidx.compose.runtime.State
import com.brivonia.wzhxl.model.TimeLinePointBean
import com.melrenia.des.common.uplog.UpLogHelper

internal class CooldownClickAction(
  private val viewModel: PracticeModel,
  private val compose: PracticeCompose,
  private val timeLinePoint: State<TimeLinePointBean?>,
) : () -> Unit {
  override fun invoke() {
    // A null point skips only this mark; the other steps still run.
    PracticeCompose.readBean(timeLinePoint)?.isClick = true

    viewModel.incrementInteractive()
    viewModel.showConfig5Point()
    UpLogHelper.logDpTrainPlay("dptrain_practiceplay_click_cooldown", "练习中_已经平静下来_点击", compose.upProperty)
  }
}
