/*
 * Declares a game screen view that toggles a quit guide and a quit confirmation, and a presenter
 * that handles back.
 */
package com.belvivia.shanyiharp_world.play;

import com.belvivia.arch.app.PassiveContract;

public interface PlayGameContract {

    interface PlayGameView extends PassiveContract.View {

        void toggleQuitConfirm(boolean show);

        void toggleQuitGuide(boolean show);
    }

    interface Presenter extends PassiveContract.Presenter {

        void onBackPressed();
    }

}
