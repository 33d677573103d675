/*
 * Builds the SharedPrefs for the store named "course_pratice" from the application context.
 */
package com.melrenia.des.utils

import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.SharedPrefs

object SpfCourseInit : Function0<SharedPrefs> {
    override fun invoke(): SharedPrefs = SharedPrefs(
        BaseApplication.getApplication(),
        "course_pratice"
    )
}
