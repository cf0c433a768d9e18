/*
 * Builds its content in code in onCreate: a vertical layout holding a message TextView and, when
 * positiveText is set, one button. The message is kept in the DialogController. onCreate stores
 * the TextView there as messageView, so the message can be replaced while the dialog is shown.
 * params supplies the title, the icon and the button.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A dialog with a title, a message that can change while shown, and one positive button. */
public class MessageDialog extends Dialog {
    public final DialogController controller = new DialogController();
    public final DialogParams params;

    public MessageDialog(Context context, DialogParams params) {
        super(context);
        this.params = params;
        // The message is copied into the controller before onCreate, so the view built later
        // starts with it.
        this.controller.message = params.message;
        setTitle(params.title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView messageView = new TextView(context);
        // An iconId of 0 means no icon; otherwise the icon sits at the start of the message.
        if (params.iconId != 0) {
            messageView.setCompoundDrawablesRelativeWithIntrinsicBounds(params.iconId, 0, 0, 0);
        }
        messageView.setText(controller.message);
        controller.messageView = messageView;
        layout.addView(messageView);
        if (params.positiveText != null) {
            Button button = new Button(context);
            button.setText(params.positiveText);
            // A click only calls the listener, passing this dialog and BUTTON_POSITIVE; a null
            // listener makes it do nothing.
            button.setOnClickListener(v -> {
                if (params.positiveListener != null) {
                    params.positiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                }
            });
            layout.addView(button);
        }
        setContentView(layout);
    }
}
