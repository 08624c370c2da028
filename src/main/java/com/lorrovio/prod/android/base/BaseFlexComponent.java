/*
 * RelativeLayout that carries one EFlexClass tag. Both constructors leave the tag null, so
 * getFlexClass returns null until setFlexClass is called.
 */
package com.lorrovio.prod.android.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * An item of a CustomFlexbox. Its flex class tells the box what kind of component it holds.
 */
public class BaseFlexComponent extends RelativeLayout {

    private EFlexClass flexClass;

    public BaseFlexComponent(Context context) {
        super(context);
    }

    /**
     * The two-argument form is the one used when the view is inflated from XML.
     */
    public BaseFlexComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EFlexClass getFlexClass() {
        return flexClass;
    }

    public void setFlexClass(EFlexClass flexClass) {
        this.flexClass = flexClass;
    }
}
