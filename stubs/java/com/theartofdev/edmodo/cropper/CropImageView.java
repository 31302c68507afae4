// Stand-in for Android-Image-Cropper's CropImageView options (com.theartofdev.edmodo:android-image-cropper), written
// from the app's callers; no registry here serves it. Only the option types the app names.
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    public enum Guidelines {
        ON
    }

    public enum CropShape {
        OVAL
    }
}
