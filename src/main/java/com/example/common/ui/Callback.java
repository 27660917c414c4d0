package com.example.common.ui;

import java.io.File;
import java.io.Serializable;

/**
 * Serializable, so an implementation can travel in a Bundle or Intent extra to the image picker.
 */
public interface Callback extends Serializable {
    void onCameraShot(File imageFile);

    void onImageSelected(String path);

    void onImageUnselected(String path);

    /**
     * enable tells whether the current preview state allows confirming.
     */
    void onPreviewChanged(int position, int selectedCount, boolean enable);

    void onSingleImageSelected(String path);
}
