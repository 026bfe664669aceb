/*
 * Base presenter shared by all screens: the view calls attachView with itself, its model and its
 * arguments, which are stored and then announced through onViewAttached, and pauseView forwards to
 * onPause. Subclasses read the stored three through the getters, which return null until the first
 * attach.
 */
package com.belvivia.arch.core;

import android.os.Bundle;

/**
 * Holds the view, its model and its arguments. The view attaches itself and passes on its pause;
 * subclasses react in the protected hooks.
 */
public abstract class AbstractPresenter<V extends Contract.View, M extends AbstractModel,
        R extends Contract.Router> implements Contract.Presenter {

    private V view;

    private M model;

    private Bundle arguments;

    /**
     * Called by the view once it can show content. The first attach of this presenter is its init.
     */
    public void attachView(V view, M model, Bundle arguments) {
        // Init is true only while no view was ever stored; a second attach, with the same view or
        // a new one, reports false.
        boolean init = this.view == null;
        this.view = view;
        this.model = model;
        this.arguments = arguments;
        // From this path show is always true and transparent always false.
        onViewAttached(init, true, false);
    }

    /**
     * Called by the view when it pauses.
     */
    public void pauseView() {
        onPause();
    }

    protected V getView() {
        return view;
    }

    protected M getModel() {
        return model;
    }

    protected Bundle getArguments() {
        return arguments;
    }

    protected void onViewAttached(boolean init, boolean show, boolean transparent) {

    }

    protected void onPause() {

    }

}
