package com.melrenia.des.common.permission

import android.content.Context
import com.melrenia.des.utils.AppManager

/** The same manager under the name the live and home screens use. */
typealias PermissionHelper = PermissionManager

/**
 * The floating player's overlay permission for the player in front. A player screen names its
 * window type on resume (1 voice and meditation, 3 live); requestPermission asks once, through
 * FloatWindowManager's dialog on the top screen, until the permission is there; release ends the
 * player's turn when its playback stops.
 */
class PermissionManager private constructor() {

    private var type = 0

    private var requested = false

    fun setType(type: Int) {
        this.type = type
    }

    fun setScene(scene: Int) = setType(scene)

    fun hasPermission(context: Context): Boolean = FloatWindowManager.getInstance().hasOverlayPermission(context)

    /** True from a request until the permission is granted or the player releases. */
    fun isRequesting(): Boolean {
        val activity = AppManager.topActivity() ?: return false
        return requested && !hasPermission(activity)
    }

    fun requestPermission(type: Int) {
        val activity = AppManager.topActivity() ?: return
        if (requested && this.type == type || hasPermission(activity)) return
        setType(type)
        requested = true
        FloatWindowManager.getInstance().requestOverlayPermission(activity)
    }

    fun release() {
        type = 0
        requested = false
    }

    companion object {
        private val single by lazy { PermissionManager() }

        @JvmStatic
        fun getInstance(): PermissionManager = single
    }
}
