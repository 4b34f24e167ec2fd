package app.mobile;

import android.annotation.SuppressLint;
import android.content.Context;

import logging.Logger2;
import app.request.DeviceInfoProvider;
import com.google.gson.Gson;
import com.zennetec.sdk.rest.bodies.BatchHeader;
import com.zennetec.sdk.rest.bodies.BatchRequestBody;
import com.zennetec.sdk.rest.bodies.BatchRequestElement;
import com.zennetec.sdk.rest.bodies.BatchResponse;
import com.zennetec.sdk.rest.bodies.BatchResponseElement;
import com.zennetec.sdk.rest.bodies.MobileDeviceInfoRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Builds one batch request from a list of location fixes and posts it through MobileApi.
 */
public class GeolocationUploadHelper {

    private DeviceInfoProvider deviceIdService;
    private MobileApi api;
    private Context context;

    public GeolocationUploadHelper(DeviceInfoProvider deviceIdService, MobileApi api, Context context) {
        timber.log.Timber.d("Creating GeolocationUploadHelper");
        this.deviceIdService = deviceIdService;
        this.api = api;
        this.context = context;

    }

    /**
     * Posts the geolocation entries as one batch request to the mobile devices endpoint.
     * @param registrationToken the FCM registration token the device ID is derived from, may be null
     *
     */
    private io.reactivex.rxjava3.core.SingleSource uploadGeolocation(String registrationToken, List<GeoLocationData> locationDataList) throws Throwable {
        // Create the device ID if we were able to get a reg token, otherwise the ID is null
        String deviceId = null;
        if (registrationToken != null) {
            try {
                // Hashed device ID; if hashing throws, the code falls back to the raw token.
                deviceId = deviceIdService.sha256(registrationToken);
            } catch (Exception e) {
                timber.log.Timber.e(e);
                // fall back to the first 40 characters of the token when hashing fails
                if (registrationToken.length() < 40) {
                    timber.log.Timber.e("Unable to determine device ID, not posting geolocation");
                    return io.reactivex.rxjava3.core.Single.error(new Throwable("Unable to determine device ID, not posting geolocation"));
                } else {
                    deviceId = registrationToken.substring(0, 40);
                }
            }
        } else {
            // With no token, uploading continues with a null device ID, and buildRequest decides
            // what to do with it.
            timber.log.Timber.e("Unable to retrieve a FCM token");
        }

        List<BatchRequestElement> batchRequestElementList = new ArrayList<>();
        List<BatchHeader> headers = Arrays.asList(
                new BatchHeader("Content-Type", "application/json"),
                new BatchHeader("Accept", "application/json")
        );
        // One batch element per location; the fix's getTimestamp() value serves as the element ID
        // and as the timestamp.
        for (GeoLocationData geoInfo: locationDataList) {
            if (geoInfo.getTimestamp() == null) {
                // A location without a timestamp has no element ID, so it is skipped.
                continue;
            }
            MobileDeviceInfoRequest requestBody = deviceIdService.buildRequest(context, deviceId);
            if (requestBody == null) {
                // Locations whose request cannot be built are skipped rather than failing the
                // whole batch.
                continue;
            }
            requestBody.setLocation(geoInfo.getLatitude(), geoInfo.getLongitude(), new Date(geoInfo.getTimestamp()));
            String body = new Gson().toJson(requestBody);
            timber.log.Timber.d("uploading geolocation");
            batchRequestElementList.add(new BatchRequestElement(geoInfo.getTimestamp().toString(), true, headers, "api/now/v1/mobileapp/devices", "POST",
                    Base64.getEncoder().encodeToString(body.getBytes())));
        }
        if(batchRequestElementList.isEmpty()){
            // An empty input list, or one where every request was skipped, fails here without any
            // network call.
            return io.reactivex.rxjava3.core.Single.error(new Exception("Unable to create location upload request"));
        }
        BatchRequestBody batchRequestBody = new BatchRequestBody(UUID.randomUUID().toString(), false, batchRequestElementList);
        // Only the per-service responses are returned; errors are logged and still propagated to
        // the subscriber.
        return api.sendBatchRequest(batchRequestBody).map(BatchResponse::getServicesRequests).doOnError(Logger2::logError);
    }

    @SuppressLint("CheckResult")
    public io.reactivex.rxjava3.core.Single<List<BatchResponseElement>> uploadLocation(List<GeoLocationData> geoLocationDataList, String regToken) {
        timber.log.Timber.d("uploadLocation#geoLocationDataList = %s", geoLocationDataList.size());
        // Deferred so the batch request is built on subscription
        return io.reactivex.rxjava3.core.Single.defer(() -> uploadGeolocation(regToken, geoLocationDataList));
    }
}
