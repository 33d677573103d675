/*
 * Shows a full-width popup with a title and a styled permission description on a white card whose
 * four corners are each rounded by 8dp. getLayout inflates the content view and initView binds it,
 * sets the window size and touch behaviour, and fills in the texts.
 */
package com.melrenia.des.widget.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannedString
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.evnevel.kcr.baselibs.R
import com.evnevel.kcr.baselibs.databinding.DialogAppPermission2Binding
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty

class AppPermissionPop(
    var fragmentActivity: FragmentActivity,
    var permission: SpannedString,
    var title: String? = null,
    var forbid: String = ""
) : BasePopupWindow(fragmentActivity) {

    override fun getLayout(context: Context): View {
        return View.inflate(context, R.layout.dialog_app_permission2, null)
    }

    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        // An animation style of 0 turns off the popup's show and hide animations.
        setAnimationStyle(0)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Not focusable, so key input stays with the activity underneath while the popup is up.
        isFocusable = false
        isOutsideTouchable = true
        contentView?.let {
            val binding = DialogAppPermission2Binding.bind(it)
            binding.permissionLayout.cornerColor(
                Color.WHITE,
                it.context.dip(8),
                it.context.dip(8),
                it.context.dip(8),
                it.context.dip(8)
            )
            binding.permissionTitleText.text = title.getEmpty()
            // Stays a SpannedString when assigned, so any styling spans on the permission text are
            // kept.
            binding.permissionContentText.text = permission
        }
    }
}
