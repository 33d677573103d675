package com.melrenia.des.biometric

/**
 * 数据类 - 含有加密过的数据及其初始化向量
 */
data class CiphertextWrapper(
    val ciphertext: ByteArray,
    val initializationVector: ByteArray
)
