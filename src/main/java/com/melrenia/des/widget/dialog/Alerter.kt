package com.melrenia.des.widget.dialog

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.annotation.AnimRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.evnevel.kcr.baselibs.R
import app.resource.ViewIds
import com.tapadoo.alerter.Alert
import java.lang.ref.WeakReference

/**
 * Fluent builder around one Alert view. Each setter forwards to that view and returns this so
 * calls can chain, and does nothing if no alert was created.
 */
class Alerter {

    companion object {
        /**
         * Shared by all instances and replaced on every create, so it always points at the
         * activity from the latest create. Held weakly so a kept builder does not pin a finished
         * activity. hide, isShowing, show and setBackgroundColorRes get nothing once it has been
         * collected.
         */
        private var activityWeakReference: WeakReference<Activity>? = null

        /**
         * Builds the end action of the fade. It detaches the alert only if the alert still has a
         * ViewGroup parent at that point.
         */
        private fun getRemoveViewRunnable(childView: Alert?): Runnable {
            return Runnable {
                (childView?.parent as? ViewGroup)?.removeView(childView)
            }
        }

        /**
         * Fades out and removes every alert attached to the activity's decor view
         */
        @JvmStatic
        fun clearCurrent(activity: Activity?) {
            // A null activity, or a decor view that is not a ViewGroup, means nothing is cleared.
            val decorView: ViewGroup? = (activity?.window?.decorView as? ViewGroup)
            decorView?.let {
                // Removal waits for the end of each fade, so child indices do not shift while this
                // loop runs. Children that are not Alert views cast to null and are skipped.
                for (i in 0..decorView.childCount) {
                    val childView = decorView.getChildAt(i) as? Alert
                    // A non-null window token means the alert is attached. Alerts that are not
                    // attached are left alone.
                    if (childView?.windowToken != null) {
                        // The ViewCompat animator starts by itself, so no explicit start call is
                        // needed.
                        ViewCompat.animate(childView)
                            .alpha(0f)
                            .withEndAction(getRemoveViewRunnable(childView))
                    }
                }
            }
        }

        /**
         * Uses the default alert layout.
         */
        @JvmStatic
        fun create(activity: Activity?): Alerter {
            return create(activity, R.layout.alerter_alert_default_layout)
        }

        @JvmStatic
        fun create(
            activity: Activity?,
            @LayoutRes layoutId: Int
        ): Alerter {
            // Fails fast so the builder is never returned without an alert.
            if (activity == null) {
                throw IllegalArgumentException("Activity cannot be null!")
            }
            val alerter = Alerter()
            // remove current alert views first
            clearCurrent(activity)
            // This runs after clearing, and it replaces the shared activity. A later show() or
            // hide() on an earlier builder will therefore target this activity.
            alerter.setActivity(activity)
            // The alert is only constructed here. It is not attached until show().
            alerter.alert = Alert(activity, layoutId)
            return alerter
        }

        @JvmStatic
        fun hide() {
            // Acts on the activity from the most recent create. This is a no-op once that activity
            // is collected.
            clearCurrent(activityWeakReference?.get())
        }

        @JvmStatic
        val isShowing: Boolean
            get() = activityWeakReference?.get()?.findViewById<View>(ViewIds.llAlertBackground) != null
    }

    private var alert: Alert? = null

    private fun setActivity(activity: Activity) {
        activityWeakReference = WeakReference(activity)
    }

    private fun getActivityDecorView(): ViewGroup? {
        // Null once the activity has been collected.
        return activityWeakReference?.get()?.let { it.window.decorView as ViewGroup }
    }

    /**
     * Prevents alerts from being dismissed if users touch outside of its view boundaries
     */
    fun disableOutsideTouch(): Alerter {
        alert?.disableOutsideTouch()
        return this
    }

    /**
     * Allows a pulse (animation) on the icon
     */
    fun enableIconPulse(pulse: Boolean): Alerter {
        alert?.pulseIcon(pulse)
        return this
    }

    /**
     * Keeps displaying alert until it is hidden manually.
     */
    fun enableInfiniteDuration(infiniteDuration: Boolean): Alerter {
        alert?.setEnableInfiniteDuration(infiniteDuration)
        return this
    }

    /**
     * Shows a progress bar on the alert that is useful to know how much time
     * has left until the alert is hidden.
     */
    fun enableProgress(enable: Boolean): Alerter {
        alert?.setEnableProgress(enable)
        return this
    }

    /**
     * Enable or disable notification sound
     */
    fun enableSound(enable: Boolean): Alerter {
        alert?.setSoundEnabled(enable)
        return this
    }


