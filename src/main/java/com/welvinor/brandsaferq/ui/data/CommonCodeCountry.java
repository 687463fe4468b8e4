/*
 * Groups one CommonCode entry with a list of CommonCode entries under it. Both public fields stay
 * null when the no-argument constructor is used.
 */
package com.welvinor.brandsaferq.ui.data;

import java.util.ArrayList;

public class CommonCodeCountry {
    public CommonCode info;
    public ArrayList<CommonCode> subList;

    public CommonCodeCountry () {

    }

    public CommonCodeCountry (CommonCode cc, ArrayList<CommonCode> list) {
        this.info = cc;
        this.subList = list;
    }
}
