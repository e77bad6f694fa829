/*
 * Declares a package-private class with no fields or methods.
 */
package com.yy.android.yyedu.common.feedback;

class EmptyFeedbackHolder {
}
