/*
 * A final class that declares no fields, constructors or methods.
 */
package com.yy.android.res;

public final class ResAttr {
}
