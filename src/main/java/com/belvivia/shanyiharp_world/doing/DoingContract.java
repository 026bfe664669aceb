/*
 * Declares the two roles for a message dialog: a presenter, and a view that shows text and can
 * cancel itself.
 */
package com.belvivia.shanyiharp_world.doing;

import com.belvivia.arch.core.Contract;

public interface DoingContract {

    interface Presenter extends Contract.Presenter {

    }

    interface DoingView extends Contract.View {

        void showMessage(String message);

        void cancel();
    }

}
