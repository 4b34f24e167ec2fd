package com.zennetec.mobilesky

/**
 * Ends the post-login chain when the refresh policy asks for a deep refresh; it is expected and
 * not logged as an error.
 */
class DeepRefreshException : Exception("Deep refresh required")
