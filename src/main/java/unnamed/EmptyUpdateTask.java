package unnamed;

/** The publish step of a pass that found no visible session: nothing to publish. */
public final class EmptyUpdateTask extends PublishTask {
    public final StateUploader uploader;

    public EmptyUpdateTask(StateUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return null;
    }
}
