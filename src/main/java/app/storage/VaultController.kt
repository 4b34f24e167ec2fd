package app.storage

/*
 * Exposes resetting the file vault to callers outside of it.
 */
class VaultController(private val fileVault: FileVault2) {

    /**
     * Delegates straight to the vault's reset.
     */
    fun clearVault() {
        fileVault.reset()
    }
}
