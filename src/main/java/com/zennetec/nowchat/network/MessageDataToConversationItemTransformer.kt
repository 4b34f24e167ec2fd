package com.zennetec.nowchat.network

import com.zennetec.nowchat.utilities.getNestedValue

fun hasResponseValue(response: MessageInfo): Boolean {
  // True when richControl.value is present and non-null. A false-valued entry still counts.
  return response.data?.getNestedValue<Any>("richControl", "value") != null
}

fun isClientMessage(messageInfo: MessageInfo): Boolean {
  // Messages without data or without a direction count as neither client nor server messages.
  return messageInfo.data?.getNestedValue<String>("direction") == "inbound"
}

fun MessageInfo.isNLUControl(): Boolean {
  // A missing data, flag or path is treated as false.
  return this.data?.getNestedValue<Boolean>("richControl", "nluTextEnabled") ?: false
}

fun isServerMessage(messageInfo: MessageInfo): Boolean {
  return messageInfo.data?.getNestedValue<String>("direction") == "outbound"
}
