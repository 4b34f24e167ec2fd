package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parameter data for Parameter action.
 */
@Parcelize
data class ParameterActionsData(

  @SerializedName("Comment")
  var comment: Comment? = null,

  @SerializedName("Attachments")
  var attachments: Attachments? = null,
) : Parcelable
