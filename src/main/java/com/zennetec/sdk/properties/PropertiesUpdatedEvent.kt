package com.zennetec.sdk.properties

/**
 * One save of a properties snapshot: the properties whose stored values changed, in declaration
 * order.
 */
data class PropertiesUpdatedEvent<PropertyEnum : Enum<PropertyEnum>>(val updatedProperties: List<PropertyEnum>)
