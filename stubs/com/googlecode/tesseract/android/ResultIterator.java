package com.googlecode.tesseract.android;

import com.sun.jna.Pointer;

import java.util.ArrayList;

import net.sourceforge.tess4j.ITessAPI;
import net.sourceforge.tess4j.TessAPI;

/**
 * Stand-in for ResultIterator of the maker's fork of tess-two: getResultData and delete over
 * tess4j's result iterator.
 */
public class ResultIterator {
    private final TessAPI api;
    private final ITessAPI.TessResultIterator iterator;

    ResultIterator(TessAPI api, ITessAPI.TessResultIterator iterator) {
        this.api = api;
        this.iterator = iterator;
    }

    /**
     * Walks the elements of the given level (4 = symbol) to the end: readData is their text joined,
     * length their count, and score holds Tesseract's confidence (0..100) for each.
     */
    public TessResultData getResultData(int level) {
        StringBuilder text = new StringBuilder();
        ArrayList<Float> scores = new ArrayList<Float>();
        ITessAPI.TessPageIterator page = api.TessResultIteratorGetPageIterator(iterator);
        do {
            Pointer element = api.TessResultIteratorGetUTF8Text(iterator, level);
            if (element == null) {
                break;
            }
            text.append(element.getString(0, "UTF-8"));
            api.TessDeleteText(element);
            scores.add(api.TessResultIteratorConfidence(iterator, level));
        } while (api.TessPageIteratorNext(page, level) == ITessAPI.TRUE);

        float[] score = new float[scores.size()];
        for (int i = 0; i < score.length; i++) {
            score[i] = scores.get(i);
        }
        TessResultData data = new TessResultData();
        data.setReadData(text.toString());
        data.setLength(score.length);
        data.setScore(score);
        return data;
    }

    public void delete() {
        api.TessResultIteratorDelete(iterator);
    }
}
