/*
 * Builds a View from a Context by inflating activity_recordplay_result with no parent. It hands
 * that layout's PlayerView to the model through bindOriginPlayerView, then returns the whole
 * inflated root.
 */
package com.brivonia.wzhxl.module_chat.play

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.media3.ui.PlayerView
import com.brivonia.wzhxl.module_chat.R
import app.ids.ViewIds

internal class OriginPlayerViewFactory(
    private val activity: PraticeResultActivity
) : Function1<Context, View> {
    override fun invoke(context: Context): View {
        val inflatedView = LayoutInflater.from(context).inflate(
            R.layout.activity_recordplay_result,
            null,
            false
        )
        // The !! throws if the layout has no view with this id, so the layout and ViewIds must
        // stay in step.
        val playerView = inflatedView.findViewById<PlayerView>(ViewIds.player_view)!!
        PraticeResultActivity.modelOf(activity).bindOriginPlayerView(playerView)
        return inflatedView
    }
}
