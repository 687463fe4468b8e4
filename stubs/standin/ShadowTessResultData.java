package standin;

import com.googlecode.tesseract.android.TessResultData;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for TessResultData's native score check in the maker's OCR library, which cannot be
 * had: the text passes when it has one score per character and every score (Tesseract's
 * confidence, 0..100) is at least MIN_SCORE.
 */
@Implements(TessResultData.class)
public class ShadowTessResultData {
    public static final float MIN_SCORE = 60f;

    @Implementation
    protected static boolean nativeCheckScore(String readData, float[] score) {
        if (readData == null || readData.isEmpty() || score == null || score.length != readData.length()) {
            return false;
        }
        for (float s : score) {
            if (s < MIN_SCORE) {
                return false;
            }
        }
        return true;
    }
}
