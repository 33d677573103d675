/*
 * Singleton callback taking a nullable Boolean that ignores its argument entirely.
 */
package com.brivonia.livelibrary.live

import kotlin.jvm.functions.Function1

private data object LineListDiscard : Function1<Boolean?, Unit> { override fun invoke(p1: Boolean?) {} }
