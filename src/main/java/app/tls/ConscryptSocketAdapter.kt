/*
 * Adapts Conscrypt sockets to the TlsSocketAdapter operations. Each socket method first checks
 * Conscrypt.isConscrypt, so other sockets are left unchanged or get null. Support depends on
 * whether the Conscrypt provider is available.
 */
package app.tls

import app.heartbeat.TabFragmentFactory
import app.platform.ConscryptProviderCheck
import app.tlsutil.PlatformSupport
import org.conscrypt.Conscrypt
import javax.net.ssl.SSLSocket

class ConscryptSocketAdapter : TlsSocketAdapter {
  override fun isSupportedSocket(socket: SSLSocket) = Conscrypt.isConscrypt(socket)

  override fun configureAlpn(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<String>
  ) {
    if (Conscrypt.isConscrypt(socket)) {
      // Session tickets are switched on together with the protocol list whenever ALPN is
      // configured.
      Conscrypt.setUseSessionTickets(socket, true)
      Conscrypt.setApplicationProtocols(socket, PlatformSupport.protocolNames(protocols).toTypedArray())
    }
  }

  override fun getAlpnProtocol(socket: SSLSocket): String? =
    if (!Conscrypt.isConscrypt(socket)) {
      null
    } else {
      Conscrypt.getApplicationProtocol(socket)
    }

  override fun isSupported(): Boolean = ConscryptProviderCheck.support.isAvailable()

  companion object {
    val CONSCRYPT_API_VERSION = PlatformSupport(10, 0)

    val instance = TabFragmentFactory()
  }
}
