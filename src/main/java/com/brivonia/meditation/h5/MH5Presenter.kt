/*
 * Presenter that binds MH5View to BaseH5Presenter and adds no behavior of its own.
 */
package com.brivonia.meditation.h5

import com.melrenia.des.common.web.BaseH5Presenter

class MH5Presenter(view: MH5View) : BaseH5Presenter<MH5View>(view) {
}
