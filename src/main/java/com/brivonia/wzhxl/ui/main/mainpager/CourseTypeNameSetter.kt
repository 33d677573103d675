/*
 * Writes the received name, passed through getEmpty, into the bound bean's courseTypeString; the
 * index argument is ignored.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.CourseItemBean
import com.melrenia.des.utils.getEmpty

private class CourseTypeNameSetter(private val bean:CourseItemBean): ((String,Int)->Unit)
{
    override fun invoke(name: String, index: Int)
    {
        bean.courseTypeString = name.getEmpty()
    }
}
