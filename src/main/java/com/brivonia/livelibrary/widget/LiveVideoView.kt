/*
 * Arranges up to four live video slots inside an inflated constraint container. It picks which
 * slot receives the next stream and recomputes every slot's constraints when the visible count or
 * the flags change. Both constructors inflate and bind the container through initView, and every
 * later member reaches the slots through that binding. nextVideoView picks a slot from the size of
 * LiveManager.liveViews. groupChange edits the four existing ConstraintLayout.LayoutParams objects
 * in place and writes them back at the end, so because those objects persist across calls, each
 * branch must clear anchors that other branches may have set.
 */
package com.brivonia.livelibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivonia.livelibrary.R
import com.brivonia.livelibrary.LiveManager
import com.brivonia.livelibrary.ResourceIds
import com.brivonia.livelibrary.databinding.ViewgroupLiveContainBinding
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible

class LiveVideoView : FrameLayout {

    /**
     * Null only until initView runs; slot lookups use safe calls on it, so nextVideoView returns
     * null while it is unset.
     */
    private var mContainBinding: ViewgroupLiveContainBinding? = null

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    /**
     * Each call inflates and adds one more copy of the container and points the binding at the
     * newest copy; in this class only the two constructors call it.
     */
    fun initView(context: Context, attrs: AttributeSet?) {
        // Inflated without a parent, so the root's XML layout params are not applied; addView then
        // gives it FrameLayout's default layout params.
        val view = LayoutInflater.from(context).inflate(R.layout.viewgroup_live_contain, null)
        addView(view)
        mContainBinding = ViewgroupLiveContainBinding.bind(view)
    }

    /**
     * Shared helper for the grid layouts. It always overwrites the ratio and both dimensions, but
     * changes a vertical anchor only when that argument is non-null, so a caller leaves an anchor
     * alone by omitting it and clears it by passing ConstraintLayout.LayoutParams.UNSET.
     */
    private fun setPositionOn(
        layoutParams: ConstraintLayout.LayoutParams,
        dimensionRatio: String?,
        height: Int,
        bottomToBottom: Int? = null,
        topToBottom: Int? = null
    ) {
        layoutParams.dimensionRatio = dimensionRatio
        // Width is set to the same value as height; every caller passes 0, which is
        // MATCH_CONSTRAINT, so both sides are sized by constraints and, where one is given, by the
        // ratio.
        layoutParams.height = height
        layoutParams.width = height

        if (bottomToBottom != null) {
            layoutParams.bottomToBottom = bottomToBottom
        }
        if (topToBottom != null) {
            layoutParams.topToBottom = topToBottom
        }
    }

    /**
     * Maps the count of registered live views to the slot for the next one: 0 gives slot 1, 2
     * gives slot 3, and any count of four or more wraps back to slot 1.
     */
    val nextVideoView: LiveView?
        get() = when (LiveManager.liveViews.size) {
            0 -> mContainBinding?.liveViewPosition1
            1 -> mContainBinding?.liveViewPosition2
            2 -> mContainBinding?.liveViewPosition3
            3 -> mContainBinding?.liveViewPosition4
            else -> mContainBinding?.liveViewPosition1
        }

