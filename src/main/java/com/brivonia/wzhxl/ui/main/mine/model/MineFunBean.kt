/*
 * Builds the data for a "mine" screen list in which each entry is a multi-item entity, and its
 * item type is whatever is stored in adapterType. initData assembles the rows in display order.
 * Top-level rows are either MineFunOutBean sections carrying their own child MineFunBean lists or
 * standalone MineFunBean rows. Each child's type holds one of the MINE_FUN_* codes, separate from
 * adapterType, which selects the row layout. Extra view fields such as the margins and corners are
 * set per row and stay zero unless assigned.
 */
package com.brivonia.wzhxl.ui.main.mine.model

import android.view.View
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.ui.main.mine.AdapterMine
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseAdapter
import com.melrenia.des.common.model.MyOrderBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import app.box.BoxManager
import com.chad.library.adapter.base.entity.MultiItemEntity

class MineFunBean : MultiItemEntity {
    /**
     * The adapter uses this value to pick a layout, so a bean created with the plain constructor
     * and never assigned reports -255 rather than a real view type.
     */
    override fun getItemType(): Int {
        return adapterType
    }

    var subTitle: String? = null//文本
    var unReadNum = 0
    var name: String = ""
    /**
     * This holds one of the MINE_FUN_* codes below. It is independent of adapterType, so two rows
     * can share a layout but carry different codes.
     */
    var type = 0//点击类型
    var resImg = 0
    @Transient
    var adapter: BaseAdapter? = null

    /**
     * 扩展属性
     */
    var topMargin = 0
    /**
     * Corner values default to 0. In initData only the two typeTodo rows set them: the first sets
     * the top corners and the second sets the bottom corners.
     */
    var topLeft = 0
    var topRight = 0
    var bottomLeft = 0
    var bottomRight = 0
    var adapterType: Int = -255
    var myOrderBean: MyOrderBean? = null

    @Transient
    var view: View? = null

