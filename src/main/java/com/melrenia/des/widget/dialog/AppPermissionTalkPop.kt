/*
 * Shows a full-screen popup with permission text on a white card rounded by 24dp and an open
 * button filled with the main colour. getLayout inflates the content view, and initView binds it
 * and sets the size and touch flags. Tapping the button reports true through onClick and then
 * closes the popup.
 */
package com.melrenia.des.widget.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.evnevel.kcr.baselibs.R
import com.evnevel.kcr.baselibs.databinding.DialogAppPermissionTalkBinding
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.toSolidColor

class AppPermissionTalkPop(
    var fragmentActivity: FragmentActivity,
    var permission: String,
    var onClick: (Boolean) -> Unit
) : BasePopupWindow(fragmentActivity) {

    override fun getLayout(context: Context): View {
        return View.inflate(context, R.layout.dialog_app_permission_talk, null)
    }

    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        setAnimationStyle(R.anim.scale_in)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // Matching the parent in both directions makes the popup cover the whole window behind the
        // card.
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = false
        // With outside touches off and the popup covering the screen, the open button is this
        // class's only path to dismiss.
        isOutsideTouchable = false
        contentView?.let {
            val binding = DialogAppPermissionTalkBinding.bind(it)
            binding.linPermission.toSolidColor(
                Color.WHITE,
                it.context.dip(24)
            )
            binding.tvPermissionText.text = permission
            binding.tvPermissionOpen.toSolidColor(
                it.colorRes(R.color.color_main),
                0,
                0,
                true
            )
            // The callback runs before dismiss, while the popup is still showing, and this class
            // only ever passes true to it.
            binding.tvPermissionOpen.setOnClickListener {
                onClick.invoke(true)
                dismiss()
            }
        }
    }
}
