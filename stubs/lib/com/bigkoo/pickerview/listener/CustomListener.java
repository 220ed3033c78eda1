// Stand-in for Android-PickerView (com.bigkoo.pickerview, com.contrarywind), written from the app's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the picker's own layout once inflated, to wire its buttons. */
public interface CustomListener {
    void customLayout(View v);
}
