// Stand-in for the capture SDK's IntermediateResult: the units one task produced.
package com.talreren.core.intermediate_results;

public class IntermediateResult {
    private final IntermediateResultUnit[] units;

    public IntermediateResult(IntermediateResultUnit[] units) {
        this.units = units;
    }

    public IntermediateResultUnit[] getIntermediateResultUnits() { return units; }
}
