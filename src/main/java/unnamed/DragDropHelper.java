/*
 * Applies a drag-and-drop drop to a view. It asks the activity for the event's drop permissions,
 * wraps the clip data with a drag-and-drop source, and passes the built result to
 * DragDropUtil.applyDrop. The text variant first moves the cursor to the drop point inside a batch
 * edit.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.ContentInfo;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public abstract class DragDropHelper {
	
	public static boolean handleDropIntoText(DragEvent event, final TextView target, Activity activity) {
		activity.requestDragAndDropPermissions(event);

		// Character offset under the drop point, so the content is inserted where it was released.
		int offset = target.getOffsetForPosition(event.getX(), event.getY());
		target.beginBatchEdit();

		try {
			Selection.setSelection((Spannable) target.getText(), offset);
			final ClipData clipData = event.getClipData();
			final DragData dragData;

			// Android 12 (API 31) and later use the API 31 class; older versions fill in the
			// builder's fields directly. Both paths end in build().
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				dragData = new DragDataApi31(clipData, ContentInfo.SOURCE_DRAG_AND_DROP);
			}
			else {
				DragDataBuilder builder = new DragDataBuilder();
				dragData = builder;
				builder.clipData = clipData;
				builder.source = ContentInfo.SOURCE_DRAG_AND_DROP;
			}

			DragDropUtil.applyDrop(target, dragData.build());
		} finally {
			// Runs even if applying the drop throws, so every beginBatchEdit is matched by an end.
			target.endBatchEdit();
		}

		return true;
	}


	public static boolean handleDrop(DragEvent event, View target, Activity activity) {
		activity.requestDragAndDropPermissions(event);

		ClipData clipData = event.getClipData();
		DragData dragData;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			dragData = new DragDataApi31(clipData, ContentInfo.SOURCE_DRAG_AND_DROP);
		}
		else {
			DragDataBuilder builder = new DragDataBuilder();
			dragData = builder;
			builder.clipData = clipData;
			builder.source = ContentInfo.SOURCE_DRAG_AND_DROP;
		}

		DragDropUtil.applyDrop(target, dragData.build());
		return true;
	}
}
