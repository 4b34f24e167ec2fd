/*
 * SocketFactory that answers every creation overload with a HostSocket. It passes the host, port
 * and any local address and port through unchanged, so code configured with this factory opens
 * HostSocket connections.
 */
package app.browser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.SocketFactory;

public class TunnelSocketFactory extends SocketFactory {
  @Override
  public Socket createSocket() {
    return new HostSocket();
  }

  @Override
  public Socket createSocket(String host, int port) throws IOException {
    // Any IOException from the HostSocket constructor propagates to the caller unchanged.
    return new HostSocket(host, port);
  }

  @Override
  public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
          throws IOException {
    return new HostSocket(host, port, localHost, localPort);
  }

  @Override
  public Socket createSocket(InetAddress host, int port) throws IOException {
    return new HostSocket(host, port);
  }

  @Override
  public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
          throws IOException {
    return new HostSocket(address, port, localAddress, localPort);
  }
}
