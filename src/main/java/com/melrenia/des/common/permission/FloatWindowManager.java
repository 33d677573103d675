/*
 * Checks whether the app may draw overlay windows, asks the user for that permission, and manages
 * the floating AVCallFloatView windows that are shown once it is granted. Below API 23 the check
 * and the settings screen depend on the detected ROM; from API 23 the system overlay settings are
 * used, except on Meizu. showFloatWindow is the entry point: it stores the caller's
 * OverlayCallback, which the confirm dialog or the add path later reports to and then clears.
 * Views are kept in floatViews by integer type. The WindowManager is fetched only when the first
 * view is added, so removals before that do nothing.
 */
package com.melrenia.des.common.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.melrenia.des.activity.BaseApplication;
import com.melrenia.des.utils.ExtendUtilFunsKt;
import com.melrenia.des.utils.ExtendViewFunsKt;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

import floatwindow.FloatPlayerCallback;
import rom.RomTypeChecker;

/**
 * 显示悬浮窗的管理类
 */
public class FloatWindowManager {

    /**
     * Created lazily by getInstance; volatile so the double-checked lock publishes a fully built
     * object to other threads.
     */
    private static volatile FloatWindowManager instance;
    /**
     * Set only by the dialog's positive button and read by its dismiss listener, which also fires
     * after a positive click; it tells a confirm from a cancel.
     */
    private boolean positiveClicked = false;
    /**
     * Fetched from the application context in the first addFloatView and reused; removeFloatView
     * skips its work while this is null.
     */
    private WindowManager windowManager = null;

    /**
     * Callback of the current showFloatWindow request; it is set to null right after confirmResult
     * is called on it, so a later dialog cannot report to an earlier caller.
     */
    private OverlayCallback callback = null;
    private int windowType;

    /**
     * Passed to showFloatWindow. The boolean returned by confirmResult is ignored by every call in
     * this class; onParamXY lets the caller change the layout params before the window is added.
     */
    public interface OverlayCallback {
        boolean confirmResult(boolean hasPermission, boolean showBall);

        void onParamXY(WindowManager.LayoutParams params, AVCallFloatView windowView, Point size);
    }

    /**
     * Double-checked locking: the unsynchronized read covers the common case, and the second check
     * stops two threads that both saw null from creating two instances.
     */
    public static FloatWindowManager getInstance() {
        if (instance == null) {
            synchronized (FloatWindowManager.class) {
                if (instance == null) {
                    instance = new FloatWindowManager();
                }
            }
        }
        return instance;
    }

    /**
     * 魅族检查是否已开启悬浮窗权限
     */
    private boolean checkMeizuOverlay(Context context) {
        return MeizuOverlayPermission.checkFloatWindowPermission(context);
    }

    /**
     * 魅族申请悬浮窗权限
     */
    private void requestMeizuOverlay(final Context context) {
        // The Meizu permission screen opens only after the positive button; a cancel or any other
        // dismissal only logs.
        showOverlayPermissionDialog(context, new PermissionResultListener() {
            @Override
            public void onPermissionResult(boolean isOpen) {
                if (isOpen) {
                    MeizuOverlayPermission.applyPermission(context);
                } else {
                    Log.e("FloatWindowManager", "ROM:meizu, user manually refuse OVERLAY_PERMISSION");
                }
            }
        });
    }

    /**
     * 小米检查是否已开启悬浮窗权限
     */
    private boolean checkMiuiOverlay(Context context) {
        return MiuiOverlayPermission.checkFloatWindowPermission(context);
    }

    /**
     * 小米申请悬浮窗权限
     */
    private void requestMiuiOverlay(final Context context) {
        showOverlayPermissionDialog(context, new PermissionResultListener() {
            @Override
            public void onPermissionResult(boolean isOpen) {
                if (isOpen) {
                    MiuiOverlayPermission.applyPermission(context);
                } else {
                    Log.e("FloatWindowManager", "ROM:miui, user manually refuse OVERLAY_PERMISSION");
                }
            }
        });
    }

