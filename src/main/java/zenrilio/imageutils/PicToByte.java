/*
 * Decodes an image stream into a Bitmap, passes it to the PicUtils singleton's init, recycles the
 * bitmap and returns printDraw's result. BitmapFactory returns null on undecodable data, so init
 * can receive null. An exception is only printed, and printDraw still runs.
 */
package zenrilio.imageutils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;

public class PicToByte {
    public static byte[] bitmapToByte(BufferedInputStream bis){
        PicUtils printPic = PicUtils.getInstance();
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(bis);

            printPic.init(bitmap);
            if (bitmap != null) {
                if (bitmap.isRecycled()) {
                    bitmap = null;
                } else {
                    bitmap.recycle();
                    bitmap = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return printPic.printDraw();
    }
}
