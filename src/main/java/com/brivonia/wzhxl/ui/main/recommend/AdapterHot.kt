/*
 * Binds a multi-type list for the recommend page. onInit links five item-type numbers to layouts,
 * and bindItem switches on each entity's itemType to fill the matching view binding. Each branch
 * casts the entity with as? and fills fields only when the cast works. Types 60 and 80 apply
 * background styling even when no data is bound. Type 70 also decides whether to show a three-day
 * tag from the video's put-on time and viewed flag.
 */
package com.brivonia.wzhxl.ui.main.recommend

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ItemMainMoreBinding
import com.brivonia.wzhxl.databinding.ItemMainWordBinding
import com.brivonia.wzhxl.databinding.ItemRecomHotItemBinding
import com.brivonia.wzhxl.databinding.ItemRecomHotItemFirstBinding
import com.brivonia.wzhxl.databinding.ItemRecomVideoTeacherItemBinding
import com.brivonia.wzhxl.model.HomeMainPageBean
import com.brivonia.wzhxl.model.HomeMainPageConfigBean
import com.brivonia.wzhxl.model.HotRecommendItemBean
import com.melrenia.des.base.BaseAdapter
import com.melrenia.des.common.model.VideoDetailBean
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.StringUtil
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.gradient
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.glideCorner
import com.melrenia.des.utils.loadWithRadiu
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewShow
import datetime.parseToMillis

import java.text.SimpleDateFormat
import java.util.Locale

import com.chad.library.adapter.base.entity.MultiItemEntity

class AdapterHot : BaseAdapter() {

    companion object {

    }

    override fun onInit() {
        // These numbers must equal the itemType values the entities report, or bindItem matches no
        // branch. Types 50 and 60 both bind HotRecommendItemBean, each with its own layout.
        addItemLayout(50, R.layout.item_recom_hot_item)//热点
        addItemLayout(60, R.layout.item_recom_hot_item_first)//热点
        addItemLayout(70, R.layout.item_recom_video_teacher_item)//视频小讲堂
        addItemLayout(80, R.layout.item_main_more)//更多
        addItemLayout(100, R.layout.item_main_word)
    }

    override fun bindItem(
        holder: BaseViewHolder,
        itemEntity: MultiItemEntity,
        view: View,
        position: Int,
        payloads: List<Any>
    ) {
        holder.itemView?.apply {
            when (itemEntity.itemType) {
                50 -> {//热点
                    (itemEntity as? HotRecommendItemBean)?.apply {
                        ItemRecomHotItemBinding.bind(view).apply {
                            tvHotTitleSub.text = title.getEmpty()
                            tvHotSub.text = intro.getEmpty()
                            imgHotPicture.loadWithRadiu(picture, 10)
                        }

                    }
                }
                60 -> {//热点第一条
                    ItemRecomHotItemFirstBinding.bind(view).apply {
                        // The gradient is drawn before the cast below, so the background is styled
                        // even when the entity is of another class.
                        vHotFirstBg.gradient(
                            0,
                            colorRes(R.color.alpha_20_black),//开始颜色
                            270,//开始位置
                            null,
                            0,
                            0,
                            context.dip(12),//左下圆角
                            context.dip(12)//右下圆角
                        )
                        (itemEntity as? HotRecommendItemBean)?.apply {
                            imgHotPictureFirst.loadWithRadiu(bannerPicture, 12)
                            tvHotTitleFirst.text = title.getEmpty()
                        }
                    }
                }

                70 -> {//视频小讲堂
                    (itemEntity as? VideoDetailBean)?.apply {
                        ItemRecomVideoTeacherItemBinding.bind(view).apply {
                            tvVideoTeacherTag.toSolidColor(Color.parseColor("#F5594E"), context.dip(4))
                            //显示荣耀标签
                            val putOnFormat = SimpleDateFormat("MMM d, yyyy h:m:s aa", Locale.ENGLISH)
                            val putOnLong = putOnTime.parseToMillis(putOnFormat)//转成时间戳
                            // 1000 * 60 * 60 * 24 * 3 = 259,200,000 ms. This fits in Int before it
                            // is added to the Long.
                            val threeDays = putOnLong + 1000 * 60 * 60 * 24 * 3 //3天的毫秒数
                            // The tag shows only inside the window and while the video is
                            // unviewed. For example, a video put on one day ago has a window
                            // ending two days ahead, so it is tagged unless hasViewed is true.
                            val isHonour = threeDays > System.currentTimeMillis() && !hasViewed.toBooleanNonNull()
                            LogUtils.logd("currentTimeMillis=${threeDays} > ${System.currentTimeMillis()} hasViewed=${hasViewed} putOnTime=${putOnTime} createTimeLong=${putOnLong} threeday=${threeDays}")
                            tvVideoTeacherTag.viewShow(isHonour)

                            conVideo.toSolidColor(Color.WHITE, context.dip(12))
                            vVideoTeacherBg.gradient(
                                0,
                                Color.parseColor("#66060608"),
                                270,
                                Color.parseColor("#1A060608")
                            )
                            // playNum becomes 0 when it can't be read as an Int. The count is
                            // formatted by StringUtil.getMillString and then followed by "播放".
                            tvVideoTeacherPlay.text = "${StringUtil.getMillString(playNum.toIntOrZero())}播放"
                            tvVideoTeacherName.text = title.getEmpty()
                            tvVideoTeacherTime.text =
                                DateUtil.calculatTime(duration.toLongOrZero())
                            // The image is corner-clipped to 12dp, with R.mipmap.ic_placeholder as
                            // the placeholder image.
                            imgVideoTeacher.glideCorner(
                                coverPic,
                                view.context.dip(12),
                                R.mipmap.ic_placeholder
                            )
                        }

                    }
                }

                // This type binds no entity data; it only gives the row a #EBEBEB background.
                80 -> {
                    ItemMainMoreBinding.bind(view).apply {
                        // The 12dp radius is passed in the first and last corner arguments and 0
                        // in the two middle ones, so only two corners are rounded.
                        fraMainMoreBg.cornerColor(
                            Color.parseColor("#EBEBEB"),
                            context.dip(12),
                            0,
                            0,
                            context.dip(12)
                        )
                    }
                }

                100 -> {
                    (itemEntity as? HomeMainPageBean)?.apply {
                        // The label comes from the bean's custom config. A null config still
                        // reaches getEmpty as a null name.
                        val itemDetail : HomeMainPageConfigBean? = customConfigBean
                        ItemMainWordBinding.bind(view).apply {
                            wordText.text = itemDetail?.name.getEmpty()
                        }
                    }
                }
            }
        }

    }
}
