/*
 * Declares the cipher contract for the biometric flow. The encryption cipher's IV is stored with
 * the ciphertext through saveCiphertextWrapper. The decryption cipher is rebuilt from the same key
 * name and that stored IV.
 */
package com.melrenia.des.biometric

import android.content.Context
import javax.crypto.Cipher

interface CryptographyManager {

    /**
     * 此方法首先调用getOrCreateSecretKey，然后使用SecretKey创建一个Cipher。
     */
    fun getInitializedCipherForEncryption(keyName: String,isRetry: Boolean): Cipher

    /**
     * 此方法首先调用 getCipher 并得到一个Cipher实例。
     * 然后，将Cipher与密钥和存储在 CiphertextWrapper 中的初始化向量 （IV） 一起传递
     */
    fun getInitializedCipherForDecryption(keyName: String?, initializationVector: ByteArray?): Cipher?

    /**
     * 此方法加密数据，这里我们将要加密的内容设为UUID，另一个参数cipher，主要是传入用于加密的Cipher
     * 返回加密后的数据以及对应的初始化向量（IV）
     */
    fun encryptData(plaintext: String, cipher: Cipher): CiphertextWrapper

    /**
     * 此方法使用Cipher解密数据，并以UTF-8字符串返回解密结果。
     */
    fun decryptData(ciphertext: ByteArray, cipher: Cipher): String

    /**
     * filename, mode and prefKey pick the SharedPreferences entry. loadCiphertextWrapper must get
     * the same three values to read what was saved.
     */
    fun saveCiphertextWrapper(
        ciphertextWrapper: CiphertextWrapper,
        context: Context,
        filename: String,
        mode: Int,
        prefKey: String
    )

    fun loadCiphertextWrapper(
        context: Context,
        filename: String,
        mode: Int,
        prefKey: String
    ): CiphertextWrapper?
}
