/*
 * Handles the soft keyboard and touch areas for Android views. Two functions install global-layout
 * listeners that compare the bottom of the window's visible frame with a bottom recorded while the
 * keyboard was judged hidden. From that difference they resize a view and notify a
 * KeyBoardListener. Both keep their state inside the anonymous listener object.
 * setOnKeyBoardListener decides visibility with isKeyboardShown's density-scaled threshold, while
 * setViewVisiableListener uses a fixed 200 px gap. The other functions widen a child's touch area
 * through a TouchDelegate, hide the keyboard for the focused view, and test whether a touch falls
 * inside a view's visible rectangle.
 */
package com.melrenia.des.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

/**
 * 监听键盘的弹出关闭，以及会根据弹出的键盘的高度对整个布局进行重新调整。
 */
object KeyboardUtil {

    /**
     * 如在布局中 mLinContain 具体布局撑开高度为 wrap_content,
     * 而布局下的mTvBottom将会限制高度和mLinContain一样
     *
     * 传入的view height必须是wrap_content
     */
    fun setViewVisiableListener(
        view: View?,
        rootView: View?,
        keyBoardListener: KeyBoardListener? = null,
    ) {
        //内容布局view,即除了Title栏以外的布局，我们要改变的打的布局
        if (view == null || rootView == null) return
        //获取须做动态调整的View布局参数
        val frameLayoutParams = view.layoutParams
        // The listener is never removed, so calling this again adds a second listener with its own
        // state.
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            /**  mView显示区域的高度，包含软键盘的高度此处要加入以判断键盘是否被关闭了  */
            var autoMiss = 0
            //键盘隐藏时记录的显示区域底部
            var closedBottom = 0
            // closedBottom starts at 0, so the first layout yields a negative difference. That pass
            // is treated as hidden, gives the view the root height and records the current bottom.
            override fun onGlobalLayout() {
                val rectDes = Rect()
                view.getWindowVisibleDisplayFrame(rectDes)
                //实时mView显示区域的高度rect.bottom
                val rectDesHeight = rectDes.bottom
                //当前mView的高度,获取mView最外层布局的高度
                val mainInvisibleHeight = rootView.height
                LogUtils.logd("setViewVisiableListener bottom=${rectDes.bottom} $rectDesHeight != $autoMiss =${rectDesHeight != autoMiss}")
                // Work happens only when the visible bottom has changed. requestLayout below
                // triggers another global layout, and this check stops that pass from resizing
                // again.
                if (rectDesHeight != autoMiss) {
                    //根据高度差判断软键盘显示与隐藏
                    val heightDifference = closedBottom - rectDesHeight
                    LogUtils.logd("setViewVisiableListener $heightDifference $mainInvisibleHeight")
                    // Only a drop of more than 200 px from the bottom recorded while the keyboard
                    // was hidden counts as the keyboard being open. For example, 2000 to 1200 gives
                    // 800, so the view height becomes root height minus 800. A smaller difference
                    // restores the root height.
                    if (heightDifference > 200) {
                        //弹出键盘，重新设置mView高度
                        frameLayoutParams.height = mainInvisibleHeight - heightDifference
                    } else {
                        //键盘消失,重新设置mView高度
                        frameLayoutParams.height = mainInvisibleHeight
                        closedBottom = rectDesHeight
                    }
                    view.requestLayout()
                    // The second argument is the view's new height, not the keyboard height.
                    keyBoardListener?.onKeyboardChange(
                        heightDifference > 200,
                        frameLayoutParams.height
                    )
                    //重置autoMiss的值:为当前mView显示区域的高度
                    autoMiss = rectDes.bottom
                }
            }
        })
    }

    /**
     * 扩大触摸区域，在改变屏幕大小的过程中也有效
     *
     * @param container    触摸容器的布局
     * @param delegateView 触摸感受实际操作的布局
     */
    fun expandViewTouchArea(
        container: View?, delegateView: View?,
        expandLeft: Int, expandTop: Int,
        expandRight: Int, expandBottom: Int,
    ) {
        // The bounds are set on the first layout change of delegateView after this call. The
        // listener then removes itself, so later layouts leave the bounds unchanged.
        if (container == null || delegateView == null) return

        //如果屏蔽旋转功能，此处加和不加没区别
        //添加布局变换监听：旋转屏幕时用于重置delegate
        delegateView.addOnLayoutChangeListener(object :
            View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                //修改触摸委托前，尝试移除该监听
                delegateView.removeOnLayoutChangeListener(this)
                //触摸委托：扩大imageview可触摸范围
                /* imageview各个位置距离范围，左边位置越大范围越小（原来），上边位置越大范围越小（原来），右边位置越大范围越大（变大了），下边位置越大范围越大（变大了）*/
                //x,y已经是相对于顶层布局的坐标
                val pos1 = IntArray(2)
                val pos2 = IntArray(2)
                delegateView.getLocationInWindow(pos1)
                container.getLocationInWindow(pos2)

                // Subtracting the container's window position gives the delegate's offset inside
                // the container. Example: container at (0, 100), a 48 x 48 delegate at (40, 160),
                // and expand 10 on each side give x = 40, y = 60 and bounds (30, 50, 98, 118).
                val x = (-pos2[0]) + pos1[0]
                val y = (-pos2[1]) + pos1[1]
                val right1 = x + delegateView.width
                val bottom1 = y + delegateView.height

                val bounds = Rect()
                bounds.top = y - expandTop
                bounds.bottom = bottom1 + expandBottom
                bounds.left = x - expandLeft
                bounds.right = right1 + expandRight
                // A View holds one TouchDelegate, so this replaces any delegate already on the
                // container.
                container.touchDelegate = TouchDelegate(bounds, delegateView)
            }
        })
    }

    /**
     * 隐藏键盘
     */
    fun hideSoftKeyboard(activity: Activity?) {
        // The focused view supplies the window token, so with no focused view nothing is hidden.
        val currentFocus = activity?.currentFocus
        if (activity != null && currentFocus != null) {
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(
                    currentFocus.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
        }
    }

    /**
     * 判断触摸点是否在指定的控件内
     *
     * @param v           被触摸的控件
     * @param event       控件内容触摸事件
     */
    fun isContainsEve(v: View?, event: MotionEvent): Boolean {
        if (v == null) {
            return false
        }
        val viewRect = Rect()
        v.getGlobalVisibleRect(viewRect)
        return viewRect.contains(event.x.toInt(), event.y.toInt())
    }

    fun isContainsRawEve(
        v: View?,
        event: MotionEvent
    ): Boolean {
        val viewRect = Rect()
        // When v is null the rect stays empty, and an empty Rect contains no point, so the result
        // is false.
        v?.getGlobalVisibleRect(viewRect)
        return viewRect.contains(event.rawX.toInt(), event.rawY.toInt())
    }

    /**
     * 需联系顶层布局和横幅按钮的布局（如根布局的中部linearLayout中的顶部linearLayout布局）一起使用
     * @param rootView 顶层布局，xml中设置监听可通过父view找，代码中使用可通过mBinding.root找到
     * @param mLinFaceContain 在xml顶层布局中进行搜索
     */
    fun setOnKeyBoardListener(
        rootView: View?, mLinFaceContain: View?,
        keyBoardListener: KeyBoardListener?
    ) {
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            //标记：记录当前键盘是否正在显示
            var currentShow = false

            //记录键盘全关闭时的最大高度(键盘关闭时刷新存储)
            var total = 0

            // total holds the visible bottom seen while the keyboard was hidden, so total minus
            // the current bottom estimates the keyboard height. While total is still 0, a shown
            // state gives a negative value and is ignored.
            override fun onGlobalLayout() {
                val isShown = isKeyboardShown(rootView)
                val mainInvisibleHeight = Rect()
                rootView.getWindowVisibleDisplayFrame(mainInvisibleHeight)
                val rootInvisibleHeight = mainInvisibleHeight.bottom
                if (isShown) {//有键盘展开效果
                    val currHeight: Int = total - rootInvisibleHeight

                    //如果展示了键盘但是高度却<=0则无需处理
                    if (currHeight <= 0) {
                        return
                    }

                    //否则记录之前没有展示状态
                    if (null != mLinFaceContain && !currentShow) {
                        currentShow = true
                        val params = mLinFaceContain.layoutParams
                        if (params.height != currHeight) {
                            //根据键盘高度设置布局高度
                            params.height = currHeight
                            mLinFaceContain.layoutParams = params
                        }

                        //键盘弹起，回调
                        keyBoardListener?.onKeyboardChange(isShown, currHeight)
                    }
                } else {//键盘消失
                    //仅在之前处于显示状态时回调
                    if (currentShow) {
                        currentShow = false
                        keyBoardListener?.onKeyboardChange(isShown, 0)
                    }
                    //更新全键盘关闭状态下的总高度
                    total = rootInvisibleHeight
                }
            }
        })
    }

    fun isKeyboardShown(rootView: View): Boolean {
        // The threshold is 100 dp in pixels. At density 3, the root's bottom must exceed the
        // visible frame's bottom by more than 300 px.
        val softKeyboardHeight = 100
        val r = Rect()
        rootView.getWindowVisibleDisplayFrame(r)
        val dm = rootView.resources.displayMetrics
        val heightDiff = rootView.bottom - r.bottom
        return heightDiff > softKeyboardHeight * dm.density
    }
}
