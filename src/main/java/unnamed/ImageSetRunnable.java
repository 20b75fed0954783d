/*
 * Sets a bitmap on an image view when run, through one of two static image helpers. Which
 * constructor built the instance decides the helper, since both constructors take the same two
 * values in swapped order.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.applovin.impl.sdk.utils.ImageViewUtils;

public final class ImageSetRunnable implements Runnable
{
    public final Bitmap bitmap;
    public final ImageView imageView;
    public final int mode;

    // mode 0: the bitmap is applied through ImageViewUtils
    public ImageSetRunnable(ImageView imageview, Bitmap bitmap1)
    {
        super();
        mode = 0;
        imageView = imageview;
        bitmap = bitmap1;
    }

    // mode 1: the bitmap is applied through the mbridge image utility
    public ImageSetRunnable(Bitmap bitmap1, ImageView imageview)
    {
        super();
        mode = 1;
        bitmap = bitmap1;
        imageView = imageview;
    }

    @Override
    public final void run()
    {
        // Mode 0 comes only from the constructor that takes the image view first; any other mode
        // uses the second helper.
        switch (this.mode)
        {
        case 0:
            ImageViewUtils.a(bitmap, imageView);
            return;
        default:
            com.mbridge.msdk.config.dynamic.utils.image.b.c(bitmap, imageView);
            return;
        }
    }
}
