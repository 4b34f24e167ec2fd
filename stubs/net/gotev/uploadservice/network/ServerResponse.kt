// Stand-in for Android Upload Service's ServerResponse: status code, body and headers of the server's answer.
package net.gotev.uploadservice.network

data class ServerResponse(
    val code: Int,
    val body: ByteArray,
    val headers: Map<String, String>
) {
    val bodyString: String
        get() = String(body, Charsets.UTF_8)

    val isSuccessful: Boolean
        get() = code in 200..399
}
