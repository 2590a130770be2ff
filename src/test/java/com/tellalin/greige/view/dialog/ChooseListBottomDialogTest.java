package com.tellalin.greige.view.dialog;

import static com.tellalin.greige.ui.activity.user.PersonalInfoActivityTest.click;
import static com.tellalin.greige.ui.activity.user.PersonalInfoActivityTest.identity;
import static com.tellalin.greige.ui.activity.user.PersonalInfoActivityTest.row;
import static org.junit.Assert.assertEquals;

import android.widget.CheckedTextView;
import android.widget.TextView;

import com.tellalin.greige.R;
import com.tellalin.greige.ServerTestBase;
import com.tellalin.greige.ui.activity.user.PersonalInfoActivity;
import com.tellalin.greige.ui.activity.user.PersonalInfoActivityTest;

import org.junit.Test;

public class ChooseListBottomDialogTest extends ServerTestBase {

    private static String checks(ChooseListBottomDialog dialog) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 4; i++) s.append(((CheckedTextView) row(dialog, i)).isChecked() ? 'x' : '-');
        return s.toString();
    }

    @Test
    public void marksTheShownIdentitiesAndReturnsTheChoiceJoined() {
        PersonalInfoActivity activity = PersonalInfoActivityTest.start("1", "张三");
        TextView shown = activity.findViewById(R.id.id_tv_identity);
        shown.setText("织造厂,印染厂");
        ChooseListBottomDialog dialog = identity(activity);
        assertEquals("x-x-", checks(dialog));
        click(row(dialog, 0));
        click(row(dialog, 3));
        assertEquals("--xx", checks(dialog));
        click(dialog.findViewById(R.id.id_tv_determine));
        assertEquals("印染厂,服装厂", shown.getText().toString());

        dialog = identity(activity);
        click(row(dialog, 2));
        click(dialog.findViewById(R.id.id_tv_return));
        assertEquals("印染厂,服装厂", shown.getText().toString());
        dialog = identity(activity);
        click(row(dialog, 2));
        click(row(dialog, 3));
        click(dialog.findViewById(R.id.id_tv_determine));
        assertEquals("", shown.getText().toString());
    }
}
