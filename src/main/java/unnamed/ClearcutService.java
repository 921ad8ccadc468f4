package unnamed;

import android.os.IInterface;

/** The ads SDK's remote clearcut (event upload) logger. */
public interface ClearcutService extends IInterface {
}
