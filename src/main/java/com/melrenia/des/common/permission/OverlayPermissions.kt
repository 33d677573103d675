/*
 * Five permission objects share two private helpers. Each check is the same checkOverlayOp call.
 * Each apply passes startFirst a list of settings intents, from the ROM's own screen down to the
 * system overlay screen and then the app's details page. Because startFirst opens the first intent
 * that starts, the list order is the fallback order. Nothing reports whether the user granted the
 * permission, so a caller learns it only by checking again.
 */
package com.melrenia.des.common.permission

import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.provider.Settings

/**
 * The floating-window permission on ROMs that keep it outside Android's own overlay setting. Each
 * check reads the overlay app-op (op 24, SYSTEM_ALERT_WINDOW) on old Android and canDrawOverlays
 * from Android 6; each apply opens the ROM's page, falling back to the app's details page.
 */
private fun checkOverlayOp(context: Context): Boolean {
    // From Android 6 the system answer is used, and the reflection below is skipped.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return Settings.canDrawOverlays(context)
    return try {
        val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // checkOp is found by reflection with its primitive int parameters. Any failure, such as
        // the method being absent, counts as not allowed.
        val method = AppOpsManager::class.java.getDeclaredMethod("checkOp", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java)
        // Only MODE_ALLOWED passes. An ignored, errored or default mode gives false.
        method.invoke(manager, 24, Binder.getCallingUid(), context.packageName) as Int == AppOpsManager.MODE_ALLOWED
    } catch (e: Exception) {
        false
    }
}

/**
 * Tries the intents in order and stops at the first that starts. If every one throws, nothing
 * opens and nothing is reported.
 */
private fun startFirst(context: Context, vararg intents: Intent) {
    for (intent in intents) {
        // The new-task flag lets this start from a context that is not an activity, such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
            return
        } catch (e: Exception) {
        }
    }
}

/**
 * The last fallback in every list: the system's details page for this app.
 */
private fun appDetails(context: Context) =
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

/**
 * The standard overlay screen, scoped to this package by the package: URI.
 */
private fun overlaySettings(context: Context) =
    Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context.packageName))

object MiuiOverlayPermission {
    @JvmStatic fun checkFloatWindowPermission(context: Context) = checkOverlayOp(context)

    @JvmStatic fun applyPermission(context: Context) = startFirst(
        context,
        Intent("miui.intent.action.APP_PERM_EDITOR").apply {
            // An explicit class is named here. If that activity is absent, startActivity throws
            // and the next intent is tried.
            setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
            putExtra("extra_pkgname", context.packageName)
        },
        overlaySettings(context), appDetails(context)
    )
}

object MeizuOverlayPermission {
    @JvmStatic fun checkFloatWindowPermission(context: Context) = checkOverlayOp(context)

    @JvmStatic fun applyPermission(context: Context) = startFirst(
        context,
        Intent("com.meizu.safe.security.SHOW_APPSEC").apply {
            setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity")
            putExtra("packageName", context.packageName)
        },
        overlaySettings(context), appDetails(context)
    )
}

object HuaweiOverlayPermission {
    @JvmStatic fun checkFloatWindowPermission(context: Context) = checkOverlayOp(context)

    @JvmStatic fun applyPermission(context: Context) = startFirst(
        context,
        Intent().setComponent(ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity")),
        overlaySettings(context), appDetails(context)
    )
}

object QihooOverlayPermission {
    @JvmStatic fun checkFloatWindowPermission(context: Context) = checkOverlayOp(context)

    @JvmStatic fun applyPermission(context: Context) = startFirst(
        context,
        Intent().setClassName("com.android.settings", "com.android.settings.Settings\$OverlaySettingsActivity"),
        overlaySettings(context), appDetails(context)
    )
}

/** Vivo and OPPO: their permission managers, else Android's overlay setting. */
object FloatSettingsPermission {
    @JvmStatic fun checkFloatWindowPermission(context: Context) = checkOverlayOp(context)

    /**
     * Two vendor screens are tried before the standard ones. On a device with neither, both throw
     * and the overlay screen opens.
     */
    @JvmStatic fun applyPermission(context: Context) = startFirst(
        context,
        Intent().setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity")
            .putExtra("packagename", context.packageName),
        Intent().setClassName("com.coloros.safecenter", "com.coloros.safecenter.permission.floatwindow.FloatWindowListActivity"),
        overlaySettings(context), appDetails(context)
    )
}
