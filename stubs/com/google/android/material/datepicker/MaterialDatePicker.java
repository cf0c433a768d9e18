// Stand-in for Material's date picker: the app shows none; its one called member is the selection check,
// which has nothing to confirm without a date selector.
package com.google.android.material.datepicker;

public class MaterialDatePicker {
    public void m() {
        throw new IllegalStateException("The date picker has no date selector");
    }
}
