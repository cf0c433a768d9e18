package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;

import java.io.IOException;

import org.moire.opensudoku.R;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * stateSpecs and drawables are parallel arrays and stateCount is the number of filled entries.
 * Both arrays must be non-null and of equal length before inflate.
 */
public final class StateListInflater {


    public int[][] stateSpecs;
    public CandidateGrid[] drawables;
    public int stateCount;
    public CandidateGrid defaultDrawable;

    public final void inflate(Context context, XmlResourceParser parser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        // Only items directly below the current element are read.
        int minDepth = parser.getDepth() + 1;


        while (true) {
            // Iterate over the XML elements below the current element.
            int eventType = parser.next();
            // The loop also stops at an end tag above item depth, which is the parent's closing
            // tag.
            if (eventType == XmlPullParser.END_DOCUMENT) break;
            int currentDepth = parser.getDepth();
            if (currentDepth >= minDepth || eventType != XmlPullParser.END_TAG) {
                // Only item start tags at item depth are read. Deeper children are skipped.
                if (eventType == XmlPullParser.START_TAG && currentDepth <= minDepth && parser.getName().equals("item")) {
                    Resources resources = context.getResources();
                    int[] attributes = StateListStyleables.ATTRS;


                    // With a theme, theme references resolve. Without one, values are read raw.
                    TypedArray stateListItemAttributes = theme == null ? resources.obtainAttributes(attributeSet, attributes)
                            : theme.obtainStyledAttributes(attributeSet, attributes, 0, 0);

                    StateValue drawableWidth = null;
                    // Extract drawable width from the custom attribute.
                    TypedValue typedValue = stateListItemAttributes.peekValue(0);
                    if (typedValue != null) {
                        int type = typedValue.type;
                        // A dimension is stored as pixels with kind 2. A fraction is stored as a
                        // fraction of 1 with kind 1, so "50%" becomes 0.5. Other types leave it
                        // null.
                        if (type == TypedValue.TYPE_DIMENSION) {
                            drawableWidth = new StateValue(2, TypedValue.complexToDimensionPixelSize(typedValue.data, stateListItemAttributes.getResources().getDisplayMetrics()));
                        } else if (type == TypedValue.TYPE_FRACTION) {
                            drawableWidth = new StateValue(1, typedValue.getFraction(1.0f, 1.0f));
                        }
                    }
                    stateListItemAttributes.recycle();

                    // Extract the matching state value for the drawable.

                    int attrsCount = attributeSet.getAttributeCount();
                    int[] stateSpec = new int[attrsCount];
                    int numStates = 0;

                    // Extract state values based on attributes.
                    for (int i = 0; i < attrsCount; i++) {
                        int stateResId = attributeSet.getAttributeNameResource(i);
                        // widthChange is excluded. Every other attribute becomes a state, and a
                        // false value stores the negated id.
                        if (stateResId != R.attr.widthChange) {
                            // A false attribute value means the state must be absent
                            if (!attributeSet.getAttributeBooleanValue(i, false)) {
                                stateResId = -stateResId;
                            }
                            stateSpec[numStates++] = stateResId;
                        }
                    }


                    // Trim the state spec to remove unused elements.
                    stateSpec = StateSet.trimStateSet(stateSpec, numStates);

                    // Create a new CandidateGrid instance for the state.
                    CandidateGrid drawable = new CandidateGrid();
                    drawable.content = drawableWidth;

                    // Set the drawable for the state if it's the first or has no state.
                    if (stateCount == 0 || stateSpec.length == 0) {
                        defaultDrawable = drawable;
                    }

                    // Resize the state specs array if needed.
                    if (stateCount >= stateSpecs.length) {
                        // Capacity grows in steps of 10: 0, 10, 20.
                        int newSize = stateCount + 10;
                        int[][] newStateSpecs = new int[newSize][];
                        System.arraycopy(stateSpecs, 0, newStateSpecs, 0, stateCount);
                        stateSpecs = newStateSpecs;
                        CandidateGrid[] newDrawables = new CandidateGrid[newSize];
                        System.arraycopy(drawables, 0, newDrawables, 0, stateCount);
                        drawables = newDrawables;
                    }

                    // Add the state spec and drawable to the list.
                    stateSpecs[stateCount] = stateSpec;
                    drawables[stateCount] = drawable;
                    stateCount++;
                }
            } else break;
        }

    }
}
