/*
 * Five no-argument hooks named after the matching Activity callbacks; each implementer decides
 * which of them matter.
 */
package com.elvatix.adunion.platform;

/**
 * The Activity lifecycle calls that an ad forwards to its platform.
 */
public interface AdLifecycle {

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
