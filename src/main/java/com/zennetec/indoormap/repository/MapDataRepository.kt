/*
 * Declares how indoor map data is loaded: one initialization call that reports through a callback
 * and four suspending fetches that wrap their outcome in Kotlin's Result.
 */
package com.zennetec.indoormap.repository

import com.zennetec.indoormap.data.model.DirectionBody
import com.zennetec.indoormap.data.model.FloorBody
import com.zennetec.indoormap.data.model.GetOneBody
import com.zennetec.indoormap.data.model.InitializationBody
import app.indoormap.model.Campus
import app.indoormap.model.DirectionMode
import app.indoormap.model.Location2
import app.indoormap.model.MapItem
import app.map2.MapViewOptions

interface MapDataRepository {
    /**
     * The callback takes a body and an exception, and both are declared nullable.
     */
    fun initialize(
        mapViewOptions: MapViewOptions,
        callback: (InitializationBody?, Exception?) -> Unit
    )

    suspend fun getOne(
        viewTypeId: String,
        sysId: String,
        objectClass: String
    ): Result<GetOneBody>

    suspend fun getCampus(
        viewTypeId: String,
        campusId: String
    ): Result<Campus>

    suspend fun getFloor(
        viewTypeId: String,
        floorId: String
    ): Result<FloorBody>

    /**
     * Requests directions between two locations inside the given campus for the chosen direction
     * mode.
     */
    suspend fun getDirections(
        campus: MapItem.Campus,
        directionMode: DirectionMode,
        from: Location2,
        to: Location2
    ): Result<DirectionBody>
}
