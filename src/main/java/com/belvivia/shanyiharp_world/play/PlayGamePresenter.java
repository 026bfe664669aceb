/*
 * Drives the game screen's back-key flow. The quit guide appears on the first show ever, tracked
 * by "game.playGuide" in the "shanyi" preferences. After that, back closes the guide, or else
 * flips the quit confirmation. The model records which overlay is up, so each view toggle matches
 * its state.
 */
package com.belvivia.shanyiharp_world.play;

import com.belvivia.arch.app.PassivePresenter;
import com.belvivia.arch.core.Contract;
import com.belvivia.arch.preference.Preference;
import com.belvivia.arch.preference.PreferenceFactory;

public class PlayGamePresenter extends PassivePresenter<PlayGameContract.PlayGameView, PlayGameModel,
        Contract.Router> implements PlayGameContract.Presenter {

    @Override
    protected void onViewShown(boolean init, boolean transparent) {
        super.onViewShown(init, transparent);
        Preference preference = PreferenceFactory.get("shanyi");
        boolean isShow = preference.getBoolean("game.playGuide");
        getModel().setQuitGuideShown(!isShow);
        if (!isShow) {
            // 显示引导
            getView().toggleQuitGuide(true);
            // The flag is stored as soon as the guide appears, so later shows skip it even if the
            // guide was never dismissed.
            preference.putBoolean("game.playGuide", true).apply();
        }
    }

    @Override
    public void onBackPressed() {
        // A press that closes the guide does not also open the confirmation.
        if (getModel().isQuitGuideShown()) {
            // 关闭引导
            getView().toggleQuitGuide(false);
            getModel().setQuitGuideShown(false);
        } else {
            // 反转退出确认
            boolean quitConfirmShown = getModel().isQuitConfirmShown();
            getModel().setQuitConfirmShown(!quitConfirmShown);
            getView().toggleQuitConfirm(!quitConfirmShown);
        }
    }

}
