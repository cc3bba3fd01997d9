package com.drarirel.veltania.appbase.image.enitity;

/**
 * One image of the app's picture preview; its URL can be replaced once the picture is re-uploaded.
 */
public interface IThumbViewInfo extends com.previewlibrary.enitity.IThumbViewInfo {
    void setUrl(String url);
}
