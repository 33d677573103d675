/*
 * Builds a consent dialog whose body text holds tappable agreement links and whose two buttons
 * report the user's choice. The constructor argument modeLogin picks the wording: 1 for the login
 * prompt, 2 for a notice about updated terms, and any other value for the general first-run prompt
 * built from ApiH5.createPrivacyBean. Every link and both buttons report through the one onClick
 * callback as (agreed, index). The buttons pass -1 as the index and dismiss the dialog. A link
 * passes a positive index, then opens its URL from the privacy bean only when that URL is
 * non-null, and leaves the dialog showing.
 */
package com.melrenia.des.widget.dialog

import android.app.Activity
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.evnevel.kcr.baselibs.R
import com.evnevel.kcr.baselibs.databinding.DialogPrivacyBinding
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.solidColor

/**
 * The callback gets true only from the agree button. Link taps send false with index 1 to 4 in the
 * order the links appear, so callers must check the index as well as the flag before treating
 * false as a refusal.
 */
class PrivacyDialog(
    var activity: Activity,
    var modeLogin: Int = 0,
    var onClick: (Boolean, Int) -> Unit
) :
    BaseDialog() {
    override fun getLayout(): Int = R.layout.dialog_privacy

    /**
     * When contentView is null nothing is bound, so the dialog keeps whatever text and buttons its
     * layout declares.
     */
    override fun initView(contentView: View?) {
        // Turned off so that the two buttons below are the only way out of the dialog, and each of
        // them reports a choice.
        isCancelable = false
        contentView?.let { view ->
            val binding = DialogPrivacyBinding.bind(view)
            // The URLs and the general-mode body text all come from this one bean, so a tapped
            // link opens whatever URL the bean held when the dialog was built.
            val priveBean = ApiH5.createPrivacyBean()

            val spannableStringBuilder = SpannableStringBuilder()
            if (modeLogin == 1) {
                binding.tvPrivacy.text = "温馨提示"
                spannableStringBuilder.append("为保障您的合法权益，请您先阅读并同意")
                val clickColor = view.colorRes(R.color.color_main)
                val colorSpan = ForegroundColorSpan(clickColor)
                // Each link records the builder length before appending its title and reads the
                // length again afterwards, so the span covers only that title. In this mode the
                // intro is 18 characters, so 《用户协议》 gets span 18 to 24, the separator sits at 24,
                // and 《隐私政策》 gets 25 to 31.
                var stringBuilderLength = spannableStringBuilder.length

                val span = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The callback fires before navigation and whether or not the URL is null,
                        // so a caller can log the tap even when the link opens nothing.
                        onClick.invoke(false, 1)
                        priveBean.urlServe?.let {
                            it.jumpUrlWeb(activity, null, 800)
                        }
                    }

                    // Keeps the default link drawing from ClickableSpan but drops the underline,
                    // so the link looks different only through its ForegroundColorSpan colour.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }
                spannableStringBuilder.append("《用户协议》")
                // The click span and the colour span share the same range and are set as a pair.
                // Without the colour span the link would still respond to taps but would show no
                // colour of its own.
                spannableStringBuilder.setSpan(
                    span,
                    stringBuilderLength,
                    spannableStringBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    colorSpan,
                    stringBuilderLength,
                    spannableStringBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.append("、")


                val colorSpan1 = ForegroundColorSpan(clickColor)
                // Read again only after the separator is appended, so the separator itself is
                // neither coloured nor clickable.
                stringBuilderLength = spannableStringBuilder.length
                val span1 = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onClick.invoke(false, 2)
                        priveBean.urlPrvie?.let {
                            it.jumpUrlWeb(activity, null, 800)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }

                spannableStringBuilder.append("《隐私政策》")
                spannableStringBuilder.setSpan(
                    span1,
                    stringBuilderLength,
                    spannableStringBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    colorSpan1,
                    stringBuilderLength,
                    spannableStringBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // The trailing newline separates this text from the registration sentence that is
                // appended after the mode branches.
                spannableStringBuilder.append("了解全部的条款内容\n")

            } else if (modeLogin == 2) {
                binding.tvPrivacy.text = "温馨提示"
                spannableStringBuilder.append("我们更新了用户隐私协议的内容。\n\n")
                // The app name comes from a string resource, so this sentence changes with the
                // build's app_name.
                spannableStringBuilder.append(
                    view.context.getString(
                        R.string.app_name
                    ) + "APP(以下简称“我们”）深知个人信息对您的重要性，并会尽全力保护您的个人信息安全可靠。请仔细阅读"
                )

                val clickColor = view.colorRes(R.color.color_main)
                val colorSpan = ForegroundColorSpan(clickColor)
                // This mode chains four links, each with its own start position and span objects.
                // Indices 1 to 4 map to urlServe, urlPrvie, urlUserInfo and urlOtherInfo in that
                // order.
                var stringBuilderLength = spannableStringBuilder.length
                val span = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onClick.invoke(
                            false,
                            1
                        )
                        priveBean.urlServe?.let {
                            it.jumpUrlWeb(activity, null, 800)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }

                spannableStringBuilder.append("《服务协议》")
                spannableStringBuilder.setSpan(
                    span,
                    stringBuilderLength,
                    spannableStringBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    colorSpan,
                    stringBuilderLength,
                    spannableStringBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.append("、")

                val clickColor4 = view.colorRes(R.color.color_main)
                val colorSpan4 = ForegroundColorSpan(clickColor4)
                stringBuilderLength = spannableStringBuilder.length
                val span4 = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onClick.invoke(
                            false,
                            2
                        )
                        priveBean.urlPrvie?.let {
                            it.jumpUrlWeb(activity, null, 800)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }
                spannableStringBuilder.append("《隐私政策》")
                spannableStringBuilder.setSpan(
                    span4,
                    stringBuilderLength,
                    spannableStringBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    colorSpan4,
                    stringBuilderLength,
                    spannableStringBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.append("、")

                val clickColor1 = view.colorRes(R.color.color_main)
                val colorSpan1 = ForegroundColorSpan(clickColor1)
                stringBuilderLength = spannableStringBuilder.length
                val span1 = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onClick.invoke(
                            false,
                            3
                        )
                        // A null urlUserInfo leaves this link clickable, but a tap only reports
                        // index 3 and opens no page.
                        priveBean.urlUserInfo?.let {
                            it.jumpUrlWeb(activity, null, 800)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }
                spannableStringBuilder.append("《个人信息收集清单》")
                spannableStringBuilder.setSpan(
                    span1,
                    stringBuilderLength,
                    spannableStringBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    colorSpan1,
                    stringBuilderLength,
                    spannableStringBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // Only the last link is joined with 及. The earlier links are joined with 、, so
                // adding a link in the middle means adjusting the separators on both sides of it.
                spannableStringBuilder.append("及")

                val clickColor3 = view.colorRes(R.color.color_main)
                val colorSpan3 = ForegroundColorSpan(clickColor3)

                stringBuilderLength = spannableStringBuilder.length
                val span3 = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onClick.invoke(
                            false,
                            4
                        )
                        priveBean.urlOtherInfo?.let {
                            it.jumpUrlWeb(activity, null, 800)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }
                spannableStringBuilder.append("《第三方信息共享清单》")
                spannableStringBuilder.setSpan(
                    span3,
                    stringBuilderLength,
                    spannableStringBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    colorSpan3,
                    stringBuilderLength,
                    spannableStringBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.append("，并确定了解我们对您个人信息的处理规则。\n\n感谢您的理解与支持！")

            } else {
                // Only this mode builds its title from the app name. The other modes use a fixed
                // title.
                val privacyTitle = view.context.getString(R.string.app_name) + "服务协议及隐私政策提示"
                binding.tvPrivacy.text = privacyTitle
                // The server-provided content comes first, and 阅读完整版 is appended directly after it
                // with no separator, before the two links.
                spannableStringBuilder.append(priveBean.content)
                spannableStringBuilder.append("阅读完整版")
                val clickColor = view.colorRes(R.color.color_main)
                val colorSpan = ForegroundColorSpan(clickColor)
                // Recorded after 阅读完整版 is appended, so that phrase stays plain text and only the
                // bracketed titles react to taps.
                var stringBuilderLength = spannableStringBuilder.length

                val span = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onClick.invoke(false, 1)
                        priveBean.urlServe?.let {
                            it.jumpUrlWeb(activity, null, 800)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }
                spannableStringBuilder.append("《服务协议》")
                spannableStringBuilder.setSpan(
                    span,
                    stringBuilderLength,
                    spannableStringBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    colorSpan,
                    stringBuilderLength,
                    spannableStringBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.append("、")


                // Creates a second ForegroundColorSpan from the same colour, because a span object
                // appended again with setSpan would be moved to the new range instead of being
                // applied twice.
                val colorSpan1 = ForegroundColorSpan(clickColor)
                stringBuilderLength = spannableStringBuilder.length
                val span1 = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onClick.invoke(false, 2)
                        priveBean.urlPrvie?.let {
                            it.jumpUrlWeb(activity, null, 800)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }

                spannableStringBuilder.append("《隐私政策》")
                spannableStringBuilder.setSpan(
                    span1,
                    stringBuilderLength,
                    spannableStringBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    colorSpan1,
                    stringBuilderLength,
                    spannableStringBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.append("了解全部的条款内容")

            }

            // Only the login mode adds the automatic-registration sentence, after the text that
            // mode built, which already ends with a newline.
            if (modeLogin == 1) {
                spannableStringBuilder.append("未注册绑定的手机号验证成功后将自动注册。")
            }
            // Copies the builder's text and spans into an immutable SpannedString before giving it
            // to the TextView.
            val spannedString = SpannedString(spannableStringBuilder)
            binding.tvPrivacyText.text = spannedString
            // ClickableSpan.onClick is only reached when the TextView has a LinkMovementMethod.
            // Without this line the links would draw in colour but ignore taps.
            binding.tvPrivacyText.movementMethod = LinkMovementMethod.getInstance()
            // Hides the selection highlight that LinkMovementMethod would otherwise paint over a
            // link while it is pressed.
            binding.tvPrivacyText.highlightColor = Color.TRANSPARENT

            // The agree button takes the same color_main resource as the links. The meaning of the
            // three trailing arguments depends on solidColor and is not set here.
            binding.tvPrivacyAgree.solidColor(
                view.context.colorRes(
                    R.color.color_main
                ),
                0,
                0,
                true
            )

            binding.tvPrivacyDisagree.solidColor(Color.parseColor("#FFF2F4F5"), 0, 0, true)



            // Only login mode relabels the buttons. The other modes keep the labels from
            // dialog_privacy.
            if (modeLogin == 1) {
                binding.tvPrivacyAgree.text = "同意并登录"
                binding.tvPrivacyDisagree.text = "不同意"
            }
            // The container gets a solid white background. The second argument is 15 dp converted
            // through dip.
            binding.conPrivacyDialog.solidColor(Color.WHITE, view.context.dip(15))



            // Dismisses before invoking the callback, so the caller is told only after the dialog
            // has been asked to close and can go on to other screens.
            binding.tvPrivacyAgree.setOnClickListener {
                dismiss()
                onClick.invoke(true, -1)
            }

            // Disagree also dismisses and sends index -1. That is how a refusal differs from a
            // link tap, which also sends false but leaves the dialog showing.
            binding.tvPrivacyDisagree.setOnClickListener {
                dismiss()
                onClick.invoke(false, -1)
            }
        }
    }
}
