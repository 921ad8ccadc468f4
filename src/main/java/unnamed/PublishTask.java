package unnamed;

import android.os.AsyncTask;

/** A publish step of the Open Measurement SDK; when it is done the queue starts the next one. */
public abstract class PublishTask extends AsyncTask<Object, Void, Object> {
    public TaskQueue queue;

    @Override
    protected void onPostExecute(Object result) {
        if (this.queue != null) {
            this.queue.onDone();
        }
    }
}
