/*
 * Checks PicToByte.bitmapToByte end to end: a small bitmap is PNG-encoded and read back from a
 * stream, giving GS v 0 raster bytes, and a second, undecodable stream must give the same bytes.
 * NATIVE mode runs real bitmap and PNG code under Robolectric.
 */
package zenrilio.imageutils;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicToByteTest {

    @Test
    public void turnsAPngIntoTheRasterBitImageCommand() {
        // 10 x 2: row 0 black at x 0 and 9, row 1 black at x 1 to 8 (a dark grey at 8).
        Bitmap bitmap = Bitmap.createBitmap(10, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        bitmap.setPixel(0, 0, Color.BLACK);
        bitmap.setPixel(9, 0, Color.BLACK);
        for (int x = 1; x < 8; x++) {
            bitmap.setPixel(x, 1, Color.BLACK);
        }
        bitmap.setPixel(8, 1, Color.rgb(100, 100, 100));
        bitmap.setPixel(9, 1, Color.rgb(200, 200, 200));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality argument, so the decoded pixels are exactly the
        // ones set.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);

        byte[] bytes = PicToByte.bitmapToByte(
                new BufferedInputStream(new ByteArrayInputStream(png.toByteArray())));

        // The header gives 2 bytes a row ((10+7)/8) and 2 rows; row 0 is 0x80 for x 0 and 0x40 for
        // x 9, and row 1 is 0x7F for x 1 to 7 and 0x80 for x 8.
        assertArrayEquals(new byte[] {0x1D, 0x76, 0x30, 0x00, 2, 0, 2, 0,
                (byte) 0x80, 0x40, 0x7F, (byte) 0x80}, bytes);

        // Data that does not decode leaves the dots of the last picture in place.
        byte[] again = PicToByte.bitmapToByte(
                new BufferedInputStream(new ByteArrayInputStream(new byte[] {1, 2, 3})));
        assertArrayEquals(bytes, again);
    }
}
