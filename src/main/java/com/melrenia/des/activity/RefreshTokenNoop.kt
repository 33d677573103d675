/*
 * A no-argument function that does nothing when invoked.
 */
package com.melrenia.des.activity

internal object RefreshTokenNoop:Function0<Unit>{
    override fun invoke() {
    }

}
