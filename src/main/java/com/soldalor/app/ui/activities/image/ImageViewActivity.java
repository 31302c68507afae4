/*
 * Shows one image full screen with pinch zoom, entered through a shared-element transition from
 * the view that was tapped. open passes a thumbnail URL and an optional full-size URL. On Android
 * 5.0 and later, when an enter transition exists, the thumbnail loads first and the full-size
 * image replaces it once the transition ends; otherwise only the full-size image is loaded.
 * PhotoViewAttacher wraps the ImageView for zooming and closes the screen on a tap, reversing the
 * transition.
 */
package com.soldalor.app.ui.activities.image;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.transition.Transition;
import android.view.View;
import android.widget.ImageView;

import com.soldalor.app.R;
import com.soldalor.app.SoldalorApp;
import com.soldalor.app.databinding.ActivityImageViewBinding;
import com.soldalor.app.ui.custom.base.binding.activities.BindingActivity;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageViewActivity extends BindingActivity<ActivityImageViewBinding, ImageViewActivityVM> {

    /**
     * Also serves as the shared-element transition name. onCreate gives it to the ImageView so
     * that it matches the name passed to makeSceneTransitionAnimation in open.
     */
    public static final String EXTRA_IMAGE = "image";
    private static final String EXTRA_IMAGE_FULL = "imageFull";

    private static final int LAYOUT = R.layout.activity_image_view;

    /**
     * Zoom handler for the image view. update must be called after each new image is set so the
     * handler measures the new drawable.
     */
    private PhotoViewAttacher mAttacher;

    /**
     * view is the tapped view that animates into the full-screen image. imageFullUrl may be null,
     * and then no full-size image is ever loaded.
     */
    public static void open(Activity activity, final View view,
                            String imageUrl, String imageFullUrl) {
        ActivityOptionsCompat options = ActivityOptionsCompat.
                makeSceneTransitionAnimation(activity, view, EXTRA_IMAGE);
        Intent intent = new Intent(activity, ImageViewActivity.class);

        intent.putExtra(EXTRA_IMAGE, imageUrl);
        if (imageFullUrl != null) {
            intent.putExtra(EXTRA_IMAGE_FULL, imageFullUrl);
        }

        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(LAYOUT);
        ImageView imageView = getBinding().image;

        ViewCompat.setTransitionName(imageView, EXTRA_IMAGE);

        mAttacher = new PhotoViewAttacher(imageView);

        // A tap anywhere on the image closes the screen and plays the shared transition in
        // reverse.
        mAttacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {

            @Override
            public void onViewTap(View view, float x, float y) {
                supportFinishAfterTransition();
            }
        });

        loadItem();
    }

    @Override
    public ImageViewActivityVM createViewModel() {
        return SoldalorApp.getViewModelFactory().provideImageViewVM(this, getBinding());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void loadItem() {
        // The SDK check comes first, so addTransitionListener, which needs API 21, is never called
        // on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && addTransitionListener()) {
            // Load the thumbnail image first to make the shared element transition work smoothly
            getBinding().progressBar.show();
            loadThumbnail();
        } else {
            // If API < 21 or we could not use a shared element transition, just load the
            // full sized image.
            loadFullSizeImage();
        }
    }

    private void loadThumbnail() {
        String imageUrl = getIntent().getStringExtra(EXTRA_IMAGE);

        // With no fade-in and no placeholder, the view shows only the loaded bitmap.
        SoldalorApp.getPicasso().load(imageUrl)
                .noFade()
                .noPlaceholder()
                .into(getBinding().image, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        mAttacher.update();
                        getBinding().progressBar.hide();
                    }

                    @Override
                    public void onError() {
                        getBinding().progressBar.hide();
                        supportFinishAfterTransition();
                    }
                });
    }

    private void loadFullSizeImage() {
        String imageUrl = getIntent().getStringExtra(EXTRA_IMAGE_FULL);

        // If we have a full size image, load it into into the ImageView
        if (imageUrl != null) {
            SoldalorApp.getPicasso().load(imageUrl)
                    .noFade()
                    .noPlaceholder()
                    .into(getBinding().image, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            mAttacher.update();
                            getBinding().progressBar.hide();
                        }

                        // A failed full-size load is ignored, and whatever the view already shows,
                        // such as the thumbnail, stays.
                        @Override
                        public void onError() {
                        }
                    });
        }
    }

    /**
     * Returns true only when an enter transition exists and a listener was attached. That result
     * tells loadItem to wait for the transition before loading the full-size image.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private boolean addTransitionListener() {
        final Transition transition = getWindow().getSharedElementEnterTransition();

        if (transition != null) {
            // There is an entering shared element transition so add a listener to it
            transition.addListener(new Transition.TransitionListener() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    // As the transition has ended, we can now load the full-size image
                    loadFullSizeImage();

                    // Make sure we remove ourselves as a listener
                    transition.removeListener(this);
                }

                @Override
                public void onTransitionStart(Transition transition) {
                    // No-op
                }

                // A cancelled transition only detaches the listener, so in that case the full-size
                // image is not loaded.
                @Override
                public void onTransitionCancel(Transition transition) {
                    // Make sure we remove ourselves as a listener
                    transition.removeListener(this);
                }

                @Override
                public void onTransitionPause(Transition transition) {
                    // No-op
                }

                @Override
                public void onTransitionResume(Transition transition) {
                    // No-op
                }
            });
            return true;
        }

        // If we reach here then we have not added a listener
        return false;
    }

}
