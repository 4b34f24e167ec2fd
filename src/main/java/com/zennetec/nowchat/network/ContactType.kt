/*
 * Lists the kinds of contact entry, with Unknown as the last value.
 */
package com.zennetec.nowchat.network

enum class ContactType {
  Phone,
  Email,
  Chat,
  Link,
  Text,
  Icon,
  Unknown
}
