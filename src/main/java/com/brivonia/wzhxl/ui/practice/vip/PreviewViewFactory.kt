/*
 * Creates a camera PreviewView and asks the compose's view model to bind the camera preview to it,
 * passing the compose and false.
 */
package com.brivonia.wzhxl.ui.practice.vip

import android.content.Context
import androidx.camera.view.PreviewView

class PreviewViewFactory(
    private val compose: PracticeRecordCompose
) : Function1<Context, PreviewView> {
    override fun invoke(ctx: Context): PreviewView {
        val preview = PreviewView(ctx)
        // COMPATIBLE mode renders through a TextureView, so the preview can be moved, scaled and
        // overlapped like other views.
        preview.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
        PracticeRecordCompose.viewModelOf(compose)?.bindCameraPreview(preview, compose, false)
        return (preview)
    }
}
