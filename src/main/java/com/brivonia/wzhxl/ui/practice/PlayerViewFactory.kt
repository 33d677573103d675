/*
 * Inflates the play layout, hands its PlayerView to the view model for binding, and returns the
 * whole inflated view as the factory result.
 */
package com.brivonia.wzhxl.ui.practice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.media3.ui.PlayerView
import com.brivonia.wzhxl.R

internal class PlayerViewFactory(
  private val compose: PracticeCompose,
) : (Context) -> View {
  override fun invoke(context: Context): View {
    val view = LayoutInflater.from(context).inflate(R.layout.activity_recordplay, null, false)
    val playerView = view.findViewById<PlayerView>(R.id.player_view)!!
    PracticeCompose.viewModelOf(compose).bindPlayerView(playerView)
    return view
  }
}
