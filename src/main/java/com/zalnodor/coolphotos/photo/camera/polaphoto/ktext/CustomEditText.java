/*
 * Only forwards the constructors that layout inflation calls, and adds no behaviour of its own to
 * EditText.
 */
package com.zalnodor.coolphotos.photo.camera.polaphoto.ktext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text field of the add-text screen, a plain EditText declared in its layout.
 */
public class CustomEditText extends EditText {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
