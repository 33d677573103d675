/*
 * Binds one topic-PK card page of a pager from the PK list held in homeConfig. It fills the title,
 * participant count and the two opposing idea texts. It asks the adapter to animate the bar
 * widths, using a card width measured or estimated at bind time. Tapping the green or blue idea
 * votes through adapter.bindPkItem with true or false when logged in, and routes to login
 * otherwise. Tapping the card logs the click and opens the PK detail web page for that id.
 */
package com.brivonia.wzhxl.ui.main.recommend

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import com.brivonia.wzhxl.databinding.ItemRecomPkItemBinding
import com.brivonia.wzhxl.model.HomeConfigBean
import com.brivonia.wzhxl.model.PKDetailBean
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.StringUtil
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.isLogin
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible
import kotlin.jvm.functions.Function3

class PkCardBinder(
    private val homeConfig: HomeConfigBean?,
    private val adapter: AdapterRecommend
) : Function3<View, Int, PagerAdapter, Unit> {

    override fun invoke(itemView: View, position: Int, p3: PagerAdapter) {
        // A null homeConfig or list gives a null itemPk, which the is-check below skips, so only
        // the white background is applied; get still throws for a position past the list end.
        val itemPk = homeConfig?.list?.get(position)

        val imgBinding = ItemRecomPkItemBinding.bind(itemView)
        imgBinding.conPk.toSolidColor(Color.WHITE, imgBinding.root.context.dip(16))
        // Before first layout the label's measured width is 0. The fallback is display width minus
        // twice dip(32); for example, 1080 minus 2 × 96 gives 888 when dip(32) yields 96.
        var cardWidth = imgBinding.tvPkName.measuredWidth
        if (cardWidth == 0) {
            cardWidth =
                adapter.getDisplayWidth() - imgBinding.root.context.dip(32) * 2
        }

        // only PK items are bound into this card
        if (itemPk is PKDetailBean) {
            imgBinding.tvPkName.setText(getEmpty(itemPk.title))
            imgBinding.tvPkPeople.setText(
                StringUtil.getMillString(itemPk.joinCount.toIntOrZero()) + "人已参与"
            )
            imgBinding.tvPkLeft.setText(getEmpty(itemPk.greenIdea))
            imgBinding.tvPkRight.setText(getEmpty(itemPk.blueIdea))
            // Both branches below set groupPkStand's visibility, so a page view rebound to another
            // item does not keep the previous item's state.
            val ideaType: Boolean = itemPk.ideaType.toBooleanNonNull()

            // This first width animation runs for every PK item. When ideaType is true, a second
            // call with the extra true flag follows and the stand group is hidden.
            adapter.animatePkWidth(cardWidth, itemPk, imgBinding)
            if (ideaType) {
                adapter.animatePkWidth(cardWidth, itemPk, imgBinding, true)
                imgBinding.groupPkStand.viewGone()
            } else {
                imgBinding.groupPkStand.viewVisible()
            }

            imgBinding.tvPkLeft.setOnClickListener {
                onGreenIdeaClick(adapter, imgBinding, cardWidth, itemPk, it)
            }

            imgBinding.tvPkRight.setOnClickListener {
                onBlueIdeaClick(adapter, imgBinding, cardWidth, itemPk, it)
            }

            imgBinding.root.setOnClickListener {
                onPkCardClick(itemPk, adapter, it)
            }
        }
    }

    private fun onGreenIdeaClick(
        adapter: AdapterRecommend,
        imgBinding: ItemRecomPkItemBinding,
        cardWidth: Int,
        itemPk: PKDetailBean,
        view: View
    ) {
        // The green handler and the blue handler differ only in the Boolean passed to bindPkItem:
        // true means the green side and false means the blue side.
        if (isLogin()) {
            adapter.bindPkItem(true, imgBinding, cardWidth, itemPk)
        } else {
            // Login routing needs an Activity, so with any other host context a tap while logged
            // out does nothing.
            if (adapter.getHostContext() is Activity) {
                ARouterUtil.toLogin(adapter.getHostContext() as Activity)
            }
        }
    }

    private fun onBlueIdeaClick(
        adapter: AdapterRecommend,
        imgBinding: ItemRecomPkItemBinding,
        cardWidth: Int,
        itemPk: PKDetailBean,
        view: View
    ) {
        if (isLogin()) {
            adapter.bindPkItem(false, imgBinding, cardWidth, itemPk)
        } else {
            if (adapter.getHostContext() is Activity) {
                ARouterUtil.toLogin(adapter.getHostContext() as Activity)
            }
        }
    }

    private fun onPkCardClick(
        itemPk: PKDetailBean,
        adapter: AdapterRecommend,
        view: View
    ) {
        // The click log carries the PK title and id, and it is sent before navigation.
        val propertyBean = UpPropertyBean()
        propertyBean.pkname = itemPk.title
        propertyBean.pkid = itemPk.id
        // After logging, the detail route is built with the id as query; for example, id 42 gives
        // /#/qna/pkDetail?id=42, opened via jumpUrlWeb with the host context.
        UpLogHelper.logIndex("pageindex_find_pk_click", "发现页_话题PK_点击卡片", propertyBean)
        ("/#/qna/pkDetail" + "?id=" + itemPk.id).jumpUrlWeb(
            adapter.getHostContext()
        )
    }
}
