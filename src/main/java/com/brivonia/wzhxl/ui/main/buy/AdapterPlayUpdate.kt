/*
 * Binds one VideoDetailBean into a short-video play item, as a function the adapter calls with the
 * holder, item, item view, position and payload list. An empty payload list runs a full bind: it
 * registers child clicks, resets icons and scrims, and fills the title, author, description,
 * recommendation, group link and counters. A non-empty list runs only the partial refreshes whose
 * integer codes it contains, such as 8, which CollectClickCallback sends after a favorite toggle,
 * and leaves every other view as it was. Both paths read screen state from the activity (isPad,
 * hideWhat, colors, dp sizes) and use its static good-card binder.
 */
package com.brivonia.wzhxl.ui.main.buy

import android.text.Html
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.AspectRatioFrameLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ItemPlayVBinding
import com.brivonia.wzhxl.utils.isSupportedBusinessType
import com.melrenia.des.common.model.VideoDetailBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.gradient
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toFormotShowOne
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible

class AdapterPlayUpdate(private val activity: VideoPlayVActivity) :
    (BaseViewHolder, VideoDetailBean, View, Int, List<Any?>) -> Unit {
    override fun invoke(helper: BaseViewHolder, item: VideoDetailBean, view: View, position: Int, payload: List<Any?>) {
        // The binding is rebuilt from the view on every call rather than cached per holder, so
        // partial refreshes get it the same way as a full bind.
        val binding = ItemPlayVBinding.bind(view)
        // Each code below is tested on its own, so one list can carry several; for example [4, 5]
        // hides and then shows bottomContainer, which leaves it visible.
        if (payload.size > 0) {
            if (payload.contains(30)) {
                // Code 30 maps playSpeed to an icon by exact equality; a speed other than 0.5,
                // 0.75, 1.0, 1.25, 1.5 or 2.0, say 1.75, falls back to the same icon as 1.0.
                binding.playSpeedIcon.setImageResource(
                    if (0.5f.equals(item.playSpeed)) {
                        R.mipmap.ic_play_speed_5
                    } else {
                        if (0.75f.equals(item.playSpeed)) {
                        R.mipmap.ic_play_speed_75
                        } else {
                            if (1.0f.equals(item.playSpeed)) {
                                R.mipmap.ic_play_speed
                            } else {
                                if (1.25f.equals(item.playSpeed)) {
                                    R.mipmap.ic_play_speed_125
                                } else {
                                    if (1.5f.equals(item.playSpeed)) {
                                        R.mipmap.ic_play_speed_150
                                    } else {
                                        if (2.0f.equals(item.playSpeed)) {
                                            R.mipmap.ic_play_speed_200
                                        } else {
                                            R.mipmap.ic_play_speed
                                        }
                                    }
                                }
                            }
                        }
                    }
                )
            }
            if (payload.contains(4)) {
                viewGone(binding.bottomContainer)
            }

            if (payload.contains(5)) {
                viewVisible(binding.bottomContainer)
            }

            // The match is against the activity's hideWhat value, not a fixed code; this path only
            // shows the VIP icon, and in this function only a full bind hides it again.
            if (payload.contains(activity.hideWhat)) {
                viewVisible(binding.videoVipIcon)
            }

            // Code 7 refreshes just the like count and its filled or outline icon from isLike;
            // code 8 below does the same for the favorite count and isUserCollect.
            if (payload.contains(7)) {
                //点赞
                binding.goodText.text = item.likeNum.toIntOrZero().toFormotShowOne()
                if (item.isLike.toBooleanNonNull()) {
                    binding.goodText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.ic_play_good_v,
                        0,
                        0
                    );
                } else {
                    binding.goodText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.ic_play_good_nor,
                        0,
                        0
                    );
                }
            }
            if (payload.contains(8)) {
                //收藏
                binding.collectText.text = item.collectNum.toIntOrZero().toFormotShowOne()
                if (item.isUserCollect.toBooleanNonNull()) {
                    binding.collectText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.ic_play_comment_count_v,
                        0,
                        0
                    );
                } else {
                    binding.collectText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.ic_play_comment_count_nor,
                        0,
                        0
                    );
                }
            }
            // Code 9 repeats the full bind's recommendation logic and all three counters, but
            // leaves the title, description, layout and click listeners untouched.
            if (payload.contains(9)) {
                //数字更新
                viewGone(binding.goodCard)
                viewGone(binding.courseText)
                viewGone(binding.playRemFrame)
                if (item.recommendVo != null) {
                    // A null showType passes the != "4" test, so in that case the branch rests on
                    // isSupportedBusinessType alone.
                    if (item.recommendVo?.showType != "4" && !isSupportedBusinessType(
                            item.recommendVo?.businessType
                        )
                    ) {
                        viewShow(binding.courseText, true)
                        // The configured reason wins over the recommendation name; a null or empty
                        // reason falls back to the name.
                        if (item.recommendVo?.configBean?.reason.isNullOrEmpty()) {
                            binding.courseText.text =
                                getEmpty(item.recommendVo?.name)
                        } else {
                            binding.courseText.text =
                                getEmpty(item.recommendVo?.configBean?.reason)
                        }
                    } else {
                        // Otherwise the activity's shared binder fills the good card; playRemFrame
                        // is shown either way, and goodCard only while closeGood is false.
                        VideoPlayVActivity.bindGoodCardStatic(activity, binding, item)
                        viewVisible(binding.playRemFrame)
                        viewShow(binding.goodCard, item.closeGood.not())
                    }
                }
                binding.goodText.text = item.likeNum.toIntOrZero().toFormotShowOne()
                binding.commentText.text = item.commentNum.toIntOrZero().toFormotShowOne()
                binding.collectText.text = item.collectNum.toIntOrZero().toFormotShowOne()
                if (item.isLike.toBooleanNonNull()) {
                    binding.goodText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.ic_play_good_v,
                        0,
                        0
                    );
                } else {
                    binding.goodText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.ic_play_good_nor,
                        0,
                        0
                    );
                }
                if (item.isUserCollect.toBooleanNonNull()) {
                    binding.collectText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.ic_play_comment_count_v,
                        0,
                        0
                    );
                } else {
                    binding.collectText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.ic_play_comment_count_nor,
                        0,
                        0
                    );
                }
            }
        } else {
            // Full bind: the child ids registered here let the adapter's child-click handling
            // receive taps on these nine views.
            LogUtils.logd("onScrollStateChanged notify size ${item.id} ${position}")
            helper.addOnClickListener(R.id.tv_play_edit)
            helper.addOnClickListener(R.id.tv_play_good)
            helper.addOnClickListener(R.id.tv_play_comment)
            helper.addOnClickListener(R.id.tv_play_collect)
            helper.addOnClickListener(R.id.fra_play_all)
            helper.addOnClickListener(R.id.tv_play_course)
            helper.addOnClickListener(R.id.img_play_change)
            helper.addOnClickListener(R.id.fra_play_speed)
            helper.addOnClickListener(R.id.tv_play_teacher_name)
            // The speed icon resets to the 1.0 image whatever item.playSpeed holds; only a later
            // code-30 refresh shows another speed. The play and VIP icons are hidden and the
            // bottom bar shown, which undoes partial-refresh states left on a recycled holder.
            binding.playSpeedIcon.setImageResource(R.mipmap.ic_play_speed)
            viewGone(binding.videoPlayIcon)
            viewGone(binding.videoVipIcon)
            viewVisible(binding.bottomContainer)
            binding.editText.toSolidColor(
                activity.colorRes(R.color.alpha_15_white),
                isStroke = true
            )
            // Bottom and top scrims use the same translucent black with mirrored orientations, 90
            // and 270.
            binding.bottomBackground.gradient(
                activity.colorRes(R.color.alpha_30_black), 0, orientation = 90
            )
            binding.topBackground.gradient(
                activity.colorRes(R.color.alpha_30_black), 0, orientation = 270
            )
            binding.courseText.toSolidColor(
                activity.colorRes(R.color.alpha_30_black), isStroke = true
            )
            // Same recommendation logic as the code-9 refresh, so a change to one block has to be
            // made to the other as well.
            viewGone(binding.goodCard)
            viewGone(binding.courseText)
            viewGone(binding.playRemFrame)
            if (item.recommendVo != null) {
                if (item.recommendVo?.showType != "4" && !isSupportedBusinessType(
                        item.recommendVo?.businessType
                    )
                ) {
                    viewShow(binding.courseText, true)
                    if (item.recommendVo?.configBean?.reason.isNullOrEmpty()) {
                        binding.courseText.text =
                            getEmpty(item.recommendVo?.name)
                    } else {
                        binding.courseText.text =
                            getEmpty(item.recommendVo?.configBean?.reason)
                    }
                } else {
                    VideoPlayVActivity.bindGoodCardStatic(activity, binding, item)
                    viewVisible(binding.playRemFrame)
                    viewShow(binding.goodCard, item.closeGood.not())
                }
            }


            binding.titleText.text = getEmpty(item.title)
            // Composition items zoom to fill on phones but fit on pads; all other items fit.
            if (item.composition.toBooleanNonNull()) {
                if (activity.isPad) {
                    binding.playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                } else {
                    binding.playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                }
            } else {
                binding.playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            }
            // With a null author the template yields "@null", but the next line hides the view in
            // that case.
            binding.teacherName.text = "@${item.author}"
            viewShow(binding.teacherName, item.author.isNullOrEmpty().not())
            // Html.fromHtml turns the content into plain text, and the view's visibility follows
            // the length of that converted text, not of the raw content.
            val desc = Html.fromHtml(getEmpty(item.content)).toString()
            binding.subTitleText.text = desc
            viewShow(binding.subTitleText, desc.length > 0)
            // Whether the item belongs to a group that has videos
            val videoGroup = item.videoGroup != null && !item.videoGroup?.videos.isNullOrEmpty()
            // goneBottomMargin only applies while the view that the text block's bottom is
            // constrained to is gone; it gives 24 dp with a video group and 12 dp without, and
            // reassigning layoutParams makes the change take effect.
            val textParams = binding.textLayout.layoutParams as ConstraintLayout.LayoutParams
            if (videoGroup) {
                textParams.goneBottomMargin = activity.dip(24)
            } else {
                textParams.goneBottomMargin = activity.dip(12)
            }
            binding.textLayout.layoutParams = textParams
            viewShow(binding.playAllFrame, videoGroup)
            viewShow(binding.playAllArrow, videoGroup)
            // The title is set even without a group; the frame and arrow are hidden then, so the
            // text is not seen.
            binding.playAllText.text = getEmpty(item.videoGroup?.title)
            binding.goodText.text = item.likeNum.toIntOrZero().toFormotShowOne()
            if (item.isLike.toBooleanNonNull()) {
                binding.goodText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.mipmap.ic_play_good_v,
                    0,
                    0
                );
            } else {
                binding.goodText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.mipmap.ic_play_good_nor,
                    0,
                    0
                );
            }
            if (item.isUserCollect.toBooleanNonNull()) {
                binding.collectText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.mipmap.ic_play_comment_count_v,
                    0,
                    0
                );
            } else {
                binding.collectText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.mipmap.ic_play_comment_count_nor,
                    0,
                    0
                );
            }
            binding.commentText.text = item.commentNum.toIntOrZero().toFormotShowOne()
            binding.collectText.text = item.collectNum.toIntOrZero().toFormotShowOne()
            // On pads playChangeFrame is not touched and keeps whatever visibility it already had;
            // on phones it shows only when composition equals "0".
            if (!activity.isPad) {
                viewShow(binding.playChangeFrame, item.composition.equals("0"))
            }
        }
    }
}
