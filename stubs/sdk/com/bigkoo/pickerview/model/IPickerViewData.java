// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.model.IPickerViewData), which no
// registry serves. An option shows the text this returns.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
