/*
 * Sets and reads ALPN on SSL sockets through the platform SSLSockets and SSLParameters API.
 * Whether it applies at all is decided by an API level check. configureAlpn copies the socket's
 * parameters, replaces the application protocol list and writes the parameters back.
 */
package app.tls

import android.net.ssl.SSLSockets
import app.tlsutil.ApiLevelCheck
import app.tlsutil.PlatformSupport
import com.google.android.material.textfield.r_2
import java.io.IOException
import javax.net.ssl.SSLSocket

class AlpnPlatformAdapter : TlsSocketAdapter {

  override fun isSupportedSocket(socket: SSLSocket) = SSLSockets.isSupportedSocket(socket)

  override fun configureAlpn(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<String>
  ) {
    try {
      r_2.r(socket)
      val parameters = socket.sslParameters
      parameters.applicationProtocols = PlatformSupport.protocolNames(protocols).toTypedArray()
      socket.sslParameters = parameters
    } catch (iae: IllegalArgumentException) {
      // The IllegalArgumentException is rethrown as an IOException, keeping the original exception
      // as its cause.
      throw IOException("Android internal error", iae)
    }
  }

  override fun getAlpnProtocol(socket: SSLSocket): String? {
    val protocol = socket.applicationProtocol
    // An empty protocol string is reported the same way as none, as null.
    return if (protocol.isNullOrEmpty()) null else protocol
  }

  override fun isSupported() = ANDROID_API_RANGE.isSupported()

  companion object {
    val ANDROID_API_RANGE = ApiLevelCheck(7, 0)
  }
}
