// Stand-in for the capture SDK's ParsedResult: a captured result of that kind (this app reads only decoded barcodes).
package com.talreren.dcp;

import com.talreren.core.basic_structures.CapturedResult;

public class ParsedResult extends CapturedResult {
}
