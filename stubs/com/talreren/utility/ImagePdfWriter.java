// Stand-in for the capture SDK's PDF image writer (com.talreren, no registry serves it): writes one image as a
// one-page PDF of the image's size, through android.graphics.pdf.PdfDocument.
package com.talreren.utility;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfDocument;

import com.talreren.core.basic_structures.CoreException;
import com.talreren.core.basic_structures.ImageData;

import java.io.FileOutputStream;
import java.io.IOException;

final class ImagePdfWriter {
    private ImagePdfWriter() {
    }

    static void save(ImageData image, String filename) throws CoreException, IOException {
        Bitmap bitmap = image.toBitmap();
        PdfDocument document = new PdfDocument();
        try {
            PdfDocument.Page page = document.startPage(
                    new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create());
            page.getCanvas().drawBitmap(bitmap, 0f, 0f, null);
            document.finishPage(page);
            try (FileOutputStream out = new FileOutputStream(filename)) {
                document.writeTo(out);
            }
        } finally {
            document.close();
        }
    }
}
