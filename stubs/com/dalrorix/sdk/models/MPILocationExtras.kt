// Stand-ins for the indoor-map web SDK's location detail records (com.dalrorix.sdk): phone, social links, picture,
// opening hours, sibling groups, gallery images and node paths, as plain serializable data.
package com.dalrorix.sdk.models

import kotlinx.serialization.Serializable

@Serializable
data class MPIPhone(val number: String? = null, val extension: String? = null)

@Serializable
data class MPISocial(val facebook: String? = null, val twitter: String? = null, val instagram: String? = null, val website: String? = null)

@Serializable
data class MPIPicture(val original: String? = null)

@Serializable
data class MPIOpeningHours(val opens: String? = null, val closes: String? = null, val dayOfWeek: List<String>? = null)

@Serializable
data class MPISiblingGroup(val label: String? = null, val siblings: List<String>? = null)

@Serializable
data class MPIGalleryImage(val image: MPIImage? = null, val caption: String? = null)

@Serializable
data class MPIPathNode(val node: String, val weight: Double? = null)
