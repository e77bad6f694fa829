/*
 * Plain model of the items the server sends: Gson fills the public fields by their names, so _ui
 * must keep that exact name, and Serializable lets a whole item, children included, travel as an
 * Intent extra.
 */
package com.tv.ui.metro.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * One card, or one home tab with its cards in items. Cards sort by their place in the metro
 * layout: row y first, then column x.
 */
public class DisplayItem implements Serializable, Comparable<DisplayItem> {

    public String name;
    public Images images;
    public Target target;
    public UI _ui;
    public ArrayList<DisplayItem> items;

    @Override
    public int compareTo(DisplayItem another) {
        // Both items need _ui.layout; without it this throws NullPointerException.
        if (_ui.layout.y != another._ui.layout.y) {
            // Example: a card at x 3, y 0 sorts before one at x 0, y 1, because rows decide first.
            return _ui.layout.y - another._ui.layout.y;
        }
        return _ui.layout.x - another._ui.layout.x;
    }

    /** Images by role; the card shows the "back" one. */
    public static class Images extends HashMap<String, Image> {
        /**
         * null when the map has no "back" entry.
         */
        public Image back() {
            return get("back");
        }
    }

    public static class Image implements Serializable {
        public String url;
    }

    /** What opening the card shows: type course, topic, category or album, and param a JSON Params. */
    public static class Target implements Serializable {
        public String type;
        public String param;
    }

    public static class UI implements Serializable {
        public Layout layout;
    }

    public static class Layout implements Serializable {
        public int x;
        public int y;
    }
}
