/*
 * Gson reads only id from the param JSON; other keys are ignored.
 */
package com.tv.ui.metro.model;

/**
 * The JSON held in DisplayItem.Target.param.
 */
public class Params {
    public String id;
}
