/*
 * Turns a fee string into one of four consultant level labels by dividing it by 100 and truncating
 * the result to an Int.
 */
package com.melrenia.des.utils.transform

object WzhHelper {
     fun levelTeacher(consultingFee:String):String{
        val listLevel = listOf("初级咨询师","中级咨询师","资深咨询师","专家咨询师")
        val fee = (consultingFee.toFloat() / 100).toInt()
         // Branches match in order, so "40000" gives 400 and the first label. Negative fees reach
         // else.
         return when (fee) {
            in 0..400 -> {
                listLevel[0]
            }
            in 400..600 -> {
                listLevel[1]
            }
            in 600..1000 -> {
                listLevel[2]
            }
            in 1000..Int.MAX_VALUE -> {
                listLevel[3]
            }
            else -> {
                listLevel[0]
            }
        }
    }
}
