package com.ixraria.zhuchengjiaoyu.util.cuteqr;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR code pictures, encoded with ZXing at the highest error correction so a logo may cover the
 * middle.
 */
public class CuteR {

    private static final int SIZE = 600;

    /**
     * The QR code of text on white, its dark modules in color (or, when colorful, in the colour of
     * the logo at that spot), with the logo, if any, over the middle fifth. Null when the text
     * cannot be encoded.
     */
    public static Bitmap productLogo(Bitmap logo, String text, boolean colorful, int color) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text == null ? "" : text, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        Bitmap palette = colorful && logo != null ? Bitmap.createScaledBitmap(logo, SIZE, SIZE, true) : null;
        int[] pixels = new int[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                pixels[y * SIZE + x] = !matrix.get(x, y) ? Color.WHITE : palette != null ? palette.getPixel(x, y) | 0xFF000000 : color;
            }
        }
        Bitmap qr = Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
        if (logo != null) {
            int logoSize = SIZE / 5;
            int left = (SIZE - logoSize) / 2;
            new Canvas(qr).drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
        }
        return qr;
    }
}
