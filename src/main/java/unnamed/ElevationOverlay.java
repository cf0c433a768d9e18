package unnamed;

/**
 * The theme's elevation overlay a shape state may carry (ShapeConstantState.shapeTheme).
 */
public final class ElevationOverlay {
}
