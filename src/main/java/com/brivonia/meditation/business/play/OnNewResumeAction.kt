/*
 * Handles a resume of the play screen. It uses flags shared by reference, so it sees values the
 * caller sets after construction. If the content is the same, it only resyncs the loop button and
 * progress. Otherwise, on the lifecycle scope, it resets the player, sets the timer, starts the
 * main voice and may add a background track.
 */
package com.brivonia.meditation.business.play

import androidx.lifecycle.lifecycleScope
import app.box.BoxManager
import com.brivonia.meditation.business.play.manage.ManagePlay
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class OnNewResumeAction(
    private val isSame: Ref.BooleanRef,
    private val play: ActivityPlay,
    private val isSupplyBg: Ref.BooleanRef,
    private val isLoop: Ref.BooleanRef
) : () -> Unit {
    override fun invoke() {
        if (isSame.element) {
            play.binding?.imgPlayLoop?.isSelected = ManagePlay.isLoop
            ManagePlay.updateProgress()
        } else {
            play.lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    // The reset runs on IO and finishes before the timer and playback below are
                    // set up.
                    ManagePlay.reset()
                }
                // Business type 27 gets a 30-minute timer. Any other type, or a null routeParam,
                // gets 0.
                if (play.routeParam?.businessType == 27) {
                    play.setTimerMinutes(30)
                } else {
                    play.setTimerMinutes(0)
                }
                play.periodBean?.let {
                    ManagePlay.playVoice(it, false, play.routeParam, isLoop.element)
                }

                if (isSupplyBg.element) {
                    val localConfig = BoxManager.getLocalConfig()
                    // The background track plays only when local config enables it and names a
                    // period id that the box contains. Its period field is filled from the child
                    // relation before playback.
                    if (localConfig.msgBg && localConfig.msgBgPeriodId != null) {
                        BoxManager.getPeriodMeditionBox()?.get(localConfig.msgBgPeriodId!!)
                            ?.apply { period = boxPeriodchild?.target }?.let {
                            ManagePlay.playVoice(it, true)
                        }
                    }
                }
            }
        }
    }
}
