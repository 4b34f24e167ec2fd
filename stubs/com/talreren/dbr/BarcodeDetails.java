// Stand-in for the capture SDK's BarcodeDetails: base of the format-specific barcode details.
package com.talreren.dbr;

public abstract class BarcodeDetails {
}
