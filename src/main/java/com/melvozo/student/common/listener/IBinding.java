/*
 * Contract for supplying a layout id, then initializing the inflated view from optional saved
 * state.
 */
package com.melvozo.student.common.listener;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public interface IBinding {
    int bindLayout();
    void init(@NonNull View view , @Nullable Bundle savedInstanceState);
}
