/*
 * Acts either as a subtitle sample writer or as a forwarder of player commands, chosen by the kind
 * that each constructor fixes. For kind 1, each incoming CueBatch becomes one Bundle per cue,
 * including its custom text spans and any bitmap as PNG bytes. These are packed with the batch
 * duration into a single parcel and written to the timeline's track output as one sample. That
 * sample's time combines the batch start, this writer's offset and the current format's time
 * offset. Every other kind hands the token to PlayerCommand.handle with the stored target, slot
 * and offset.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Layout;
import android.text.Spanned;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.ArrayList;

public final class CueBundleWriter implements CueConsumer, Callback {

    /**
     * Selects the branch in accept: 1 serializes cue batches, and every other value forwards a
     * PlayerCommand.
     */
    public final int kind;
    public Object target;
    public int slot;
    /**
     * Base time used with or instead of cue start times for kind 1, and passed through unchanged
     * for the other kinds.
     */
    public long offsetUs;

    public CueBundleWriter() {
        this.kind = 3;
    }

    public CueBundleWriter(int targetSlot, URL url, long time) {
        this.kind = 0;
        this.slot = targetSlot;
        this.target = url;
        this.offsetUs = time;
    }

    /**
     * The fourth argument is not stored.
     */
    public CueBundleWriter(PlayerHandle playerHandle, int targetSlot, long time, long ignoredTime) {
        this.kind = 2;
        this.target = playerHandle;
        this.slot = targetSlot;
        this.offsetUs = time;
    }

    public CueBundleWriter(MediaTimeline timeline, long time, int slot) {
        this.kind = 1;
        this.target = timeline;
        this.offsetUs = time;
        this.slot = slot;
    }

    @Override
    public final void accept(Object token) {
        switch (this.kind) {
            case 1:
                CueBatch batch = (CueBatch) token;
                MediaTimeline timeline = (MediaTimeline) this.target;
                // The format's time offset is read only after the sample bytes are written, so a
                // missing format must fail here, before anything reaches the output.
                Checks.checkNotNull(timeline.currentFormat);
                ImmutableList infoList = batch.cues;
                ArrayList bundleList = new ArrayList(infoList.size());
                UnmodifiableListIterator iterator = infoList.listIterator(0);
                while (iterator.hasNext()) {
                    CueInfo cueInfo = (CueInfo) iterator.next();
                    Bundle b = new Bundle();
                    CharSequence text = cueInfo.text;
                    if (text != null) {
                        b.putCharSequence(CueInfo.KEY_TEXT, text);
                        // Only Spanned text can carry the custom span types; plain text is stored
                        // by the call above alone.
                        if (text instanceof Spanned) {
                            Spanned spanned = (Spanned) text;
                            String bundleKey = CueSpanSerializer.BUNDLE_KEY;
                            ArrayList spanBundles = new ArrayList();
                            // Each of the three span classes is written with its own type code (1,
                            // 2, 3) so they can be told apart when read back; image spans carry no
                            // extra fields, hence the null bundle.
                            Object[] spansBefore = spanned.getSpans(0, spanned.length(), CueSpanText.class);
                            int length = spansBefore.length;
                            int i = 0;
                            while (i < length) {
                                CueSpanText cst = (CueSpanText) spansBefore[i];
                                Bundle r = new Bundle();
                                r.putString(CueSpanText.KEY_TEXT, cst.text);
                                r.putInt(CueSpanText.KEY_POSITION, cst.position);
                                spanBundles.add(CueSpanSerializer.bundleSpan(spanned, cst, 1, r));
                                i++;
                            }
                            Object[] spansBefore2 = spanned.getSpans(0, spanned.length(), CueSpanStyle.class);
                            int length2 = spansBefore2.length;
                            int i2 = 0;
                            while (i2 < length2) {
                                CueSpanStyle cueSpanStyle = (CueSpanStyle) spansBefore2[i2];
                                Bundle r2 = new Bundle();
                                r2.putInt(CueSpanStyle.KEY_SHAPE, cueSpanStyle.shape);
                                r2.putInt(CueSpanStyle.KEY_FILL, cueSpanStyle.fill);
                                r2.putInt(CueSpanStyle.KEY_POSITION, cueSpanStyle.position);
                                spanBundles.add(CueSpanSerializer.bundleSpan(spanned, cueSpanStyle, 2, r2));
                                i2++;
                            }
                            Object[] spans = spanned.getSpans(0, spanned.length(), CueSpanImage.class);
                            int length4 = spans.length;
                            int i3 = 0;
                            while (i3 < length4) {
                                CueSpanImage imageSpan = (CueSpanImage) spans[i3];
                                spanBundles.add(CueSpanSerializer.bundleSpan(spanned, imageSpan, 3, null));
                                i3++;
                            }
                            // The span list key is left out entirely when no custom spans were
                            // found, rather than stored as an empty list.
                            if (!spanBundles.isEmpty()) {
                                b.putParcelableArrayList(CueInfo.KEY_CUSTOM_SPANS, spanBundles);
                            }
                        }
                    }
                    Layout.Alignment textAlignment = cueInfo.textAlignment;
                    b.putSerializable(CueInfo.KEY_TEXT_ALIGNMENT, textAlignment);
                    Layout.Alignment multiRowAlignment = cueInfo.multiRowAlignment;
                    b.putSerializable(CueInfo.KEY_MULTI_ROW_ALIGNMENT, multiRowAlignment);
                    float line = cueInfo.line;
                    b.putFloat(CueInfo.KEY_LINE, line);
                    int lineType = cueInfo.lineType;
                    b.putInt(CueInfo.KEY_LINE_TYPE, lineType);
                    int lineAnchor = cueInfo.lineAnchor;
                    b.putInt(CueInfo.KEY_LINE_ANCHOR, lineAnchor);
                    float position = cueInfo.position;
                    b.putFloat(CueInfo.KEY_POSITION, position);
                    int positionAnchor = cueInfo.positionAnchor;
                    b.putInt(CueInfo.KEY_POSITION_ANCHOR, positionAnchor);
                    int textSizeType = cueInfo.textSizeType;
                    b.putInt(CueInfo.KEY_TEXT_SIZE_TYPE, textSizeType);
                    float textSize = cueInfo.textSize;
                    b.putFloat(CueInfo.KEY_TEXT_SIZE, textSize);
                    float size = cueInfo.size;
                    b.putFloat(CueInfo.KEY_SIZE, size);
                    float bitmapHeight = cueInfo.bitmapHeight;
                    b.putFloat(CueInfo.KEY_BITMAP_HEIGHT, bitmapHeight);
                    b.putBoolean(CueInfo.KEY_WINDOW_COLOR_SET, false);
                    b.putInt(CueInfo.KEY_WINDOW_COLOR, -16777216);
                    int verticalType = cueInfo.verticalType;
                    b.putInt(CueInfo.KEY_VERTICAL_TYPE, verticalType);
                    float shearDegrees = cueInfo.shearDegrees;
                    b.putFloat(CueInfo.KEY_SHEAR_DEGREES, shearDegrees);
                    Bitmap bitmap = cueInfo.bitmap;
                    if (bitmap != null) {
                        ByteArrayOutputStream output = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality argument 0 has no effect; checkState
                        // fails if the bitmap could not be encoded.
                        Checks.checkState(bitmap.compress(Bitmap.CompressFormat.PNG, 0, output));
                        byte[] byteArray = output.toByteArray();
                        b.putByteArray(CueInfo.KEY_BITMAP_BYTES, byteArray);
                    }
                    bundleList.add(b);
                }
                Bundle b1 = new Bundle();
                b1.putParcelableArrayList("", bundleList);
                b1.putLong("", batch.durationUs);
                // The whole batch is flattened into one byte array so it can be written as a
                // single sample; the parcel is recycled as soon as its bytes are copied out.
                Parcel parcel = Parcel.obtain();
                parcel.writeBundle(b1);
                byte[] bytes = parcel.marshall();
                parcel.recycle();
                int length5 = bytes.length;
                ParcelWriter parcelWriter = timeline.sampleBuffer;
                // The shared sample buffer is reset to wrap these bytes, and the same length goes
                // to both sampleData and sampleMetadata so the declared sample size matches what
                // was written.
                parcelWriter.reset(bytes, length5);
                timeline.output.sampleData(parcelWriter, length5, 0);
                long startTimeUs = batch.startTimeUs;
                long j1 = this.offsetUs;
                // -9223372036854775807L marks an unset start time
                if(startTimeUs == -9223372036854775807L) {
                    // With no start time, the format must also lack a time offset, and the sample
                    // time is just offsetUs.
                    Checks.checkState(timeline.currentFormat.timeOffsetUs == Long.MAX_VALUE);
                }
                else {
                    long timeOffset = timeline.currentFormat.timeOffsetUs;
                    // Example: offsetUs 1000 and startTimeUs 500 give 1500 when the format offset
                    // is Long.MAX_VALUE; with a format offset of 2000 the result is 2500 and
                    // offsetUs is ignored.
                    if(timeOffset == Long.MAX_VALUE) {
                        j1 += startTimeUs;
                    }
                    else {
                        j1 = startTimeUs + timeOffset;
                    }
                }
                int streamId2 = this.slot;
                timeline.output.sampleMetadata(j1, streamId2, length5, 0, null);
                break;
            // Kinds 0, 2 and 3 all land here.
            default:
                ((PlayerCommand) token).handle((PlayerHandle) this.target, this.slot, this.offsetUs);
                break;
        }
    }
}
