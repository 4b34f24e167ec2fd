package com.talreren.core.basic_structures;

/**
 * Error code interface that defines the error codes returned by the SDK.
 *
 */
public @interface EnumErrorCode {

    // <editor-fold defaultstate="collapsed" desc="EnumErrorCode">
    /**
     * Operation success.
     */
    int EC_OK = 0;

    /**
     * Unknown error.
     */
    int EC_UNKNOWN = -10000;

    /**
     * Memory not enough.
     */
    int EC_NO_MEMORY = -10001;

    /**
     * Null pointer error.
     */
    int EC_NULL_POINTER = -10002;

    /**
     * License invalid.
     */
    int EC_LICENSE_INVALID = -10003;

    /**
     * Licence expired.
     */
    int EC_LICENSE_EXPIRED = -10004;

    /**
     * File not found.
     */
    int EC_FILE_NOT_FOUND = -10005;

    /**
     * File type not supported.
     */
    int EC_FILE_TYPE_NOT_SUPPORTED = -10006;

    /**
     * BPP (bit-per-pixel) not supported.
     */
    int EC_BPP_NOT_SUPPORTED = -10007;

    /**
     * Index invalid.
     */
    int EC_INDEX_INVALID = -10008;

    /**
     * Barcode format invalid.
     */
    int EC_BARCODE_FORMAT_INVALID = -30009;

    /**
     * Custom region invalid.
     */
    int EC_CUSTOM_REGION_INVALID = -10010;

    /**
     * Image read error.
     */
    int EC_IMAGE_READ_FAILED = -10012;

    /**
     * TIFF read error.
     */
    int EC_TIFF_READ_FAILED = -10013;

    /**
     * QR code error.
     */
    int EC_QR_LICENSE_INVALID = -30016;

    /**
     * 1D error.
     */
    int EC_1D_LICENSE_INVALID = -30017;

    /**
     * DIB buffer invalid.
     */
    int EC_DIB_BUFFER_INVALID = -10018;

    /**
     * PDF417 error.
     */
    int EC_PDF417_LICENSE_INVALID = -30019;

    /**
     * DATAMATRIX error.
     */
    int EC_DATAMATRIX_LICENSE_INVALID = -30020;

    /**
     * PDF read error.
     */
    int EC_PDF_READ_FAILED = -10021;

    /**
     * The PDF DLL is missing.
     */
    int EC_PDF_DLL_MISSING = -10022;

    /**
     * Input custom size invalid.
     */
    int EC_CUSTOM_SIZE_INVALID = -10024;

    /**
     * Custom module size invalid.
     */
    int EC_CUSTOM_MODULESIZE_INVALID = -30025;

    /**
     * Invalid  page number.
     */
    int EC_PAGE_NUMBER_INVALID = -10023;

    /**
     * Timeout.
     */
    int EC_TIMEOUT = -10026;

    /**
     * JSON string parsing error.
     */
    int EC_JSON_PARSE_FAILED = -10030;

    /**
     * Invalid JSON type.
     */
    int EC_JSON_TYPE_INVALID = -10031;

    /**
     * Invalid Key.
     */
    int EC_JSON_KEY_INVALID = -10032;

    /**
     * Invalid JSON value.
     */
    int EC_JSON_VALUE_INVALID = -10033;

    /**
     * The “name” key is missing.
     */
    int EC_JSON_NAME_KEY_MISSING = -10034;

    /**
     * Duplicated values of “name”.
     */
    int EC_JSON_NAME_VALUE_DUPLICATED = -10035;

    /**
     * Invalid template name.
     */
    int EC_TEMPLATE_NAME_INVALID = -10036;

    /**
     * Invalid reference value of “name”.
     */
    int EC_JSON_NAME_REFERENCE_INVALID = -10037;

    /**
     * Parameter value invalid.
     */
    int EC_PARAMETER_VALUE_INVALID = -10038;

    /**
     * Domain not match.
     */
    int EC_DOMAIN_NOT_MATCH = -10039;

    /**
     * ReservedInfo not match.
     */
    int EC_RESERVEDINFO_NOT_MATCH = -10040;

    /**
     * LicenseKey not match.
     */
    int EC_LICENSEKEY_NOT_MATCH = -10043;

    /**
     * Request failed.
     */
    int EC_REQUEST_FAILED = -10044;

    /**
     * License initialization failed.
     */
    int EC_LICENSE_INIT_FAILED = -10045;

    /**
     * The license DLL cannot be found.
     */
    int EC_LICENSE_DLL_MISSING = -10042;

    /**
     * Customized code type error.
     */
    int EC_CUSTOMIZED_CODE_TYPE_LICENSE_INVALID = -90011;

    /**
     * DPM error.
     */
    int EC_DPM_LICENSE_INVALID = -30048;

    /**
     * PatchCode error.
     */
    int EC_PATCHCODE_LICENSE_INVALID = -30046;

    /**
     * Postal code error.
     */
    int EC_POSTALCODE_LICENSE_INVALID = -30047;

    /**
     * DotCode error.
     */
    int EC_DOTCODE_LICENSE_INVALID = -30061;

    /**
     * Thread to decode frame running already.
     */
    int EC_FRAME_DECODING_THREAD_EXISTS = -30049;

    /**
     * Stop thread for frame decoding failed.
     */
    int EC_STOP_DECODING_THREAD_FAILED = -30050;

    /**
     * AZTEC CODE error.
     */
    int EC_AZTEC_LICENSE_INVALID = -30041;

    /**
     * Maxicode error.
     */
    int EC_MAXICODE_LICENSE_INVALID = -30057;

