/*
 * Shows a popup with a title, a QR code image and a button, choosing their content from publicA
 * and channelInfoBean. initView binds the inflated layout, fills the texts and image, and stores
 * any remote image URL it loads in the local urlPic. The button's click handler later reads urlPic
 * and passes it to onToWechat. Tapping the outer container only dismisses the popup.
 */
package com.melrenia.des.widget.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.evnevel.kcr.baselibs.databinding.DialogServiceUBinding
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.ChannelInfoBean
import com.melrenia.des.utils.SystemUtil
import com.melrenia.des.utils.load
import com.melrenia.des.utils.solidColor
import com.evnevel.kcr.baselibs.R
import app.resource.ImageResIds

class WechatDialog(
    var fragmen: FragmentActivity,
    var publicA: Int,
    var channelInfoBean: ChannelInfoBean?,
    var onToWechat: (url: String?) -> Unit,
) : BasePopupWindow(
    fragmen
) {
    override fun getLayout(context: Context): View {
        return View.inflate(context, R.layout.dialog_service_u, null)
    }

    override fun initView(
        contentView: View?,
        basePopupWindow: BasePopupWindow
    ) {
        isFocusable = true
        animationStyle = R.anim.scale_in
        // urlPic stays empty unless a remote URL is loaded. For example, publicA 2 with an empty
        // linkQrcodeUrl shows the default image and onToWechat receives "".
        var urlPic: String? = ""

        contentView?.let {
           val binding = DialogServiceUBinding.bind(contentView)

            binding.conWechat.setOnClickListener {
                dismiss()
            }
            // Value 1 loads qrcodeUrl directly, with no fallback image for a null URL. Every other
            // value gets the customer-service texts.
            when (publicA) {
                1 -> {
                    binding.tvServiceTitle.text = "关注公众号，成长不迷路"
                    binding.imgServiceCode.load(channelInfoBean?.qrcodeUrl)
                    urlPic = channelInfoBean?.qrcodeUrl
                    binding.tvServiceToWechat.text = "打开微信，加入学习社群"
                }

                else -> {
                    binding.tvServiceTitle.text = "如有疑问请添加\n客服微信"
                    binding.tvServiceToWechat.text = "打开微信，添加客服咨询"
                    // Values other than 2 and 3 reach here with only the texts set, so the image
                    // keeps its layout default and urlPic stays empty.
                    when (publicA) {
                        2 -> {
                            if (channelInfoBean != null) {
                                // A null or empty URL falls back to the bundled default image and
                                // leaves urlPic unchanged.
                                if (channelInfoBean?.linkQrcodeUrl.isNullOrEmpty()) {
                                    binding.imgServiceCode.setImageResource(ImageResIds.ic_service_default)
                                } else {
                                    binding.imgServiceCode.load(channelInfoBean?.linkQrcodeUrl)
                                    urlPic = channelInfoBean?.linkQrcodeUrl
                                }
                            } else {
                                binding.imgServiceCode.setImageResource(ImageResIds.ic_service_default)
                            }
                        }
                        3 -> {
                            if (channelInfoBean != null) {
                                // Because of the safe calls, a null subCourse reads as null, so it
                                // shows the default image just as an empty URL does.
                                if (channelInfoBean?.subCourse?.linkQrcodeUrl.isNullOrEmpty()) {
                                    binding.imgServiceCode.setImageResource(ImageResIds.ic_service_default)
                                } else {
                                    binding.imgServiceCode.load(
                                        channelInfoBean?.subCourse?.linkQrcodeUrl
                                    )
                                    urlPic = channelInfoBean?.subCourse?.linkQrcodeUrl
                                }
                            } else {
                                binding.imgServiceCode.setImageResource(ImageResIds.ic_service_default)
                            }
                        }
                    }
                }
            }

            binding.tvServiceToWechat.solidColor(Color.parseColor("#408BFB"), isRound = true)
            // For any publicA other than 1, the click first opens a fixed page in the browser. The
            // popup is dismissed and onToWechat is called only when the app type is 1 or 2; with
            // other app types the popup stays open.
            binding.tvServiceToWechat.setOnClickListener {
                when (publicA) {
                    1 -> {

                    }
                    else -> {
                        SystemUtil.openBrowser(
                            fragmen,
                            "https://m.learning.example?#/splitflow?sceneCode=pcode784555955938037760"
                        )
                    }
                }
                when (ARouterUtil.getAppType()) {
                    1 -> {
                        dismiss()
                        onToWechat(urlPic)
                    }
                    2 -> {
                        dismiss()
                        onToWechat(urlPic)
                    }
                }

            }
        }


    }
}
