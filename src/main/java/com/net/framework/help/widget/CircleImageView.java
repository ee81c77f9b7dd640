/*
 * Renders the image drawable as a circle inscribed in the area inside the padding, filling it
 * centre-crop style through a BitmapShader whose matrix scales and centres the bitmap. Non-bitmap
 * drawables are first rasterised by getBitmap, and nothing is drawn when there is no drawable.
 */
package com.net.framework.help.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：图片按 centerCrop 缩放后裁成视图内切圆
 */
public class CircleImageView extends ImageView {
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = getBitmap(getDrawable());
        if (bitmap == null) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The diameter is the shorter side of the padded area, and the circle is centred in that
        // area.
        float radius = Math.min(width, height) / 2f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // centerCrop：短边铺满直径
        float scale = radius * 2 / Math.min(bitmap.getWidth(), bitmap.getHeight());
        shaderMatrix.setScale(scale, scale);
        // Moves the scaled bitmap's centre onto (cx, cy); in the example it shifts by cx - 50 and
        // cy - 100, leaving the overflow outside the circle.
        shaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
        // The shader is rebuilt on every draw, so a new drawable or a new size is picked up
        // without extra state.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(shaderMatrix);
        bitmapPaint.setShader(shader);
        canvas.drawCircle(cx, cy, radius, bitmapPaint);
    }

    /**
     * 取出图片的 Bitmap，非位图的 Drawable 先画到一张 Bitmap 上
     */
    private Bitmap getBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Sizes are floored at 1 because Bitmap.createBitmap rejects zero or negative dimensions.
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        // Drawables with no intrinsic size, such as plain colours, take the view's size instead,
        // which is also floored at 1 when the view is not laid out yet.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            // 纯色等没有固有大小的图片按视图大小画
            w = Math.max(getWidth(), 1);
            h = Math.max(getHeight(), 1);
        }
        // A new bitmap is made on each call, so a non-bitmap drawable is re-rendered every time
        // onDraw runs.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
