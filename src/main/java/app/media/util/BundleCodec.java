/*
 * Groups several callbacks behind one class whose kind value picks the behaviour. fromBundle
 * rebuilds a MediaMetadata for kind 5 and a MediaItemList for any other kind. invoke null-checks a
 * MetricsListener, e parses a serialized Tink AES-GCM-SIV key into a Key, and apply formats an
 * Entry as text. The int constructor sets kind directly, while the two EventInfo constructors fix
 * it at 6 or 7. The static helpers use only their arguments and share no state with the instance
 * methods.
 */
package app.media.util;

import aead.AesGcmSivKey;
import aead.AesGcmSivParameters;
import aead.AesGcmSivSerialization;

import app.metrics.MetricsListener;

import bundles.BundleLists;

import builders.NamedBuilder;

import checks.Preconditions;

import components.ExecutorFactory;
import components.ExecutorRequest;

import crypto.Key;

import di.DoubleCheck;
import di.Provider;

import events.ListenerSet;

import functional.Mapper;

import inject.AppComponent;

import keys.Bytes;
import keys.SecretBytes;

import media.Bundleable;
import media.MediaItem;
import media.MediaMetadata;
import media.Rating;

import player.Entry;
import player.Settings;

import playlist.MediaItemList;

import progress.ProgressTracker.ProgressHolder;

import proto.AesGcmSivKeyProto;

import android.net.Uri;
import android.os.Bundle;

import com.google.common.collect.L_2;
import com.google.crypto.tink.internal.c_2;
import com.google.crypto.tink.internal.t_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.google.crypto.tink.shaded.protobuf.x_2;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

public final class BundleCodec implements Mapper, ExecutorFactory, Bundleable.Creator, ListenerSet.Event, c_2.a_2 {
    /**
     * Selects the branch in fromBundle (5 versus everything else) and in invoke (6 versus
     * everything else); it is final, so an instance keeps one behaviour for its whole lifetime.
     */
    public final int kind;

    /**
     * Neither argument is stored; only kind is set, to 6 here and to 7 in the next constructor.
     */
    public BundleCodec(MetricsListener.EventInfo builder, int index) {
        this.kind = 6;
    }

    public BundleCodec(MetricsListener.EventInfo builder, Settings.Builder other) {
        this.kind = 7;
    }

    public BundleCodec(int value) {
        this.kind = value;
    }

    public static Provider createProvider(AppComponent component, int id) {
        return DoubleCheck.provider(new AppComponent.SwitchingProvider<>(component, id));
    }

