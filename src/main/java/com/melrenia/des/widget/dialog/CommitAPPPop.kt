package com.melrenia.des.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.evnevel.kcr.baselibs.databinding.DialogCommitPopBinding
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.solidColor
import com.evnevel.kcr.baselibs.R

@SuppressLint("NonConstantResourceId")
class CommitAPPPop(var fragmen: FragmentActivity) : BasePopupWindow(fragmen) {
    override fun getLayout(context: Context): View {
        return View.inflate(context, R.layout.dialog_commit_pop, null)
    }

    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        // Wrap content lets the popup take the width of its layout rather than the screen's.
        width = LinearLayout.LayoutParams.WRAP_CONTENT
        animationStyle = R.anim.scale_in
        // The show event is logged during view setup, before any button is pressed.
        UpLogHelper.logReviewIndex("app_review_show","引导评分_显示")
        // Focusable lets the popup receive key input such as Back.
        isFocusable = true
        contentView?.let {
            val bind = DialogCommitPopBinding.bind(it)
            bind.vCommitBg.cornerColor(Color.WHITE, 0, 0, it.context.dip(8), it.context.dip(8))
            bind.tvCommitLike.solidColor(it.context.colorRes(R.color.color_main), bottomRound = true)
            bind.tvCommitDislike.solidColor(Color.parseColor("#FFEFF5FF"), bottomRound = true)
            bind.tvCommitLike.setOnClickListener {
                UpLogHelper.logReviewIndex("app_review_liked","引导评分_喜欢")
                //跳转应用市场
                try {
                    val uri = Uri.parse("market://details?id=" + fragmen.application.packageName)
                    val googleMarket = Intent(Intent.ACTION_VIEW, uri)
                    // NEW_TASK opens the store in its own task rather than stacking it on this
                    // activity.
                    googleMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    fragmen.startActivity(googleMarket)
                } catch (e: Exception) {
                    ToastDialog.show("您的手机没有安装应用市场")
                    e.printStackTrace()
                }
                // The popup is dismissed whether or not the store opened.
                dismiss()

            }
            bind.tvCommitDislike.setOnClickListener {
                UpLogHelper.logReviewIndex("app_review_feedback","引导评分_吐槽")
                (ApiH5.HOST_H5 + "#/feedback?").jumpUrlWeb(fragmen)
                dismiss()
            }
            bind.tvCommitNext.setOnClickListener {
                dismiss()
                UpLogHelper.logReviewIndex("app_review_cancel","引导评分_下次再说")
            }
        }
    }


}
