package com.zennetec.sdk.rest.serializers

import com.zennetec.sdk.rest.models.dynamic_menu.TabModel

/**
 * Writes a [TabModel] with the fields of its concrete class.
 */
class TabModelSerializer : PolymorphicSerializer<TabModel>(TabModel::class.java)
