/*
 * Subclasses java.net.Socket without adding behavior: each constructor passes its arguments
 * unchanged to the matching Socket constructor, so the connecting ones open the connection at once
 * and throw IOException on failure, while the no-argument one stays unconnected.
 */
package app.browser

import java.io.IOException
import java.net.InetAddress
import java.net.Socket

/**
 * Socket의 생성자를 그대로 전달하는 Socket 하위 클래스.
 */
internal class HostSocket : Socket {
    constructor() : super()

    @Throws(IOException::class)
    constructor(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int) : super(address, port, localAddress, localPort)

    @Throws(IOException::class)
    constructor(host: InetAddress, port: Int) : super(host, port)

    @Throws(IOException::class)
    constructor(host: String, port: Int, localHost: InetAddress, localPort: Int) : super(host, port, localHost, localPort)

    @Throws(IOException::class)
    constructor(host: String, port: Int) : super(host, port)
}
