package com.talreren.core.intermediate_results;

import com.talreren.dbr.intermediate_results.CandidateBarcodeZonesUnit;
import com.talreren.dbr.intermediate_results.ComplementedBarcodeImageUnit;
import com.talreren.dbr.intermediate_results.DecodedBarcodesUnit;
import com.talreren.dbr.intermediate_results.DeformationResistedBarcodeImageUnit;
import com.talreren.dbr.intermediate_results.LocalizedBarcodesUnit;
import com.talreren.dbr.intermediate_results.ScaledUpBarcodeImageUnit;
import com.talreren.ddn.intermediate_results.CandidateQuadEdgesUnit;
import com.talreren.ddn.intermediate_results.CornersUnit;
import com.talreren.ddn.intermediate_results.DetectedQuadsUnit;
import com.talreren.ddn.intermediate_results.LongLinesUnit;
import com.talreren.ddn.intermediate_results.NormalizedImagesUnit;
import com.talreren.dlr.intermediate_results.LocalizedTextLinesUnit;
import com.talreren.dlr.intermediate_results.RecognizedTextLinesUnit;

/**
 * <p>图像中间结果接收器</p>
 */
public interface IntermediateResultReceiver {

    /**
     * Returning null, the default, sets no observation parameters. Every callback below defaults
     * to an empty body, so an implementation overrides only the unit types it needs, and unhandled
     * types are ignored without error.
     */
    default ObservationParameters getObservationParameters() {
        return null;
    }

    /**
     * 当二值图像单元的中间结果接收后会触发该事件
     *
     * @param binaryImageUnit - 二值图像单元
     * @param extraInfo       - 附加信息
     */
    default void onBinaryImageUnitReceived(BinaryImageUnit binaryImageUnit, IntermediateResultExtraInfo extraInfo) {
    }

    /**
     * 当候选条码区域单元的中间结果接收后会触发该事件
     *
     * @param candidateBarcodeZonesUnit - 候选条码区域单元
     * @param extraInfo                 - 附加信息
     */
    default void onCandidateBarcodeZonesUnitReceived(CandidateBarcodeZonesUnit candidateBarcodeZonesUnit, IntermediateResultExtraInfo extraInfo) {
    }

    /**
     * 当彩色图像单元的中间结果接收后会触发该事件
     *
     * @param colourImageUnit - 彩色图像单元
     * @param extraInfo       - 附加信息
     */
    default void onColourImageUnitReceived(ColourImageUnit colourImageUnit, IntermediateResultExtraInfo extraInfo) {
    }

    /**
     * 当补码条码图像单元的中间结果接收后会触发该事件
     *
     * @param complementedBarcodeImageUnit - 补码条码图像单元
     * @param extraInfo                    - 附加信息
     */
    default void onComplementedBarcodeImageUnitReceived(ComplementedBarcodeImageUnit complementedBarcodeImageUnit, IntermediateResultExtraInfo extraInfo) {
    }

    /**
     * 当轮廓单元的中间结果接收后会触发该事件
     *
     * @param contoursUnit - 轮廓单元
     * @param extraInfo    - 附加信息
     */
    default void onContoursUnitReceived(ContoursUnit contoursUnit, IntermediateResultExtraInfo extraInfo) {
    }

    /**
     * 当解码条码单元的中间结果接收后会触发该事件
     *
     * @param decodedBarcodesUnit - 解码条码单元
     * @param extraInfo           - 附加信息
     */
    default void onDecodedBarcodesReceived(DecodedBarcodesUnit decodedBarcodesUnit, IntermediateResultExtraInfo extraInfo) {
    }

    /**
     * 当抗形变条码图像单元的中间结果接收后会触发该事件
     *
     * @param deformationResistedBarcodeImageUnit - 抗形变条码图像单元
     * @param extraInfo                           - 附加信息
     */
    default void onDeformationResistedBarcodeImageUnitReceived(DeformationResistedBarcodeImageUnit deformationResistedBarcodeImageUnit, IntermediateResultExtraInfo extraInfo) {
    }

