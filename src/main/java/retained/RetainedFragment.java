package retained;

/**
 * Marks a fragment that stays in the fragment manager when the navigator switches stacks; the
 * navigator removes every other fragment that is not on the shown stack (dialogs excepted).
 */
public interface RetainedFragment {
}
