/*
 * Shows a non-focusable permission popup and reports the outcome through onClick with a code. The
 * code is 0 for the guide button, 1 for the agree button or any denied request, and 2 once no
 * listed permission is left ungranted. When list is non-empty, a RecyclerView shows each
 * JsCallPermissionBean with a granted suffix or a red not-granted suffix. Tapping an ungranted row
 * requests that row's permissions through RxPermissions, writes the result into the item's
 * isPermission and refreshes the row. The list items are changed in place, so the caller's own
 * list objects hold the updated isPermission values.
 */
package com.melrenia.des.widget.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.evnevel.kcr.baselibs.R
import com.evnevel.kcr.baselibs.databinding.DialogPermissionBinding
import com.evnevel.kcr.baselibs.databinding.ItemPermissionTextBinding
import com.tbruyelle.rxpermissions2.RxPermissions
import com.melrenia.des.common.model.JsCallPermissionBean
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.solidColor
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.utils.createAdapter

class PermissionDialog(
    var activity: FragmentActivity,
    var type: Int = 0,
    var content: String = "拒绝读写授权后，APP将无法帮助您更好地体验应用功能，请重新授权",
    var list: List<JsCallPermissionBean>? = null,
    var onClick: (type: Int) -> Unit
) : BasePopupWindow(activity) {

    override fun getLayout(context: Context): View {
        return View.inflate(context, R.layout.dialog_permission, null)
    }

    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        // The base setup runs first, and the flags below then override it for this dialog.
        super.initView(contentView, basePopupWindow)
        isFocusable = false
        isOutsideTouchable = false
        contentView?.run {
            val binding = DialogPermissionBinding.bind(this)

            // Any non-zero type only relabels the agree button; its click still reports 1.
            if (type != 0) {
                binding.tvPermissionAgree.text = "手动授权"
            }
            if (!list.isNullOrEmpty()) {
                binding.rvPermission.viewVisible()
                binding.rvPermission.layoutManager = LinearLayoutManager(context)
                val permissionAdapter = createAdapter(R.layout.item_permission_text) {
                    helper: BaseViewHolder, item: JsCallPermissionBean, itemView: View ->
                    val itemBinding = ItemPermissionTextBinding.bind(itemView)
                    val isPermiss = item.isPermission
                    // Only the value 1 counts as granted here; every other value gets the red
                    // suffix.
                    if (isPermiss == 1) {
                        itemBinding.permissionNameText.text = buildSpannedString {
                            append("${item.permissName}(已授权)")
                        }
                    } else {
                        itemBinding.permissionNameText.text = buildSpannedString {
                            append(item.permissName)
                            color(Color.RED) {
                                append("(未授权，去授权)")
                            }
                        }
                    }
                }
                binding.rvPermission.adapter = permissionAdapter
                permissionAdapter.setNewData(list)
                // position indexes list directly, which holds because setNewData received the same
                // list in the same order.
                permissionAdapter.setOnItemClickListener { adapter, view, position ->
                    val item = list?.get(position)
                    if (!item?.isPermission.toBooleanNonNull()) {
                        val rxPermissions = RxPermissions(activity)
                        // requestEachCombined merges every name in the row's permissionName into a
                        // single result, which is granted only if all of them are granted.
                        val observable = rxPermissions.requestEachCombined(*item!!.permissionName!!.toTypedArray())
                        observable.subscribe {
                            if (it.granted) {
                                item.isPermission = 1
                                adapter.notifyItemChanged(position)
                                // The dialog closes with 2 only when no entry still equals 0. For
                                // example, with two rows where the first was granted earlier,
                                // granting the second reports 2.
                                if (list?.find { it.isPermission == 0} == null) {
                                    onClick.invoke(2)
                                    dismiss()
                                }

                            } else if (it.shouldShowRequestPermissionRationale) {
                                // Whether the user can still be asked again or has denied
                                // permanently, the row is reset to 0 and the dialog reports 1 and
                                // closes.
                                item.isPermission = 0
                                onClick.invoke(1)
                                dismiss()
                            } else {
                                //永久拒绝
                                item.isPermission = 0
                                onClick.invoke(1)
                                dismiss()
                            }
                        }
                    }
                }
            } else {
                binding.rvPermission.viewGone()
            }
            binding.tvPermissionText.text = content
            binding.conPermissionDialog.solidColor(Color.WHITE, context.dip(2))
            // Each button invokes onClick before dismissing, so the callback runs while the popup
            // is still attached.
            binding.tvPermissionAgree.setOnClickListener {
                onClick.invoke(1)
                dismiss()
            }
            binding.tvPermissionGuide.setOnClickListener {
                onClick.invoke(0)
                dismiss()
            }
        }
    }

}
