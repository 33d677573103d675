/*
 * Builds the TLS parts of an HTTP client. sslSocketFactory creates an SSL context whose one trust
 * manager is DefaultTrustManager, which passes every certificate check to the platform's default
 * X509 trust manager from systemTrustManager. hostnameVerifier passes host checks to
 * HttpsURLConnection's default verifier. Every call builds fresh objects, and nothing is cached
 * between calls.
 */
package com.melrenia.des.common.http

import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.Arrays
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object SslConfig {

    fun sslSocketFactory(): SSLSocketFactory {
        try {
            // A null key-manager argument to init means no client certificate is offered.
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustManagers(), SecureRandom())
            return sslContext.socketFactory
        } catch (e: Exception) {
            // This wraps any checked or runtime exception from setup, including the
            // IllegalStateException from systemTrustManager; the AssertionError is an Error and is
            // not caught.
            throw RuntimeException(e)
        }

    }

    fun trustManagers(): Array<TrustManager> {
        return arrayOf(
            DefaultTrustManager()
        )
    }

    fun systemTrustManager(): X509TrustManager {
        val trustManagerFactory: TrustManagerFactory
        try {
            trustManagerFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm()
            )
            // A null KeyStore makes the factory load the platform's default trust store.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            // Unless there is exactly one manager and it is an X509TrustManager, this throws
            // IllegalStateException listing what was found.
            check( !(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) ) { "Unexpected default trust managers:" + Arrays.toString(
                trustManagers
            ) }
            return trustManagers[0] as X509TrustManager
        } catch (e: GeneralSecurityException) {
            throw AssertionError()
        }

    }


    /**
     * 使用系统默认的证书校验
     */
    class DefaultTrustManager : X509TrustManager {

        /**
         * Each instance builds its own delegate when it is constructed, so construction can throw.
         */
        private val delegate: X509TrustManager = SslConfig.systemTrustManager()

        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
            delegate.checkClientTrusted(chain, authType)
        }

        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            delegate.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return delegate.acceptedIssuers
        }
    }

    private fun verify(s: String, sslSession: SSLSession): Boolean {
        // The default verifier is looked up on each check, so a later change to the default also
        // applies to verifiers already handed out.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession)
    }


    fun hostnameVerifier(): HostnameVerifier {
        return HostnameVerifier {s, sslSession ->    verify(s, sslSession)  }
    }

}
