/*
 * Implements the cipher contract with AES-256 in GCM mode without padding. The key is held in
 * AndroidKeyStore and requires user authentication before each use. Key lookup-or-creation by
 * alias feeds both cipher builders. The encryption cipher chooses its own IV, which encryptData
 * stores next to the ciphertext, and the decryption cipher is rebuilt from that IV with a 128-bit
 * tag. Records are saved as Gson JSON under a SharedPreferences key and parsed back on load.
 */
package com.melrenia.des.biometric

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.google.gson.Gson
import com.melrenia.des.utils.toastException
import java.nio.charset.Charset
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * 基于 AndroidKeyStore 的加解密实现
 */
class KeyStoreCryptographyManager : CryptographyManager {

    /**
     * 加密类，获取 算法/分组模式/填充方式 对应的Cipher实例
     */
    private val cipher: Cipher
        get() {
            // Each read builds a new Cipher, here AES/GCM/NoPadding. This must match the block
            // mode and padding the key was generated with.
            val transformation = "$algorithm/$blockMode/$encryptionPadding"
            return Cipher.getInstance(transformation)
        }

    //key的大小
    private val keySize = 256
    // AndroidKeyStore 密钥的提供者
    private val keystoreProvider = "AndroidKeyStore"
    //分组模式
    private val blockMode = KeyProperties.BLOCK_MODE_GCM
    //填充方式
    private val encryptionPadding = KeyProperties.ENCRYPTION_PADDING_NONE
    //加密算法
    private val algorithm = KeyProperties.KEY_ALGORITHM_AES

    /**
     * 获取或者创建秘密的key
     *  通过密钥生成器获得秘密的Key，KeyGenParameterSpec 允许设置Keystore 特定的配置，以便在系统库访问时保护新密钥
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun getOrCreateSecretKey(keyName: String): SecretKey {

        val keyStore = KeyStore.getInstance(keystoreProvider)
        // AndroidKeyStore must be loaded with null before any lookup, create or delete.
        keyStore.load(null) // 加载密钥库

        //检查存储的密钥是否可用
        keyStore.getKey(keyName, null)?.let {
            // An existing alias is returned as-is, so the builder settings below apply only when
            // the key is first created.
            return it as SecretKey
        }

        val builder = KeyGenParameterSpec.Builder(
            keyName,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        ).apply {
            setBlockModes(blockMode)
            setEncryptionPaddings(encryptionPadding)
            setKeySize(keySize)
            // With no validity duration set, every use of the key needs a fresh authentication, so
            // the cipher works only through a BiometricPrompt CryptoObject.
            setUserAuthenticationRequired(true)//设置使用密钥需要用户身份验证
        }

        // AndroidKeyStore 是密钥生成器支持的提供者名称。
        val keyGenerator = KeyGenerator.getInstance(algorithm, keystoreProvider)
        //KeyGenerator 使用builder中指定的参数对象进行初始化。
        keyGenerator.init(builder.build())
        return keyGenerator.generateKey()// 生成密钥
    }

    /**
     * 这个方法是初始化加密的Cipher，根据密钥的名称构造Cipher对象。用到的算法是AES,分组模式为GCM,不使用填充
     * 初始化失败时删除该密钥，isRetry为true时重新创建密钥再试一次，仍失败则抛出异常
     */
    override fun getInitializedCipherForEncryption(keyName: String,isRetry: Boolean): Cipher {
        // The property creates a new instance on each read, so it is captured once and the same
        // object is initialized and returned.
        val cipher = cipher
        val secretKey = getOrCreateSecretKey(keyName)
        try {
            // No IV is passed, so the keystore generates one. encryptData later reads it from
            // cipher.iv.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)

        } catch (e: Exception) {
            //处理验证过程中,用户更改了生物识别信息,导致其cipher 创建失败
            val keyStore = KeyStore.getInstance(keystoreProvider)
            keyStore.load(null)
            // Deleting the entry makes the retry's getOrCreateSecretKey generate a new key under
            // the same alias.
            keyStore.deleteEntry(keyName) // 删除此密钥。
            e.toastException("指纹出错")
           if (isRetry){
               // The retry passes false, so a second failure deletes the key again and throws
               // instead of recursing.
               return getInitializedCipherForEncryption(keyName,false)
           }
           throw e
        }
        return cipher
    }

