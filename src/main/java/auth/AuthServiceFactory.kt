package auth

import mockauth.MockTokenSource
import net.openid.appauth.c
import net.openid.appauth.h

abstract class AuthServiceFactory {

    companion object {
        @JvmStatic
        fun create(serviceConfig: h, isMocked: Boolean): c {
            return if (!isMocked) {
                c(serviceConfig)
            } else {
                MockTokenSource(serviceConfig)
            }
        }
    }
}
