package com.tv.ui.metro.view;

import android.graphics.Typeface;

import java.util.HashMap;

/**
 * 专门管理字体的一个类。
 */
class TypeFaceMgr {
    HashMap<String, Typeface> mTypefaces;

    public TypeFaceMgr() {
        mTypefaces = new HashMap<String, Typeface>();
    }

    /**
     * @name: getTypeface
     * @function: get the typeface object from file by name.
     * @param: font file name under the system font path /system/fonts/
     */
    public Typeface getTypeface(String strPathName) {
        // A failed load is never put in the map, so the same bad name retries the file on every
        // call and returns null each time.
        if (mTypefaces.containsKey(strPathName)) {
            return mTypefaces.get(strPathName);
        } else {
            Typeface typeface;
            try {
                // The name is appended as is, e.g. "a.ttf" gives "/system/fonts/a.ttf".
                typeface = Typeface.createFromFile("/system/fonts/" + strPathName);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            mTypefaces.put(strPathName, typeface);
            return typeface;
        }
    }
}
