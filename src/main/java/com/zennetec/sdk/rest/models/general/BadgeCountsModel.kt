package com.zennetec.sdk.rest.models.general

/**
 * The badge counts the server returns, one [BadgeCountModel] per requested badge count id.
 */
class BadgeCountsModel : ArrayList<BadgeCountModel>()
