/*
 * Extends LoadingView with one callback, showUpdate, which receives any BaseResult.
 */
package app.update

import com.melrenia.des.base.BaseResult
import app.base.LoadingView

interface UpdateView : LoadingView {
    fun showUpdate(data: BaseResult<*>)
}
