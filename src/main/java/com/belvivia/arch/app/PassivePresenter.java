/*
 * Narrows the attach hook for passive screens: each attach that shows the view also calls
 * onViewShown, so a subclass overrides only that one hook and gets the init and transparent flags.
 */
package com.belvivia.arch.app;

import com.belvivia.arch.core.AbstractModel;
import com.belvivia.arch.core.AbstractPresenter;
import com.belvivia.arch.core.Contract;

public abstract class PassivePresenter<V extends PassiveContract.View, M extends AbstractModel,
        R extends Contract.Router> extends AbstractPresenter<V, M, R> implements PassiveContract.Presenter {

    @Override
    protected void onViewAttached(boolean init, boolean show, boolean transparent) {
        // Keeps whatever the base hook does ahead of onViewShown.
        super.onViewAttached(init, show, transparent);
        // AbstractPresenter.attachView always passes show as true, so every attach through that
        // path reaches onViewShown.
        if (show) {
            onViewShown(init, transparent);
        }
    }

    protected void onViewShown(boolean init, boolean transparent) {

    }

}
