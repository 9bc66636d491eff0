/*
 * Draws the frame set by setFrame and any boxes added with addBox. The setters only store state
 * and post an invalidate, which Android allows from any thread. Nothing is drawn until
 * setImageSourceInfo has given a nonzero image size. onDraw maps image coordinates to the view
 * with one center-crop transform, shared by the bitmap and the boxes.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.CamScanUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the latest camera frame, scaled to fill the view, with a box around each detected code.
 * Boxes are in frame coordinates; the source size comes from setImageSourceInfo.
 */
public class GraphicOverlay extends View {
    private final Paint boxPaint = new Paint();
    private final float boxStrokeWidth;
    private final List<Rect> boxes = new ArrayList<>();
    private Bitmap frame;
    private int imageWidth;
    private int imageHeight;
    private boolean isImageFlipped;

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        boxPaint.setColor(Color.GREEN);
        boxPaint.setStyle(Paint.Style.STROKE);
        // 4 dp in screen pixels; at density 2.5 this is 10 px.
        boxStrokeWidth = 4 * getResources().getDisplayMetrics().density;
    }

    public void setImageSourceInfo(int imageWidth, int imageHeight, boolean isFlipped) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.isImageFlipped = isFlipped;
        postInvalidate();
    }

    /** Shows a new frame and drops the boxes of the previous one. */
    public void setFrame(Bitmap frame) {
        this.frame = frame;
        boxes.clear();
        postInvalidate();
    }

    public void addBox(Rect box) {
        boxes.add(box);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Avoids dividing by zero before the source size is known.
        if (imageWidth == 0 || imageHeight == 0) {
            return;
        }
        // Taking the larger ratio fills the view and crops the overflow. For a 1080x1920 view and
        // a 480x640 image, the ratios are 2.25 and 3.0, so the scale is 3.0. The scaled width is
        // 1440, so x shifts by -180 and y by 0.
        float scale = Math.max((float) getWidth() / imageWidth, (float) getHeight() / imageHeight);
        canvas.save();
        canvas.translate((getWidth() - imageWidth * scale) / 2, (getHeight() - imageHeight * scale) / 2);
        canvas.scale(scale, scale);
        // The canvas is scaled, so the stroke is divided to stay 4 dp on screen; 10 px at scale
        // 3.0 becomes about 3.33 image units.
        boxPaint.setStrokeWidth(boxStrokeWidth / scale);
        if (isImageFlipped) {
            // Mirrors about the image's vertical center line in image units, which flips both the
            // frame and the boxes.
            canvas.scale(-1, 1, imageWidth / 2f, 0);
        }
        if (frame != null) {
            canvas.drawBitmap(frame, 0, 0, null);
        }
        for (Rect box : boxes) {
            canvas.drawRect(box, boxPaint);
        }
        // Undoes the transforms so later drawing uses view coordinates.
        canvas.restore();
    }
}