    /**
     * Allows a swipe to dismiss the alert from screen
     */
    fun enableSwipeToDismiss(): Alerter {
        alert?.enableSwipeToDismiss()
        return this
    }

    /**
     * Enable or disable notification vibration
     *
     *
     * You MUST have the VIBRATE permission
     */
    fun enableVibration(enable: Boolean): Alerter {
        alert?.setVibrationEnabled(enable)
        return this
    }

    /**
     * Can be used to apply styles or animations to the container view
     */
    fun getLayoutContainer(): View? {
        return alert?.layoutContainer
    }

    /**
     * Hides the view icon.
     */
    fun hideIcon(): Alerter {
        alert?.showIcon(false)
        return this
    }

    /**
     * Sets the background color of the main Alert view.
     *
     * @param colorInt Color integer
     */
    fun setBackgroundColorInt(@ColorInt colorInt: Int): Alerter {
        alert?.setAlertBackgroundColor(colorInt)
        return this
    }

    /**
     * Sets the background color of the main Alert view.
     *
     * @param colorResId Color resource
     */
    fun setBackgroundColorRes(@ColorRes colorResId: Int): Alerter {
        // The color is resolved against the shared activity. If that activity is gone, the
        // background is left unchanged.
        activityWeakReference?.get()?.let { activity ->
            alert?.setAlertBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    colorResId
                )
            )
        }
        return this
    }

    /**
     * Sets the background drawable of the main Alert view.
     *
     * @param drawable Drawable
     */
    fun setBackgroundDrawable(drawable: Drawable): Alerter {
        alert?.setAlertBackgroundDrawable(drawable)
        return this
    }

    /**
     * Sets the background resource of the main Alert view.
     *
     * @param drawableResId Drawable resource
     */
    fun setBackgroundResource(@DrawableRes drawableResId: Int): Alerter {
        alert?.setAlertBackgroundResource(drawableResId)
        return this
    }

    /**
     * Sets the typeface of the button text.
     *
     * @param typeface Typeface
     */
    fun setButtonTypeface(typeface: Typeface): Alerter {
        alert?.setButtonTypeFace(typeface)
        return this
    }

    /**
     * Sets the layout icon.
     *
     * @param iconId Drawable resource
     */
    fun setIcon(@DrawableRes iconId: Int): Alerter {
        alert?.setIcon(iconId)
        return this
    }

    /**
     * Optional: Applies a color filter to the the icon
     *
     * @param color color
     */
    fun setIconColorFilter(@ColorInt color: Int): Alerter {
        alert?.setIconColorFilter(color)
        return this
    }

    /**
     * Sets the icon size in pixels.
     *
     * @param size size of the icon
     */
    fun setIconPixelSize(@Px size: Int): Alerter {
        alert?.setIconPixelSize(size)
        return this
    }

    /**
     * Sets the icon size from a dimension resource.
     *
     * @param size dimension resource
     */
    fun setIconSize(@DimenRes size: Int): Alerter {
        alert?.setIconSize(size)
        return this
    }

    /**
     * Sets an OnClickListener to the root of the alert.
     *
     * @param onClickListener View.OnClickListener
     */
    fun setOnClickListener(onClickListener: View.OnClickListener): Alerter {
        alert?.setOnViewClickListener(onClickListener)
        return this
    }

    /**
     * Registers an anonymous Listener which is called when the view is displayed and hidden.
     *
     * @param listener Listener for display. True if visible or false when hidden.
     */
    fun setOnDisplayListener(listener: (Boolean) -> Unit): Alerter {
        alert?.setOnDisplayListener(listener)
        return this
    }

    /**
     * Customizes the alert text.
     *
     * @param textId String Resource
     */
    fun setText(@StringRes textId: Int): Alerter {
        alert?.setText(textId)
        return this
    }

    /**
     * Sets the TextAppearance of the text.
     *
     * @param textAppearance Style Resource
     */
    fun setTextAppearance(@StyleRes textAppearance: Int): Alerter {
        alert?.setTextAppearance(textAppearance)
        return this
    }

    /**
     * Passes the alert's message text view to the given listener.
     */
    fun setTextListener(onTextListener: (TextView?) -> Unit): Alerter {
        // Calls the listener once, right away, with the current message view. It is not kept for
        // later. It receives null if there is no alert or no default binding.
        onTextListener.invoke(alert?.mDefaultBinding?.messageText)
        return this
    }

    /**
     * Sets the typeface of the text.
     *
     * @param typeface Typeface
     */
    fun setTextTypeface(typeface: Typeface): Alerter {
        alert?.setTextTypeface(typeface)
        return this
    }

    /**
     * Customizes the alert title text.
     *
     * @param titleId String Resource
     */
    fun setTitle(@StringRes titleId: Int): Alerter {
        alert?.setTitle(titleId)
        return this
    }

    /**
     * Sets the TextAppearance of the title.
     *
     * @param textAppearance Style Resource
     */
    fun setTitleAppearance(@StyleRes textAppearance: Int): Alerter {
        alert?.setTitleAppearance(textAppearance)
        return this
    }

    /**
     * Sets the typeface of the title text.
     *
     * @param typeface Typeface
     */
    fun setTitleTypeface(typeface: Typeface): Alerter {
        alert?.setTitleTypeface(typeface)
        return this
    }

    /**
     * Shows the created alert
     *
     * @return created alert instance
     */
    fun show(): Alert? {
        // addView is posted to the UI thread, so the returned alert may not be attached yet. If
        // the activity is gone, nothing is added but the alert is still returned.
        activityWeakReference?.get()?.runOnUiThread {
            // attach the alert to the activity's decor view
            getActivityDecorView()?.addView(alert)
        }
        return alert
    }

    /**
     * Optional: Sets the alert duration in milliseconds.
     */
    fun setDuration(milliseconds: Long): Alerter {
        alert?.setDuration(milliseconds)
        return this
    }

    /**
     * Optional: Determines if the user can dismiss the alert
     */
    fun setDismissable(dismissable: Boolean): Alerter {
        alert?.setDismissible(dismissable)
        return this
    }

    /**
     * Sets the gravity for the content inside the alert.
     */
    fun setContentGravity(gravity: Int): Alerter {
        alert?.setContentGravity(gravity)
        return this
    }

    /**
     * Optional: setup enter animation for alert
     */
    fun setEnterAnimation(@AnimRes animation: Int): Alerter {
        // Loaded with the alert's own context. Nothing is loaded if there is no alert.
        alert?.let {
            val enterAnimation =
                AnimationUtils.loadAnimation(it.context, animation)
            it.setEnterAnimation(enterAnimation)
        }
        return this
    }

    /**
     * Optional: setup exit animation for alert
     */
    fun setExitAnimation(@AnimRes animation: Int): Alerter {
        // Loaded with the alert's own context. Nothing is loaded if there is no alert.
        alert?.let {
            val exitAnimation =
                AnimationUtils.loadAnimation(it.context, animation)
            it.setExitAnimation(exitAnimation)
        }
        return this
    }

    /**
     * Optional: Shows or hides the alert icon
     */
    fun showIcon(showIcon: Boolean): Alerter {
        alert?.showIcon(showIcon)
        return this
    }


    /**
     * You can customize the icon easily.
     * For instance, tint the icon to another color, change its position
     * or frame size.
     *
     * @param bitmap Bitmap
     */
    fun setIcon(bitmap: Bitmap): Alerter {
        alert?.setIcon(bitmap)
        return this
    }

    /**
     * Set custom icon color filter.
     *
     * @param colorFilter ColorFilter
     */
    fun setIconColorFilter(colorFilter: ColorFilter): Alerter {
        alert?.setIconColorFilter(colorFilter)
        return this
    }

    /**
     * Sets the text dynamically. Stay safe when updating alert text, it is not thread-safe,
     * so be sure your alert is not being displayed before changing text,
     * once the text is changed the alert will be visible again with animations.
     *
     * @param text new alert text
     */
    fun setText(text: CharSequence): Alerter {
        alert?.setText(text)
        return this
    }

    /**
     * Sets the title dynamically. Stay safe when updating alert title, it is not thread safe,
     * so be sure your alert is not being displayed before changing the title,
     * once the title is changed the alert will be visible again with animations.
     *
     * @param title new alert title
     */
    fun setTitle(title: CharSequence): Alerter {
        alert?.setTitle(title)
        return this
    }

    /**
     * You can customize the icon easily.
     * For instance, tint the icon to another color, change its position
     * or frame size.
     *
     * @param drawable Drawable
     */
    fun setIcon(drawable: Drawable): Alerter {
        alert?.setIcon(drawable)
        return this
    }

    /**
     * Set custom icon color filter.
     *
     * @param color color
     * @param mode  Porter Duff
     */
    fun setIconColorFilter(@ColorInt color: Int, mode: PorterDuff.Mode): Alerter {
        alert?.setIconColorFilter(color, mode)
        return this
    }

    /**
     * You can customize the icon easily.
     * For instance, tint the icon to another color, change its position
     * or frame size.
     *
     * @param url URL
     */
    fun setIcon(url: String): Alerter {
        alert?.setIcon(url)
        return this
    }
}
