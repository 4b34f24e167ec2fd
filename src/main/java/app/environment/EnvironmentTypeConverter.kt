/*
 * Stores EnvironmentType as its enum name; valueOf throws IllegalArgumentException for an unknown
 * name.
 */
package app.environment

import com.zennetec.sdk.auth.environments.EnvironmentType

class EnvironmentTypeConverter {

    fun typeToString(type: EnvironmentType): String = type.name

    fun typeFromString(type: String): EnvironmentType = EnvironmentType.valueOf(type)
}
