/*
 * Wraps an activity's content view in a root that adds a navigation bar, unless hasTitleBar
 * returns false. With isCover the root is a FrameLayout: the bar overlays the content and is
 * padded below the status bar. Otherwise a vertical LinearLayout stacks the bar above the content.
 * mTitleBar is only set in realContentView, so its null-safe calls do nothing until
 * setContentView(View) has run. setDarkMode tints the bar's items or restores their defaults.
 */
package com.melrenia.des.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.getStatusBarHeight
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.widget.views.NavigationBar
import com.evnevel.kcr.baselibs.R
import app.resource.ImageResIds
import app.resource.ViewIds

abstract class TitleActivity<P : WanPresenter<*>> : WanActivity<P>() {
    //标题栏
    open var mTitleBar: NavigationBar? = null

    /**
     * 是否添加标题
     */
    open fun hasTitleBar(): Boolean {
        return true
    }

    /**
     * 是否悬浮标题
     */
    open fun isCover(): Boolean {
        return false
    }

    /**
     * 设置标题
     * @param title
     */
    open fun onTitle(title: String?) {}

    override fun setContentView(view: View?) {
        if (hasTitleBar()) {
            // With a title bar, a null view throws at the !!. Without one, null goes straight to
            // the superclass.
            super.setContentView(realContentView(view!!))
        } else {
            super.setContentView(view)
        }
    }

    /**
     * 标题栏右边的按钮
     * @param jsparam
     */
    open fun onShareShow(
        jsparam: JsCallParamsBean? = null,
        onClickListener: View.OnClickListener
    ) {
    }

    override fun setDarkMode(jsCallShareBean: JsCallParamsBean?) {
        super.setDarkMode(jsCallShareBean)
        // When the flag from type is true, every bar item gets the alpha_80_white tint. Otherwise
        // the title color, tints and right text color go back to their defaults.
        if (toBooleanNonNull(jsCallShareBean?.type)) {
            mTitleBar?.setTitileColor(R.color.alpha_80_white)
            //标题栏分享按钮
            mTitleBar?.rightBtnView?.setColorFilter(colorRes(this, R.color.alpha_80_white))
            //标题栏返回按钮
            mTitleBar?.backView?.setColorFilter(colorRes(this, R.color.alpha_80_white))
            //标题栏关闭按钮
            mTitleBar?.navBarClose?.setColorFilter(colorRes(this, R.color.alpha_80_white))
            //标题栏右边按钮
            mTitleBar?.tvNavbarRight?.setTextColor(colorRes(this, R.color.alpha_80_white))
        } else {
            mTitleBar?.setTitileColor(R.color.color_title)
            mTitleBar?.rightBtnView?.clearColorFilter()
            mTitleBar?.backView?.clearColorFilter()
            mTitleBar?.navBarClose?.clearColorFilter()
            mTitleBar?.tvNavbarRight?.setTextColor(colorRes(this, R.color.text_main))
        }
    }

    open fun realContentView(content: View): View {
        // stateView gets the bare content, not the wrapper.
        stateView = content
        val baseView: ViewGroup
        if (isCover()) {
            baseView = FrameLayout(this)
        } else {
            baseView = LinearLayout(this)
            baseView.orientation = LinearLayout.VERTICAL
        }
        // A fixed id lets the wrapper root be found again later.
        baseView.id = ViewIds.root_base_title
        val inflater = LayoutInflater.from(this)
        // The header is inflated with no parent, so the size given to addView below sets its
        // layout.
        val treatment_header = inflater.inflate(R.layout.common_navbar, null)

        // If the layout has no view with this id, mTitleBar stays null and every later bar call is
        // skipped.
        mTitleBar = treatment_header.findViewById(ViewIds.navbar)
        mTitleBar?.showBack()
        mTitleBar?.setBackIcon(ImageResIds.icon_back_black)
        mTitleBar?.setTitileColor(R.color.color_title)
        mTitleBar?.setNavBarBg(R.color.white)
        mTitleBar?.setNavBarBackListener(object : NavigationBar.NavBarBackListener {
            override fun onClickBack() {
                // Back goes through onLeftFinish, which subclasses may override. Close always
                // finishes the activity directly.
                onLeftFinish()
            }

            override fun onClickClose() {
                finish()
            }

        })
        // In a FrameLayout a later child draws on top, so the header is added after the content to
        // overlay it. The padding keeps bar items out of the status bar.
        if (isCover()) {
            mTitleBar?.setPadding(0, getStatusBarHeight(this), 0, 0)
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: the content fills the root, and the
            // header keeps its own height.
            baseView.addView(content, -1, -1)
            baseView.addView(treatment_header, -1, -2)
        } else {
            // The header is added first so it sits on top, and the content fills the height left
            // below it.
            baseView.addView(treatment_header, -1, -2)
            baseView.addView(content, -1, -1)
        }
        return baseView
    }
}
