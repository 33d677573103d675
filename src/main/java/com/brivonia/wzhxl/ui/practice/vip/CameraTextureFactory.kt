/*
 * Builds a TextureView for the camera and attaches a CameraSurfaceListener tied to the compose's
 * view model, with audio left at its default of off.
 */
package com.brivonia.wzhxl.ui.practice.vip

import android.content.Context
import android.view.TextureView

class CameraTextureFactory(
    private val compose: PracticeRecordCompose
) : Function1<Context, TextureView> {
    override fun invoke(ctx: Context): TextureView {
        val textureView = TextureView(ctx)
        textureView.surfaceTextureListener = CameraSurfaceListener(PracticeRecordCompose.viewModelOf(compose))
        return(textureView)
    }
}
