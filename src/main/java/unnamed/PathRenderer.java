/*
 * Base for drawing a Path under a transform, holding one reusable Matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class PathRenderer {
    public final Matrix matrix = new Matrix();

    public abstract void drawPath(Matrix transform, Path path);
}
