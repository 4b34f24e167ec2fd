// Stand-in for the capture SDK's NormalizedImagesResult: a captured result of that kind (this app reads only decoded barcodes).
package com.talreren.ddn;

import com.talreren.core.basic_structures.CapturedResult;

public class NormalizedImagesResult extends CapturedResult {
}
