// Stand-in for Android-PickerView (not available from a registry): the item type a picker shows by its text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
