package com.talrevex.photoeditor.editorcustomView.editorrotatedAndCropLib.editorview;

/** Listeners of the crop image view. */
public final class CropImageListeners {
    private CropImageListeners() {
    }

    /** Told when the image starts to move and when its angle or scale changes. */
    public interface TransformImageListener {
        void onTransformStart();

        void onRotationChanged(float currentAngle);

        void onScaleChanged(float currentScale);
    }
}
