// Stand-in for the not-served QuadFlask colorpicker library: only the members this project calls.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
