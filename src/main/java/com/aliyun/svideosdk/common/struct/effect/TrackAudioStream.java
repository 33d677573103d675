/*
 * Describes an audio stream placed on a track: where it starts on the track, which slice of its
 * source it plays, and its mixing weight against the original sound. Values are set through the
 * nested Builder, whose build() opens the source path with both a NativeParser and a
 * MediaMetadataRetriever to learn the media length, rescales the slice start, and trims the slice
 * so it ends within that length. All times are stored in milliseconds, and the TimeUnit overloads
 * convert on read.
 */
package com.aliyun.svideosdk.common.struct.effect;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import com.aliyun.Visible;
import com.aliyun.svideosdk.common.struct.project.Source;
import com.aliyun.svideosdk.transcode.NativeParser;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

@Visible
public class TrackAudioStream extends EffectBase {

    /**
     * Position on the track where this stream begins, in milliseconds; only the Builder assigns
     * it, clamped to 0 or more.
     */
    private long startTime;
    /**
     * Length of the source media in milliseconds, filled in by build(); it stays 0 when no
     * duration metadata is found.
     */
    protected long duration;
    protected long streamDuration;
    protected long streamStartTime;

    protected int  streamId = 0;
    private int audioWeight=50;//原音轨和音效的音量比，范围0－100，默认50


    public long getDuration() {
        return duration;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getStreamDuration() {
        return streamDuration;
    }

    /**
     * End of the played slice, e.g. start 2000 and duration 3000 give 5000.
     */
    public long getStreamEndTime() {
        return streamStartTime + streamDuration;
    }

    public long getStreamStartTime() {
        return streamStartTime;
    }

    /**
     * TimeUnit.convert truncates toward zero, so 1500 ms read in SECONDS gives 1.
     */
    public long getDuration(TimeUnit timeUnit) {
        return timeUnit.convert(duration, TimeUnit.MILLISECONDS);
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(startTime, TimeUnit.MILLISECONDS);
    }

    public long getStreamDuration(TimeUnit timeUnit) {
        return timeUnit.convert(streamDuration, TimeUnit.MILLISECONDS);
    }

    public long getStreamEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(getStreamEndTime(), TimeUnit.MILLISECONDS);
    }

    public long getStreamStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(streamStartTime, TimeUnit.MILLISECONDS);
    }

    public int getAudioWeight(){
        return audioWeight;
    }


    public int getStreamId() {
        return streamId;
    }

    /**
     * Unlike Builder.build(), this setter does not trim the value against the media length.
     */
    public void setStreamDuration(long streamDuration, TimeUnit timeUnit) {
        this.streamDuration = Math.max(timeUnit.toMillis(streamDuration), 0);
    }

    public void setStreamId(int streamId) {
    }

    public void setStreamStartTime(long streamStartTime, TimeUnit timeUnit) {
        this.streamStartTime = Math.max(timeUnit.toMillis(streamStartTime), 0);
    }

    @Visible
    public static final class Builder {
        /**
         * One instance is mutated by every builder call and returned by build(), so later builder
         * calls change the object already returned.
         */
        private TrackAudioStream mEffectStream = new TrackAudioStream();

        public Builder source(Source source) {
            this.mEffectStream.setSource(source);
            return this;
        }

        public Builder startTime(long startTime, TimeUnit timeUnit) {
            this.mEffectStream.startTime = Math.max(timeUnit.toMillis(startTime), 0);
            return this;
        }

        /**
         * stream duration setup, negative values are clamped to 0
         */
        public Builder streamDuration(long streamDuration, TimeUnit timeUnit) {
            this.mEffectStream.streamDuration = Math.max(timeUnit.toMillis(streamDuration), 0);
            return this;
        }

        public Builder streamId(int streamId) {
            this.mEffectStream.streamId = streamId;
            return this;
        }

        public Builder streamStartTime(long streamStartTime, TimeUnit timeUnit) {
            this.mEffectStream.streamStartTime = Math.max(timeUnit.toMillis(streamStartTime), 0);
            return this;
        }

        public Builder audioWeight(int weight){
            mEffectStream.audioWeight=Math.min(100,Math.max(weight,0));
            return this;
        }

        /**
         * The source must be set before calling this, because getSource().getPath() is read for
         * both metadata readers.
         */
        public TrackAudioStream build() throws IOException {
            if (this.mEffectStream.streamStartTime >= 0) {
                NativeParser parser = null;
                MediaMetadataRetriever mediaMetadataRetriever=null;
                try {
                    parser = new NativeParser();
                    parser.init(mEffectStream.getSource().getPath());
                    mediaMetadataRetriever=new MediaMetadataRetriever();
                    mediaMetadataRetriever.setDataSource(mEffectStream.getSource().getPath());
                    // Android reports this key as a millisecond count in a string, or null when
                    // absent, in which case duration stays 0.
                    String metaDuration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    if (!TextUtils.isEmpty(metaDuration)) {

                        long duration=Long.parseLong(metaDuration);
                        if (duration <= 0) {
                            throw new IOException("invalid media duration: " + duration);
                        }
                        // The parser's value for key 18, divided by 1000, serves as a second
                        // length that rescales the slice start and caps the duration to the
                        // shorter of the two.
                        String time = parser.getValue(18);
                        if (!TextUtils.isEmpty(time)) {
                            long slaveDuration = Long.parseLong(time)/1000;
                            // Multiplies before dividing to keep precision when rescaling the
                            // start to the parser's timescale, e.g. 2000 * 9000 / 10000 = 1800. The
                            // metadata duration is known to be positive here.
                            mEffectStream.streamStartTime = mEffectStream.streamStartTime * slaveDuration / duration;
                            duration = Math.min(slaveDuration, duration);
                        }
                        mEffectStream.duration = duration;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new IOException(e);
                } finally {
                    if (mediaMetadataRetriever!=null){
                        mediaMetadataRetriever.release();
                    }
                    if (parser != null) {
                        // The parser is released and then disposed.
                        parser.release();
                        parser.dispose();
                    }
                }

            }
            // This check uses the start after rescaling. For example, start 2000, streamDuration
            // 5000 and duration 6000 give 7000 > 6000, so streamDuration becomes 4000.
            if (this.mEffectStream.streamStartTime + this.mEffectStream.streamDuration > this.mEffectStream.duration) {
                this.mEffectStream.streamDuration = this.mEffectStream.duration - this.mEffectStream.streamStartTime;
                Log.e("AliYunLog", "EffectStream streamDuration exceed the stream duration, the streamDuration adjust to " + mEffectStream.streamDuration);
            }
            return mEffectStream;
        }
    }


}
