package app.boost.ui;

/**
 * Runnable that, when run, starts the boost task's stored animation on its fragment's icon,
 * reaching both through the task.
 */
public final class AnimationStartRunnable implements Runnable {
    public final BoostNowFragment.BoostTask task;

    public AnimationStartRunnable(BoostNowFragment.BoostTask boostTask) {
        this.task = boostTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.task.fragment.icon.startAnimation(this.task.animation);
    }
}
