/*
 * Finds the grid as the largest four-cornered outline in the image and orders its corners. It then
 * warps the grid to a 360-pixel square and thresholds that square to white ink on black. Each
 * cell's inner area is reduced by normalizedMark to a 24x24 image, and closestDigit matches it
 * against digit templates. The constructor draws those templates once through the same
 * normalizedMark, so templates and marks are compared in the same form.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.geometry.Geometry;
import org.opencv.imgproc.Imgproc;

// Reads a printed sudoku from a grey camera image: the largest four-cornered outline is the grid; it is
// straightened to a square, and the mark in each cell is compared with the digits drawn in the default typeface.
public final class GridReader {
    // Pixels per cell of the straightened grid, and the margin left out so the grid lines do not count as marks.
    private static final int CELL = 40;
    /**
     * With 40-pixel cells, a 5-pixel margin on each side leaves a 30x30 area per cell.
     */
    private static final int MARGIN = 5;
    // Marks and digit images are compared at this size.
    private static final int NORM = 24;
    // A sudoku with a single solution has at least 17 digits; fewer means this was not one.
    private static final int MIN_DIGITS = 17;

    /**
     * Indexes 1 to 9 hold templates; index 0 stays null and is never read.
     */
    private final byte[][] digitImages = new byte[10][];

    public GridReader() {
        // White digits on black, like the ink after thresholding.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextSize(96);
        paint.setColor(Color.WHITE);
        int width = 100;
        int height = 120;
        for (int digit = 1; digit <= 9; digit++) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.BLACK);
            // normalizedMark later crops each glyph to its bounding box, so the drawing position
            // does not matter. What matters is that the glyph is 40 to 95 percent of the 120 rows
            // tall and narrower than 90 columns.
            canvas.drawText(String.valueOf(digit), 10, 100, paint);
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            byte[] ink = new byte[width * height];
            for (int i = 0; i < pixels.length; i++) {
                // The red channel at 128 or above is taken as ink (255), matching the binary
                // images that read produces.
                ink[i] = (byte) (Color.red(pixels[i]) >= 128 ? 255 : 0);
            }
            Mat image = new Mat(height, width, MatTypes.frameType);
            image.put(0, 0, ink);
            digitImages[digit] = normalizedMark(image);
        }
    }

    /** The digits of the grid in the image by rows (0 = empty cell), or null when it shows no sudoku. */
    public int[][] read(Mat gray) {
        Contour corners = findGrid(gray);
        if (corners == null) {
            return null;
        }
        int size = 9 * CELL;
        // The corners map in the order top-left, top-right, bottom-right, bottom-left, which must
        // match the order findGrid returns.
        Mat transform = Geometry.getPerspectiveTransform(corners, new Contour(0, 0, size, 0, size, size, 0, size));
        Mat square = new Mat();
        Imgproc.warpPerspective(gray, square, transform, size, size);
        Mat ink = new Mat();
        // Inverting makes dark print 255. A pixel is ink when it is more than 10 below the mean of
        // its 15x15 neighbourhood.
        Imgproc.adaptiveThreshold(square, ink, 255, Imgproc.ADAPTIVE_THRESH_MEAN_C, Imgproc.THRESH_BINARY_INV, 15, 10);
        square.release();

        int[][] grid = new int[9][9];
        int digits = 0;
        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 9; col++) {
                // Row 2, for example, covers rows 85 up to 115, and each cell reads as 30x30.
                byte[] mark = normalizedMark(ink.submat(row * CELL + MARGIN, (row + 1) * CELL - MARGIN,
                        col * CELL + MARGIN, (col + 1) * CELL - MARGIN));
                // A null mark leaves the cell at 0 (empty) and does not count toward MIN_DIGITS.
                if (mark != null) {
                    grid[row][col] = closestDigit(mark);
                    digits++;
                }
            }
        }
        ink.release();
        return digits >= MIN_DIGITS ? grid : null;
    }

    /** The grid's corners clockwise from top left, or null when no large four-cornered outline is found. */
    private static Contour findGrid(Mat gray) {
        Mat ink = new Mat();
        Imgproc.adaptiveThreshold(gray, ink, 255, Imgproc.ADAPTIVE_THRESH_MEAN_C, Imgproc.THRESH_BINARY_INV, 11, 5);
        List<Contour> outlines = new ArrayList<>();
        // External outlines only, so the cells nested inside the grid's frame are not candidates.
        Imgproc.findContours(ink, outlines, Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);
        // Frames come faster than the collector frees pixel data, so it is freed here.
        ink.release();

        // The grid must cover at least an eighth of the image to be read.
        double bestArea = gray.rows() * gray.cols() / 8.0;
        // The start of bestArea is the minimum grid size; a 640x480 frame needs an area above
        // 38400.
        Contour best = null;
        for (Contour outline : outlines) {
            double area = Geometry.contourArea(outline);
            if (area > bestArea) {
                Contour polygon = new Contour();
                // An outline counts only if it simplifies to exactly four vertices within 2
                // percent of its perimeter. A larger outline that is not four-sided does not raise
                // bestArea.
                Geometry.approxPolyDP(outline, polygon, 0.02 * Geometry.arcLength(outline));
                if (polygon.rows() == 4) {
                    best = polygon;
                    bestArea = area;
                }
            }
        }
        if (best == null) {
            return null;
        }

        // Each corner's side of the centre tells which one it is.
        Moments moments = Geometry.moments(best);
        // The centroid comes from the first moments divided by the area moment.
        double centerX = moments.m10 / moments.m00;
        double centerY = moments.m01 / moments.m00;
        float[] points = best.points();
        float[] ordered = new float[8];
        boolean[] taken = new boolean[4];
        for (int i = 0; i < 4; i++) {
            float x = points[2 * i];
            float y = points[2 * i + 1];
            // With corners (10,12), (300,8), (305,290) and (6,295), the centre lies near the
            // middle. (300,8) is above and right of it, so it becomes corner 1.
            int corner = y < centerY ? (x < centerX ? 0 : 1) : (x < centerX ? 3 : 2);
            if (taken[corner]) {
                // Turned by about 45 degrees: the corners cannot be told apart.
                return null;
            }
            taken[corner] = true;
            ordered[2 * corner] = x;
            ordered[2 * corner + 1] = y;
        }
        return new Contour(ordered);
    }

    /**
     * The largest mark in a binary image scaled to NORM rows and centred in a NORM x NORM square, or null when
     * nothing there is tall enough to be a digit.
     */
    private static byte[] normalizedMark(Mat ink) {
        List<Contour> marks = new ArrayList<>();
        Imgproc.findContours(ink, marks, Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);
        Rect best = null;
        double bestArea = 0;
        // In a 30x30 cell a mark is kept when it is at least 12 tall, under 28.5 tall and under 27
        // wide. On equal areas the later mark wins.
        for (Contour mark : marks) {
            Rect bounds = Geometry.boundingRect(mark);
            double area = Geometry.contourArea(mark);
            // Remains of grid lines are flat or span the whole cell.
            if (bounds.height >= ink.rows() * 0.4 && bounds.height < ink.rows() * 0.95
                    && bounds.width < ink.cols() * 0.9 && area >= bestArea) {
                best = bounds;
                bestArea = area;
            }
        }
        if (best == null) {
            return null;
        }
        // Keeps the aspect ratio at a height of 24 and clamps the width to 1..24. A 10x20 box
        // gives width 12, so left is 6 and the mark fills columns 6 to 17.
        int width = Math.max(1, Math.min(NORM, Math.round((float) best.width * NORM / best.height)));
        Mat square = new Mat(NORM, NORM, MatTypes.frameType);
        // The zero fill makes the unused side columns black, like background.
        square.put(0, 0, new byte[NORM * NORM]);
        int left = (NORM - width) / 2;
        Imgproc.resize(ink.submat(best.y, best.y + best.height, best.x, best.x + best.width),
                square.submat(0, NORM, left, left + width), width, NORM, Imgproc.INTER_AREA);
        byte[] pixels = new byte[NORM * NORM];
        square.get(0, 0, pixels);
        return pixels;
    }

    /** The digit whose image differs least from the mark. */
    private int closestDigit(byte[] mark) {
        int best = 0;
        long bestDifference = Long.MAX_VALUE;
        for (int digit = 1; digit <= 9; digit++) {
            long difference = 0;
            for (int i = 0; i < mark.length; i++) {
                // The & 0xFF turns the signed bytes into 0..255. Over 576 pixels the sum is at
                // most 146880.
                difference += Math.abs((mark[i] & 0xFF) - (digitImages[digit][i] & 0xFF));
            }
            // The comparison is strict, so on a tie the smaller digit is kept. The first digit
            // always replaces the initial 0.
            if (difference < bestDifference) {
                best = digit;
                bestDifference = difference;
            }
        }
        return best;
    }
}
