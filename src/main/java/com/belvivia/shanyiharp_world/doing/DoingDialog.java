/*
 * A dialog fragment that acts as the view for DoingPresenter. When its view exists it builds a
 * DoingModel holding the message argument and attaches itself with its arguments, and each pause
 * is passed on to the presenter. The presenter drives the screen back through showMessage and
 * cancel.
 */
package com.belvivia.shanyiharp_world.doing;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltazo.doorbell.R;

/**
 * Shows the message of its arguments. With EXTRA_ONCE in its arguments, a pause cancels it.
 */
public class DoingDialog extends DialogFragment implements DoingContract.DoingView {

    public static final String EXTRA_ONCE = "extra_once";

    public static final String EXTRA_MESSAGE = "extra_message";

    /**
     * Created with the fragment, so one presenter outlives a recreated view, and a later attach
     * reports init as false.
     */
    private final DoingPresenter presenter = new DoingPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_doing, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DoingModel model = new DoingModel();
        // Arguments must be set before the dialog is shown; without them getArguments returns null
        // and this line throws.
        model.setMessage(getArguments().getString(EXTRA_MESSAGE));
        // Attach comes after the view exists because showMessage finds the text view through
        // getView.
        presenter.attachView(this, model, getArguments());
    }

    @Override
    public void onPause() {
        super.onPause();
        // The fragment's own pause runs first, then the presenter decides whether to cancel.
        presenter.pauseView();
    }

    /**
     * getView is the fragment root, so this works only after onCreateView has returned.
     */
    @Override
    public void showMessage(String message) {
        ((TextView) getView().findViewById(R.id.message)).setText(message);
    }

    @Override
    public void cancel() {
        // Goes through the Dialog's cancel so a cancel listener runs before the dialog is
        // dismissed.
        getDialog().cancel();
    }

}
