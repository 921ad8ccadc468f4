package unnamed;

import androidx.emoji2.text.MetadataRepo;

/**
 * Told when the emoji metadata has loaded, or why it failed.
 */
public interface EmojiLoadCallback {
    void onSuccess(MetadataRepo metadataRepo);

    void onFailed(Throwable throwable);
}
