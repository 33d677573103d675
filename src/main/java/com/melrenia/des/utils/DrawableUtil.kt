package com.melrenia.des.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import top.defaults.drawabletoolbox.DrawableBuilder
import com.evnevel.kcr.baselibs.R

/**
 * 默认渐变圆角背景，radius 为四个角的圆角半径，isSelect 时使用半透明颜色
 */

fun View.defaultGradBg(radius: Int = dip(context, 12), isSelect: Boolean = false) {
    // The two branches differ only in the alpha byte of the start and end colours: 0x73 (115/255,
    // about 45%) when selected, 0xFF (opaque) otherwise.
    if (isSelect) {
        background =
            DrawableBuilder()
                .gradient(true) // 渐变方式是否是圆形渐变。
                .gradientColors(
                    Color.parseColor("#7324B9D8"),
                    Color.parseColor("#73198ADD"),
                    null // 渐变中间颜色
                )
                .linearGradient() // 渐变方向是否是左右渐变。如为false，则为上下渐变
                .angle(0) //渐变角度
                .cornerRadii(radius, radius, radius, radius)
                .build()
    } else {
        background =
            DrawableBuilder()
                .gradient(true) // 渐变方式是否是圆形渐变。
                .gradientColors(
                    Color.parseColor("#FF24B9D8"),
                    Color.parseColor("#FF198ADD"),
                    null // 渐变中间颜色
                )
                .linearGradient() // 渐变方向是否是左右渐变。如为false，则为上下渐变
                .angle(0) //渐变角度
                .cornerRadii(radius, radius, radius, radius)
                .build()
    }
}

 /**
  * A red dot: a full circle when isCircle, otherwise a 30dp-corner shape with a 1dp stroke. The
  * stroke colour -1 is 0xFFFFFFFF, opaque white.
  */
 fun View.retPoint(isCircle : Boolean = false){
    if (isCircle) {
        toSolidColor(colorRes(R.color.red_point), 0, 0, true)
    }else{
        cornerColor(colorRes(R.color.red_point),
                        dip(context,30),
                        dip(context,30),
                        dip(context,30),
                        dip(context,30),
                        dip(context,1),
                        -1,
                    )
    }
}

/**
 * 椭圆圆形背景，
 *  solidColor : Int  背景颜色
 *  solidColorSelect : Int  设置为选中颜色
 */

fun View.oval(solidColor : Int, solidColorSelect : Int = 0){
    // 0 means "no select colour given", so both states use solidColor. As a result a fully
    // transparent (0) select colour cannot be requested.
    var solidColorSelect = solidColorSelect
    if (solidColorSelect == 0)
        solidColorSelect = solidColor
    background =
        DrawableBuilder()
            .oval()
            .solidColor(solidColor)
            .solidColorSelected(solidColorSelect)
            .build()
}

/**
 * 矩形/圆形背景，根据是否是圆形调用
 *  solidColor : Int  背景颜色
 *  cornerRadius : Int  矩形时，圆角半径，默认为0
 *  isRound : Boolean  是否是圆形
 * solidColorSelect : Int  设置为选中颜色
 */

 fun View.solidColor(solidColor : Int,cornerRadius : Int = 0,solidColorSelect : Int = 0,isRound : Boolean = false,
                     isCircle : Boolean = false, disableColor : Int = 0, isSelector : Boolean = false,
                     isSelected : Boolean = false, bottomRound : Boolean = false, isStroke : Boolean = false,
                     isEnable : Boolean? = null){
     // isEnable, when given, also switches the view's enabled state with its new look.
     isEnable?.let { isEnabled = it }
     // isCircle is the other callers' name for isRound. A selector background shows disableColor
     // while the view is disabled; bottomRound rounds the two bottom corners only; isStroke draws
     // the colour as a 1 dp outline on a transparent fill.
     background = getDrawbleBySelf(solidColor, cornerRadius, solidColorSelect, isRound || isCircle, disableColor,
         isSelector || isSelected, bottomRound, if (isStroke) context.dip(1) else 0)
}
 /**
  * Sets the drawable built by getDrawbleBySelf, so both functions take the same parameters and
  * defaults.
  */
 fun View.toSolidColor(solidColor : Int,cornerRadius : Int = 0,solidColorSelect : Int = 0,isRound : Boolean = false,
                       isCircle : Boolean = false, disableColor : Int = 0, isSelector : Boolean = false,
                       isSelected : Boolean = false, bottomRound : Boolean = false, isStroke : Boolean = false,
                       isEnable : Boolean? = null){
    isEnable?.let { isEnabled = it }
    background = getDrawbleBySelf(solidColor, cornerRadius, solidColorSelect, isRound || isCircle, disableColor,
        isSelector || isSelected, bottomRound, if (isStroke) context.dip(1) else 0)
}

/**
 * 矩形/圆形背景，根据是否是圆形调用
 *  solidColor : Int  背景颜色
 *  cornerRadius : Int  矩形时，圆角半径，默认为0
 *  isRound : Boolean  是否是圆形
 * solidColorSelect : Int  设置为选中颜色
 */

