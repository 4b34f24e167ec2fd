// Stand-in for the capture SDK's SimplifiedLabelRecognizerSettings: the text-line recognition settings of a template.
package com.talreren.dlr;

public class SimplifiedLabelRecognizerSettings {
    public String characterModelName;
    public String lineStringRegExPattern;
    public int grayscaleTransformationModes[];
    public int grayscaleEnhancementModes[];
}
