/*
 * Holds the single message that the presenter hands to the view on attach.
 */
package com.belvivia.shanyiharp_world.doing;

import com.belvivia.arch.core.AbstractModel;

public class DoingModel extends AbstractModel {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
