/*
 * Holds a notification count and a response code, both nullable, with value-based equality,
 * hashing and text form.
 */
package environment

class NotificationCountResponse(
    val notificationCount: Int?,
    val responseCode: Int?
){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationCountResponse) return false

        if (notificationCount != other.notificationCount) return false
        if (responseCode != other.responseCode) return false

        return true
    }

    /**
     * A null field hashes as 0; e.g. count 3 and code 200 give 31*3+200 = 293.
     */
    override fun hashCode(): Int {
        var result = notificationCount.hashCode()
        result = 31 * result + responseCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotificationCountResponse(notificationCount=$notificationCount, responseCode=$responseCode)"
    }

}