    /**
     * GS1 Databar error.
     */
    int EC_GS1_DATABAR_LICENSE_INVALID = -30058;

    /**
     * GS1 Composite error.
     */
    int EC_GS1_COMPOSITE_LICENSE_INVALID = -30059;

    /**
     * Pharmacode error.
     */
    int EC_PHARMACODE_LICENSE_INVALID = -30062;

    /**
     * Panorama error.
     */
    int EC_PANORAMA_LICENSE_INVALID = -70060;

    /**
     * Vin Code error.
     */
    int EC_VIN_LICENSE_INVALID = -90010;

    /**
     * MRTD error.
     */
    int EC_MRTD_LICENSE_INVALID = -90009;

    /**
     * AADHAAR error.
     */
    int EC_AADHAAR_LICENSE_INVALID = -90008;

    /**
     * ZA DL error.
     */
    int EC_ZA_DL_LICENSE_INVALID = -90006;

    /**
     * AAMVA Driver License Barcode error.
     */
    int EC_AAMVA_DL_ID_LICENSE_INVALID = -90007;

    /**
     * Module not found.
     */
    int EC_MODULE_NOT_FOUND = -10065;

    /**
     * Code specification not found.
     */
    int EC_CODE_SPECIFICATION_NOT_FOUND = -90003;

    /**
     * The full code string is empty.
     */
    int EC_FULL_CODE_EMPTY = -90004;

    /**
     * Preprocessing of the full code string failed.
     */
    int EC_FULL_CODE_PREPROCESS_FAILED = -90005;

    /**
     * Resource path not found.
     */
    int EC_RESOURCE_PATH_NOT_EXIST = -90001;

    /**
     * Character model file not found.
     */
    int EC_CHARACTER_MODEL_FILE_NOT_FOUND = -40100;

    /**
     * Failed to load the resource.
     */
    int EC_RESOURCE_LOAD_FAILED = -90002;

    /**
     * Handshake code invalid.
     */
    int EC_HANDSHAKE_CODE_INVALID = -20001;

    /**
     * License buffer failed.
     */
    int EC_LICENSE_BUFFER_FAILED = -20002;

    /**
     * License content error.
     */
    int EC_LICENSE_CONTENT_INVALID = -10052;

    /**
     * No license found.
     */
    int EC_NO_LICENSE = -20000;

    /**
     * Failed to sync the license data.
     */
    int EC_LICENSE_SYNC_FAILED = -20003;

    /**
     * Device not match.
     */
    int EC_DEVICE_NOT_MATCH = -20004;

    /**
     * Bind specified device failed.
     */
    int EC_BIND_DEVICE_FAILED = -20005;

    /**
     * Instance count over limit.
     */
    int EC_INSTANCE_COUNT_OVER_LIMIT = -20008;

    /**
     * Trial license.
     */
    int EC_TRIAL_LICENSE = -20010;

    /**
     * License version error.
     */
    int EC_LICENSE_VERSION_NOT_MATCH = -20011;

    /**
     * Failed to reach the license server.
     */
    int EC_FAILED_TO_REACH_DLS = -20200;

    /**
     * License key invalid.
     */
    int EC_LICENSE_KEY_INVALID = -10053;

    /**
     * No more devices allowed, current device count already exceed limit.
     */
    int EC_LICENSE_DEVICE_RUNS_OUT = -10054;

    /**
     * GetMode arguments error.
     */
    int EC_GET_MODE_ARGUMENT_ERROR = -10055;

    /**
     * The argument value "Mode" is not correct.
     * <p>
     * You may need to double check.
     */
    int EC_SET_MODE_ARGUMENT_ERROR = -10051;

    /**
     * IRT error.
     */
    int EC_IRT_LICENSE_INVALID = -10056;

    /**
     * Input the wrong stage type.
     */
    int EC_STAGE_TYPE_INVALID = -10059;

    /**
     * Input image orientation is wrong.
     */
    int EC_IMAGE_ORIENTATION_INVALID = -10060;

    /**
     * The input 4 points coordinates do not form a valid quadrilateral.
     */
    int EC_QUADRILATERAL_INVALID = -50057;

    /**
     * Stopped abnormally when converting the template.
     */
    int EC_CONVERT_COMPLEX_TEMPLATE_ERROR = -10061;

    /**
     * The call was rejected while capturing.
     */
    int EC_CALL_REJECTED_WHEN_CAPTURING = -10062;

    /**
     * No image source.
     */
    int EC_NO_IMAGE_SOURCE = -10063;

    /**
     * Failed to read all the files in the directory.
     */
    int EC_READ_DIRECTORY_FAILED = -10064;

    /**
     * Multiple pages are not supported.
     */
    int EC_MULTI_PAGES_NOT_SUPPORTED = -10066;

    /**
     * Can't create the file.
     */
    int EC_CREATE_FILE_FAILED = -10068;

    /**
     * Can't save the file.
     */
    int EC_FILE_SAVE_FAILED = -10058;

    /**
     * File already exists.
     */
    int EC_FILE_ALREADY_EXISTS = -10067;

    /**
     * Input an invalid image data.
     */
    int EC_IMGAE_DATA_INVALID = -10069;

    /**
     * No camera module found.
     */
    int EC_CAMERA_MODULE_NOT_EXIST = -60003;

    /**
     * The specified camera ID does not exist.
     */
    int EC_CAMERA_ID_NOT_EXIST = -60006;

    /**
     * No sensors were detected on the device.
     */
    int EC_NO_SENSOR = -60045;

    // </editor-fold>
}
