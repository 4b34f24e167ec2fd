/*
 * Fetches the floor list for a reservation. The reservation is turned into writeback data, with
 * the writeback flag read from settings on each call, and that data is sent to the repository. A
 * failure in either step gives a failed Result.
 */
package app.indoormap.usecase

import app.floors.FloorListResponse
import app.floors.ReservationData
import app.indoormap.repository.IndoorMapRepository
import app.settings2.SettingsFlags

/**
 * The settings flag is read per invocation, so a changed setting applies to the next call.
 */
class GetFloorsFromReferenceListUseCase(
    private val indoorMapRepository: IndoorMapRepository,
    private val mobileCardsPropertyProvider: SettingsFlags,
) {
    /**
     * Loads the floors from the reference list for the given reservation data.
     */
    suspend operator fun invoke(
        reservationData: ReservationData,
    ): Result<FloorListResponse> = reservationData
        .toWritebackData(writebackEnabled = mobileCardsPropertyProvider.isWritebackEnabled())
        .mapCatching { writebackModel ->
            indoorMapRepository.getFloorsFromReferenceList(
                writebackModel,
            ).getOrThrow()
        }
}
