/*
 * Marker roles for a passive screen; both add nothing to the core contract, so any core view or
 * presenter type already fits.
 */
package com.belvivia.arch.app;

import com.belvivia.arch.core.Contract;

/**
 * A screen that only shows what its presenter tells it.
 */
public interface PassiveContract {

    interface View extends Contract.View {

    }

    interface Presenter extends Contract.Presenter {

    }

}
