// Stand-in for Android Upload Service's UserCancelledUploadException: the upload was cancelled before it finished.
package net.gotev.uploadservice.exceptions

class UserCancelledUploadException : Throwable("User cancelled upload")
