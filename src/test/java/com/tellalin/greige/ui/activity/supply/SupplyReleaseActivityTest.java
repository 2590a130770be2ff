/*
 * Tests the supply release form. It covers a full publish with a picture, a retry after a refused
 * release, the media picker's cap of six, unchecking in the picker, failed uploads, and the order
 * of validation toasts. fillForm signs in as user 1 and fills every required field except
 * pictures, so each test adds or withholds pictures itself. The activity field a and helpers such
 * as classify, choose, set, release and fields come from the form base class.
 */
package com.tellalin.greige.ui.activity.supply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.radish.framelibrary.dialog.RadishDialog;
import com.radish.framelibrary.widget.GeneralDialog;
import com.tellalin.greige.R;
import com.tellalin.greige.bus.SupplyRefreshBus;
import com.tellalin.mediapicker.TestMediaStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SupplyReleaseActivityTest extends FormTestBase {

    /**
     * Leaves the picture list empty. Pictures are the last check before sending, as the toast
     * table in the last test ends with the picture prompt.
     */
    private void fillForm() {
        signIn("1");
        a = Robolectric.buildActivity(SupplyReleaseActivity.class).setup().get();
        classify("3", "棉60%/涤40%");
        choose(a, R.id.id_tv_type, 1);
        fillSpecs();
        set(R.id.id_et_price, "6.5");
    }

    @Test
    public void publishesASupplyPostWithAPictureForReview() throws Exception {
        fillForm();
        pickPicture(file("cloth.png", "picture bytes"));
        release();

        // Right after release, the newest dialog is the wait dialog, whose message is the release
        // title. Once the review dialog replaces it, the wait dialog must be closed.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait instanceof RadishDialog && wait.isShowing());
        assertEquals("发布供应", text(wait.findViewById(R.id.id_tv_message)));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GeneralDialog);
        assertFalse(wait.isShowing());
        assertNotNull(inDialog(REVIEW));
        // The refresh event is posted before the user confirms, and the screen stays open until
        // the confirm button is tapped.
        assertTrue(events.get(0) instanceof SupplyRefreshBus);
        assertFalse(a.isFinishing());
        tap(inDialog("确定"));
        assertTrue(a.isFinishing());

        // Post 6 is the new post, and fields joins the named stored values with a vertical bar.
        assertEquals("1|2|棉60%/涤40%|40×30|133×72|63|梭织|5000|米|现货供应|6.5|浙江省/绍兴市/柯桥区|张三",
                fields("6", "userId", "supplyType", "categoryDesc", "gauze", "density", "widthCloth", "type",
                        "count", "unit", "greyType", "totalPrice", "district", "userName"));
        // The stored picture URL is fetched and compared with the bytes written to cloth.png, so
        // the upload carried the file's content.
        assertEquals("picture bytes", fetch(detail("6").getJSONObject("data").getString("pic")));
    }

    @Test
    public void aRetryAfterARefusedReleaseStoresThePicturesOnce() throws Exception {
        fillForm();
        retryAfterARefusalStoresThePicturesOnce("1");
    }

    @Test
    public void aPickLeftWithBackKeepsTheSelectionAndTheCapOfSix() {
        fillForm();
        // Eight device images, two more than the cap.
        String[][] device = new String[8][];
        for (int i = 0; i < device.length; i++) device[i] = new String[]{"/p/" + i + ".jpg", "image/jpeg"};
        TestMediaStore.install(device);
        RecyclerView grid = a.findViewById(R.id.recyclerView);
        // pickOnDevice returns the picker's done label as it opens. The first opening shows 0 of
        // 6, and after picking three, the next opening shows 3 of 6.
        assertEquals("完成(0/6)", pickOnDevice(true, 0, 1, 2));
        assertEquals("完成(3/6)", pickOnDevice(false));
        // Three pictures give four grid cells, while at the cap of six the grid holds exactly six.
        assertEquals(4, grid.getAdapter().getItemCount());
        // With three already chosen, picking five more reaches the cap. The cap toast shows and
        // only six pictures end up in the grid.
        assertEquals("完成(3/6)", pickOnDevice(true, 3, 4, 5, 6, 7));
        assertEquals("最多只能选择6个", ShadowToast.getTextOfLatestToast());
        assertEquals(6, grid.getAdapter().getItemCount());
    }

    @Test
    public void aPictureUncheckedInThePickerLeavesTheForm() {
        fillForm();
        uncheckingOneOfThreePicksLeavesTwo();
    }

    @Test
    public void aFailedVideoOrCoverUploadClosesTheWait() throws Exception {
        fillForm();
        pickPicture(file("cloth.png", "picture bytes"));
        eachFailedVideoOrCoverUploadClosesTheWait();
        assertTrue(events.isEmpty());
    }

    @Test
    public void eachMissingFieldStopsTheReleaseWithItsToast() throws Exception {
        // Starts from an empty form as user 3. Each round releases, expects the toast for the
        // first missing field, then fills that field so the next round moves on. The gauze toast
        // appears twice because each gauze field is checked on its own, and both density fields
        // share one toast so they are filled together. The last fill is empty because pictures are
        // never added.
        signIn("3");
        a = Robolectric.buildActivity(SupplyReleaseActivity.class).setup().get();
        Runnable[] fills = {
                () -> classify("101", "纯棉"),
                () -> set(R.id.id_et_through_gauze, "40"),
                () -> set(R.id.id_et_dimension_gauze, "40"),
                () -> {
                    set(R.id.id_et_through_density, "133");
                    set(R.id.id_et_dimension_density, "72");
                },
                () -> set(R.id.id_et_width_cloth, "63"),
                () -> choose(a, R.id.id_tv_type, 0),
                () -> set(R.id.id_et_supply_demand_number, "100"),
                () -> set(R.id.id_et_price, "5"),
                () -> {
                    choose(a, R.id.id_tv_province, 0);
                    choose(a, R.id.id_tv_city, 0);
                    choose(a, R.id.id_tv_district, 0);
                },
                () -> {
                }};
        String[] toasts = {"请选择成份！", "请填写纱支！", "请填写纱支！", "请填写密度！", "请填写幅宽！", "请选择针织布或梭织布！",
                "请填供应量！", "请填写价格！", "请选择所在地区！", "请选择图片！"};
        for (int i = 0; i < toasts.length; i++) {
            release();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            fills[i].run();
        }
        // After every round, no wait dialog was shown and post 6 does not exist, so no release
        // reached the server.
        assertFalse(ShadowDialog.getLatestDialog() instanceof RadishDialog);
        assertEquals("404", detail("6").getString("code"));
    }
}
