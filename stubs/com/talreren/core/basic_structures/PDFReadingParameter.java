// Stand-in for the capture SDK's PDFReadingParameter: how PDF pages are read (mode, dpi, raster source).
package com.talreren.core.basic_structures;

public class PDFReadingParameter {
    public int mode;
    public int dpi = 300;
    public int rasterDataSource;
}