    companion object {
        /**
         * With the defaults, createMineFun("x", 0, MINE_FUN_NOTE) yields an icon-type item with a
         * null subTitle and zero margins and corners.
         */
        fun createMineFun(
            name: String,
            resImg: Int,
            type: Int,
            adapterType: Int = AdapterMine.typeIcon,
            subTitle: String? = null
        ): MineFunBean {
            return MineFunBean().also {
                it.name = name
                it.resImg = resImg
                it.type = type
                it.adapterType = adapterType
                it.subTitle = subTitle
            }
        }

        fun createMineFunList(): List<MultiItemEntity> {
            return ArrayList()
        }

        fun createMineFunListAnser(): List<MultiItemEntity> {
            return ArrayList()
        }

        /**
         * Each call returns a fresh list, so rows can be mutated by the caller without affecting
         * later calls. The order of add calls is the row order.
         */
        fun initData(): MutableList<MultiItemEntity> {
            LogUtils.logd("MineFragment  initData")
            val listItem = mutableListOf<MultiItemEntity>()
            listItem.add(
                MineFunOutBean.createMineFunOutBean(type = AdapterMine.typeLogin)
            )
            listItem.add(
                MineFunOutBean.createMineFunOutBean(type = AdapterMine.typeRv)
                    .apply {
                    // The span count of 4 matches the four entries added to this row's listItem
                    // just below.
                    this.spanCount = 4
                    this.margin = dip(BaseApplication.instance, 20).toIntOrZero()
                    this.topMargin = dip(BaseApplication.instance, 13).toIntOrZero()
                }.also {
                    it.listItem.add(createMineFun("卡券中心", R.mipmap.ic_mine_conpou, MINE_FUN_CONPOU))
                    it.listItem.add(createMineFun("学习记录", R.mipmap.ic_mine_play, MINE_FUN_LEARN))
                    it.listItem.add(createMineFun("浏览记录", R.mipmap.ic_mine_record, MINE_FUN_SCAN))
                    it.listItem.add(createMineFun("我的收藏", R.mipmap.ic_mine_collect, MINE_FUN_COLLECT))
                }
            )

            // A missing box, a null result or an empty collection all fail this check, so the farm
            // row is simply omitted.
            val boxs = BoxManager.getActivityConfigBox()?.all
            if (boxs?.isNotEmpty() == true) {
                // Only the first config entry is consulted. Its appOpen value must convert to true
                // for the farm row to appear between the icon row and the order group.
                val activityConfigBean = boxs?.firstOrNull()
                if (activityConfigBean != null && activityConfigBean.appOpen.toBooleanNonNull()) {
                    listItem.add(
                        MineFunOutBean.createMineFunOutBean(type = AdapterMine.typeFarm))
                }
            }

            listItem.add(
                MineFunOutBean.createMineFunOutBean(type = AdapterMine.typeGroup).apply {
                    this.topMargin = dip(BaseApplication.instance, 10).toIntOrZero()
                }.also {
                    // Both group sections use typeGroup and a 10dp top margin; they differ only in
                    // title and children, eight entries each.
                    it.title = "我的订单"
                    it.listItem.add(createMineFun("课程/训练营", R.mipmap.ic_mine_lession, MINE_FUN_LESSION))
                    it.listItem.add(createMineFun("测评/练习室", R.mipmap.ic_mine_test, MINE_FUN_TEST))
                    it.listItem.add(createMineFun("咨询/团体", R.mipmap.ic_mine_consultation, MINE_FUN_CONSULTATION))
                    it.listItem.add(createMineFun("我的直播", R.mipmap.ic_mine_live, MINE_FUN_LIVE))
                    it.listItem.add(createMineFun("我的冥想", R.mipmap.ic_mine_vip_medi, MINE_FUN_MEDITATION))
                    it.listItem.add(createMineFun("我的听书", R.mipmap.ic_mine_vip_book, MINE_FUN_BOOK))
                    it.listItem.add(createMineFun("我的拼团", R.mipmap.ic_mine_group, MINE_FUN_GROUP))
                    it.listItem.add(createMineFun("赠送订单", R.mipmap.ic_mine_give, MINE_FUN_GIVE))
                }
            )

            listItem.add(
                MineFunOutBean.createMineFunOutBean(type = AdapterMine.typeGroup).apply {
                    this.topMargin = dip(BaseApplication.instance, 10).toIntOrZero()
                }.also {
                    it.title = "我的内容"
                    it.listItem.add(createMineFun("社区互动", R.mipmap.ic_mine_anser, MINE_FUN_ANSER))
                    it.listItem.add(createMineFun("文稿笔记", R.mipmap.ic_mine_note, MINE_FUN_NOTE))
                    it.listItem.add(createMineFun("评论回复", R.mipmap.ic_mine_reply, MINE_FUN_REPLY))
                    it.listItem.add(createMineFun("我的活动", R.mipmap.ic_mine_activity, MINE_FUN_ACTIVITY))
                    it.listItem.add(createMineFun("幸福日记", R.mipmap.ic_mine_diary, MINE_FUN_DIARY))
                    it.listItem.add(createMineFun("小树洞", R.mipmap.ic_mine_treehole, MINE_FUN_TREEHOLE))
                    it.listItem.add(createMineFun("下载管理", R.mipmap.ic_mine_download, MINE_FUN_DOWNLOAD))
                    it.listItem.add(createMineFun("我的分销", R.mipmap.ic_mine_tofriend, MINE_FUN_TO_FRIEND))
                }
            )
            // These two typeTodo rows are top-level entries rather than children of a section.
            // Giving the first 16dp top corners and the second 16dp bottom corners lets
            // consecutive rows render as one rounded block.
            listItem.add(
                createMineFun("客服中心", 0, MINE_FUN_SEVICE, AdapterMine.typeTodo).apply {
                    this.topLeft = dip(BaseApplication.instance, 16).toIntOrZero()
                    this.topRight = dip(BaseApplication.instance, 16).toIntOrZero()
                }
            )
            listItem.add(
                createMineFun("意见反馈", 0, MINE_FUN_FEEDBACK, AdapterMine.typeTodo).apply {
                    this.bottomLeft = dip(BaseApplication.instance, 16).toIntOrZero()
                    this.bottomRight = dip(BaseApplication.instance, 16).toIntOrZero()
                }
            )
            return listItem
        }

        /**
         * The codes are all distinct but not contiguous or ordered by screen position, so handlers
         * should match on the constant rather than on numeric ranges.
         */
        const val MINE_FUN_LESSION = 0//课程
        const val MINE_FUN_TRAINING = 1//训练营
        const val MINE_FUN_BOOK = 2//听书
        const val MINE_FUN_LIVE = 3//直播
        const val MINE_FUN_TEST = 4//测评
        const val MINE_FUN_CONSULTATION = 5//咨询/团体订单
        const val MINE_FUN_OFFLINE = 6//线下体验
        const val MINE_FUN_ANSER = 7//社区互动
        const val MINE_FUN_DOWN = 8//下载内容
        const val MINE_FUN_COLLECT = 9//我的收藏
        const val MINE_FUN_LESSION_SPECIAL = 10//专属课程
        const val MINE_FUN_PRE_CONSULT = 11//一对一
        const val MINE_FUN_CASE = 12//我的案例
        const val MINE_FUN_PRACTICE = 13//修行打卡
        const val MINE_FUN_COMMENT = 14// 评论
        const val MINE_FUN_MEDITATION = 15// 冥想
        const val MINE_FUN_CONPOU = 50// 卡券
        const val MINE_FUN_LEARN = 60// 学习记录
        const val MINE_FUN_SCAN = 75// 浏览记录
        const val MINE_FUN_ACTIVITY = 90//我的活动
        const val MINE_FUN_DIARY = 200//电子日记
        const val MINE_FUN_TREEHOLE = 210//小树洞
        const val MINE_FUN_DOWNLOAD = 120//下载管理
        const val MINE_FUN_HEATHLY = 190//心声
        const val MINE_FUN_REPLY = 180//回复
        const val MINE_FUN_NOTE = 170//笔记
        const val MINE_FUN_FEEDBACK = 160//意见反馈
        const val MINE_FUN_SEVICE = 140//客服
        const val MINE_FUN_TO_FRIEND = 130//我的分销
        const val MINE_FUN_GIVE = 110//赠送订单
        const val MINE_FUN_GROUP = 100//拼团
        const val MINE_FUN_WECHAT_PUBLIC = 150//关注微信公众号

    }

}
