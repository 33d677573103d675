/*
 * Inflates the record-play layout, finds its PlayerView and registers it with the compose's view
 * model. It returns the whole inflated layout as the hosted view.
 */
package com.brivonia.wzhxl.ui.practice.vip

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.media3.ui.PlayerView
import com.brivonia.wzhxl.R

class PlayerViewFactory(
    private val compose: PracticeRecordCompose
) : Function1<Context, View> {
    override fun invoke(ctx: Context): View {
        val layout = LayoutInflater.from(ctx).inflate(R.layout.activity_recordplay, null, false)
        // With the !!, a layout without player_view fails here with an exception.
        val pvPlayer: PlayerView = layout.findViewById<PlayerView>(R.id.player_view)!!
        val pib = PracticeRecordCompose.viewModelOf(compose)
        pib.setPlayerView(pvPlayer, true)
        return layout
    }
}
