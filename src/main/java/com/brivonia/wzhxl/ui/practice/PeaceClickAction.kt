/*
 * Handles the calmed-down click: marks the point clicked, counts an interaction, switches the
 * player, loads config points from one unit past the current time, then logs the click.
 */
package com.brivonia.wzhxl.ui.practice

import androidx.compose.runtime.State
import com.brivonia.wzhxl.model.TimeLinePointBean
import com.melrenia.des.common.uplog.UpLogHelper

internal class PeaceClickAction(
  private val viewModel: PracticeModel,
  private val compose: PracticeCompose,
  private val timeLinePoint: State<TimeLinePointBean?>,
) : () -> Unit {
  override fun invoke() {
    PracticeCompose.readBean(timeLinePoint)?.isClick = true
    // The interaction is counted before the player switch, in the same order as the other click
    // actions.
    viewModel.incrementInteractive()
    viewModel.switchPlayer(false)
    // Same steps as DifficultClickAction, but false is passed to both switchPlayer and
    // loadConfigPoints.
    viewModel.loadConfigPoints(viewModel.getCurrentTime() + 1, false)

    UpLogHelper.logDpTrainPlay("dptrain_practiceplay_click_peace", "练习中_已经调整平复_点击", compose.upProperty)
  }
}
