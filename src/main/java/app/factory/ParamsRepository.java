package app.factory;

/**
 * Holds the QR scanner parameters last saved by BarcodeParamsSyncer; until the server properties
 * arrive the Google detector is used, at the normal resolution and with no detector license.
 */
public final class ParamsRepository {
  private volatile QrScannerParams saved = new QrScannerParams(false, false, "DEFAULT", "");

  public void saveParams(QrScannerParams params) {
    saved = params;
  }

  public DetectorParams getParams() {
    QrScannerParams current = saved;
    return new DetectorParams(current.getBarcodeDetectorType(), current.getBarcodeDetectorLicense());
  }

  public CameraParams getCameraParams() {
    return new CameraParams(saved.getShouldOptimizeResolution());
  }

  /** Which detector to use and the license it needs. */
  public static final class DetectorParams {
    private final String detectorType;
    private final String licenseKey;

    DetectorParams(String detectorType, String licenseKey) {
      this.detectorType = detectorType;
      this.licenseKey = licenseKey;
    }

    public String getDetectorType() {
      return detectorType;
    }

    public String getLicenseKey() {
      return licenseKey;
    }
  }

  /** How the camera feeds the detector. */
  public static final class CameraParams {
    private final boolean highResolution;

    CameraParams(boolean highResolution) {
      this.highResolution = highResolution;
    }

    public boolean isHighResolution() {
      return highResolution;
    }
  }
}
