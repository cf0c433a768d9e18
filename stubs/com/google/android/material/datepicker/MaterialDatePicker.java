// Stand-in for Material's date picker: the app shows none; its one called member is the selection, which it
// cannot give without a date selector.
package com.google.android.material.datepicker;

public class MaterialDatePicker {
    public Object getSelection() {
        // Always throws, whereas Material's returns the current selection.
        throw new IllegalStateException("The date picker has no date selector");
    }
}
