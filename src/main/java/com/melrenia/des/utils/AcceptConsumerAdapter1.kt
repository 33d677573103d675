/*
 * Lets a Kotlin lambda serve as an RxJava Consumer; accept simply invokes the lambda.
 */
package com.melrenia.des.utils

import io.reactivex.functions.Consumer

class AcceptConsumerAdapter1(
    private val function: (Any) -> Unit
) :

    Consumer<Any> {
    override  fun accept (t: Any) {
        function.invoke(t
        )
    }
}