fun getDrawbleBySelf(solidColor : Int,cornerRadius : Int = 0,solidColorSelect : Int = 0,isRound : Boolean = false,
                     disableColor : Int = 0, isSelector : Boolean = false, bottomRound : Boolean = false,
                     strokeWidth : Int = 0): Drawable? {
    // A select colour of 0 falls back to solidColor, so the selected and normal states share one
    // colour.
    var solidColorSelect = solidColorSelect
    if (solidColorSelect == 0)
        solidColorSelect = solidColor
    fun build(color: Int, selectColor: Int): Drawable {
        val builder = DrawableBuilder()
        if (isRound) builder.rounded()
        else if (bottomRound) builder.rectangle().cornerRadii(0, 0, cornerRadius, cornerRadius)
        else builder.rectangle().cornerRadius(cornerRadius)
        if (strokeWidth > 0) {
            return builder.solidColor(Color.TRANSPARENT).strokeWidth(strokeWidth).strokeColor(color)
                .strokeColorSelected(selectColor).build()
        }
        return builder.solidColor(color).solidColorSelected(selectColor).build()
    }
    if (!isSelector || disableColor == 0) return build(solidColor, solidColorSelect)
    return StateListDrawable().apply {
        addState(intArrayOf(-android.R.attr.state_enabled), build(disableColor, disableColor))
        addState(intArrayOf(), build(solidColor, solidColorSelect))
    }
}

/**
 * 矩形描边背景，
 * strokeWidth ： Int   边框宽度
 * cornerRadius : Int  圆角半径，默认为0
  * strokeColor ： Int   边框颜色值，即描边颜色
  * strokeColorSelect ： Int   设置为选中描边颜色
 */
fun View.stroke(strokeWidth : Int = 1 ,cornerRadius : Int = 0, strokeColor :Int ,strokeColorSelect : Int = 0) {
        // strokeColor has no default but comes after defaulted parameters. Callers must therefore
        // pass it by name, e.g. stroke(strokeColor = c).
        background =
            DrawableBuilder()
                .strokeWidth(strokeWidth)
                .cornerRadius(cornerRadius)
                .strokeColor(strokeColor)
                .strokeColorSelected(strokeColorSelect)
                .build()
    }


/**
 * 渐变背景
 * startColor / endColor : Int  渐变开始、结束颜色
 * angle : Int  渐变角度
 * centerColor : Int?  渐变中间颜色
 * 四个角的圆角半径分别指定
 */
fun View.gradient(startColor : Int, endColor : Int, angle : Int = 0, centerColor : Int? = null, topLeftRadius:Int = 0,topRightRadius:Int = 0,bottomRightRadius:Int = 0,bottomLeftRadius:Int= 0,
                  orientation : Int = angle, radius : Int = 0, bottomRadius : Int = 0, topCorner : Int = radius, bottomCornerL : Int = bottomRadius){
    // The radii go clockwise from top-left (topLeft, topRight, bottomRight, bottomLeft), the same
    // order l takes them. orientation is the other callers' name for angle; radius/topCorner set
    // both top corners and bottomRadius/bottomCornerL both bottom ones.
    val topLeftRadius = if (topLeftRadius == 0) topCorner else topLeftRadius
    val topRightRadius = if (topRightRadius == 0) topCorner else topRightRadius
    val bottomRightRadius = if (bottomRightRadius == 0) bottomCornerL else bottomRightRadius
    val bottomLeftRadius = if (bottomLeftRadius == 0) bottomCornerL else bottomLeftRadius
    val angle = if (angle == 0) orientation else angle
    background =
        DrawableBuilder()
            .gradient(true) // 渐变方式是否是圆形渐变。
            .gradientColors(
                startColor, //渐变开始颜色，必须填写。
                endColor,
                centerColor // 渐变中间颜色
            )
            .linearGradient() // 渐变方向是否是左右渐变。如为false，则为上下渐变
            .angle(angle) //渐变角度
            .cornerRadii(topLeftRadius,topRightRadius,bottomRightRadius,bottomLeftRadius)
            .build()
}


  /**
   * The default radius of 50dp is computed from the receiver's context on each call.
   */
  fun View.gradientRound(startColor : Int, endColor : Int,  radius : Int = dip(context, 50),  angle : Int = 0) {
        background =
            DrawableBuilder()
                .gradient(true) // 渐变方式是否是圆形渐变。
                .gradientColors(
                    startColor, //渐变开始颜色，必须填写。
                    endColor,
                    null // 渐变中间颜色
                )
                .linearGradient() // 渐变方向是否是左右渐变。如为false，则为上下渐变
                .angle(angle) //渐变角度
                .cornerRadii(radius, radius, radius, radius)
                .build()
  }


/**
 * 圆角背景，四个角分别指定圆角半径
 * strokeWidth > 0 时加上 strokeColor 颜色的描边
 */
fun View.cornerColor(solidColor : Int,topLeftRadius:Int = 0,topRightRadius:Int = 0,bottomRightRadius:Int = 0,bottomLeftRadius:Int= 0,strokeWidth : Int = -1,strokeColor :Int = 0,
                     isCircle : Boolean = false) {
    // isCircle gives all four corners the top-left radius.
    val topRightRadius = if (isCircle) topLeftRadius else topRightRadius
    val bottomRightRadius = if (isCircle) topLeftRadius else bottomRightRadius
    val bottomLeftRadius = if (isCircle) topLeftRadius else bottomLeftRadius
    // Strokes only when strokeWidth > 0. The defaults (-1 width, colour 0) draw no border.
    if (strokeWidth > 0) {
        background =
            DrawableBuilder()
                .strokeColor(strokeColor)
                .strokeWidth(strokeWidth)
                .solidColor(solidColor)
                .cornerRadii(topLeftRadius,topRightRadius,bottomRightRadius,bottomLeftRadius)
                .build()
    } else {
        background =
            DrawableBuilder()
                .solidColor(solidColor)
                .cornerRadii(topLeftRadius,topRightRadius,bottomRightRadius,bottomLeftRadius)
                .build()
    }
}
