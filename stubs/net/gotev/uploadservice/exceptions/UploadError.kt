// Stand-in for Android Upload Service's UploadError: the server answered with an error; carries its response.
package net.gotev.uploadservice.exceptions

import net.gotev.uploadservice.network.ServerResponse

class UploadError(val serverResponse: ServerResponse) : Throwable("Upload error, server responded with ${serverResponse.code}")
