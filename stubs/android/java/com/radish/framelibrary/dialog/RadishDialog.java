// Stand-in for the radish framelibrary's RadishDialog, written for this app.
package com.radish.framelibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * A plain dialog showing one of the app's layouts, built with {@link Builder}.
 */
public class RadishDialog extends Dialog {

    public RadishDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context mContext;
        private View mView;

        public Builder(Context context) {
            mContext = context;
        }

        /** Inflates the layout that the dialog shows. */
        public Builder setView(int layoutRes) {
            mView = LayoutInflater.from(mContext).inflate(layoutRes, null);
            return this;
        }

        /** Sets the text of a TextView of that layout. */
        public Builder setText(int viewId, String text) {
            ((TextView) mView.findViewById(viewId)).setText(text);
            return this;
        }

        /** Creates the dialog, shows it at once and returns it. */
        public RadishDialog show() {
            RadishDialog dialog = new RadishDialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(mView);
            dialog.show();
            return dialog;
        }
    }
}
