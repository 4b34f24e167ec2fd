/*
 * Holds one stored environment's settings and converts them into the SDK's EnvironmentModel.
 */
package app.environment

import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.auth.environments.EnvironmentType

data class EnvironmentEntity(

    val id: String?,

    val url: String,

    val name: String?,

    val type: EnvironmentType,

    val minVersion: String?,

    val forceLocalLogin: Boolean,

    val forceSsoId: String?,

    val emailSysId: String?,

    val insertOrder: Int,

    val isMobileHop: Boolean,

    val isReadWriteMode: Boolean,

    val hopTaskNumber: String?,
) {

    /**
     * Arguments are positional, so their order must match EnvironmentModel's constructor: name
     * comes before url here, unlike the field order, and insertOrder is not passed on.
     */
    fun toEnvironmentModel(): EnvironmentModel = EnvironmentModel(
        id,
        name,
        url,
        type,
        minVersion,
        forceLocalLogin,
        forceSsoId,
        emailSysId,
        isMobileHop,
        isReadWriteMode,
        hopTaskNumber,
    )
}
