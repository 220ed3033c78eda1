// Stand-in for Android-PickerView (com.bigkoo.pickerview, com.contrarywind), written from the app's callers.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Two linked wheels (options1, options2): the second lists the items belonging to the first's
 * choice. Items show their toString(). returnData() hands the indexes to the listener.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private List<? extends List<? extends T>> options2Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = wheel("options1");
        wheel2 = wheel("options2");
        WheelView wheel3 = wheel("options3");
        // Always hidden here, because this stub takes only two lists and reports 0 with a null
        // view for the third index; the library also has a three-list setPicker that shows this
        // wheel.
        if (wheel3 != null) wheel3.setVisibility(android.view.View.GONE);
        if (wheel1 != null) wheel1.setOnItemSelectedListener(index -> fillSecond(index, 0));
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) for (Object item : items) texts.add(String.valueOf(item));
        return texts;
    }

    private void fillSecond(int first, int second) {
        if (wheel2 == null) return;
        List<? extends T> items = options2Items != null && first < options2Items.size() ? options2Items.get(first) : null;
        wheel2.setItems(texts(items));
        wheel2.setCurrentItem(second);
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items) {
        this.options2Items = options2Items;
        if (wheel1 != null) wheel1.setItems(texts(options1Items));
        setSelectOptions(0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        if (wheel1 != null) wheel1.setCurrentItem(option1);
        fillSecond(wheel1 == null ? 0 : wheel1.getCurrentItem(), option2);
    }

    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1 == null ? 0 : wheel1.getCurrentItem(),
                    wheel2 == null ? 0 : wheel2.getCurrentItem(), 0, null);
        }
    }
}
