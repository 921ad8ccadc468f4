/*
 * Coroutine continuation frame for FileSaveFlow.save. Its fields keep the save's file, streams and
 * state across suspension, and invokeSuspend re-enters save with the result.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileSaveContinuation extends ContinuationImpl {
    public FileSaveFlow state;
    public File file;
    public FileOutputStream outputStream;
    public FileOutputStream tempStream;
    public Object result;
    public int label;
    public final FileSaveFlow owner;

    public FileSaveContinuation(FileSaveFlow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the label, so save knows it is resuming this frame rather
        // than starting fresh; the resumed value is kept in result.
        label |= Integer.MIN_VALUE;
        return owner.save(this, null);
    }
}