    /**
     * 当增强灰度图像单元的中间结果接收后会触发该事件
     *
     * @param enhancedGrayscaleImageUnit - 增强灰度图像单元
     * @param extraInfo                  - 附加信息
     */
    default void onEnhancedGrayscaleImageUnitReceived(EnhancedGrayscaleImageUnit enhancedGrayscaleImageUnit, IntermediateResultExtraInfo extraInfo) {
    }

    /**
     * 当灰度图像单元的中间结果接收后会触发该事件
     *
     * @param grayscaleImageUnit - 灰度图像单元
     * @param extraInfo          - 附加信息
     */
    default void onGrayscaleImageUnitReceived(GrayscaleImageUnit grayscaleImageUnit, IntermediateResultExtraInfo extraInfo) {
    }

    /**
     * 当直线段单元的中间结果接收后会触发该事件
     *
     * @param lineSegmentsUnit - 直线段单元
     * @param extraInfo        - 附加信息
     */
    default void onLineSegmentsUnitReceived(LineSegmentsUnit lineSegmentsUnit, IntermediateResultExtraInfo extraInfo) {
    }

    /**
     * 当定位条码单元的中间结果接收后会触发该事件
     *
     * @param localizedBarcodesUnit - 定位条码单元
     * @param extraInfo             - 附加信息
     */
    default void onLocalizedBarcodesReceived(LocalizedBarcodesUnit localizedBarcodesUnit, IntermediateResultExtraInfo extraInfo) {
    }

    /**
     * 当预洞察区域单元的中间结果接收后会触发该事件
     *
     * @param predetectedRegionsUnit - 预洞察区域单元
     * @param extraInfo              - 附加信息
     */
    default void onPredetectedRegionsReceived(PredetectedRegionsUnit predetectedRegionsUnit, IntermediateResultExtraInfo extraInfo) {
    }

    /**
     * 当缩小的彩色图像单元的中间结果接收后会触发该事件
     *
     * @param scaledDownColourImageUnit - 缩小的彩色图像单元
     * @param extraInfo                 - 附加信息
     */
    default void onScaledDownColourImageUnitReceived(ScaledDownColourImageUnit scaledDownColourImageUnit, IntermediateResultExtraInfo extraInfo) {
    }

    /**
     * 当放大的条码图像单元的中间结果接收后会触发该事件
     *
     * @param scaledUpBarcodeImageUnit - 放大的条码图像单元
     * @param extraInfo                - 附加信息
     */
    default void onScaledUpBarcodeImageUnitReceived(ScaledUpBarcodeImageUnit scaledUpBarcodeImageUnit, IntermediateResultExtraInfo extraInfo) {
    }

    /**
     * 当任务执行的结果接收后会触发该事件
     *
     * @param intermediateResult - 任务执行的结果
     * @param extraInfo          - 附加信息
     */
    default void onTaskResultsReceived(IntermediateResult intermediateResult, IntermediateResultExtraInfo extraInfo) {
    }

    /**
     * 当去文本二值图像单元的中间结果接收后会触发该事件
     *
     * @param textRemovedBinaryImageUnit - 去文本二值图像单元
     * @param extraInfo                  - 附加信息
     */
    default void onTextRemovedBinaryImageUnitReceived(TextRemovedBinaryImageUnit textRemovedBinaryImageUnit, IntermediateResultExtraInfo extraInfo) {
    }

    /**
     * 当文本区域单元的中间结果接收后会触发该事件
     *
     * @param textZonesUnit - 文本区域单元
     * @param extraInfo     - 附加信息
     */
    default void onTextZonesUnitReceived(TextZonesUnit textZonesUnit, IntermediateResultExtraInfo extraInfo) {
    }

    /**
     * 当纹理检测结果单元的中间结果接收后会触发该事件
     *
     * @param textureDetectionResultUnit - 纹理检测结果单元
     * @param extraInfo                  - 附加信息
     */
    default void onTextureDetectionResultUnitReceived(TextureDetectionResultUnit textureDetectionResultUnit, IntermediateResultExtraInfo extraInfo) {
    }

