/*
 * Binds one downloaded course to an item row and owns the hint popup opened from the row's
 * question icon. Each bind resets padding, icons and the expiry row. It then applies the item's
 * vipExpireTimeState, title, cover, course type label and size text. The icon's click handler
 * calls showTimeoutPopup with the row's binding, which places the popup above that icon.
 */
package com.brivonia.wzhxl.ui.main.mine.download

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ItemDownloadedBinding
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.loadWithRadiu
import com.melrenia.des.utils.solidColor
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible

class DownedAdapterItemLambda(private val fragment: DownLoadingFragment) : (BaseViewHolder, CourseDetailBean, View, Int, MutableList<Any>) -> Unit {
    override fun invoke(holder: BaseViewHolder , item: CourseDetailBean , view: View , position: Int , pay: MutableList<Any>) {
        val binding = ItemDownloadedBinding.bind(view)
        // Recycled rows need the padding set both ways, because only the first row gets a 5dp top
        // gap.
        if (position == 0) {
            binding. root . setPadding (0 , view . context . dip(5) , 0 , 0)
        } else {
            binding.root.setPadding(0 , 0 , 0 , 0)
        }

        // Defaults are restored before the state branches, so a reused view never keeps icons or a
        // hidden expiry row from an earlier item.
        binding. imgDownQ . viewGone ()
        binding.imgDownW.viewGone()



        binding. vLineDown . viewVisible ()
        binding.linDownloadTime.viewVisible()

        // Style the expiry row according to the expiry state
        if(item.vipExpireTimeState == 0){
            binding.vLineDown.viewGone()
            binding.linDownloadTime.viewGone()
        }else if(item.vipExpireTimeState == 1){
            binding.tvDownTime.setTextColor(view.colorRes(R.color.text_main))
        }else if(item.vipExpireTimeState == 2){
            binding.imgDownW.viewVisible()
            binding.tvDownTime.setTextColor(Color.parseColor("#FFFA4A3E"))
        }else if(item.vipExpireTimeState == 3){
            binding.tvDownTime.setTextColor(view.colorRes(R.color.text_main))
        }else if(item.vipExpireTimeState == 4){
            binding.tvDownTime.setTextColor(Color.parseColor("#FF999DA6"))
            if(item.businessType == 15)
                binding.imgDownQ.viewVisible()
        }

        // The listener is replaced on every bind, so it always uses this row's binding.
        binding.imgDownQ.setOnClickListener {
            showTimeoutPopup(fragment,binding , it)
        }
        binding.tvDownTime.text = getEmpty(item.vipExpireTimeString)


        binding.conDownloadItem.solidColor(-1, view.context.dip(12))
        binding.tvDownloadedTitle.text = item.name
        binding.imgDownloadPhoto.loadWithRadiu(item.shelfPicture ,7)
        binding.tvDownloadType.cornerColor(view.colorRes(R.color.alpha_30_black),0,0,view.context.dip(7),view.context.dip(7))
        // Any code not listed falls through to the generic label.
        binding.tvDownloadType.text = when(item.courseType){
            "1" -> "精品课"
            "2" -> "读书会"
            "3" -> "公开课"
            "4" -> "训练营"
            "5" -> "听书"
            "7" -> "专业课"
            "8" -> "观摩课"
            "11" -> "成长营"
            else -> "课程"
        }
        binding.tvDownloadedSize.text = item.downLoadString
    }


    private  fun showTimeoutPopup(fragment: DownLoadingFragment,downloadedBinding: ItemDownloadedBinding , v: View) {
        // A fragment that is no longer attached to an activity gets no popup.
        val activity = fragment.activity

        if (activity != null) {
            val view: View = LayoutInflater.from(
                fragment.activity!!
            ).inflate(R.layout.dialog_down_timeout, null)
            // Measuring with UNSPECIFIED specs gives the layout's natural size before it is
            // attached, and the popup is created at exactly that size.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val popW = view.measuredWidth
            val popH = view.measuredHeight
            val pop = PopupWindow(view, popW, popH)

            // With a background drawable set, touches outside the popup dismiss it.
            pop.isOutsideTouchable = true
            //设置外面可触摸
            pop.setBackgroundDrawable(ColorDrawable(0))

            // showAsDropDown places the popup below the icon's bottom-left corner. For a 40px icon
            // and a 200px popup, x is (40-200)/2 = -80, which centres them. With popH 100 and 5dp
            // = 15px, y is -(100+40+15) = -155, which lifts the popup above the icon with a 5dp
            // gap.
            val offsideX = (downloadedBinding.imgDownQ.width  - popW ) / 2 //水平居中
            val offsideY = -(popH  + downloadedBinding.imgDownQ.height + activity.dip(5))
            pop.showAsDropDown(downloadedBinding.imgDownQ ,offsideX,offsideY)

        }
    }
}
