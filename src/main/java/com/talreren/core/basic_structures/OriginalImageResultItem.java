/*
 * Result item that pairs an ImageData with the values taken from a base CapturedResultItem, and
 * passes type code 1 to the parent constructor.
 */
package com.talreren.core.basic_structures;

/**
 * 捕获操作返回的图像信息.
 */
public class OriginalImageResultItem extends CapturedResultItem {

    private ImageData imageData;

    public OriginalImageResultItem() {
    }

    /**
     *
     * @param imageData 图像数据.
     * @param base 基础结果对象.
     */
    OriginalImageResultItem(ImageData imageData, CapturedResultItem base) {
        super(1, base);
        this.imageData = imageData;
    }

    /**
     * 获取图像数据.
     * @return 图像数据
     */
    public ImageData getImageData() {
        return imageData;
    }
}
