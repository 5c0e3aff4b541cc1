/*
 * Cleans a server certificate chain by having X509TrustManagerExtensions verify it for the given
 * hostname and returning the chain it gives back. If verification fails, the error surfaces as an
 * SSLPeerUnverifiedException. Two instances are equal only when they hold the very same trust
 * manager object.
 */
package app.tls

import android.net.http.X509TrustManagerExtensions
import com.google.android.gms.internal.measurement.m3_2
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

/**
 * Uses [X509TrustManagerExtensions] to clean certificate chains and pare them to those
 * that were signed by trusted CAs.
 */
class CertificateChainCleaner(
  val trustManager: X509TrustManager,
  val x509TrustManagerExtensions: X509TrustManagerExtensions
) : m3_2() {
  @Suppress("UNCHECKED_CAST")
  override fun a(hostname: String, chain: List<Certificate>): List<Certificate> {
    val cleaned: List<X509Certificate>
    try {
       // The cast to X509Certificate is unchecked, so a chain with other certificate types fails
       // at this point. "RSA" is passed as the auth type.
       cleaned = x509TrustManagerExtensions.checkServerTrusted((chain as List<X509Certificate>).toTypedArray(), "RSA", hostname)
    } catch (e: CertificateException) {
      // Keeps both the message and the original exception as the cause.
      val throwable = SSLPeerUnverifiedException(e.message)
      throwable.initCause(e)
      throw throwable
    }
    return cleaned
  }

  /**
   * Compares by reference, which matches the identityHashCode used for hashCode.
   */
  override fun equals(other: Any?) = other is CertificateChainCleaner && other.trustManager === trustManager

  override fun hashCode(): Int = System.identityHashCode(trustManager)
}
