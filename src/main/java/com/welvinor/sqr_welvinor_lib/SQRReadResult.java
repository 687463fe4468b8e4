/*
 * Holds the outcome of one code read: flags, a state code, decoded data, a finder pattern count,
 * and slots for finder and tag-guide info. It is filled either through the seven-argument
 * constructor or through setters. Two values are not returned as stored: getResultSerial passes
 * the stored serial through a native decode, and getResultValue passes the secret data and the raw
 * serial to another native call. The static block loads the native libraries when the class
 * initializes, and both of those methods need them.
 */
package com.welvinor.sqr_welvinor_lib;

public class SQRReadResult {
    public static final int SQR_VER_1 = 1;
    public static final int SQR_VER_2 = 2;
    public static final int SQR_VER_3 = 3;
    public static final int SQR_VER_6 = 6;
    private int ocrVer;
    private String resultSerial;
    private int sqrVerionNum;
    private int threshold;
    /**
     * Four slots by default. The seven-argument constructor replaces this with the caller's array,
     * whose length then bounds setFinderInfo.
     */
    private FinderInfo[] finderInfo = new FinderInfo[4];
    private FinderInfo[] tagGuideInfo = new FinderInfo[4];
    private boolean doRead;
    private boolean sQR;
    private int readState;
    private String resultData;
    private String resultSecretData;
    private int foundFinderPatternCnt;

    private static native String getNativeDecode(String encoded);

    private static native String getNativeResultValue(String secretData, String serial);

    static {
        // gnustl_shared is loaded before welvinor_sqr_lib. Link errors are swallowed here, so a
        // missing library shows up only as UnsatisfiedLinkError on the first native call.
        try {
            System.loadLibrary("gnustl_shared");
            System.loadLibrary("welvinor_sqr_lib");
        } catch (UnsatisfiedLinkError e) {
        } catch (Exception e) {
        }
    }

    public SQRReadResult() {
    }

    /**
     * tagGuideInfo, ocrVer, sqrVerionNum, threshold and resultSerial keep their field defaults
     * here.
     */
    public SQRReadResult(boolean doRead, boolean isSQR, int readState, String result_data, String result_secret_data, int found_finder_pattern_cnt, FinderInfo[] findInfo) {
        this.doRead = doRead;
        this.sQR = isSQR;
        this.readState = readState;
        this.resultData = result_data;
        this.resultSecretData = result_secret_data;
        this.foundFinderPatternCnt = found_finder_pattern_cnt;
        // Stores the caller's array reference, so later writes through either reference are
        // shared.
        this.finderInfo = findInfo;
    }

    public boolean getDoRead() {
        return this.doRead;
    }

    public boolean getSecretQR() {
        return this.sQR;
    }

    public int getReadState() {
        return this.readState;
    }

    public int getOcrVer() {
        return this.ocrVer;
    }

    public String getResultData() {
        return this.resultData;
    }

    public String getResultSecretData() {
        return this.resultSecretData;
    }

    public int getSqrVerionNum() {
        return this.sqrVerionNum;
    }

    public int getFound_finder_pattern_cnt() {
        return this.foundFinderPatternCnt;
    }

    public FinderInfo[] getFinderInfo() {
        return this.finderInfo;
    }

    public FinderInfo[] getTagGuideInfo() {
        return this.tagGuideInfo;
    }

    public int getThreshold() {
        return this.threshold;
    }

    /**
     * Runs the native decode again on every call; no getter returns the raw stored serial.
     */
    public String getResultSerial() {
        return getNativeDecode(this.resultSerial);
    }

    public void setDoRead(boolean doRead) {
        this.doRead = doRead;
    }

    public void setIsSecretQR(boolean isSecretQR) {
        this.sQR = isSecretQR;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }

    public void setOcrVer(int version) {
        this.ocrVer = version;
    }

    public void setResultData(String resultData) {
        this.resultData = resultData;
    }

    public void setResultSecretData(String secretData) {
        this.resultSecretData = secretData;
    }

    public void setResultSerial(String resultSerial) {
        this.resultSerial = resultSerial;
    }

    public void setSqrVerionNum(int sqrVerionNum) {
        this.sqrVerionNum = sqrVerionNum;
    }

    public void setFound_finder_pattern_cnt(int found_finder_pattern_cnt) {
        this.foundFinderPatternCnt = found_finder_pattern_cnt;
    }

    /**
     * An index outside the array is ignored without error; with the default four slots, index 4
     * does nothing.
     */
    public void setFinderInfo(int idx, FinderInfo finderInfo) {
        if (idx >= 0 && idx < this.finderInfo.length) {
            this.finderInfo[idx] = finderInfo;
        }
    }

    public void setTagGuideInfo(int idx, FinderInfo finderInfo) {
        if (idx >= 0 && idx < this.tagGuideInfo.length) {
            this.tagGuideInfo[idx] = finderInfo;
        }
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    /**
     * Passes the raw stored serial, not the decoded value from getResultSerial.
     */
    public String getResultValue() {
        return getNativeResultValue(this.resultSecretData, this.resultSerial);
    }
}