    /**
     * positionNum selects the arrangement: 1, 2 and 3 have their own branches, and every other
     * value, including 0 and 5, gets the four-slot layout. landscape and profession are read only
     * for a single slot outside the isH branch.
     */
    fun groupChange(isH: Boolean, positionNum: Int, landscape: Boolean, profession: Boolean) {

        // These casts throw if the binding is null or a slot's params are not ConstraintLayout
        // params; the constructors set the binding before any call can arrive.
        val params = mContainBinding?.liveViewPosition1?.layoutParams as ConstraintLayout.LayoutParams
        val params1 = mContainBinding?.liveViewPosition2?.layoutParams as ConstraintLayout.LayoutParams
        val params2 = mContainBinding?.liveViewPosition3?.layoutParams as ConstraintLayout.LayoutParams
        val params3 = mContainBinding?.liveViewPosition4?.layoutParams as ConstraintLayout.LayoutParams

        // Read only by the three-slot isH case.
        val realScreenWidthWithWindowMetrics =
            DensityUtil.getRealScreenWidthWithWindowMetrics(context)
        // Reset on every call because only the three-slot isH case sets these two fields to other
        // values; without the reset, leaving that case would keep slot 1 chained to slot 2 and
        // keep slot 2 at a fixed third of the screen width.
        params.rightToLeft = ConstraintLayout.LayoutParams.UNSET
        params1.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        // Slots 1 and 2 are anchored to the parent's top, slot 1 to its left edge and slot 4 to
        // its right edge; some cases below then clear or replace these anchors.
        if (isH) {
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params1.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            params3.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            when (positionNum) {
                1 -> {
                    //只有一个view，占满父布局，其它3个隐藏
                    params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    // The W prefix makes ConstraintLayout compute width from height, giving a
                    // square whose side follows the parent's height.
                    params.dimensionRatio = "W,1:1"
                    mContainBinding?.liveViewPosition2?.viewGone()
                    mContainBinding?.liveViewPosition3?.viewGone()
                    mContainBinding?.liveViewPosition4?.viewGone()
                }
                2 -> {
                    //两个view以中间分割线左右排列
                    params.rightToRight = ResourceIds.line_middle
                    params.leftToLeft = ConstraintLayout.LayoutParams.UNSET
                    params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    params.dimensionRatio = "H,1:1"
                    params1.rightToRight = ConstraintLayout.LayoutParams.UNSET
                    params1.leftToLeft = ResourceIds.line_middle
                    params1.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    params1.dimensionRatio = "H,1:1"
                    mContainBinding?.liveViewPosition2?.viewVisible()
                    mContainBinding?.liveViewPosition3?.viewGone()
                    mContainBinding?.liveViewPosition4?.viewGone()
                }
                3 -> {
                    mContainBinding?.liveViewPosition2?.viewVisible()
                    mContainBinding?.liveViewPosition3?.viewVisible()

                    // Slot 2 is centred on the middle line, and slots 1 and 3 attach to its left
                    // and right sides, aligned with its bottom edge.
                    params.rightToRight = ConstraintLayout.LayoutParams.UNSET
                    params.rightToLeft = ResourceIds.liveview_position_2
                    params.bottomToBottom = ResourceIds.liveview_position_2
                    params.leftToLeft = ConstraintLayout.LayoutParams.UNSET
                    params.dimensionRatio = "H,1:1"

                    //中间的view宽度为屏幕宽度的三分之一
                    params1.rightToRight = ResourceIds.line_middle
                    params1.leftToLeft = ResourceIds.line_middle
                    params1.dimensionRatio = "H,1:1"

                    // Truncated third of the real screen width: 1080 px gives 360, and 1000 px
                    // gives 333 (333.33 truncated); the H,1:1 ratio then derives height from this
                    // width.
                    params1.width = (realScreenWidthWithWindowMetrics / 3F).toInt()

                    params2.leftToLeft = ConstraintLayout.LayoutParams.UNSET
                    params2.leftToRight = ResourceIds.liveview_position_2
                    params2.rightToRight = ConstraintLayout.LayoutParams.UNSET
                    params2.topToBottom = ConstraintLayout.LayoutParams.UNSET
                    params2.bottomToBottom = ResourceIds.liveview_position_2
                    params2.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    params2.dimensionRatio = "H,1:1"

                    mContainBinding?.liveViewPosition4?.viewGone()
                }
                else -> {
                    //四个view以中间分割线分为上下左右四格
                    mContainBinding?.liveViewPosition2?.viewVisible()
                    mContainBinding?.liveViewPosition3?.viewVisible()
                    mContainBinding?.liveViewPosition4?.viewVisible()
                    // The top pair ends at the horizontal middle line, and the bottom pair starts
                    // at it and ends at the parent's bottom, while the vertical middle line splits
                    // left from right. Zero sizes let each quadrant fill its cell, and the null
                    // ratio removes squares left by other cases.
                    setPositionOn(params, null, 0, ResourceIds.line_middle_h)
                    params1.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    params.rightToRight = ResourceIds.line_middle
                    setPositionOn(params1, null, 0, ResourceIds.line_middle_h)
                    params1.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    params1.leftToLeft = ResourceIds.line_middle
                    setPositionOn(params2, null, 0, ConstraintLayout.LayoutParams.PARENT_ID, ResourceIds.line_middle_h)
                    params2.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    params2.rightToRight = ResourceIds.line_middle
                    setPositionOn(params3, null, 0, ConstraintLayout.LayoutParams.PARENT_ID, ResourceIds.line_middle_h)
                    params3.leftToLeft = ResourceIds.line_middle
                }
            }

        } else {
            //竖屏由屏幕宽度决定
            params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            // Shared by every non-isH case: slots 1 and 2 become H,1:1 squares split at the middle
            // line with no bottom anchor, so their height comes from their width rather than from
            // the parent.
            params.rightToRight = ResourceIds.line_middle
            params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            params.dimensionRatio = "H,1:1"
            params1.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            params1.leftToLeft = ResourceIds.line_middle
            params1.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            params1.dimensionRatio = "H,1:1"
            when (positionNum) {
                1 -> {
                    //横向直播时，只有一个view，高度由宽度决定
                    if (profession || !landscape) {
                        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        params.dimensionRatio = null
                    } else {
                        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                        params.dimensionRatio = "H,375:210"
                    }

                    mContainBinding?.liveViewPosition2?.viewGone()
                    mContainBinding?.liveViewPosition3?.viewGone()
                    mContainBinding?.liveViewPosition4?.viewGone()
                }
                2 -> {
                    // Only visibility changes here, since the shared lines above already place
                    // slots 1 and 2.
                    mContainBinding?.liveViewPosition2?.viewVisible()

                    mContainBinding?.liveViewPosition3?.viewGone()
                    mContainBinding?.liveViewPosition4?.viewGone()
                }
                3 -> {
                    mContainBinding?.liveViewPosition2?.viewVisible()
                    mContainBinding?.liveViewPosition3?.viewVisible()
                    mContainBinding?.liveViewPosition4?.viewGone()

                    params.rightToLeft = ConstraintLayout.LayoutParams.UNSET

                    params1.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT

                    //第三个view放在第二个下方，居中于两条分割线之间
                    params2.leftToRight = ConstraintLayout.LayoutParams.UNSET
                    params2.topToTop = ConstraintLayout.LayoutParams.UNSET
                    params2.leftToLeft = ResourceIds.line_middle_half
                    params2.topToBottom = ResourceIds.liveview_position_2

                    params2.rightToRight = ResourceIds.line_middle_half_right
                    // With the bottom cleared, slot 3's height comes only from its H,1:1 ratio and
                    // the width between the two half lines; the UNSET lines above drop the side
                    // and top anchors that the isH three-slot case sets.
                    params2.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    params2.dimensionRatio = "H,1:1"
                }
                else -> {
                    //竖屏4个view，都是正方形
                    mContainBinding?.liveViewPosition2?.viewVisible()
                    mContainBinding?.liveViewPosition3?.viewVisible()
                    mContainBinding?.liveViewPosition4?.viewVisible()
                    // All four become H,1:1 squares with bottom anchors cleared. Slots 1 and 2
                    // keep the top row from the shared lines, and slots 3 and 4 start below slot
                    // 2, split left and right by the middle line.
                    setPositionOn(params, "H,1:1", 0, ConstraintLayout.LayoutParams.UNSET)
                    setPositionOn(params1, "H,1:1", 0, ConstraintLayout.LayoutParams.UNSET)
                    setPositionOn(
                        params2,
                        "H,1:1",
                        0,
                        ConstraintLayout.LayoutParams.UNSET,
                        ResourceIds.liveview_position_2
                    )
                    params2.rightToRight = ResourceIds.line_middle
                    params2.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID

                    setPositionOn(
                        params3,
                        "H,1:1",
                        0,
                        ConstraintLayout.LayoutParams.UNSET,
                        ResourceIds.liveview_position_2
                    )
                    params3.leftToLeft = ResourceIds.line_middle
                    params3.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }
        }
        // Assigning the edited objects back through setLayoutParams requests a new layout, which
        // is what makes the in-place changes take effect.
        mContainBinding?.liveViewPosition1?.layoutParams = params
        mContainBinding?.liveViewPosition2?.layoutParams = params1
        mContainBinding?.liveViewPosition3?.layoutParams = params2
        mContainBinding?.liveViewPosition4?.layoutParams = params3

        //设置高度由宽度决定
        if (positionNum == 4) {
            mContainBinding?.liveViewPosition1?.setCloudViewRadio("W,1:1")
            mContainBinding?.liveViewPosition2?.setCloudViewRadio("W,1:1")
            mContainBinding?.liveViewPosition3?.setCloudViewRadio("W,1:1")
            mContainBinding?.liveViewPosition4?.setCloudViewRadio("W,1:1")
        }
    }
}
