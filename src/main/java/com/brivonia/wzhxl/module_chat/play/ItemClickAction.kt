/*
 * Click handler for one segment chip. It looks up the sub-record at index and selects it unless it
 * is already current. Once dataLoaded is true, a record with a null or empty originVideoPath is
 * refused with a toast instead.
 */
package com.brivonia.wzhxl.module_chat.play

import com.melrenia.des.widget.dialog.ToastDialog

class ItemClickAction(
    activity: PraticeResultActivity,
    index: Int
) : () -> Unit {
    private val activity = activity
    private val index = index

    override fun invoke() {
        // The lookup runs before the current-index check, so index must lie within subRecords even
        // when the chip is already selected.
        val selectedItem = activity.modelOf().subRecords[index]
        if (activity.modelOf().currentIndex != index) {
            if (activity.modelOf().dataLoaded) {
                val path = selectedItem.originVideoPath
                if (path.isNullOrEmpty()) {
                    ToastDialog.show("此节还未练习")
                } else {
                    activity.modelOf().selectItem(selectedItem)
                }
            } else {
                activity.modelOf().selectItem(selectedItem)
            }
        }
    }
}