    /**
     * 这里采用构造函数传递待加密的内容，以及加密的Cipher，通过Cipher的Iv，和内容一起构成CipherWrapper即可
     */
    override fun encryptData(plaintext: String, cipher: Cipher): CiphertextWrapper {
        // doFinal returns the ciphertext with the GCM tag appended.
        val ciphertext = cipher.doFinal(plaintext.toByteArray(Charset.forName("UTF-8")))
        // Without the IV, decryption cannot rebuild its GCMParameterSpec.
        return CiphertextWrapper(ciphertext, cipher.iv)
    }

    // ---------------------------------- 加密 end --------------------------------------- //




    // ---------------------------------- 将密文进行存储，读取 start --------------------------------------- //

    /**
     * 保存加密的内容到SharedPreferences中,将其转换为 JSON ，并将其存储在 SharedPreferences 文件中。
     */
    override fun saveCiphertextWrapper(
        ciphertextWrapper: CiphertextWrapper,
        context: Context,
        filename: String,
        mode: Int,
        prefKey: String
    ) {
        val json = Gson().toJson(ciphertextWrapper)
        // Gson writes both byte arrays as JSON number arrays. apply() writes the file
        // asynchronously.
        context.getSharedPreferences(filename, mode).edit().putString(prefKey, json).apply()
    }

    // ---------------------------------- 将密文进行存储，读取 end --------------------------------------- //

    /**
     *  要复制用于解密加密数据的密钥，请从 SharedPreferences 读取并检索初始化向量。 然后，加载密钥库并传入密钥名称。 然后传递 GCMParameterSpec
     *  对象。GCMParameterSpec的构造函数采用tLen输入参数 , 以及 与 IV;一起使用的缓冲区。tLen 是身份验证标记长度 （以位为单位）。
     *  下面的实现对最大值 128 使用 128 ，但对于某些实现，可能需要不同的值。
     *
     *  GCM 模式是一种新的操作模式,它能够在提供认证加密的原语构造中提供高吞吐量。可以用AES算法实现GCM模式加密。
     *
     */

    /**
     * 这是解密的方法，注意分组模式和填充方式的设置一定要和加密时对应，否则无法解密出正确的数据
     */

    @TargetApi(Build.VERSION_CODES.KITKAT)
    override fun getInitializedCipherForDecryption(
        keyName: String?,
        initializationVector: ByteArray?
    ): Cipher? {
        var cipher: Cipher? = this.cipher//获取Cipher实例
        // An empty alias or a missing IV returns null without touching the keystore.
        if (!keyName.isNullOrEmpty() && initializationVector != null) {//key名称和初始化向量都有效时才进行初始化
            val secretKey = getOrCreateSecretKey(keyName)
            //防止用户录入过的指纹信息已经被删除
            cipher?.apply {
                try {
                    // The 128-bit tag length must match the tag produced at encryption, and the IV
                    // must be the one saved with the ciphertext.
                    init(
                        Cipher.DECRYPT_MODE, secretKey,
                        GCMParameterSpec(128, initializationVector)
                    )
                } catch (e: Exception) {
                    e.toastException()
                    // Init failure yields null, which showBiometricPromptForDecryption reports as
                    // code 501.
                    cipher = null
                }
            }
            return cipher
        }
        return null
    }

    /**
     * 使用已初始化为解密模式的Cipher解密数据，并以UTF-8字符串返回
     */
    override fun decryptData(ciphertext: ByteArray, cipher: Cipher): String {
        // AES 加密的解码
        val plaintext = cipher.doFinal(ciphertext)
        // doFinal above checks the GCM tag and throws on a mismatch. Decoding uses UTF-8, the same
        // charset encryptData used.
        return String(plaintext, Charset.forName("UTF-8"))
    }

    /**
     * 将保存的加密存储信息取出来，通过Json解析得到 CiphertextWrapper
     */
    override fun loadCiphertextWrapper(
        context: Context,
        filename: String,
        mode: Int,
        prefKey: String
    ): CiphertextWrapper?  {
        val json: String? =
            context.getSharedPreferences(filename, mode).getString(prefKey, null)
        // With no saved entry, json is null and Gson returns null, which makes decryption return
        // early.
        return Gson().fromJson(json, CiphertextWrapper::class.java)
    }

}
