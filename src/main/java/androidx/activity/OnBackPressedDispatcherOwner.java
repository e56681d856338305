package androidx.activity;

import androidx.lifecycle.LifecycleOwner;

/**
 * Implemented by components that own an {@link OnBackPressedDispatcher}.
 */

public interface OnBackPressedDispatcherOwner extends LifecycleOwner {

    /**
     * Returns the dispatcher that receives this owner's back presses.
     */
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
