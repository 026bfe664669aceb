/*
 * Launcher activity and view for PlayGamePresenter. It initialises PreferenceFactory, inflates the
 * layout, wires the quit button to finish, and attaches with a fresh PlayGameModel and the launch
 * extras. Back presses go only to the presenter, which answers through toggleQuitGuide and
 * toggleQuitConfirm.
 */
package com.belvivia.shanyiharp_world.play;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.belvivia.arch.preference.PreferenceFactory;
import com.raltazo.doorbell.R;

/**
 * The app's start: the play screen with its quit guide and quit confirm.
 */
public class PlayGameActivity extends Activity implements PlayGameContract.PlayGameView {

    private final PlayGamePresenter presenter = new PlayGamePresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede any PreferenceFactory.get; placing it before attach keeps the factory ready
        // for whatever the attach hooks read.
        PreferenceFactory.init(getApplicationContext());
        setContentView(R.layout.activity_play_game);
        findViewById(R.id.quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Extras are null when the launch carries none.
        presenter.attachView(this, new PlayGameModel(), getIntent().getExtras());
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the activity by itself; only the quit button
        // does.
        presenter.onBackPressed();
    }

    @Override
    public void toggleQuitConfirm(boolean show) {
        // GONE rather than INVISIBLE, so a hidden overlay takes no layout space.
        findViewById(R.id.quit_confirm).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleQuitGuide(boolean show) {
        findViewById(R.id.quit_guide).setVisibility(show ? View.VISIBLE : View.GONE);
    }

}
