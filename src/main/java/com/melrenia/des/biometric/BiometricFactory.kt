/*
 * Supplies the app's CryptographyManager, returning a new KeyStoreCryptographyManager on each
 * call.
 */
package com.melrenia.des.biometric

fun create(): CryptographyManager = KeyStoreCryptographyManager()
