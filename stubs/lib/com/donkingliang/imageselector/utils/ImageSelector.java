// Stand-in for ImageSelector (com.donkingliang.imageselector), not served by the registry: starts
// ImageSelectorActivity, which lets the system picker choose and returns cached copies of the files.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

public final class ImageSelector {

    /**
     * Result extra: ArrayList<String> of the picked images' file paths.
     */
    public static final String SELECT_RESULT = "select_result";

    private ImageSelector() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean useCamera;
        private boolean single = true;
        private boolean canPreview;

        private Builder() {
        }

        /**
         * Offers the camera beside the gallery (when the app may use the camera).
         */
        public Builder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        public Builder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        /**
         * The system picker shows its own preview; kept so the call reads as before.
         */
        public Builder canPreview(boolean canPreview) {
            this.canPreview = canPreview;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putExtra(ImageSelectorActivity.EXTRA_USE_CAMERA, useCamera);
            intent.putExtra(ImageSelectorActivity.EXTRA_SINGLE, single);
            intent.putExtra(ImageSelectorActivity.EXTRA_CAN_PREVIEW, canPreview);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
