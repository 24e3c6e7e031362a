package androidx.recyclerview.widget;

/**
 * Stands in for the host app's own build of the list library's DefaultItemAnimator, which has setDelayAnimations:
 * here every add, remove, move and change ends at once, so rows show their final state without animating.
 */
public class DefaultItemAnimator extends SimpleItemAnimator {

    /** Animations end at once here, so there is nothing to delay. */
    public void setDelayAnimations(boolean delay) {
    }

    /**
     * androidx queues the holder and returns true to animate later; this stub ends it at once and
     * returns false.
     */
    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        dispatchRemoveFinished(holder);
        return false;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        dispatchAddFinished(holder);
        return false;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        dispatchMoveFinished(holder);
        return false;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        dispatchChangeFinished(oldHolder, true);
        if (newHolder != null && newHolder != oldHolder) {
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }

    @Override
    public void runPendingAnimations() {
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
    }

    @Override
    public void endAnimations() {
    }

    @Override
    public boolean isRunning() {
        return false;
    }
}
