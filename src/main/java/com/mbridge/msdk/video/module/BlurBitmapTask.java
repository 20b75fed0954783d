/*
 * Blurs a bitmap in run() and passes the result to the end card view through b; if e then yields a
 * bitmap that is not recycled and d is non-null, it posts a second runnable through d that shows
 * e's bitmap.
 */
package com.mbridge.msdk.video.module;

import android.graphics.Bitmap;

import com.mbridge.msdk.foundation.tools.y;

/**
 * 实现对图片异步模糊
 */
final class BlurBitmapTask implements Runnable{

    final Bitmap bitmap;
    final MBridgeNativeEndCardView endCardView;

    public BlurBitmapTask(MBridgeNativeEndCardView view, Bitmap bmp) {
        this.endCardView = view;
        bitmap = bmp;
    }

    @Override
    public void run() {
        MBridgeNativeEndCardView.b(endCardView, endCardView.blurBitmap(bitmap));
        // A recycled bitmap cannot be drawn, so the display step is skipped when e yields null or
        // a recycled bitmap.
        if (MBridgeNativeEndCardView.e(endCardView) != null && !MBridgeNativeEndCardView.e(endCardView).isRecycled()) {
            if(MBridgeNativeEndCardView.d(endCardView) == null){
               return;
            }
            MBridgeNativeEndCardView.d(endCardView).post(new Runnable() {
                @Override
                public void run() {
                    // The background is cleared only when the view's i flag is set.
                    if (endCardView.i) {
                        MBridgeNativeEndCardView.d(endCardView).setBackground(null);
                    }
                    y.d("async", "执行异步加载图");
                    // e is read again when the posted runnable executes, so the bitmap set here
                    // may differ from the one checked earlier.
                    MBridgeNativeEndCardView.d(endCardView).setImageBitmap(MBridgeNativeEndCardView.e(endCardView));
                }
            });

        }
    }
}
