/*
 * A private predicate that returns false for every item.
 */
package com.melrenia.des.base

private object OnGoBackFilter : (Any) -> Boolean {

    override fun invoke(item: Any): Boolean {
        return false
    }

}
