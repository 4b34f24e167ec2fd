// Stand-in for the capture SDK's IntermediateResultExtraInfo: which task and region an intermediate result came from.
package com.talreren.core.intermediate_results;

public class IntermediateResultExtraInfo {
    public String targetROIDefName;
    public String taskName;
    public boolean isSectionLevelResult;
    public int sectionType;
}
