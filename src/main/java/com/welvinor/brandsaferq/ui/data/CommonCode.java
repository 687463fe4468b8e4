/*
 * A plain pair of a code and its display name, set directly or through the two-argument
 * constructor.
 */
package com.welvinor.brandsaferq.ui.data;

public class CommonCode {
    public String code;
    public String name;

    public CommonCode () {

    }

    public CommonCode (String cd, String value) {
        this.code = cd;
        this.name = value;
    }
}
