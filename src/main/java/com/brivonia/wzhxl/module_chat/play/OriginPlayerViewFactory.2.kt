package com.brivonia.wzhxl.module_chat.play

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.media3.ui.PlayerView
import app.ids.LayoutRes2
import app.ids.ViewIds

class OriginPlayerViewFactory(
    private val activity: PraticeResultActivity
) : (Context) -> View {

    override fun invoke(ctx: Context): View {
        // A null parent with attachToRoot false returns the inflated root itself, unattached,
        // without parent layout params.
        val root = LayoutInflater.from(ctx).inflate(
            LayoutRes2.activity_recordplay_result,
            null,
            false
        )

        val playerView = root.findViewById<PlayerView>(
            ViewIds.player_view
        )

        // Binds this view as the origin player rather than the main one.
        activity.modelOf().bindOriginPlayerView(playerView)
        return root
    }
}
