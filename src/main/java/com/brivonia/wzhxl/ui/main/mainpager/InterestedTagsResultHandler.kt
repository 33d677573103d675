/*
 * Dispatches a parsed Boolean result: code "1" means success and hands the data to action, and any
 * other code goes to PresenterUtils.errorHandle and then to errorAction.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class InterestedTagsResultHandler(

    private val isHasNet: Boolean,

    private val isShowState: Boolean,

    private val isOnlyLoading: Boolean,

    private val mvpView: UpdateView?,

    private val action: Function1<Boolean?, Unit>?,

    private val isToast: Boolean,

    private val errorAction: Function1<Any?, Unit>?

) : Function1<BaseResult<Boolean>, Unit> {

    override fun invoke(it: BaseResult<Boolean>) {

        if ("1" == it.code) {

            //成功

            if (!isHasNet && (isShowState || isOnlyLoading)) {

                // The dialog closes only when isHasNet is false and a loading flag is set, so
                // isHasNet=true with isShowState=true leaves it open.
                mvpView?.dismissLoading()

            }

            // Data that is not a Boolean, including null, reaches action as null.
            if (it.data is Boolean) {

                action?.invoke(it.data as Boolean)

            } else {

                action?.invoke(null)

            }

        } else {

            //失败

            PresenterUtils.errorHandle(

                it,

                isShowState,

                isOnlyLoading,

                isToast,

                mvpView

            )

            // errorAction receives the whole result after the shared handling has run.
            errorAction?.invoke(it)

        }

    }

}
