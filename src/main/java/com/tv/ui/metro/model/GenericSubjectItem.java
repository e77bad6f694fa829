/*
 * Gson wrapper for a JSON answer whose data field is a list of T.
 */
package com.tv.ui.metro.model;

import java.io.Serializable;
import java.util.ArrayList;

public class GenericSubjectItem<T> implements Serializable {
    public ArrayList<T> data;
}
