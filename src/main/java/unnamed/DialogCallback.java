package unnamed;

/** What a PromptDialog acts on when its button is pressed (DismissClickListener): target is the page that showed it. */
public final class DialogCallback {
    public final Object target;

    public DialogCallback(Object target) {
        this.target = target;
    }
}
