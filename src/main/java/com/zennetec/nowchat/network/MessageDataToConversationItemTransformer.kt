package com.zennetec.nowchat.network

fun hasResponseValue(response: MessageInfo): Boolean {
  // True when richControl.value is present and non-null. A false-valued entry still counts.
  return response.data?.getDeep<Any>("richControl", "value") != null
}

fun isClientMessage(messageInfo: MessageInfo): Boolean {
  // Messages without data or without a direction count as neither client nor server messages.
  return messageInfo.data?.getDeep<String>("direction") == "inbound"
}

fun MessageInfo.isNLUControl(): Boolean {
  // A missing data, flag or path is treated as false.
  return this.data?.getDeep<Boolean>("richControl", "nluTextEnabled") ?: false
}

fun isServerMessage(messageInfo: MessageInfo): Boolean {
  return messageInfo.data?.getDeep<String>("direction") == "outbound"
}
