/*
 * Marker interfaces with no methods; presenter generic bounds use them to type the view, the
 * presenter itself and the router.
 */
package com.belvivia.arch.core;

/**
 * The three roles of a screen: its view, the presenter that drives it and the router it navigates
 * with.
 */
public interface Contract {

    interface View {

    }

    interface Presenter {

    }

    interface Router {

    }

}
