/*
 * A countdown that closes the Splash activity when it runs out; the per-tick callback does
 * nothing, so only the total duration matters.
 */
package ir.melvono.nahjolbalaghe;

import android.os.CountDownTimer;

class SplashTimer extends CountDownTimer {
    final Splash splash;

    SplashTimer(Splash splash, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.splash = splash;
    }

    @Override
    public void onFinish() {
        this.splash.finish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
