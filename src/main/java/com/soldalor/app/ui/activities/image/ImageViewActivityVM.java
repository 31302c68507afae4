/*
 * View model for the full-screen image screen; it keeps only the activity and binding given to its
 * superclass.
 */
package com.soldalor.app.ui.activities.image;

import com.soldalor.app.databinding.ActivityImageViewBinding;
import com.soldalor.app.ui.custom.base.binding.activities.ActivityViewModel;

public class ImageViewActivityVM extends ActivityViewModel<ImageViewActivity, ActivityImageViewBinding> {
    
    public ImageViewActivityVM(ImageViewActivity activity, ActivityImageViewBinding binding) {
        super(activity, binding);
    }
}
