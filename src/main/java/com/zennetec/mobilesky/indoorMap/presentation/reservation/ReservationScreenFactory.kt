/*
 * Injectable wrapper that lets callers build IndoorMapReservationFragment through Dagger instead
 * of calling its companion create directly; it only passes the three arguments through.
 */
package com.zennetec.mobilesky.indoorMap.presentation.reservation

import app.navigation.ReservableItemResponse
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import javax.inject.Inject

class ReservationScreenFactory @Inject constructor() {

    fun createFragment(
        reservationTemplateModel: IndoorMapTemplateModel.ReservationTemplateModel,
        input: Input,
        reservableItemResponse: ReservableItemResponse
    ): IndoorMapReservationFragment =
        IndoorMapReservationFragment.create(
            reservationTemplateModel,
            input,
            reservableItemResponse
        )
}
