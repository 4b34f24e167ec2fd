/*
 * Defines the unit type codes as long bit flags, so several types can be combined into one mask.
 * The 27 named types each take one distinct power of two, from 1 up to 0x4000000. IRUT_ALL,
 * 0x7ffffff, is 2^27 - 1: every one of those 27 bits set. IRUT_NULL, 0, sets none. For example,
 * grayscale plus binary image gives 4 | 0x40 = 0x44, and (0x44 & IRUT_BINARY_IMAGE) != 0 tests for
 * the binary bit.
 */
package com.talreren.core.intermediate_results;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * With SOURCE retention the annotation is dropped from class files, while the constants stay
 * usable as plain long values. Interface fields are implicitly public static final, so the one
 * field that says so outright behaves the same as the rest.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface EnumIntermediateResultUnitType {

    /**
     * 所有类型
     */
    long IRUT_ALL = 0x7ffffff;

    /**
     * 空
     */
    long IRUT_NULL = 0;

    /**
     * 原始彩色图
     */
    long IRUT_COLOUR_IMAGE = 1;

    /**
     * 缩放彩色图
     */
    long IRUT_SCALED_DOWN_COLOUR_IMAGE = 2;

    /**
     * 灰度图
     */
    long IRUT_GRAYSCALE_IMAGE = 4;

    /**
     * 变换灰度图
     */
    long IRUT_TRANSFORMED_GRAYSCALE_IMAGE = 8;

    /**
     * 强化灰度图
     */
    long IRUT_ENHANCED_GRAYSCALE_IMAGE = 0x10;

    /**
     * 预洞察区域
     */
    long IRUT_PREDETECTED_REGIONS = 0x20;

    /**
     * 二值图
     */
    long IRUT_BINARY_IMAGE = 0x40;

    /**
     * 纹理检测信息
     */
    long IRUT_TEXTURE_DETECTION_RESULT = 0x80;

    /**
     * 去纹理灰度图
     */
    long IRUT_TEXTURE_REMOVED_GRAYSCALE_IMAGE = 0x100;

    /**
     * 去纹理二值图
     */
    public static final long IRUT_TEXTURE_REMOVED_BINARY_IMAGE = 0x200;

    /**
     * 轮廓
     */
    long IRUT_CONTOURS = 0x400;

    /**
     * 直线段
     */
    long IRUT_LINE_SEGMENTS = 0x800;

    /**
     * 文本区域
     */
    long IRUT_TEXT_ZONES = 0x1000;

    /**
     * 去文本二值图
     */
    long IRUT_TEXT_REMOVED_BINARY_IMAGE = 0x2000;

    /**
     * 候选条码区域
     */
    long IRUT_CANDIDATE_BARCODE_ZONES = 0x4000;
    /**
     * 定位的条码
     */
    long IRUT_LOCALIZED_BARCODES = 0x8000;

    /**
     * 缩放后的条码图像
     */
    long IRUT_SCALED_UP_BARCODE_IMAGE = 0x10000;

    /**
     * 抗形变的条码图像
     */
    long IRUT_DEFORMATION_RESISTED_BARCODE_IMAGE = 0x20000;

    /**
     * 补码后的条码图像
     */
    long IRUT_COMPLEMENTED_BARCODE_IMAGE = 0x40000;

    /**
     * 解码的条码
     */
    long IRUT_DECODED_BARCODES = 0x80000;

    /**
     * 长直线
     */
    long IRUT_LONG_LINES = 0x100000;

    /**
     * 角点
     */
    long IRUT_CORNERS = 0x200000;

    /**
     * 候选四边形边缘
     */
    long IRUT_CANDIDATE_QUAD_EDGES = 0x400000;

    /**
     * 检测的四边形
     */
    long IRUT_DETECTED_QUADS = 0x800000;

    /**
     * 定位的文本行
     */
    long IRUT_LOCALIZED_TEXT_LINES = 0x1000000;

    /**
     * 已识别文本行
     */
    long IRUT_RECOGNIZED_TEXT_LINES = 0x2000000;

    /**
     * 归一化的图像
     */
    long IRUT_NORMALIZED_IMAGES = 0x4000000;

}
