/*
 * Mutable holder of optional paint settings: a Compose Paint, color, alpha, blend mode and two
 * color filters, any of which may be null.
 */
package app.tree;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Paint;

public final class PaintProperties {

    public Paint paint;
    public Color color;
    public Float alpha;
    public Integer blendMode;
    public ColorFilter colorFilter;
    public ColorFilter overlayColorFilter;
}
