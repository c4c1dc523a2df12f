package app.ui.listeners;

import android.view.animation.Animation;

import com.paget96.oneclickbooster.SplashScreen;

/**
 * Starts the splash screen's setup once its animation ends, by creating a SplashScreen.SetupTask
 * with a null argument and calling execute on it.
 */
public class SplashAnimationListener implements Animation.AnimationListener {

    public final SplashScreen screen;

    public SplashAnimationListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        // The setup task starts only after the animation finishes, so setup work never runs during
        // the splash animation.
        screen.new SetupTask(null).execute();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
