/*
 * Declares accessors for a Matrix, a PDRectangle, PDResources and an InputStream whose opening may
 * throw IOException.
 */
package cu;

import java.io.IOException;
import java.io.InputStream;

import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.util.Matrix;

public interface a_2 {
    Matrix a();
    PDRectangle b();
    PDResources d();
    InputStream c() throws IOException;
}
