/*
 * Describes, as a closed set of Parcelable types, why the app is switching to, refreshing or
 * leaving an instance, so each reason can travel inside an Intent or Bundle. Each concrete reason
 * writes its fields to a Parcel in a fixed order, and its CREATOR reads them back in exactly that
 * order. Most classes delegate both directions to one stateless helper held in their companion, so
 * the write and read formats sit side by side. Parceler's Parcels.wrap and unwrap carry the
 * EnvironmentModel and PreAuthResponse values. The singleton reasons write one int marker, and
 * their creators consume it and return the same object.
 */
package com.zennetec.sdk.auth

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.rest.responces.PreAuthResponse
import org.parceler.Parcels

/**
 * Every concrete subclass has its own CREATOR, and that CREATOR must read fields in the same
 * sequence its writeToParcel wrote them. If one side changes without the other, every later read
 * in the parcel is misaligned.
 */
sealed class InstanceSwitchReason : Parcelable {
    /**
     * The instance selected
     * @param environmentModel Environment descriptor for this instance
     * @param preAuthResponse Authentication context for this instance
     * @param isDeepRefreshing Deep refresh flag
     */
    open class InstanceSelected(
            val environmentModel: EnvironmentModel,
            val preAuthResponse: PreAuthResponse? = null,
            var isDeepRefreshing: Boolean = false) : InstanceSwitchReason() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Delegates to the companion helper, whose readFromParcel holds the matching read
         * sequence.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            helper.writeToParcel(this, dest, flags)
        }

        class InstanceSelectedHelper {
            /**
             * Wire order is environment, pre-auth response, then the deep refresh flag, and
             * readFromParcel below reads in exactly that order.
             */
            fun writeToParcel(instance: InstanceSelected, dest: Parcel, flags: Int) {
                dest.writeParcelable(Parcels.wrap(instance.environmentModel), flags)
                dest.writeParcelable(Parcels.wrap(instance.preAuthResponse), flags)
                // This uses Parcel's boolean helpers. The reader must use the matching
                // readBoolean so both sides agree on the encoding.
                dest.writeBoolean(instance.isDeepRefreshing)
            }

            fun readFromParcel(parcel: Parcel): InstanceSelected {
                // The class loader is passed so the Parceler wrapper for the model can be resolved
                // when the parcel is read in another context.
                val environmentModel: EnvironmentModel = Parcels.unwrap(parcel.readParcelable<Parcelable>(EnvironmentModel::class.java.classLoader))
                val preAuthResponse = Parcels.unwrap<PreAuthResponse>(parcel.readParcelable<Parcelable>(PreAuthResponse::class.java.classLoader))
                val isDeepRefreshing = parcel.readBoolean()
                return InstanceSelected(environmentModel, preAuthResponse, isDeepRefreshing)
            }
        }

        /**
         * Android looks up a static field named CREATOR to rebuild the object, and this creator
         * sends that work to the shared helper.
         */
        class InstanceSelectedCreator : Parcelable.Creator<InstanceSelected> {
            override fun createFromParcel(parcel: Parcel): InstanceSelected {
                return helper.readFromParcel(parcel)
            }

            override fun newArray(size: Int): Array<InstanceSelected?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * The helper keeps no state, so a single shared instance serves writing and reading
             * alike.
             */
            val helper = InstanceSelectedHelper()

            @JvmField
            val CREATOR: Parcelable.Creator<InstanceSelected> = InstanceSelectedCreator()
        }

    }

    /**
     * Each banner kind is parcelled as its constant name rather than its ordinal, so reordering
     * constants keeps parcels readable but renaming one does not.
     */
    enum class BannerType : Parcelable {
        WELCOME_BANNER,
        WELCOME_BANNER_WITH_RELEGATED_ACCESS,
        WELCOME_BANNER_WITH_FULL_ACCESS,
        RELEGATED,
        FULL_ACCESS;

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, type: Int) {
            parcel.writeString(this.name)
        }

        class BannerTypeCreator : Parcelable.Creator<BannerType> {
            override fun createFromParcel(parcel: Parcel): BannerType {
                // valueOf throws IllegalArgumentException for a name that is not a constant, and
                // the !! throws if the string read is null.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<BannerType?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<BannerType> = BannerType.BannerTypeCreator()
        }
    }

    /**
     * Core structure to hold the parameters to handle a deep link
     */
    open class DeepLink(
            open val instanceName: String?,
            open val instanceUrl: String?,
            open val forceSsoId: String?,
            open val forceLocalLogin: Boolean?,
            val environmentModel: EnvironmentModel?,
            deepLinkIntentList: List<Intent>?) : InstanceSwitchReason() {
        /**
         * This is an open property built from the constructor argument, so PrefillInstance can
         * override it.
         */
        open val deepLinkIntents = deepLinkIntentList

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            helper.writeToParcel(this, dest, flags)
        }

        class DeepLinkHelper {
            /**
             * Wire order is name, URL, SSO id, login flag, wrapped environment model, then the
             * intent list.
             */
            fun writeToParcel(instance: DeepLink, dest: Parcel, flags: Int) {
                dest.writeString(instance.instanceName)
                dest.writeString(instance.instanceUrl)
                dest.writeString(instance.forceSsoId)
                // Always written so the reader, which always reads a boolean, stays aligned
                dest.writeBoolean(instance.forceLocalLogin ?: false)
                dest.writeParcelable(Parcels.wrap(instance.environmentModel), flags)
                // writeList writes -1 for a null list and otherwise writes a count followed by the
                // items.
                dest.writeList(instance.deepLinkIntents)
            }

            fun readFromParcel(parcel: Parcel): DeepLink {
                val instanceName = parcel.readString()
                val instanceUrl = parcel.readString()
                val forceSsoId = parcel.readString()
                // The flag read back is never null, so a null forceLocalLogin returns as false
                // after a round trip.
                val forceLocalLogin = parcel.readBoolean()
                val environmentModel = Parcels.unwrap<EnvironmentModel>(parcel.readParcelable<Parcelable>(EnvironmentModel::class.java.classLoader))
                // readList adds to the list it is given, so a null list, written as -1, comes back
                // as this empty list rather than null.
                val deepLinkIntentList = mutableListOf<Intent>()
                parcel.readList(deepLinkIntentList, Intent::class.java.classLoader)
                return DeepLink(instanceName, instanceUrl, forceSsoId, forceLocalLogin, environmentModel, deepLinkIntentList)
            }
        }

        class DeepLinkCreator : Parcelable.Creator<DeepLink> {
            override fun createFromParcel(parcel: Parcel): DeepLink {
                return helper.readFromParcel(parcel)
            }

            override fun newArray(size: Int): Array<DeepLink?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            val helper = DeepLinkHelper()

            @JvmField val CREATOR: Parcelable.Creator<DeepLink> = DeepLinkCreator()
        }
    }


    /**
     * Deep link that prefills an instance
     * @param instanceId String representing the instance Id
     * @param instanceName String representing the instance name
     * @param instanceUrl String representing the instance url
     * @param forceSsoId Optional SSO id to force
     * @param forceLocalLogin Optional flag to force a local login
     * @param deepLinkIntentList List of deep link intents
     */
    class PrefillInstance(val instanceId: String?, instanceName: String?, instanceUrl: String?, forceSsoId: String?, forceLocalLogin: Boolean?, deepLinkIntentList: List<Intent>?): DeepLink(
            instanceName, instanceUrl, forceSsoId, forceLocalLogin, null, deepLinkIntentList) {

        /**
         * These overrides copy the superclass values into plain vals of this final class. Kotlin
         * can then smart-cast them after the null checks in writeToParcel, which it cannot do for
         * the open superclass properties.
         */
        override val deepLinkIntents = super.deepLinkIntents
        override val forceLocalLogin = super.forceLocalLogin
        override val forceSsoId = super.forceSsoId
        override val instanceName = super.instanceName
        override val instanceUrl = super.instanceUrl

        /**
         * This format differs from DeepLink's. It starts with instanceId, never writes an
         * environment model, and marks each nullable value with a presence int.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(instanceId)
            dest.writeString(instanceName)
            dest.writeString(instanceUrl)
            dest.writeString(forceSsoId)
            // Presence marker first: null writes 0, true writes 1 then 1, and false writes 1 then
            // 0.
            if (forceLocalLogin == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (forceLocalLogin) 1 else 0)
            }

            // For example, two intents are written as 1, 2, then each intent, while a null list
            // writes only 0.
            if (deepLinkIntents == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(deepLinkIntents.size)
                for (intent in deepLinkIntents) {
                    dest.writeParcelable(intent, flags)
                }
            }
        }

        /**
         * Reads exactly the sequence written by PrefillInstance.writeToParcel, using each presence
         * int to decide whether a value follows.
         */
        class PrefillInstanceCreator : Parcelable.Creator<PrefillInstance> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): PrefillInstance {
                val parcelableInstanceId = parcel.readString()
                val parcelableInstanceName = parcel.readString()
                val parcelableInstanceUrl = parcel.readString()
                val parcelableForceSsoId = parcel.readString()
                val parcelableForceLoginValue = parcel.readInt()
                // A 0 marker means nothing else was written for this value, so no second int is
                // read.
                val parcelableForceLocalLogin =  if (parcelableForceLoginValue == 0) null else parcel.readInt() != 0
                val parcelableIntentsLoginValue = parcel.readInt()
                val parcelableIntents =  if (parcelableIntentsLoginValue == 0) null else  {
                    parcel.readInt().let { size ->
                        ArrayList<Intent?>(size).apply {
                            // readParcelable can return null, so the list is typed as Intent? and
                            // narrowed by the unchecked cast in the constructor call.
                            repeat(size){add(parcel.readParcelable(PrefillInstance::class.java.classLoader))}
                        }
                    }
                }
                // The environment model is not part of this format because the constructor always
                // passes null for it to DeepLink.
                return PrefillInstance(parcelableInstanceId,
                        parcelableInstanceName,
                        parcelableInstanceUrl,
                        parcelableForceSsoId,
                        parcelableForceLocalLogin,
                        parcelableIntents as List<Intent>?)
            }

            override fun newArray(size: Int): Array<PrefillInstance?> {
                return arrayOfNulls(size)
            }
        }
        companion object{
            @JvmField val CREATOR: Parcelable.Creator<PrefillInstance> = PrefillInstanceCreator()

        }
    }

    /**
     * Switch caused by an app refresh
     * @param environmentModel Environment descriptor for the instance
     * @param intentList Optional list of intents
     */
    class AppRefresh(val environmentModel: EnvironmentModel, val intentList: List<Intent>?): InstanceSwitchReason() {
        /**
         * Wire order is the wrapped environment model, then the intent list.
         */
        class AppRefreshHelper {
            fun writeToParcel(instance: AppRefresh, dest: Parcel, flags: Int) {
                dest.writeParcelable(Parcels.wrap(instance.environmentModel), flags)
                dest.writeList(instance.intentList)
            }

            fun readFromParcel(parcel: Parcel) : AppRefresh {
                val environmentModel: EnvironmentModel = Parcels.unwrap(parcel.readParcelable<Parcelable>(EnvironmentModel::class.java.classLoader))
                val intentList = mutableListOf<Intent>()
                // A null intentList was written as -1 and is read back as this empty list.
                parcel.readList(intentList, Intent::class.java.classLoader)

                return AppRefresh(environmentModel, intentList)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            helper.writeToParcel(this, dest, flags)
        }

        class AppRefreshCreator: Parcelable.Creator<AppRefresh> {
            override fun createFromParcel(parcel: Parcel): AppRefresh {
                return helper.readFromParcel(parcel)
            }

            override fun newArray(size: Int): Array<AppRefresh?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            val helper = AppRefreshHelper()
            @JvmField val CREATOR: Parcelable.Creator<AppRefresh> = AppRefreshCreator()
        }
    }

    /**
     * Notification of an instance change
     * @param refreshLoginStatusOfInstances - Flag to trigger a refresh of the login state
     * @param  intentList List of intents
     */
    class Notification(val environmentModel: EnvironmentModel, val refreshLoginStatusOfInstances: Boolean, val intentList: List<Intent>): InstanceSwitchReason() {
        /**
         * Wire order is environment model, refresh flag, then intents, and readFromParcel mirrors
         * it.
         */
        class NotificationHelper {
            fun writeToParcel(instance: Notification, dest: Parcel, flags: Int) {
                dest.writeParcelable(Parcels.wrap(instance.environmentModel), flags)
                dest.writeBoolean(instance.refreshLoginStatusOfInstances)
                dest.writeList(instance.intentList)
            }

            fun readFromParcel(parcel: Parcel) : Notification {
                val environmentModel: EnvironmentModel = Parcels.unwrap(parcel.readParcelable<Parcelable>(EnvironmentModel::class.java.classLoader))
                // Must sit between the model and the list, matching the write order above.
                val refreshLoginStatus = parcel.readBoolean()
                val intentList = mutableListOf<Intent>()
                parcel.readList(intentList, Intent::class.java.classLoader)

                return Notification(environmentModel, refreshLoginStatus, intentList)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            helper.writeToParcel(this, dest, flags)
        }

        class NotificationCreator: Parcelable.Creator<Notification> {
            override fun createFromParcel(parcel: Parcel): Notification {
                return helper.readFromParcel(parcel)
            }

            override fun newArray(size: Int): Array<Notification?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            val helper = NotificationHelper()
            @JvmField val CREATOR: Parcelable.Creator<Notification> = NotificationCreator()
        }
    }

    /**
     * Groups the logout reasons without implementing Parcelable, so each concrete logout supplies
     * its own writeToParcel and CREATOR.
     */
    abstract class Logout: InstanceSwitchReason()

    object Impersonation: InstanceSwitchReason() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The only data written is one marker int, which the creator reads and discards.
            dest.writeInt(1)
        }

        class ImpersonationCreator : Parcelable.Creator<Impersonation> {
            override fun createFromParcel(parcel: Parcel): Impersonation {
                // The marker is consumed to keep the parcel position in step, and the singleton is
                // returned rather than a new instance.
                parcel.readInt()
                return Impersonation
            }

            override fun newArray(size: Int): Array<Impersonation?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField val CREATOR: Parcelable.Creator<Impersonation> = ImpersonationCreator()
    }


    object AsyncInstanceLogout: Logout() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The marker int is written in the same way as Impersonation's.
            dest.writeInt(1)
        }

        class AsyncInstanceLogoutCreator : Parcelable.Creator<AsyncInstanceLogout> {
            override fun createFromParcel(parcel: Parcel): AsyncInstanceLogout {
                // The marker is read and discarded so the parcel position stays aligned, and the
                // singleton is returned.
                parcel.readInt()
                return AsyncInstanceLogout
            }

            override fun newArray(size: Int): Array<AsyncInstanceLogout?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField val CREATOR: Parcelable.Creator<AsyncInstanceLogout> = AsyncInstanceLogoutCreator()
    }

    /**
     * Logout of the active instance
     * @param explanation Optional explanation for the logout
     */
    class ActiveInstanceLogout(val explanation: String? = null): Logout() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * A null explanation is written as a null string and readString returns it as null, so the
         * optional value survives a round trip.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(explanation)
        }

        class ActiveInstanceLogoutCreator : Parcelable.Creator<ActiveInstanceLogout> {
            override fun createFromParcel(parcel: Parcel): ActiveInstanceLogout {
                // The single string read here is the only field this reason writes.
                return ActiveInstanceLogout(parcel.readString())
            }

            override fun newArray(size: Int): Array<ActiveInstanceLogout?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<ActiveInstanceLogout> = ActiveInstanceLogoutCreator()
        }
    }
}