    /**
     * 申请悬浮窗权限
     */
    private void requestFloatSettingsOverlay(final Context context) {
        showOverlayPermissionDialog(context, new PermissionResultListener() {
            @Override
            public void onPermissionResult(boolean isOpen) {
                if (isOpen) {
                    FloatSettingsPermission.applyPermission(context);
                } else {
                    Log.e("FloatWindowManager", "ROM:miui, user manually refuse OVERLAY_PERMISSION");
                }
            }
        });
    }

    /**
     * 检查是否已开启悬浮窗权限
     */
    private boolean checkFloatSettingsOverlay(Context context) {
        return FloatSettingsPermission.checkFloatWindowPermission(context);
    }

    /**
     * 360检查是否已开启悬浮窗权限
     */
    private boolean checkQihooOverlay(Context context) {
        return QihooOverlayPermission.checkFloatWindowPermission(context);
    }

    /**
     * 显示申请权限对话框
     */
    private void showOverlayPermissionDialog(final Context context, final PermissionResultListener listener) {
        // Reset for each new dialog, so a positive click on an earlier dialog cannot make this
        // dialog's dismissal look like a confirm.
        positiveClicked = false;

        // Cancelable, so back or a touch outside dismisses it and reaches the dismiss listener,
        // which treats it as a refusal.
        Dialog dialog = new AlertDialog.Builder(context)
                .setCancelable(true)
                .setTitle("")
                .setMessage("建议开启『悬浮窗权限』，方便您更好地体验APP服务")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Must be set before dismiss(), because dismiss triggers onDismiss, and
                        // that listener has to see the click to skip the refusal branch.
                        positiveClicked = true;
                        dialog.dismiss();

                        if (callback != null) {
                            // Reports (true, false) before the listener opens any settings screen,
                            // so the caller hears of the user's choice, not of a granted
                            // permission.
                            callback.confirmResult(true, false);
                            callback = null;
                        }

                        if (listener != null) {
                            listener.onPermissionResult(true);
                        }
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Cancel, back or outside touch reports (false, true) to the callback and
                        // false to the listener. A dismissal after the positive click reports
                        // nothing more.
                        if (!positiveClicked) {
                            if (callback != null) {
                                callback.confirmResult(false, true);
                                callback = null;
                            }
                            if (listener != null) {
                                listener.onPermissionResult(false);
                            }
                        }
                    }
                })
                .create();
        // A finishing activity returns before showing. Neither callback nor listener is then
        // called, and callback keeps its value.
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            if (act.isFinishing()) {
                return;
            }
        }

        // If show throws, the exception is swallowed and no result reaches the callback or the
        // listener.
        try {
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Uses the application context, so the window is not tied to any activity. The params are set
     * up first, then any view of the same type is replaced, then the callback may change the
     * params, and then the view is added.
     */
    private void addFloatView(int type) {

        Context context = BaseApplication.getApplication();

        if (windowManager == null) {
            windowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        }

        Point size = new Point();
        // Screen size in pixels; it is passed only to onParamXY, so the callback can place the
        // view.
        windowManager.getDefaultDisplay().getSize(size);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.packageName = context.getPackageName();
        params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        // Not focusable, so key events and the input method stay with the app underneath. Not
        // touch modal, so touches outside the view pass through to other windows.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        // From API 26 TYPE_APPLICATION_OVERLAY is the overlay type apps may use; older versions
        // use TYPE_SYSTEM_ERROR.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        params.format = PixelFormat.RGBA_8888;
        // Top-left gravity makes any x and y that onParamXY sets offsets from the screen's
        // top-left corner.
        params.gravity = Gravity.LEFT | Gravity.TOP;

        // 移除同类型的旧悬浮窗
        if (!floatViews.isEmpty()) {
            AVCallFloatView oldView = floatViews.get(type);
            if (oldView != null) {
                removeFloatView(oldView);
                floatViews.remove(type);
            }
        }

        AVCallFloatView view = new AVCallFloatView(context);
        floatViews.put(type, view);

        // Runs before setParams and addView, so the callback's changes to params apply from the
        // first layout.
        if (null != callback) {
            callback.onParamXY(params, view, size);
        }

        view.setParams(params);
        view.setIsShowing(true);
        // Reached only from showFloatWindow, after hasOverlayPermission has returned true.
        windowManager.addView(view, params);
    }

    private void requestQihooOverlay(final Context context) {
        showOverlayPermissionDialog(context, new PermissionResultListener() {
            @Override
            public void onPermissionResult(boolean isOpen) {
                if (isOpen) {
                    QihooOverlayPermission.applyPermission(context);
                } else {
                    Log.e("FloatWindowManager", "ROM:360, user manually refuse OVERLAY_PERMISSION");
                }
            }
        });
    }

    /**
     * A null parent is ignored; null params become WRAP_CONTENT in both dimensions.
     */
    private void addChildView(AVCallFloatView view, View child, ViewGroup.LayoutParams params) {
        if (view != null) {
            ViewGroup.LayoutParams lp = params == null ? new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) : params;
            view.addView(child, lp);
        }
    }

    /**
     * Meizu always goes through its own permission screen. Other ROMs on API 23+ open the system
     * overlay page after the positive button; below 23, a non-Meizu ROM shows nothing here.
     */
    void requestOverlayByRom(final Context context) {
        if (RomTypeChecker.isMeizuRom()) {
            requestMeizuOverlay(context);
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                showOverlayPermissionDialog(context, new PermissionResultListener() {
                    @Override
                    public void onPermissionResult(boolean isOpen) {
                        if (isOpen) {
                            // Reflection errors and a failed startActivity are caught and logged,
                            // so a failure after the dialog closes does not propagate.
                            try {
                                openOverlaySettings(context);
                            } catch (Exception e) {
                                Log.e("FloatWindowManager", Log.getStackTraceString(e));
                            }
                        } else {
                            Log.d("FloatWindowManager", "user manually refuse OVERLAY_PERMISSION");
                        }
                    }
                });
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void openOverlaySettings(Context context) throws NoSuchFieldException, IllegalAccessException {
        Class clazz = Settings.class;
        Field field = clazz.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
        Intent intent = new Intent(field.get(null).toString());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }


    /**
     * Below API 23 the ROM tests run in the order MIUI, Meizu, Huawei, 360, FloatSettings, and the
     * first match wins. With no match, no dialog appears and the stored callback is never
     * answered.
     */
    void requestOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT < 23) {
            if (RomTypeChecker.isMiuiRom()) {
                requestMiuiOverlay(context);
            } else if (RomTypeChecker.isMeizuRom()) {
                requestMeizuOverlay(context);
            } else if (RomTypeChecker.isHuaweiRom()) {
                requestHuaweiOverlay(context);
            } else if (RomTypeChecker.is360Rom()) {
                requestQihooOverlay(context);
            } else if (RomTypeChecker.isFloatSettingsRom()) {
                requestFloatSettingsOverlay(context);
            }
        } else {
            requestOverlayByRom(context);
        }

    }

    /**
     * Opens the settings screen directly, with no confirm dialog, using the same ROM order. On any
     * exception it falls back as the existing comment says and logs the trace.
     */
    public void openPermissionSettings(Activity act) {
        try {
            if (Build.VERSION.SDK_INT < 23) {
                if (RomTypeChecker.isMiuiRom()) {
                    MiuiOverlayPermission.applyPermission(act);
                } else if (RomTypeChecker.isMeizuRom()) {
                    MeizuOverlayPermission.applyPermission(act);
                } else if (RomTypeChecker.isHuaweiRom()) {
                    HuaweiOverlayPermission.applyPermission(act);
                } else if (RomTypeChecker.is360Rom()) {
                    QihooOverlayPermission.applyPermission(act);
                } else if (RomTypeChecker.isFloatSettingsRom()) {
                    FloatSettingsPermission.applyPermission(act);
                }
            } else {
                openOverlaySettings(act);
            }
        } catch (Exception e) {
            // If the settings screen cannot be opened, this falls back to the app's details
            // screen (SystemUtil.openDetailOnly).
            if (act instanceof Activity) {
                com.melrenia.des.utils.SystemUtil.INSTANCE.openDetailOnly(act);
            }
            Log.e("FloatWindowManager", Log.getStackTraceString(e));
        }

    }

    /**
     * Below API 23, a matching ROM gives that ROM's own check. With no match, the code falls
     * through to canDrawOverlays. For example, on API 22 with an unmatched non-Meizu ROM, the
     * result is true.
     */
    public boolean hasOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT < 23) {
            if (RomTypeChecker.isMiuiRom()) {
                return checkMiuiOverlay(context);
            } else if (RomTypeChecker.isMeizuRom()) {
                return checkMeizuOverlay(context);
            } else if (RomTypeChecker.isHuaweiRom()) {
                return checkHuaweiOverlay(context);
            } else if (RomTypeChecker.is360Rom()) {
                return checkQihooOverlay(context);
            } else if (RomTypeChecker.isFloatSettingsRom()) {
                return checkFloatSettingsOverlay(context);
            }
        }
        return canDrawOverlays(context);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean canDrawOverlays(Context context) {
        // Meizu uses its own check at every API level, before any version test.
        if (RomTypeChecker.isMeizuRom()) {
            return checkMeizuOverlay(context);
        } else {
            // Starts as true, so below API 23, or when the reflective call throws, the method
            // reports permission as granted.
            Boolean result = true;
            if (Build.VERSION.SDK_INT >= 23) {
                try {
                    Class clazz = Settings.class;
                    // Settings.canDrawOverlays is static, which is why it is invoked with a null
                    // receiver.
                    Method canDrawOverlays = clazz.getDeclaredMethod("canDrawOverlays", Context.class);
                    result = (Boolean) canDrawOverlays.invoke(null, context);
                } catch (Exception e) {
                    Log.e("FloatWindowManager", Log.getStackTraceString(e));
                }
            }
            return result;
        }
    }

    public FloatWindowManager() {
    }

    public void release() {

    }

    /** Whether the player of each float type is in landscape, as its screen last reported. */
    private final HashMap<Integer, Boolean> horizontal = new HashMap<>();

    public void setHorizontal(int type, boolean isH) {
        horizontal.put(type, isH);
    }

    private HashMap<Integer, AVCallFloatView> floatViews = new HashMap<>();

    /**
     * Clears only types 1 and 2; views stored under type 0 or 3 stay on screen.
     */
    public void removeAllFloatViews() {
        removeFloatViewAt(1);
        removeFloatViewAt(2);
    }

    /**
     * An absent index is harmless: get yields null, removeFloatView skips it, and remove does
     * nothing.
     */
    public void removeFloatViewAt(int index) {
        removeFloatView(floatViews.get(index));
        floatViews.remove(index);
    }

    /**
     * The steps run in order: mark the view not showing, detach its children, then remove its
     * window. Any exception, such as a view that is not attached, is printed and swallowed.
     */
    private void removeFloatView(AVCallFloatView view) {
        try {
            if (view != null && windowManager != null) {
                view.setIsShowing(false);
                view.removeAllViews();
                windowManager.removeView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the player of the type 1 view; it returns null when there is no such view or when the
     * view has no player.
     */
    @Nullable
    public FloatPlayerCallback getMainPlayer() {
        AVCallFloatView mainView = floatViews.get(1);
        if (mainView != null) {
            FloatPlayerCallback player = mainView.playerCallback;
            if (player != null) {
                return player;
            }
        }
        return null;
    }

    /**
     * Uses the type 0 view from getMainFloatView and returns an empty string when that view is
     * absent.
     */
    public String getTimeString() {
        AVCallFloatView mainView = getMainFloatView();
        if (mainView != null) {
            return mainView.getTimeStr();
        }
        return "";
    }

    public void addView(AVCallFloatView parentView, View child, ViewGroup.LayoutParams params) {
        addChildView(parentView, child, params);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden view takes no layout space. The flag is also
     * passed to the view's player when it has one.
     */
    public void setViewHidden(int viewTag, boolean hidden) {
        AVCallFloatView view = floatViews.get(viewTag);
        if (view != null) {
            if (hidden) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
            FloatPlayerCallback player = view.playerCallback;
            if (player != null) {
                player.hide(hidden);
            }
        }
    }

    public void resetView(int viewTag) {
        AVCallFloatView view = floatViews.get(viewTag);
        if (view != null) {
            view.reset();
        }
    }

    /**
     * 有权限时直接显示悬浮窗；首次打开时请求权限，之后不再强制引导
     */
    public void showFloatWindow(Context context, int windowType, OverlayCallback callback) {
        // Stored before the permission check, so the dialog listeners set up by
        // requestOverlayPermission can report to this caller.
        this.callback = callback;
        this.windowType = windowType;
        // Permission is checked with the application context, while the dialog uses the passed
        // context, which needs to be an activity to show.
        boolean hasPermission = hasOverlayPermission(BaseApplication.getApplication());
        if (hasPermission) {
            addFloatView(windowType);

            // Called after addFloatView, which has already given the callback its onParamXY call
            // for positioning.
            callback.confirmResult(true, true);
            this.callback = null;
        } else {
            // Types 0 and 2 ask for permission every time it is missing; other types ask only on
            // the first attempt.
            if (windowType != 0 && windowType != 2) {

                // The saved timestamp marks that the app has already asked; 0 means it never has.
                // For example, the first call for type 1 stores the current time and shows the
                // dialog, and later calls skip it.
                long showTime = ExtendUtilFunsKt.getSpf().getLong("spf_open_window_time", 0);
                if (showTime == 0) {
                    // Each commit writes synchronously, so the marker is saved before the dialog
                    // can appear.
                    ExtendUtilFunsKt.getSpf().putLong("spf_open_window_time", System.currentTimeMillis()).commit();
                    ExtendUtilFunsKt.getSpf().putInt("spf_open_window", 0).commit();

                    requestOverlayPermission(context);
                } else {
                    // Type 3 without permission always reports (false, true). Other types report
                    // true as the first flag only when notifications are enabled for the app.
                    if (windowType == 3) {
                        callback.confirmResult(false, true);
                    } else {
                        boolean enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
                        if (enabled) {
                            callback.confirmResult(true, true);
                        } else {
                            callback.confirmResult(false, true);
                        }
                    }
                    this.callback = null;
                }
            } else {
                requestOverlayPermission(context);
            }
        }
    }

    private boolean checkHuaweiOverlay(Context context) {
        return HuaweiOverlayPermission.checkFloatWindowPermission(context);
    }

    private void requestHuaweiOverlay(final Context context) {
        showOverlayPermissionDialog(context, new PermissionResultListener() {
            @Override
            public void onPermissionResult(boolean isOpen) {
                if (isOpen) {
                    HuaweiOverlayPermission.applyPermission(context);
                } else {
                    Log.e("FloatWindowManager", "ROM:huawei, user manually refuse OVERLAY_PERMISSION");
                }
            }
        });
    }

    public interface PermissionResultListener {
        void onPermissionResult(boolean isOpen);
    }

    /**
     * Returns FALSE when there is no type 1 view or when it has no player.
     */
    public Boolean isLeftPlaying() {
        AVCallFloatView view = floatViews.get(1);
        if (view != null) {
            FloatPlayerCallback player = view.playerCallback;
            if (player != null) {
                return player.isLeftPlay();
            }
        }
        return Boolean.FALSE;
    }

    /**
     * Active means a type 2 view is stored and has a player attached; being visible is not
     * required.
     */
    public Boolean isSecondViewActive() {
        AVCallFloatView view = floatViews.get(2);
        return view != null && view.playerCallback != null;
    }

    public Boolean isThirdViewActive() {
        AVCallFloatView view = floatViews.get(3);
        return view != null && view.playerCallback != null;
    }

    public Boolean isFirstViewActive() {
        AVCallFloatView view = floatViews.get(1);
        return view != null && view.playerCallback != null;
    }

    /**
     * True whenever a type 0 entry exists, even if setViewHidden has made that view GONE.
     */
    public Boolean isMainViewShowing() {
        AVCallFloatView view = getMainFloatView();
        return view != null;
    }

    /**
     * post queues refresh on the view's UI thread, so this may be called from another thread;
     * refresh runs after the messages already queued there.
     */
    public void refreshMainView() {
        AVCallFloatView mainView = getMainFloatView();
        if (mainView != null) {
            mainView.post(new Runnable() {
                @Override
                public void run() {
                    mainView.refresh();
                }
            });
        }
    }

    /**
     * Returns the type 0 entry, or null when none is stored.
     */
    public AVCallFloatView getMainFloatView() {
        return floatViews.get(0);
    }

    /**
     * Does nothing when there is no type 1 player.
     */
    public void playToBottom() {
        FloatPlayerCallback player = getMainPlayer();
        if (player != null) {
            player.toBottomPlay();
        }
    }
}
