/*
 * Paints a drawable with one colour whose alpha is the base colour's alpha scaled by the
 * drawable's own alpha. setBaseColor and setAlpha only recompute the color field, and onDraw
 * copies it into the shared anti-aliased Paint before subclasses draw with drawContent.
 */
package drawable.paint;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;

public abstract class ColorPaintDrawable extends ColorDrawableBase {
    public final Paint paint;
    public int color;
    public int baseColor;

    public ColorPaintDrawable() {
        // Runs before paint is assigned, which works because setBaseColor does not touch paint.
        setBaseColor(Color.WHITE);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
    }

    @Override
    public final int getBaseColor() {
        return baseColor;
    }

    @Override
    public final void setBaseColor(int baseColor) {
        this.baseColor = baseColor;
        int alpha = this.alpha;
        // Keep the RGB part and scale the base color's alpha by the drawable alpha
        color = baseColor << 8 >>> 8 | (baseColor >>> 24) * (alpha + (alpha >> 7)) >> 8 << 24;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.alpha = alpha;
        color = (baseColor >>> 24) * (alpha + (alpha >> 7)) >> 8 << 24 | baseColor << 8 >>> 8;
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        final Paint paint = this.paint;
        // Needed on every draw because the setters change only the color field, not the Paint.
        paint.setColor(color);
        drawContent(canvas, paint);
    }

    public abstract void drawContent(Canvas canvas, Paint paint);
}