    /**
     * Returns the builder rather than a String so callers can keep appending; a null argument is
     * appended as the text null, e.g. ("a", null) gives "anull".
     */
    public static StringBuilder newBuilder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            // Kind 5 decodes MediaMetadata; getCharSequence yields null for an absent key, so each
            // missing text field ends up null on the builder.
            case 5: {
                MediaMetadata.MediaMetadataBuilder builder = new MediaMetadata.MediaMetadataBuilder();
                builder.title = bundle.getCharSequence(MediaMetadata.FIELD_TITLE);
                builder.artist = bundle.getCharSequence(MediaMetadata.FIELD_ARTIST);
                builder.albumTitle = bundle.getCharSequence(MediaMetadata.FIELD_ALBUM_TITLE);
                builder.albumArtist = bundle.getCharSequence(MediaMetadata.FIELD_ALBUM_ARTIST);
                builder.displayTitle = bundle.getCharSequence(MediaMetadata.FIELD_DISPLAY_TITLE);
                builder.subtitle = bundle.getCharSequence(MediaMetadata.FIELD_SUBTITLE);
                builder.description = bundle.getCharSequence(MediaMetadata.FIELD_DESCRIPTION);
                byte[] iconData = bundle.getByteArray(MediaMetadata.FIELD_ARTWORK_DATA);
                // getInt returns 0 for a missing key, so containsKey is checked first to keep the
                // artwork type null when the key is absent instead of turning it into 0.
                Integer iconResourceValue = bundle.containsKey(MediaMetadata.FIELD_ARTWORK_DATA_TYPE) ? Integer.valueOf(bundle.getInt(MediaMetadata.FIELD_ARTWORK_DATA_TYPE)) : null;
                // The builder gets its own clone of the artwork bytes rather than the array the
                // bundle returned; a null array stays null.
                builder.artworkData = iconData == null ? null : iconData.clone();
                builder.artworkDataType = iconResourceValue;
                builder.artworkUri = (Uri) bundle.getParcelable(MediaMetadata.FIELD_ARTWORK_URI);
                builder.writer = bundle.getCharSequence(MediaMetadata.FIELD_WRITER);
                builder.composer = bundle.getCharSequence(MediaMetadata.FIELD_COMPOSER);
                builder.conductor = bundle.getCharSequence(MediaMetadata.FIELD_CONDUCTOR);
                builder.genre = bundle.getCharSequence(MediaMetadata.FIELD_GENRE);
                builder.compilation = bundle.getCharSequence(MediaMetadata.FIELD_COMPILATION);
                builder.station = bundle.getCharSequence(MediaMetadata.FIELD_STATION);
                builder.extras = bundle.getBundle(MediaMetadata.FIELD_EXTRAS);
                // A rating is decoded only when its key is present and maps to a non-null Bundle,
                // otherwise the builder field is left as it was; the overall rating below follows
                // the same rule.
                if (bundle.containsKey(MediaMetadata.FIELD_USER_RATING)) {
                    Bundle iconUriBundle = bundle.getBundle(MediaMetadata.FIELD_USER_RATING);
                    if (iconUriBundle != null) {
                        builder.userRating = (Rating) Rating.CREATOR.fromBundle(iconUriBundle);
                    }
                }
                if (bundle.containsKey(MediaMetadata.FIELD_OVERALL_RATING)) {
                    Bundle bkgressBundle = bundle.getBundle(MediaMetadata.FIELD_OVERALL_RATING);
                    if (bkgressBundle != null) {
                        builder.overallRating = (Rating) Rating.CREATOR.fromBundle(bkgressBundle);
                    }
                }
                // Each numeric or boolean field from here on is copied only if its key exists,
                // because getInt and getBoolean would otherwise return 0 or false and overwrite
                // the builder's value with one nobody set.
                if (bundle.containsKey(MediaMetadata.FIELD_TRACK_NUMBER)) {
                    builder.trackNumber = bundle.getInt(MediaMetadata.FIELD_TRACK_NUMBER);
                }
                if (bundle.containsKey(MediaMetadata.FIELD_TOTAL_TRACK_COUNT)) {
                    builder.totalTrackCount = bundle.getInt(MediaMetadata.FIELD_TOTAL_TRACK_COUNT);
                }
                if (bundle.containsKey(MediaMetadata.FIELD_FOLDER_TYPE)) {
                    builder.folderType = bundle.getInt(MediaMetadata.FIELD_FOLDER_TYPE);
                }
                if (bundle.containsKey(MediaMetadata.FIELD_IS_BROWSABLE)) {
                    builder.isBrowsable = bundle.getBoolean(MediaMetadata.FIELD_IS_BROWSABLE);
                }
                if (bundle.containsKey(MediaMetadata.FIELD_IS_PLAYABLE)) {
                    builder.isPlayable = bundle.getBoolean(MediaMetadata.FIELD_IS_PLAYABLE);
                }
                if (bundle.containsKey(MediaMetadata.FIELD_RECORDING_YEAR)) {
                    builder.recordingYear = bundle.getInt(MediaMetadata.FIELD_RECORDING_YEAR);
                }
                if (bundle.containsKey(MediaMetadata.FIELD_RECORDING_MONTH)) {
                    builder.recordingMonth = bundle.getInt(MediaMetadata.FIELD_RECORDING_MONTH);
                }
                if (bundle.containsKey(MediaMetadata.FIELD_RECORDING_DAY)) {
                    builder.recordingDay = bundle.getInt(MediaMetadata.FIELD_RECORDING_DAY);
                }
                if (bundle.containsKey(MediaMetadata.FIELD_RELEASE_YEAR)) {
                    builder.releaseYear = bundle.getInt(MediaMetadata.FIELD_RELEASE_YEAR);
                }
                if (bundle.containsKey(MediaMetadata.FIELD_RELEASE_MONTH)) {
                    builder.releaseMonth = bundle.getInt(MediaMetadata.FIELD_RELEASE_MONTH);
                }
                if (bundle.containsKey(MediaMetadata.FIELD_RELEASE_DAY)) {
                    builder.releaseDay = bundle.getInt(MediaMetadata.FIELD_RELEASE_DAY);
                }
                if (bundle.containsKey(MediaMetadata.FIELD_DISC_NUMBER)) {
                    builder.discNumber = bundle.getInt(MediaMetadata.FIELD_DISC_NUMBER);
                }
                if (bundle.containsKey(MediaMetadata.FIELD_TOTAL_DISC_COUNT)) {
                    builder.totalDiscCount = bundle.getInt(MediaMetadata.FIELD_TOTAL_DISC_COUNT);
                }
                if (bundle.containsKey(MediaMetadata.FIELD_MEDIA_TYPE)) {
                    builder.mediaType = bundle.getInt(MediaMetadata.FIELD_MEDIA_TYPE);
                }
                return new MediaMetadata(builder);
            }
            default: {
                // Any kind other than 5 decodes a MediaItemList: a missing item list falls back to
                // L_2.A, otherwise the parcels go through BundleLists.fromBundleList with
                // MediaItem.CREATOR.
                ArrayList mediaItemParcels = bundle.getParcelableArrayList(MediaItemList.FIELD_ITEMS);
                com.google.common.collect.s_2 mediaItems = mediaItemParcels == null ? L_2.A : BundleLists.fromBundleList(MediaItem.CREATOR, mediaItemParcels);
                // The two-argument getString returns the default both for an absent key and for a
                // stored null, so the id is the empty string in those cases and never null.
                String path = bundle.getString(MediaItemList.FIELD_ID, "");
                // Passing a zero-length array lets toArray allocate a MediaItem[] of the right
                // size, e.g. three decoded items give a length-3 array.
                return new MediaItemList(path, (MediaItem[])mediaItems.toArray(new MediaItem[0]));
            }
        }
    }

    /**
     * The string in keyData.a is checked against the AesGcmSivKey type URL, the bytes in keyData.c
     * are parsed as the key proto, keyData.e is mapped to the variant, and keyData.f is used as
     * the id requirement.
     */
    @Override 
    public Key e(t_2 keyData) throws GeneralSecurityException {
        // A wrong type URL raises the unchecked IllegalArgumentException, not
        // GeneralSecurityException, so callers catching only the checked exception will not catch
        // it.
        if (!keyData.a.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
        }
        // An x_2 thrown while parsing is rethrown as GeneralSecurityException with a fixed
        // message, without the original as its cause.
        try {
            AesGcmSivKeyProto format = AesGcmSivKeyProto.parseFrom(keyData.c, o_2.a());
            // Only version 0 protos pass; any other version is rejected before the key length is
            // examined.
            if (format.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            int length = format.getKeyValue().size();
            // Only 16- or 32-byte keys pass; for example a 24-byte key value gives length 24,
            // fails both tests and throws InvalidAlgorithmParameterException with the message
            // "Invalid key size 24".
            if (length != 16 && length != 32) {
                throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                        Integer.valueOf(length)));
            }
            AesGcmSivParameters.Variant variant = AesGcmSivSerialization.toVariant(keyData.e);
            // The validated length goes into the parameters, so the built key's parameters report
            // exactly the key size that was checked above.
            AesGcmSivParameters parameters = new AesGcmSivParameters(length, variant);
            AesGcmSivKey.Builder builder = new AesGcmSivKey.Builder();
            builder.keyBytes = null;
            builder.idRequirement = null;
            builder.parameters = parameters;
            byte[] yKey = format.getKeyValue().s();
            builder.keyBytes = new SecretBytes(Bytes.copyFrom(yKey));
            builder.idRequirement = keyData.f;
            return builder.build();
        } catch (x_2 unused_ex) {
            throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
        }
    }
    
    /**
     * Formats an Entry as key, colon, space, value; String.valueOf renders nulls as the text null,
     * e.g. key "vol" with value 7 gives "vol: 7" and a null value gives "vol: null". An argument
     * of any other type fails the cast with ClassCastException.
     */
    @Override 
    public Object apply(Object obj) {
        Entry rKeyMessage = (Entry)obj;
        return String.valueOf(rKeyMessage.key) +
        ": " +
        String.valueOf(rKeyMessage.value);
    }

    /**
     * The request is never read: every call returns the result of ExecutorsRegistrar.b_4.get(),
     * cast to ScheduledExecutorService.
     */
    @Override
    public Object getExecutor(ExecutorRequest minDuration) {
        return (ScheduledExecutorService)ExecutorsRegistrar.b_4.get();
    }

    /**
     * getClass is called only so that a null listener throws NullPointerException; an argument
     * that is not a MetricsListener throws ClassCastException. Kind 6 and every other kind behave
     * the same way.
     */
    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 6:
                MetricsListener metrics = (MetricsListener)obj;
                metrics.getClass();
                return;
            default:
                MetricsListener metrics2 = (MetricsListener)obj;
                metrics2.getClass();
        }
    }

    /**
     * The reset on current() runs before update(value), so the new value is recorded after the
     * reset and not before it.
     */
    public static void finishWith(ProgressHolder holder, long value) {
        holder.current().reset();
        holder.update(value);
    }
    
    /**
     * The argument is passed only to Preconditions.check; the returned NamedBuilder is created
     * without it.
     */
    public static NamedBuilder createNamedBuilder(String spliterator) {
        Preconditions.check(spliterator);
        return new NamedBuilder();
    }
}
