/*
 * Adapts Bouncy Castle JSSE sockets to the TlsSocketAdapter operations. ALPN is set and read
 * through BCSSLSocket parameters, and support depends on whether the Bouncy Castle provider is
 * available.
 */
package app.tls

import app.platform.BcProviderCheck
import app.tlsutil.PlatformSupport
import org.bouncycastle.jsse.BCSSLSocket
import javax.net.ssl.SSLSocket

class BouncyCastleSocketAdapter : TlsSocketAdapter {

  override fun isSupportedSocket(socket: SSLSocket) = socket is BCSSLSocket

  override fun getAlpnProtocol(socket: SSLSocket): String? {
    // This casts without checking, so a socket that is not a BCSSLSocket throws
    // ClassCastException. configureAlpn returns early for such sockets instead.
    val protocol = (socket as BCSSLSocket).applicationProtocol
    return if (protocol.isNullOrEmpty()) null else protocol
  }

  override fun configureAlpn(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<String>
  ) {
    if (!isSupportedSocket(socket)) return
    val bcSocket = socket as BCSSLSocket
    // The parameters are read, changed and then set back, so the new protocol list takes effect
    // only through the final assignment.
    val parameters = bcSocket.parameters
    parameters.setApplicationProtocols(PlatformSupport.protocolNames(protocols).toTypedArray())
    bcSocket.parameters = parameters
  }

  override fun isSupported() = BcProviderCheck.support.isSupported()

  companion object {
    val BC_API_VERSION = PlatformSupport(9, 0)

    val instance = BouncyCastleAdapterFactory()
  }
}
