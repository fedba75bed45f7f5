// Stand-in for ZoomPreviewPicture (com.previewlibrary) IThumbViewInfo: an image that GPreviewBuilder.setData shows.
package com.previewlibrary.enitity;

public interface IThumbViewInfo {
    String getUrl();
}
