/*
 * Checks the multi-choice identity dialog opened from the profile screen: names already in the
 * identity text start checked, taps toggle rows, confirming writes the checked names back joined
 * with a comma, returning leaves the text as it was, and confirming with nothing checked empties
 * it.
 */
package com.tellalin.greige.view.dialog;

import static com.tellalin.greige.ui.activity.user.PersonalInfoActivityTest.identity;
import static com.tellalin.greige.ui.activity.user.PersonalInfoActivityTest.item;
import static org.junit.Assert.assertEquals;

import android.widget.CheckedTextView;
import android.widget.TextView;

import com.tellalin.greige.R;
import com.tellalin.greige.ServerTestBase;
import com.tellalin.greige.ui.activity.user.PersonalInfoActivity;
import com.tellalin.greige.ui.activity.user.PersonalInfoActivityTest;

import org.junit.Test;

public class ChooseListBottomDialogTest extends ServerTestBase {

    /**
     * Calls idle() before reading, then turns rows 0 to 3 into 'x' for checked and '-' otherwise;
     * rows 0 and 2 checked give "x-x-".
     */
    private static String checks(ChooseListBottomDialog dialog) {
        idle();
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 4; i++) s.append(((CheckedTextView) item(dialog, i)).isChecked() ? 'x' : '-');
        return s.toString();
    }

    @Test
    public void marksTheShownIdentitiesAndReturnsTheChoiceJoined() {
        PersonalInfoActivity activity = PersonalInfoActivityTest.start("1", "张三");
        TextView shown = activity.findViewById(R.id.id_tv_identity);
        // The text is set straight on the view, so the dialog's first checks come from it: rows 0
        // and 2 hold these two names.
        shown.setText("织造厂,印染厂");
        ChooseListBottomDialog dialog = identity(activity);
        assertEquals("x-x-", checks(dialog));
        // Each tap toggles its row: row 0 is unchecked and row 3 checked, leaving rows 2 and 3.
        tap(item(dialog, 0));
        tap(item(dialog, 3));
        assertEquals("--xx", checks(dialog));
        tap(dialog.findViewById(R.id.id_tv_determine));
        assertEquals("印染厂,服装厂", text(shown));

        // Each round opens a fresh dialog, whose checks again come from the shown text.
        dialog = identity(activity);
        tap(item(dialog, 2));
        // Returning drops the toggle of row 2, so the text is unchanged.
        tap(dialog.findViewById(R.id.id_tv_return));
        assertEquals("印染厂,服装厂", text(shown));
        dialog = identity(activity);
        // Unchecking both shown names and confirming gives an empty string.
        tap(item(dialog, 2));
        tap(item(dialog, 3));
        tap(dialog.findViewById(R.id.id_tv_determine));
        assertEquals("", text(shown));
    }
}
