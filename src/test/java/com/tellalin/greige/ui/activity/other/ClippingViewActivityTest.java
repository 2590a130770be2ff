/*
 * Tests the crop screen. A generated 300×200 PNG is passed in as a File extra together with a
 * target path, and the right title button saves the crop. On success the centre 200×200 square is
 * written to the target and the screen returns code 666 with the path. On failure the target lies
 * in a missing folder, so a toast appears and the screen stays open. TemporaryFolder gives each
 * test a fresh directory.
 */
package com.tellalin.greige.ui.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tellalin.greige.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ClippingViewActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A 300×200 PNG: red left 50 columns, blue right 50, green between. */
    public static File picture(File dir) throws IOException {
        BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++)
            for (int y = 0; y < 200; y++) image.setRGB(x, y, x < 50 ? 0xff0000 : x >= 250 ? 0xff : 0xff00);
        File file = new File(dir, "p.png");
        ImageIO.write(image, "png", file);
        return file;
    }

    private ClippingViewActivity crop(String news) throws IOException {
        Intent intent = new Intent().putExtra("fileNews", picture(tmp.getRoot())).putExtra("news", news);
        ClippingViewActivity activity = Robolectric.buildActivity(ClippingViewActivity.class, intent).setup().get();
        activity.findViewById(R.id.title_right_textview).performClick();
        return activity;
    }

    @Test
    public void writesTheCentreSquareToNews() throws IOException {
        String news = tmp.getRoot() + "/p_new.png";
        ClippingViewActivity activity = crop(news);
        assertEquals(666, shadowOf(activity).getResultCode());
        assertEquals(news, shadowOf(activity).getResultIntent().getStringExtra("news"));
        BufferedImage out = ImageIO.read(new File(news));
        // The centred 200×200 square of a 300×200 image spans columns 50 to 249, exactly the green
        // band, so no red or blue should survive.
        assertEquals(200, out.getWidth());
        assertEquals(200, out.getHeight());
        for (int xy : new int[]{0, 199}) {
            int rgb = out.getRGB(xy, xy);
            // Checks the pixels at corners (0,0) and (199,199): green above 200, red and blue
            // below 60. The ranges accept near-green values rather than one exact colour, and the
            // message shows the pixel in hex.
            assertTrue(Integer.toHexString(rgb), (rgb >> 8 & 255) > 200 && (rgb >> 16 & 255) < 60 && (rgb & 255) < 60);
        }
    }

    @Test
    public void anUnwritableTargetToastsAndStays() throws IOException {
        // The folder none does not exist under the temporary root, so the write fails.
        ClippingViewActivity activity = crop(tmp.getRoot() + "/none/p_new.png");
        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
