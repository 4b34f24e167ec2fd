package com.talreren.dbr;

/**
 * The QRCodeDetails class defines detailed information about a QRCode.
 * @see BarcodeDetails
 * @see BarcodeResultItem#getDetails()
 */
public class QRCodeDetails extends BarcodeDetails {
    private int rows;
    private int columns;
    private int errorCorrectionLevel;
    private int version;
    private int model;
    private int mode;
    private int page;
    private int totalPage;
    private byte parityData;

    /**
     * Private and unused in Java, so it is filled in from outside the Java code shown; the
     * argument order must match that caller.
     */
    private QRCodeDetails(int rows, int columns, int errorCorrectionLevel, int version, int model, int mode, int page, int totalPage, byte parity) {
        this.rows = rows;
        this.columns = columns;
        this.errorCorrectionLevel = errorCorrectionLevel;
        this.version = version;
        this.model = model;
        this.mode = mode;
        this.page = page;
        this.totalPage = totalPage;
        // The parameter is called parity, but it is stored and exposed as parityData.
        this.parityData = parity;
    }

    /**
     * Gets the number of columns of the symbol size.
     * @return The number of columns of the symbol size.
     */
    public int getColumns() {
        return columns;
    }

    /**
     * Gets the error correction level of the QRCode.
     * @return The error correction level of the QRCode.
     */
    public int getErrorCorrectionLevel() {
        return errorCorrectionLevel;
    }

    /**
     * Gets the encoding mode of the QRCode.
     * @return The encoding mode of the QRCode.
     */
    public int getMode() {
        return mode;
    }

    /**
     * Gets the model of the QRCode.
     * @return The model of the QRCode.
     */
    public int getModel() {
        return model;
    }

    /**
     * Gets the page number of the QRCode.
     * @return The page number of the QRCode.
     */
    public int getPage() {
        return page;
    }

    /**
     * Gets the parity data of the QRCode.
     * @return The parity data of the QRCode.
     */
    public byte getParityData() {
        return parityData;
    }

    /**
     * Gets the number of rows of the symbol size.
     * @return The number of rows of the symbol size.
     */
    public int getRows() {
        return rows;
    }

    /**
     * Gets the total page.
     * @return The total page.
     */
    public int getTotalPage() {
        return totalPage;
    }

    /**
     * Gets the version of the QRCode.
     * @return The version of the QRCode.
     */
    public int getVersion() {
        return version;
    }
}
