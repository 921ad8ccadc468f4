/*
 * Abstract merger that turns a list of inputs into one DataBundle.
 */
package unnamed;

import java.util.ArrayList;

public abstract class DataMerger {

    public static final String LOG_TAG = androidx.work.Logger.tagWithPrefix("InputMerger");

    public abstract DataBundle merge(ArrayList inputs);
}
