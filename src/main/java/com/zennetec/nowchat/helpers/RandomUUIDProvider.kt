/*
 * Supplies random UUIDs for injection; the short form drops hyphens, leaving 32 characters.
 */
package com.zennetec.nowchat.helpers

import javax.inject.Provider
import java.util.UUID

class RandomUUIDProvider : Provider<UUID> {
    override fun get(): UUID = UUID.randomUUID()

    fun getShortUUIDString(): String = get().toString().replace("-", "")
}
