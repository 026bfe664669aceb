/*
 * Shows the model's message each time the view attaches. When the arguments ask for one-time
 * display, it cancels the view on pause.
 */
package com.belvivia.shanyiharp_world.doing;

import com.belvivia.arch.core.AbstractPresenter;
import com.belvivia.arch.core.Contract;

public class DoingPresenter extends
        AbstractPresenter<DoingContract.DoingView, DoingModel, Contract.Router> implements DoingContract.Presenter {

    @Override
    protected void onViewAttached(boolean init, boolean show, boolean transparent) {
        super.onViewAttached(init, show, transparent);
        getView().showMessage(getModel().getMessage());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // EXTRA_ONCE defaults to false, so without the flag the dialog stays open across pauses.
        if (getArguments().getBoolean(DoingDialog.EXTRA_ONCE, false)) {
            // 只显示一次时，暂停即取消
            getView().cancel();
        }
    }

}
