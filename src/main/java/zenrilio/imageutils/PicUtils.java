/*
 * Holds one shared picture as a grid of dots: init replaces it from a bitmap, and printDraw packs
 * the current grid into a raster command, so every caller of getInstance sees the last picture
 * set. Before any init, printDraw gives only the 8-byte header with zero width and height.
 */
package zenrilio.imageutils;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Keeps a picture as printer dots and turns it into the ESC/POS raster bit image command.
 */
public class PicUtils {
    private static final PicUtils instance = new PicUtils();
    private int width = 0;
    private int height = 0;
    private boolean[] dots = new boolean[0];

    public static PicUtils getInstance() {
        return instance;
    }

    /** Copies the bitmap's pixels as dots, black where the luminance is below 128. */
    public void init(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        boolean[] black = new boolean[pixels.length];
        // Alpha is ignored, so a fully transparent pixel with zero color channels counts as black;
        // grey 100 is black and grey 200 is white.
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            black[i] = 0.299 * Color.red(p) + 0.587 * Color.green(p) + 0.114 * Color.blue(p) < 128;
        }
        // The fields are set only after every pixel is read.
        width = w;
        height = h;
        dots = black;
    }

    /** GS v 0: 1D 76 30 00 xL xH yL yH, then the rows, leftmost dot in the highest bit. */
    public byte[] printDraw() {
        // A 10-dot row takes (10+7)/8 = 2 bytes, and the unused low bits of its last byte stay 0.
        int bytesPerRow = (width + 7) / 8;
        byte[] bytes = new byte[8 + bytesPerRow * height];
        bytes[0] = 0x1D;
        bytes[1] = 0x76;
        bytes[2] = 0x30;
        bytes[3] = 0x00;
        bytes[4] = (byte) bytesPerRow;
        bytes[5] = (byte) (bytesPerRow >> 8);
        bytes[6] = (byte) height;
        bytes[7] = (byte) (height >> 8);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (dots[y * width + x]) {
                    bytes[8 + y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return bytes;
    }
}
