/*
 * Keeps the signed-in user as separate preference entries in the "user_repo" store and rebuilds a
 * UserModel from them whenever currentUser is read. A lazily made MutableLiveData mirrors that
 * user: saveUser and clearUserData write or remove the entries, then post a user so observers of
 * getUserLiveData see the change. Writes are wrapped in Completables; the fire-and-forget wrappers
 * run them on the io scheduler and send errors to Logger2-backed consumers. The reset-PIN user id
 * is stored apart from the main user fields but is cleared with them.
 */
package com.zennetec.sdk.properties

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zennetec.sdk.rest.models.general.UserModel
import app.storage.SharedPreferencesProvider
import app.upload2.CrashReporter
import app.upload2.PreferencesStore

class UserRepository(
    preferenceProvider: SharedPreferencesProvider,
    private val crashlyticsUtils: CrashReporter,
    private val environmentUrl: String
) : PreferencesStore(preferenceProvider, "user_repo", environmentUrl) {

    /**
     * Created on first access, seeded from whatever is stored at that moment; creation is
     * synchronized, so first access may come from any thread.
     */
    private val userLiveData: Lazy<MutableLiveData<UserModel>> = lazy { userLiveData() }

    private val mutableUserLiveData: MutableLiveData<UserModel>
        get() = userLiveData.value

    private fun userLiveData(): MutableLiveData<UserModel> {
        return MutableLiveData(currentUser)
    }

    /**
     * A missing entry reads as an empty string, not null, unlike userSysId or userName.
     */
    val userDomain: String
        get() = prefs.getString(USER_DOMAIN, "") ?: ""

    val userDomainLineageIds: String
        get() = prefs.getString(USER_DOMAIN_LINEAGE_IDS, "") ?: ""

    val userSysId: String?
        get() = prefs.getString(USER_SYS_ID, null)

    val userInitials: String?
        get() = prefs.getString(USER_INITIALS, null)

    /**
     * Exposed as read-only LiveData; calling this first also creates the holder from the stored
     * user.
     */
    fun getUserLiveData(): LiveData<UserModel> = mutableUserLiveData

    val userName: String?
        get() = prefs.getString(USER_NAME, null)

    val isUserExt: Boolean
        get() = prefs.getBoolean(USER_EXT, false)

    /**
     * Also drops the reset-PIN id and the language code, which are not part of any removal
     * elsewhere.
     */
    fun clearUserData() {
        remove2(USER_SYS_ID)
        remove2(USER_NAME)
        remove2(USER_DISPLAY_NAME)
        remove2(USER_INITIALS)
        remove2(USER_AVATAR)
        remove2(USER_EXT)
        remove2(USER_DOMAIN)
        remove2(USER_DOMAIN_LINEAGE_IDS)
        remove2(RESET_PIN_USER_SYS_ID)
        remove2(INSTANCE_SESSION_LANGUAGE_CODE)
        // Posts unconditionally: after the removals the rebuilt user has null id, name, display
        // name, initials and avatar, empty domain, lineage and language strings, and false for the
        // ext flag.
        mutableUserLiveData.postValue(currentUser)
    }

    /**
     * The Disposable is not kept, so the save cannot be cancelled once started; success is
     * ignored.
     */
    @SuppressLint("CheckResult")
    fun saveUser(user: UserModel) {
        buildSaveUserAction(user)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .subscribe({
                Unit
            }, SyncErrorConsumer)
    }

    /**
     * Nothing is written until the Completable is subscribed; a null user completes at once with
     * no writes and no post.
     */
    fun buildSaveUserAction(user: UserModel?): io.reactivex.rxjava3.core.Completable {
        return io.reactivex.rxjava3.core.Completable.fromAction {
            if (user == null) return@fromAction
            // Read before the writes so the comparison below sees the previously stored user, not
            // the one just saved.
            val oldUser = currentUser
            putString2(USER_SYS_ID, user.id)
            putString2(USER_NAME, user.name)
            // A null display name is stored as an empty string, so currentUser reads it back as ""
            // rather than null.
            putString2(USER_DISPLAY_NAME, user.displayName ?: "")
            putString2(USER_INITIALS, user.initials)
            putString2(USER_AVATAR, user.avatar)
            putBoolean2(USER_EXT, user.isUserExt)
            putString2(USER_DOMAIN, user.domainName)
            putString2(USER_DOMAIN_LINEAGE_IDS, user.domainIdsLineage)
            putString2(INSTANCE_SESSION_LANGUAGE_CODE, user.instanceSessionLanguageCode)
            // Runs on every non-null save, whether or not the user changed.
            crashlyticsUtils.setInstanceName(environmentUrl)
            // Observers are only notified when the stored user actually changed
            if (oldUser != user) {
                mutableUserLiveData.postValue(user)
            }
        }
    }

    /**
     * Stores only the user id under its own key; a null user completes without writing.
     */
    fun buildResetPinAction(user: UserModel?): io.reactivex.rxjava3.core.Completable {
        return io.reactivex.rxjava3.core.Completable.fromAction {
            if (user != null) {
                putString2(RESET_PIN_USER_SYS_ID, user.id)
            }
        }
    }

    /**
     * success runs on the io thread after the write completes, not on the caller's thread, and is
     * skipped if the write throws.
     */
    @SuppressLint("CheckResult")
    fun resetPin(user: UserModel, success: Runnable) {
        buildResetPinAction(user)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .doOnComplete { success.run() }
            .subscribe({
                Unit
            }, ResetPinErrorConsumer)
    }

    /**
     * Rebuilt from preferences on every read, so each call returns a new object reflecting the
     * latest writes.
     */
    val currentUser: UserModel
        get() = UserModel(
            userAvatar,
            userSysId,
            userName,
            userDisplayName,
            userInitials,
            isUserExt,
            userDomain,
            userDomainLineageIds,
            instanceSessionLanguageCode
        )

    val instanceSessionLanguageCode: String
        get() = prefs.getString(INSTANCE_SESSION_LANGUAGE_CODE, "") ?: ""

    /**
     * Kept outside currentUser, so saveUser never overwrites it; only clearUserData removes it.
     */
    val resetPinUserSysId: String?
        get() = prefs.getString(RESET_PIN_USER_SYS_ID, null)

    val userAvatar: String?
        get() = prefs.getString(USER_AVATAR, null)

    val userDisplayName: String?
        get() = prefs.getString(USER_DISPLAY_NAME, null)

    /**
     * Preference keys; changing one leaves values already stored under the old key unreadable
     * through these getters.
     */
    companion object {
        private const val USER_SYS_ID = "user_sys_id"
        private const val USER_NAME = "user_name"
        private const val USER_DISPLAY_NAME = "user_display_name"
        private const val USER_INITIALS = "user_initials"
        private const val USER_AVATAR = "user_avatar"
        private const val USER_EXT = "user_ext"
        private const val USER_DOMAIN_LINEAGE_IDS = "user_domain_lineage_ids"
        private const val USER_DOMAIN = "user_domain"
        private const val RESET_PIN_USER_SYS_ID = "reset_pin_user_sys_id"
        private const val INSTANCE_SESSION_LANGUAGE_CODE = "instance_session_language_code"
    }
}
