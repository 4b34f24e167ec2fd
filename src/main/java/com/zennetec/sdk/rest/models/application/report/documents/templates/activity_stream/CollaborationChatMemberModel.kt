/*
 * Describes a chat member by an image URL and a title, both mapped by Gson from JSON, both
 * nullable, and Parcelable.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream

import android.os.Parcelable

import com.zennetec.sdk.rest.models.general.UrlModel

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class CollaborationChatMemberModel(
  @SerializedName("ImageURL")
  val imageUrl: UrlModel?,
  @SerializedName("Title")
  val title: String?
): Parcelable
