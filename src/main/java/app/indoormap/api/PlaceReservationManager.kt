/*
 * Declares the contract for reserving places on the indoor map. It covers lifecycle, loading
 * reservable items, submitting and updating reservations, and place actions such as check-in,
 * check-out, release, reserve and cancel. Map and place state come through Flows, and one-off
 * outcomes are returned as Result values. The two properties expose their data as Result values,
 * so reading them can report a failure.
 */
package app.indoormap.api

import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation
import reservation.ui.ScreenDimensions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import map.click.MapClick
import app.mapscreen.MapScreen
import app.navigation.ReservableItem
import app.navigation.ReservableItemResponse
import app.floors.ReservationData
import app.privadex.DrareVel
import app.privadex.MapLegend

interface PlaceReservationManager {

	// Attributions and legend of the map currently shown
	val selectedPlace: Result<List<DrareVel>>
	val reservationState: Result<List<MapLegend>>
	
	// Lifecycle
	suspend fun start(): Result<Unit>
	suspend fun stop(): Result<Unit>
	fun pause(): Result<Unit>
	fun resume(): Result<Unit>
	
	suspend fun loadReservableItems(): Result<List<MapLocation.Floor>>
	/**
	 * The success value is nullable, so a successful submission may return no response.
	 */
	suspend fun submitReservation(
		reservationData: ReservationData
	): Result<ReservableItemResponse?>
	
	/**
	 * Each place action takes the place sysId and reports only success or failure.
	 */
	suspend fun checkInPlace(placeSysId: String): Result<Unit>
	suspend fun releasePlace(placeSysId: String): Result<Unit>
	suspend fun checkOutPlace(placeSysId: String): Result<Unit>
	suspend fun reservePlace(placeSysId: String): Result<Unit>
	suspend fun cancelReservation(placeSysId: String): Result<Unit>
	
	// Map Data
	fun observePlaceState(): Flow<MapScreen>
	fun observeMapEvents(): Flow<MapClick>
	
	// Location Tracking
	suspend fun startUpdates(coroutineScope: CoroutineScope): Result<Unit>
	
	suspend fun getCurrentReservation(): Result<MapLocation.Floor?>
	suspend fun updateReservation(reservationData: ReservationData, reservableItems: List<ReservableItem>): Result<Unit>
	
	fun removeReservation(sysId: String): Result<Unit>
	
	suspend fun loadPlaces(floorId: String): Result<Unit>
	/**
	 * Selection changes take the screen dimensions along with the coordinate id and the selected
	 * flag.
	 */
	suspend fun updatePlaceSelection(
		coordinateId: String,
		isPlaceSelected: Boolean,
		screenDimensions: ScreenDimensions
	): Result<Unit>
}
