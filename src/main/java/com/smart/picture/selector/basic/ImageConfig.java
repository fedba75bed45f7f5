package com.smart.picture.selector.basic;

import java.io.Serializable;

/**
 * 图片筛选配置(随 PhotoPickerIntent 传入)
 */
public class ImageConfig implements Serializable {
}
