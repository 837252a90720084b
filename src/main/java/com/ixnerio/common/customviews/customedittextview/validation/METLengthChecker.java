/*
 * An abstract strategy whose subclasses decide how a piece of text's length is counted.
 */
package com.ixnerio.common.customviews.customedittextview.validation;

public abstract class METLengthChecker {

    public abstract int getLength(CharSequence text);

}
