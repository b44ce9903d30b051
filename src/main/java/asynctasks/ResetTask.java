/*
 * Clears the stored last payload, so the next non-zero-mode EventDispatchTask reports even an
 * unchanged payload.
 */
package asynctasks;

public final class ResetTask extends TrackedTask {

    public ResetTask(j4.c_2 controller) {
        super(controller);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        sharedState.b = null;
        return null;
    }
}
