/*
 * Screen state recording whether the quit guide and the quit confirm are shown; both start false
 * and change only through the setters.
 */
package com.belvivia.shanyiharp_world.play;

import com.belvivia.arch.core.AbstractModel;

public class PlayGameModel extends AbstractModel {

    private boolean quitGuideShown;

    private boolean quitConfirmShown;

    public boolean isQuitGuideShown() {
        return quitGuideShown;
    }

    public void setQuitGuideShown(boolean quitGuideShown) {
        this.quitGuideShown = quitGuideShown;
    }

    public boolean isQuitConfirmShown() {
        return quitConfirmShown;
    }

    public void setQuitConfirmShown(boolean quitConfirmShown) {
        this.quitConfirmShown = quitConfirmShown;
    }

}
