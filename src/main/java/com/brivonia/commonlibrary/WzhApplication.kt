/*
 * Open, empty subclass of BaseApplication that other application classes can extend.
 */
package com.brivonia.commonlibrary

import com.melrenia.des.activity.BaseApplication

open class WzhApplication : BaseApplication()
