// Stand-in for the capture SDK's RecognizedTextLinesResult: a captured result of that kind (this app reads only decoded barcodes).
package com.talreren.dlr;

import com.talreren.core.basic_structures.CapturedResult;

public class RecognizedTextLinesResult extends CapturedResult {
}
