/*
 * Once a TextureView's surface exists, this listener reads the camera recorder's preview size and
 * stores an aspect ratio on the model. It then wraps the texture in a Surface and hands it to the
 * model for preview. Nothing happens while the preview size is still null, and the size-changed
 * and updated callbacks do nothing.
 */
package com.brivonia.wzhxl.ui.practice.vip

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import com.brivonia.wzhxl.utils.Camera2VideoRecorder
import com.melrenia.des.utils.LogUtils

class CameraSurfaceListener(
    private val model: PracticeRecordModel,
    private val canAudio: Boolean = false
) : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        val cameraRecorder = Camera2VideoRecorder
        if (cameraRecorder.previewSize != null) {
            val size = cameraRecorder.previewSize!!
            // The ratio is always the shorter side over the longer side. For example, 1920x1080 or
            // 1080x1920 both give 1080/1920 = 0.5625.
            if (size.height > size.width) {
                model.setAspectRatio(size.width.toFloat() / size.height.toFloat())
            } else {
                model.setAspectRatio(size.height.toFloat() / size.width.toFloat())
            }
            LogUtils.logd("videoFile previewSize " + size.width+": "+size.height+" "+model.getAspectRatio())
            // Sizes the texture's buffers to the preview size rather than the view's size, before
            // they are wrapped in a Surface.
            surfaceTexture.setDefaultBufferSize(size.width, size.height)
            val surface = Surface(surfaceTexture)
            model.bindSurfacePreview(surface, canAudio)
        }
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        // Returning true lets the framework release the SurfaceTexture, and no rendering should
        // happen on it after this call.
        return true
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
    }
}