    /**
     * 当纹理移除的二值图像单元的中间结果接收后会触发该事件
     *
     * @param textureRemovedBinaryImageUnit - 纹理移除的二值图像单元
     * @param extraInfo                     - 附加信息
     */
    default void onTextureRemovedBinaryImageUnitReceived(TextureRemovedBinaryImageUnit textureRemovedBinaryImageUnit, IntermediateResultExtraInfo extraInfo) {
    }

    /**
     * 当纹理移除的灰度图像单元的中间结果接收后会触发该事件
     *
     * @param textureRemovedGrayscaleImageUnit - 纹理移除的灰度图像单元
     * @param extraInfo                        - 附加信息
     */
    default void onTextureRemovedGrayscaleImageUnitReceived(TextureRemovedGrayscaleImageUnit textureRemovedGrayscaleImageUnit, IntermediateResultExtraInfo extraInfo) {
    }

    /**
     * 当变换后的灰度图像单元的中间结果接收后会触发该事件
     *
     * @param transformedGrayscaleImageUnit - 变换后的灰度图像单元
     * @param extraInfo                     - 附加信息
     */
    default void onTransformedGrayscaleImageUnitReceived(TransformedGrayscaleImageUnit transformedGrayscaleImageUnit, IntermediateResultExtraInfo extraInfo) {
    }

    /**
     * 当长直线单元的中间结果接收后会触发该事件
     *
     * @param longLinesUnit - 长直线单元
     * @param extraInfo     - 附加信息
     */
    default void onLongLinesUnitReceived(LongLinesUnit longLinesUnit, IntermediateResultExtraInfo extraInfo) {
    }

    /**
     * 当角点单元的中间结果接收后会触发该事件
     *
     * @param cornersUnit - 角点单元
     * @param extraInfo   - 附加信息
     */
    default void onCornersUnitReceived(CornersUnit cornersUnit, IntermediateResultExtraInfo extraInfo) {
    }

    /**
     * 当候选四边形边缘单元的中间结果接收后会触发该事件
     *
     * @param candidateQuadEdgesUnit - 候选四边形边缘单元
     * @param extraInfo              - 附加信息
     */
    default void onCandidateQuadEdgesUnitReceived(CandidateQuadEdgesUnit candidateQuadEdgesUnit, IntermediateResultExtraInfo extraInfo) {
    }

    /**
     * 当检测四边形单元的中间结果接收后会触发该事件
     *
     * @param detectedQuadsUnit - 检测四边形单元
     * @param extraInfo         - 附加信息
     */
    default void onDetectedQuadsReceived(DetectedQuadsUnit detectedQuadsUnit, IntermediateResultExtraInfo extraInfo) {
    }

    /**
     * 当定位的文本行单元的中间结果接收后会触发该事件
     *
     * @param localizedTextLinesUnit - 定位的文本行单元
     * @param extraInfo              - 附加信息
     */
    default void onLocalizedTextLinesReceived(LocalizedTextLinesUnit localizedTextLinesUnit, IntermediateResultExtraInfo extraInfo) {
    }

    /**
     * 当已识别的文本行单元的中间结果接收后会触发该事件
     *
     * @param recognizedTextLinesUnit - 已识别的文本行单元
     * @param extraInfo               - 附加信息
     */
    default void onRecognizedTextLinesReceived(RecognizedTextLinesUnit recognizedTextLinesUnit, IntermediateResultExtraInfo extraInfo) {
    }

    /**
     * 当归一化的图像单元的中间结果接收后会触发该事件
     *
     * @param normalizedImagesUnit - 归一化的图像单元
     * @param extraInfo            - 附加信息
     */
    default void onNormalizedImagesReceived(NormalizedImagesUnit normalizedImagesUnit, IntermediateResultExtraInfo extraInfo) {
    }
}
