/*
 * Forwards each AnswerBean it receives, unchanged, to the wrapped onSuccess function.
 */
package com.brivonia.community

internal class AnswerDetailSuccessAction(private val onSuccess: (AnswerBean) -> Unit) : (AnswerBean) -> Unit {

    override fun invoke(bean: AnswerBean) {
        onSuccess.invoke(bean)
    }
}
