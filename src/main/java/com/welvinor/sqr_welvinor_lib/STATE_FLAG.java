/*
 * Integer state codes from 0 to 23, each value used exactly once. GOOD is 0, and the other names
 * mark failures or outcomes at different stages, such as finder patterns, version decoding, error
 * correction and OCR. These codes are plain constants with no behavior.
 */
package com.welvinor.sqr_welvinor_lib;

public class STATE_FLAG {
    public static final int ARGUMENT_EXCEPTION = 15;
    public static final int BAD_DIMENSION = 4;
    public static final int BAD_MODULE_SIZE = 3;
    public static final int BAD_VERSION = 5;
    public static final int BINARIZE_ERROR = 1;
    public static final int CODEWORD_LENGTH_ERROR = 13;
    public static final int COULD_NOT_DECODE_VERSION = 8;
    public static final int DATA_BLOCK_SIZE_ERROR = 12;
    public static final int DID_NOT_READ_ALL_CODEWORDS = 11;
    public static final int FORMAT_EXCEPTION = 17;
    /**
     * 0 is also the default of an int field that was never set, so such a field reads as GOOD.
     */
    public static final int GOOD = 0;
    public static final int ILLEGAL_ERROR_CORRECTION_LEVEL_BITS = 9;
    public static final int NORMAL_QR = 18;
    public static final int NOT_ENOUGH_FINDERPATTERN = 2;
    public static final int NOT_FOUND_ALIGNMENTPATTERN = 6;
    /**
     * The OCR codes take 19 to 23, the highest values in the set.
     */
    public static final int OCR_BLOB_NUMBER_OVER = 23;
    public static final int OCR_BLOB_NUMBER_UNDER = 22;
    public static final int OCR_DOUBLENESS_LABEL_EXIST = 21;
    public static final int OCR_ERROR = 19;
    public static final int OCR_TRANSFORMED_POINT_OUT = 20;
    public static final int READBITS_ERROR = 16;
    public static final int REED_SOLOMON_EXCEPTION = 14;
    public static final int REFERENCE_ERROR = 10;
    public static final int TRANSFORMED_POINT_OUT = 7;
}
