/*
 * Holds recognized text, a length and a score array, and passes the text and scores together to a
 * native check. The length is stored as given and is not derived from the text. setReadData and
 * setScore should both run before checkScore.
 */
package com.googlecode.tesseract.android;

public class TessResultData {
    private String readData;
    private int length;
    private float[] score;
    public void setReadData(String data) {
        readData = data;

    }
    public void setLength(int length){
        this.length = length;
    }
    public void setScore(float[] score){
        this.score = score;
    }
    public String getReadData() { return readData; }
    public int getLength(){ return length; }
    public float[] getScore() { return score; }
    public boolean checkScore(){
        return nativeCheckScore(readData, score);
    }

    private native static boolean nativeCheckScore(String readData, float[] score);
}
